package app.common;

import android.graphics.Bitmap;

import app.resource.Releaser;

/**
 * Told when a bitmap has been decoded; a bitmap it does not keep goes back to the releaser.
 */
public interface BitmapCallback {
    void onBitmap(Bitmap bitmap, Releaser releaser);
}
