package androidx.core.widget;

import android.view.View;
import android.widget.ListView;

/**
 * Auto-scroll helper of a list: while o is set the list q scrolls by the ramp a; c is the view whose
 * touch handling is cancelled once (n), m marks a fresh start.
 */
public final class ListAutoScroller {
    public final Ramp a = new Ramp();
    public final View c;
    public final ListView q;
    public boolean m;
    public boolean n;
    public boolean o;

    public ListAutoScroller(ListView list) {
        this.c = list;
        this.q = list;
    }

    /** Whether the list can still scroll in the ramp's direction. */
    public boolean e() {
        return q.canScrollList(a.d < 0 ? -1 : 1);
    }

    /**
     * The speed ramp: e the start time, f the last frame, g the start of the ramp-down (-1 while none),
     * h the value when it began, i its length in ms, d the scroll direction and speed.
     */
    public static final class Ramp {
        public long e;
        public long f;
        public long g = -1L;
        public float h;
        public int i = 500;
        public float d;

        /** The ramp value at the time, from 0 up to 1 over 500 ms, then down to 0 over i ms. */
        public float a(long now) {
            if (now < e) {
                return 0f;
            }
            float up = Math.min((now - e) / 500f, 1f);
            if (g < 0 || now < g) {
                return up;
            }
            return h * Math.max(0f, 1f - (now - g) / (float) i);
        }
    }
}
