/*
 * Abstract source of bitmaps of a given width, height and config, handed back as a
 * `CloseableReference` that the caller must close.
 */
package image.factory;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;

public abstract class BitmapProvider {

    public abstract CloseableReference<Bitmap> createBitmap(int width, int height, Bitmap.Config config);
}
