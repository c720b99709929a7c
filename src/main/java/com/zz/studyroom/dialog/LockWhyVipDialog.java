/*
 * Centered overlay dialog with a close icon and a link that opens VipChargeActivity. The
 * constructor validates both views and wires them to onClick. For the link, onClick marks the
 * application as being in the charge page and starts the activity, and every click ends in
 * dismiss. show() sizes the window to 90% of screen width after the base show.
 */
package com.zz.studyroom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import com.zz.studyroom.activity.VipChargeActivity;
import com.zz.studyroom.base.BaseApplication;
import com.zz.studyroom.utils.CommonUtils;

public class LockWhyVipDialog extends Dialog implements View.OnClickListener {


    public LockWhyVipDialog(Context context) {
        super(context, R.style.bgTranslateDialogTheme); //背景透明的主题
        View view = getLayoutInflater().inflate(R.layout.dialog_lock_why_vip, null, false);

        ImageView iv_close = (ImageView) ViewFinder.findChildViewById(R.id.iv_close, view);
        LinearLayout ll_go_to_vip = null;
        // 布局中缺少必需的控件时抛出异常
        int missingId = 0;
        // ll_go_to_vip is looked up only when iv_close exists, so a missing close icon is reported
        // first. Passing the check leaves both views non-null for the listeners below.
        if (iv_close == null) {
            missingId = R.id.iv_close;
        } else {
            ll_go_to_vip = (LinearLayout) ViewFinder.findChildViewById(R.id.ll_go_to_vip, view);
            if (ll_go_to_vip == null) {
                missingId = R.id.ll_go_to_vip;
            }
        }
        if (missingId != 0) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
        }
        setContentView((LinearLayout) view);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            // App overlay windows use TYPE_APPLICATION_OVERLAY from API 26 and TYPE_SYSTEM_ALERT
            // before that. Both require the draw-over-other-apps permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
            } else {
                window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            }
        }

        setCancelable(true);
        setCanceledOnTouchOutside(true);


        iv_close.setOnClickListener(this);
        ll_go_to_vip.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        // A close-icon click takes no action in this branch and falls through to the dismiss call
        // below.
        if (v.getId() == R.id.iv_close) {

        } else if (v.getId() == R.id.ll_go_to_vip) {
            // The application flag is set before the activity starts, so it is already true when
            // the charge screen opens.
            BaseApplication.getInstance().setInVipChargePage(true);
            Intent intent=new Intent(getContext(), VipChargeActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is required when startActivity is called on a Context that is
            // not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        }

        dismiss();
    }

    @Override
    public final void show() {
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        // The cast truncates: a 1080 px screen gives 972, and 1079 px gives 971.1, stored as 971.
        params.width = (int) (CommonUtils.getScreenWidth(getContext()) * 0.9);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(5, 0, 5, 0);
        getWindow().setAttributes(params);
    }
}
