/* Stand-in for razerdp AnimatedPieView's renderer internals (not served by Maven Central), under the R8 names
 * androidx.activity.DispatchRunnable kind 14 (the renderer's prepare step) uses; own code. */
package com.razerdp.widget.animatedpieview.render;

/** The renderer's state: drawing, or a slice touched. */
public enum b_2 {
    DRAW,
    TOUCH
}
