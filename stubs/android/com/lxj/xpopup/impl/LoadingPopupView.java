/*
 * Builds its spinner and title views in code; setTitle hides the title when the text is null or
 * empty.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

/** Stand-in for XPopup's LoadingPopupView (not served by Maven Central): a spinner with an optional title. */
public class LoadingPopupView extends CenterPopupView {
    public final FrameLayout container;
    public final TextView titleView;

    public LoadingPopupView(Context context) {
        super(context);
        container = new FrameLayout(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.addView(new ProgressBar(context));
        titleView = new TextView(context);
        box.addView(titleView);
        container.addView(box);
        addView(container);
    }

    public LoadingPopupView setTitle(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(title == null || title.length() == 0 ? GONE : VISIBLE);
        return this;
    }
}
