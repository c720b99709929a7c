/* Stand-in for razerdp AnimatedPieView's renderer internals (not served by Maven Central), under the R8 names
 * androidx.activity.DispatchRunnable kind 14 (the renderer's prepare step) uses; own code. */
package com.razerdp.widget.animatedpieview.render;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/** The opening sweep: the pie is redrawn as the sweep goes from 0 to 1. */
public final class d_2 extends Animation {
    private final g_2 renderer;

    public d_2(g_2 renderer) {
        this.renderer = renderer;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        renderer.b.invalidate();
    }
}
