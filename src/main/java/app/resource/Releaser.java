package app.resource;

import android.graphics.Bitmap;

/**
 * Takes back a bitmap that is no longer needed.
 */
public interface Releaser {
    void release(Bitmap bitmap);
}
