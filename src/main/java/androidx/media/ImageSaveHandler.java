package androidx.media;

import android.os.Handler;
import android.os.Looper;

/**
 * Main-thread handler of the image save task (its messages carry the saved path); kind 10 is
 * made by CircleTimerView, which keeps no reference to it.
 */
public final class ImageSaveHandler extends Handler {
    public final int kind;
    public final Object target;

    public ImageSaveHandler(int kind, Object target) {
        super(Looper.getMainLooper());
        this.kind = kind;
        this.target = target;
    }
}
