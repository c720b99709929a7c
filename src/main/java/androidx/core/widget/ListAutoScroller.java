package androidx.core.widget;

import android.view.View;
import android.widget.ListView;

/**
 * Auto-scroll helper of a list: while animating is set the list scrolls by the ramp; target is the view whose
 * touch handling is cancelled once (needsCancel), needsReset marks a fresh start.
 */
public final class ListAutoScroller {
    public final Ramp ramp = new Ramp();
    public final View target;
    public final ListView list;
    public boolean needsReset;
    public boolean needsCancel;
    public boolean animating;

    public ListAutoScroller(ListView list) {
        this.target = list;
        this.list = list;
    }

    /** Whether the list can still scroll in the ramp's direction. */
    public boolean canTargetScroll() {
        return list.canScrollList(ramp.velocity < 0 ? -1 : 1);
    }

    /**
     * The speed ramp: startTime the start time, lastFrameTime the last frame, stopTime the start of the ramp-down (-1 while none),
     * stopValue the value when it began, rampDownDuration its length in ms, velocity the scroll direction and speed.
     */
    public static final class Ramp {
        public long startTime;
        public long lastFrameTime;
        public long stopTime = -1L;
        public float stopValue;
        public int rampDownDuration = 500;
        public float velocity;

        /** The ramp value at the time, from 0 up to 1 over 500 ms, then down to 0 over rampDownDuration ms. */
        public float valueAt(long now) {
            if (now < startTime) {
                return 0f;
            }
            float up = Math.min((now - startTime) / 500f, 1f);
            if (stopTime < 0 || now < stopTime) {
                return up;
            }
            return stopValue * Math.max(0f, 1f - (now - stopTime) / (float) rampDownDuration);
        }
    }
}
