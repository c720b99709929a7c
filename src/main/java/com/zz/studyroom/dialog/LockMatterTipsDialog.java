/*
 * Shows a centered, transparent overlay tip dialog whose only interactive view is a close icon
 * that dismisses it. The constructor validates the inflated layout before anything else. show()
 * must call the base show before it resizes the window to 90% of screen width.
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
import com.zz.studyroom.utils.CommonUtils;

public class LockMatterTipsDialog extends Dialog implements View.OnClickListener {

    public LockMatterTipsDialog(Context context) {
        super(context, R.style.bgTranslateDialogTheme); //背景透明的主题
        View view = getLayoutInflater().inflate(R.layout.dialog_lock_matter_tips, null, false);

        ImageView iv_close = (ImageView) ViewFinder.findChildViewById(R.id.iv_close, view);
        // 布局中缺少必需的控件时抛出异常
        int missingId = 0;
        // Only the first missing view in this order is reported. The throw happens before
        // setContentView, so the dialog never gets a partial layout.
        if (iv_close == null) {
            missingId = R.id.iv_close;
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
            // Apps on API 26 and later need TYPE_APPLICATION_OVERLAY for overlay windows, and
            // older releases take TYPE_SYSTEM_ALERT. Either one needs the draw-over-other-apps
            // permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
            } else {
                window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            }
        }

        // With both enabled, back press and outside touch close the dialog just as the close icon
        // does.
        setCancelable(true);
        setCanceledOnTouchOutside(true);


        iv_close.setOnClickListener(this);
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
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        // Width is the screen width times 0.9, truncated, so 720 px gives 648. Height follows the
        // content.
        params.width = (int) (CommonUtils.getScreenWidth(getContext()) * 0.9);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(5, 0, 5, 0);
        getWindow().setAttributes(params);
    }
}
