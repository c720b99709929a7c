package androidx.media;

import android.os.Handler;
import android.os.Looper;

/**
 * Main-thread handler of the image save task (its messages carry the saved path); kind 10 is
 * made by CircleTimerView, which keeps no reference to it.
 */
public final class ImageSaveHandler extends Handler {
    public final int a;
    public final Object b;

    public ImageSaveHandler(int kind, Object target) {
        super(Looper.getMainLooper());
        this.a = kind;
        this.b = target;
    }
}
