package app.frames;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Window of animation frames kept as bitmaps around baseIndex: capacity frames from there on,
 * those in visibleSet filled first. put stores a copy of a frame; entries hold the reusable bitmaps.
 */
public abstract class BitmapCache {
    public interface FrameFormatter {
        int toFrameIndex(int position);
    }

    public int baseIndex;
    public int capacity;
    public int middleIndex;
    public boolean loading;
    public FrameFormatter formatter;
    public Set<Integer> visibleSet;
    public PlatformBitmapFactory provider;
    public final Map<Integer, CacheEntry> entries = new HashMap<>();

    public abstract void put(int index, CloseableReference<Bitmap> bitmap);
}
