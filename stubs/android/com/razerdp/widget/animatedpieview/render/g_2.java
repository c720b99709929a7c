/* Stand-in for razerdp AnimatedPieView's renderer internals (not served by Maven Central), under the R8 names
 * androidx.activity.DispatchRunnable kind 14 (the renderer's prepare step) uses; own code. */
package com.razerdp.widget.animatedpieview.render;

import android.animation.ValueAnimator;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Pair;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.razerdp.widget.animatedpieview.data.SimplePieInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The pie renderer: b the view it draws on, h its config, e the slices, p the painter, r the opening
 * sweep, c the bounds and text measurer, l the widest label, i the state, d whether it is prepared.
 */
public final class g_2 {
    public final String a = "PieRenderer";
    public final Source b;
    public final Measurer c = new Measurer();
    public boolean d;
    public final List<h_2> e = new ArrayList<>();
    public Config h;
    public b_2 i;
    public int l;
    public boolean m;
    public final Painter p = new Painter(this);
    public d_2 r;

    public g_2(Source b) {
        this.b = b;
    }

    /** Starts drawing: the opening sweep runs on the view. */
    public void d() {
        b.startAnimation(r);
    }

    /** The view the pie is drawn on. */
    public interface Source {
        Config getConfig();

        void invalidate();

        void startAnimation(Animation animation);
    }

    /** Config: j the slices with their selected flag, b the sweep length in ms, i its interpolator, d the text size. */
    public static final class Config {
        public final ArrayList<Pair<SimplePieInfo, Boolean>> j = new ArrayList<>();
        public long b = 1000L;
        public Interpolator i = new LinearInterpolator();
        public float d = 14f;
    }

    /** b the pie's bounds; a(size, text) the bounds of the text at that size. */
    public static final class Measurer {
        public final RectF b = new RectF();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public Rect a(int size, String text) {
            Rect bounds = new Rect();
            paint.setTextSize(size);
            if (text != null) {
                paint.getTextBounds(text, 0, text.length(), bounds);
            }
            return bounds;
        }
    }

    /** Painter of renderer o: a, b the centre, l the paint, e and h the show and hide animators. */
    public static final class Painter {
        public final g_2 o;
        public float a;
        public float b;
        public Paint l;
        public ValueAnimator e;
        public ValueAnimator h;

        Painter(g_2 o) {
            this.o = o;
        }
    }
}
