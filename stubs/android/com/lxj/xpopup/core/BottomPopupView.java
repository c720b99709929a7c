package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

/** Stand-in for XPopup's BottomPopupView (not served by Maven Central): a full-width popup at the bottom of the screen. */
public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getHostGravity() {
        return Gravity.BOTTOM;
    }
}
