package image.factory;

import android.graphics.Bitmap;

import z5.BitmapRef;

public abstract class BitmapProvider {

    /**
     * Implementations decide how a bitmap of this size and config is obtained.
     */
    public abstract BitmapRef createBitmap(int width, int height, Bitmap.Config config);
}
