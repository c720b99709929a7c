package com.razerdp.widget.animatedpieview;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for razerdp AnimatedPieView's BasePieLegendsView (not served by Maven Central): a legend item view. */
public abstract class BasePieLegendsView extends FrameLayout {
    public BasePieLegendsView(Context context) {
        super(context);
    }
}
