package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.enums.PopupStatus;

/**
 * Stand-in for XPopup's AttachPopupView (not served by Maven Central): the popup shows in a PopupWindow
 * next to the builder's atView, below it, or above it when the position is Top or there is no room below.
 */
public abstract class AttachPopupView extends BasePopupView {
    private PopupWindow window;

    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    public BasePopupView show() {
        if (isShow()) return this;
        createOnce();
        if (window == null) {
            if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
            // Using a PopupWindow with no dimming means hasShadowBg has no effect here, while the
            // library shows attach popups over a shadowed full-screen background like its other
            // popups.
            window = new PopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setOutsideTouchable(!Boolean.FALSE.equals(popupInfo.dismissOnTouchOutside));
            window.setOnDismissListener(this::afterDismiss);
        }
        popupStatus = PopupStatus.Show;
        doAttach();
        onShow();
        return this;
    }

    /** Places the popup at its anchor. */
    public void doAttach() {
        View anchor = popupInfo.atView;
        if (window == null || anchor == null || anchor.getWindowToken() == null) return;
        measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] at = new int[2];
        anchor.getLocationOnScreen(at);
        int screenHeight = anchor.getResources().getDisplayMetrics().heightPixels;
        boolean above = popupInfo.popupPosition == PopupPosition.Top
                || popupInfo.popupPosition == null && at[1] + anchor.getHeight() + getMeasuredHeight() > screenHeight;
        if (window.isShowing()) window.dismiss();
        window.showAsDropDown(anchor, 0, above ? -anchor.getHeight() - getMeasuredHeight() : 0);
    }

    @Override
    public void dismiss() {
        if (window != null && window.isShowing()) window.dismiss();
        else afterDismiss();
    }

    @Override
    protected void afterDismiss() {
        super.afterDismiss();
        if (popupInfo.isDestroyOnDismiss) window = null;
    }
}
