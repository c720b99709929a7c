/*
 * Builds a centered tip dialog from an inflated layout and refuses to build it if required child
 * views are absent. The constructor inflates and validates the layout, turns the window into a
 * transparent overlay, and wires the close icon, whose click dismisses. show() runs the base show
 * first, then sizes the window to 90% of screen width. Every way of closing goes through the one
 * dismiss listener set at the end.
 */
package com.zz.studyroom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import views.ViewFinder;

import com.zz.studyroom.R;
import com.zz.studyroom.fragment.DialogDismissListener;
import com.zz.studyroom.utils.CommonUtils;

public class LockLandTipsDialog extends Dialog implements View.OnClickListener {

    public LockLandTipsDialog(Context context) {
        super(context, R.style.bgTranslateDialogTheme); //背景透明的主题
        View view = getLayoutInflater().inflate(R.layout.dialog_lock_land_tips, null, false);

        ImageView iv_close = (ImageView) ViewFinder.findChildViewById(R.id.iv_close, view);
        // 布局中缺少必需的控件时抛出异常
        int missingId = 0;
        // The else-if chain stops at the first absent view, so only one ID is reported even when
        // several are missing. The exception fires before setContentView, so no partly built
        // dialog is shown.
        if (iv_close == null) {
            missingId = R.id.iv_close;
        } else if (ViewFinder.findChildViewById(R.id.ll_go_to_vip, view) == null) {
            missingId = R.id.ll_go_to_vip;
        } else if (ViewFinder.findChildViewById(R.id.tv_time, view) == null) {
            missingId = R.id.tv_time;
        }
        if (missingId != 0) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
        }
        setContentView((LinearLayout) view);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            // On API 26 and later, app overlay windows must use TYPE_APPLICATION_OVERLAY; older
            // releases use TYPE_SYSTEM_ALERT. Both need the draw-over-other-apps permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
            } else {
                window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            }
        }

        setCancelable(true);
        setCanceledOnTouchOutside(true);


        iv_close.setOnClickListener(this);

        // Back press, outside touch and the close icon all end in dismiss, so this listener runs
        // for each of them.
        setOnDismissListener(new DialogDismissListener(7));
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            dismiss();
        }
    }

    @Override
    public final void show() {
        super.show();
        // The attributes are read after super.show(), so the changes apply to the window that is
        // now showing.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        // The cast truncates: a 1080 px screen gives 972, and a 1079 px screen gives 971.1, stored
        // as 971.
        params.width = (int) (CommonUtils.getScreenWidth(getContext()) * 0.9);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(5, 0, 5, 0);
        getWindow().setAttributes(params);
    }
}
