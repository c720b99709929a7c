package frames;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;

/** Rendered frames of an animation, kept by frame number; callers get their own reference. */
public interface FrameCache {
    CloseableReference<Bitmap> getCachedFrame(int frameNumber);

    CloseableReference<Bitmap> getLastFrame();

    CloseableReference<Bitmap> takeLastFrame();

    boolean contains(int frameNumber);

    void onFrameRendered(int frameNumber, CloseableReference<Bitmap> bitmapReference);

    void onFramePrepared(int frameNumber, CloseableReference<Bitmap> bitmapReference);

    void clear();
}
