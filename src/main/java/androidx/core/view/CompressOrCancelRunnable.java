package androidx.core.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.SslErrorHandler;

import app.binding.CallbackAdapter;
import app.callback.ActionDispatcher;
import app.callback.ActivityCallbackDispatcher;
import app.handlers.MultiActionHandler;

import compress.PhotoCompressor;

import java.io.File;

import util.callback.ResultConsumer;

/**
 * Not AndroidX's class: the app's runnables; kind picks the one that runs.
 * 5, 6, 7: a picture picked on the post edit, reply add or reply edit screen (d) is compressed from
 * its file (b); the success callback marks its LocalMedia (c) compressed with the new path, the error
 * callback shows a toast (5: CallbackAdapter 14/15, 6: MultiActionHandler 5 / ActionDispatcher 11,
 * 7: ActivityCallbackDispatcher 15/16). 15: the pay page holder (d) met an SSL error (c): the request is
 * cancelled and the pay page left. The boolean of the constructor is not used.
 */
public final class CompressOrCancelRunnable implements Runnable {
    public final int kind;
    public final Object b;
    public final Object c;
    public final Object d;

    public CompressOrCancelRunnable(Object d, Object b, Object c, int kind, boolean unused) {
        this.kind = kind;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public void run() {
        if (kind == 15) {
            ((SslErrorHandler) c).cancel();
            ((com.alipay.sdk.m.c0.H5PayPageHolder) d).leave(false);
            return;
        }
        PhotoCompressor compressor = PhotoCompressor.from((Context) d, (File) b);
        compressor.options.maxSizeKb = 2048;
        compressor.options.format = Bitmap.CompressFormat.JPEG;
        compressor.options.gear = 4;
        ResultConsumer onSuccess;
        ResultConsumer onError;
        switch (kind) {
            case 5:
                onSuccess = new CallbackAdapter(14, this);
                onError = new CallbackAdapter(15, this);
                break;
            case 6:
                onSuccess = new MultiActionHandler(5, this);
                onError = new ActionDispatcher(11, this);
                break;
            default:
                onSuccess = new ActivityCallbackDispatcher(15, this);
                onError = new ActivityCallbackDispatcher(16, this);
                break;
        }
        compressor.toSingle().subscribe(onSuccess::accept, onError::accept);
    }
}
