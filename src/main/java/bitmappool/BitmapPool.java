/*
 * Pool contract: get bitmaps by size and config, hand them back with putBitmap, trim by level.
 */
package bitmappool;

import android.graphics.Bitmap;

/**
 * A pool of bitmaps for reuse.
 */
public interface BitmapPool {
    Bitmap getBitmap(int width, int height, Bitmap.Config config);

    Bitmap getDirtyBitmap(int width, int height, Bitmap.Config config);

    void putBitmap(Bitmap bitmap);

    void trimMemory(int level);
}
