package compress;

import android.content.Context;

import app.core.AppCore;

import com.google.android.material.textfield.CompressOptions;

import io.reactivex.Single;

import java.io.File;

/**
 * The Luban builder the app calls under this name: from() takes a picked picture, the caller sets the
 * options (maxSizeKb, gear, format; the output directory outputDir is the app's cache), and
 * toSingle() compresses it on a worker thread and delivers the new file on the main thread.
 */
public final class PhotoCompressor {
    public final CompressOptions options = new CompressOptions();
    public final File file;

    private PhotoCompressor(Context context, File file) {
        this.file = file;
        options.outputDir = context.getCacheDir();
    }

    public static PhotoCompressor from(Context context, File file) {
        return new PhotoCompressor(context, file);
    }

    public Single<File> toSingle() {
        return new AppCore(file, options).createObservable().singleOrError();
    }
}
