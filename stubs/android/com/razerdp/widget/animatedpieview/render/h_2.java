/* Stand-in for razerdp AnimatedPieView's renderer internals (not served by Maven Central), under the R8 names
 * androidx.activity.DispatchRunnable kind 14 (the renderer's prepare step) uses; own code. */
package com.razerdp.widget.animatedpieview.render;

import android.graphics.Bitmap;

import com.razerdp.widget.animatedpieview.data.SimplePieInfo;

/** One slice: its info, neighbours, selection flag and the angles it spans. */
public final class h_2 {
    private final SimplePieInfo info;
    private h_2 next;
    private h_2 previous;
    private boolean selected;
    private float startAngle;
    private float sweepAngle;

    public h_2(SimplePieInfo info) {
        this.info = info;
    }

    public void w(boolean selected) {
        this.selected = selected;
    }

    public void z(h_2 next) {
        this.next = next;
    }

    public void A(h_2 previous) {
        this.previous = previous;
    }

    /** Takes the config the slice is drawn with; the stand-in draws with its defaults. */
    public void v(g_2.Config config) {
    }

    /** Places the slice at start; its share of 360 degrees is |value| / total. Returns where the next begins. */
    public float a(float start, double total, g_2.Config config) {
        startAngle = start;
        sweepAngle = total == 0 ? 0f : (float) (360.0 * Math.abs(info.getValue()) / total);
        return start + sweepAngle;
    }

    /** The slice's text. */
    public String f() {
        return info.getDesc();
    }

    /** The slice's label icon, which the stand-in does not have. */
    public Bitmap i(int width, int height) {
        return null;
    }

    /** The label's icon settings, none in the stand-in. */
    public Label p() {
        return null;
    }

    /** Label icon settings: c the padding around the icon. */
    public static final class Label {
        public int c;
    }
}
