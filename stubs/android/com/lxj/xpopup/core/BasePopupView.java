package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupStatus;

/**
 * Stand-in for XPopup's BasePopupView (not served by Maven Central). A popup is this view holding the
 * subclass's layout (getImplLayoutId()); show() puts it in a Dialog (centre, bottom, full screen) and
 * dismiss() closes it. onCreate() runs once, when the layout first exists.
 */
public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    public PopupStatus popupStatus = PopupStatus.Dismiss;
    /** Set while the popup is moved up for the soft keyboard. */
    public boolean hasMoveUp;
    private boolean created;
    private View implView;
    private Dialog dialog;
    private Runnable dismissWithRunnable;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The popup's own layout. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Runs once the layout is inflated, before the popup first shows. */
    protected void onCreate() {
    }

    /** Called before onCreate, when the popup's content is being set up. */
    protected void initPopupContent() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** Inflates the layout and runs onCreate, once. */
    protected void createOnce() {
        if (created) return;
        created = true;
        if (getImplLayoutId() != 0) implView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
        if (implView != null) addView(implView);
        initPopupContent();
        onCreate();
    }

    public View getPopupImplView() {
        return implView;
    }

    public View getPopupContentView() {
        return this;
    }

    public Window getHostWindow() {
        return dialog == null ? null : dialog.getWindow();
    }

    public boolean isShow() {
        return popupStatus == PopupStatus.Show;
    }

    /** Gravity of the dialog window holding the popup. */
    protected int getHostGravity() {
        return Gravity.CENTER;
    }

    protected boolean isFullScreen() {
        return false;
    }

    public BasePopupView show() {
        if (isShow()) return this;
        createOnce();
        if (dialog == null) {
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
            dialog.setContentView(this);
            dialog.setCanceledOnTouchOutside(!Boolean.FALSE.equals(popupInfo.dismissOnTouchOutside));
            dialog.setOnDismissListener(d -> afterDismiss());
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(getHostGravity());
                int width = getHostGravity() == Gravity.BOTTOM || isFullScreen() ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setLayout(width, isFullScreen() ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setDimAmount(Boolean.FALSE.equals(popupInfo.hasShadowBg) ? 0f : 0.5f);
            }
        }
        dialog.show();
        popupStatus = PopupStatus.Show;
        onShow();
        return this;
    }

    /** Dismisses the popup (if shown) and runs the runnable once it is dismissed, now or the next time. */
    public void dismissWith(Runnable runnable) {
        dismissWithRunnable = runnable;
        if (isShow()) dismiss();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        else afterDismiss();
    }

    /** Marks the popup dismissed; after a destroy-on-dismiss popup, a later show() builds it anew. */
    protected void afterDismiss() {
        if (popupStatus == PopupStatus.Dismiss) return;
        popupStatus = PopupStatus.Dismiss;
        onDismiss();
        if (dismissWithRunnable != null) {
            Runnable runnable = dismissWithRunnable;
            dismissWithRunnable = null;
            runnable.run();
        }
        if (popupInfo.isDestroyOnDismiss) {
            dialog = null;
            if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        }
    }
}
