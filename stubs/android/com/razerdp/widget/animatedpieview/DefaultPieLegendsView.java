package com.razerdp.widget.animatedpieview;

import android.content.Context;

/** Stand-in for razerdp AnimatedPieView's DefaultPieLegendsView (not served by Maven Central). */
public class DefaultPieLegendsView extends BasePieLegendsView {
    public DefaultPieLegendsView(Context context) {
        super(context);
    }
}
