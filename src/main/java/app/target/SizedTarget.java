/*
 * Glide target that always asks for the original size and keeps the request Glide assigns it.
 * getSize answers the callback right away inside the call, so removeCallback has nothing to undo.
 * The lifecycle and load-start or load-clear hooks are final no-ops, which leaves subclasses to
 * implement only onLoadFailed and onResourceReady.
 */
package app.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;

import com.bumptech.glide.util.Util;

public abstract class SizedTarget<R> implements Target<R>
{
    public final int height;
    public final int width;
    public Request request;

    // Integer.MIN_VALUE on both sides asks for the original size
    public SizedTarget()
    {
        if (!Util.isValidDimensions(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: -2147483648 and height: -2147483648");
        }
        this.width = Integer.MIN_VALUE;
        this.height = Integer.MIN_VALUE;
    }

    @Override // app.target.Target
    public final Request getRequest()
    {
        return this.request;
    }

    @Override // app.target.Target
    public final void getSize(SizeReadyCallback cb)
    {
        // The callback runs synchronously with both dimensions at Integer.MIN_VALUE, which Glide
        // reads as Target.SIZE_ORIGINAL.
        cb.onSizeReady(this.width, this.height);
    }

    @Override // app.target.Target
    public final void onLoadCleared(Drawable placeholder)
    {
    }

    @Override // app.target.Target
    public final void onLoadStarted(Drawable placeholder)
    {
    }

    @Override // app.target.Target
    public final void onStart()
    {
    }

    @Override // app.target.Target
    public final void onDestroy()
    {
    }

    @Override // app.target.Target
    public final void onStop()
    {
    }

    @Override // app.target.Target
    public final void removeCallback(SizeReadyCallback cb)
    {
    }

    @Override // app.target.Target
    public final void setRequest(Request request)
    {
        // Glide stores the request here so getRequest can return it later, for example to clear
        // the load.
        this.request = request;
    }
}
