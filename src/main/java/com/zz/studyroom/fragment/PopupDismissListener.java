/*
 * Sets the owning PlanPriorityFragment's popupWindow to null when the popup closes, so the
 * fragment no longer holds the dismissed popup.
 */
package com.zz.studyroom.fragment;

import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final PlanPriorityFragment owner;

    public PopupDismissListener(final PlanPriorityFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onDismiss() {
        owner.popupWindow = null;
    }
}
