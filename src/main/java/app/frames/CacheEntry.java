package app.frames;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;

/** A reusable frame bitmap of a BitmapCache; busy while it is copied into the cache. */
public class CacheEntry {
    public final CloseableReference<Bitmap> holder;
    public boolean busy;

    public CacheEntry(CloseableReference<Bitmap> holder) {
        this.holder = holder;
    }
}
