package android.app.wallpaper;

import android.graphics.Rect;
import android.util.SparseArray;

/**
 * Test-classpath stand-in for the SDK 36 class of this name: Robolectric's ShadowWallpaperManager keeps
 * fields of this type, so WallpaperManager cannot load without it, and the SDK 35 android-all jar that
 * Robolectric runs on has no such class. Only the member the shadow calls.
 */
public final class WallpaperDescription {
    private final SparseArray<Rect> cropHints = new SparseArray<>();

    public SparseArray<Rect> getCropHints() {
        return cropHints;
    }
}
