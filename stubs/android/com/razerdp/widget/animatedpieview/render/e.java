/* Stand-in for razerdp AnimatedPieView's renderer internals (not served by Maven Central), under the R8 names
 * androidx.activity.DispatchRunnable kind 14 (the renderer's prepare step) uses; own code. */
package com.razerdp.widget.animatedpieview.render;

import android.animation.ValueAnimator;

/** Redraws the pie on each frame of the painter's show (kind 0) or hide (kind 1) animator. */
public final class e implements ValueAnimator.AnimatorUpdateListener {
    private final g_2.Painter painter;
    private final int kind;

    public e(g_2.Painter painter, int kind) {
        this.painter = painter;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        painter.o.b.invalidate();
    }
}
