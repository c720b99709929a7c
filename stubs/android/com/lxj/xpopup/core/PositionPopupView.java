package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

/** Stand-in for XPopup's PositionPopupView (not served by Maven Central): a popup at the top-left of the screen, moved by its own offsets. */
public class PositionPopupView extends BasePopupView {
    public PositionPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getHostGravity() {
        return Gravity.TOP | Gravity.START;
    }

    /** Lays the popup out again at its place, after its offsets were reset. */
    public void doPosition() {
        requestLayout();
    }
}
