/*
 * Displays the dialog_permission_usage_tips layout in a centered dialog that closes from iv_close,
 * back or an outside tap. The constructor requires iv_close and tv_title and throws a
 * NullPointerException naming the first missing id; tv_title is only checked, not kept. show
 * widens the window to 90% of the screen width after it appears.
 */
package com.zz.studyroom.dialog;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import views.ViewFinder;

import com.zz.studyroom.R;
import com.zz.studyroom.utils.CommonUtils;

public class PermissionUsageTipsDialog extends Dialog implements View.OnClickListener {

    public PermissionUsageTipsDialog(Context context) {
        super(context, R.style.bgTranslateDialogTheme);
        View v = getLayoutInflater().inflate(R.layout.dialog_permission_usage_tips, null, false);
        // Every required child view must exist; otherwise the missing id is reported.
        int missingId = R.id.iv_close;
        ImageView ivClose = (ImageView) ViewFinder.findChildViewById(missingId, v);
        if (ivClose != null) {
            missingId = R.id.tv_title;
            if ((TextView) ViewFinder.findChildViewById(missingId, v) != null) {
                // The root must be a LinearLayout, or this cast throws ClassCastException.
                setContentView((LinearLayout) v);

                setCancelable(true);
                setCanceledOnTouchOutside(true);
                ivClose.setOnClickListener(this);
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(missingId)));
    }

    @Override
    public final void show() {
        super.show();
        WindowManager.LayoutParams dialogParams = getWindow().getAttributes();
        dialogParams.gravity = Gravity.CENTER;
        // For a 720-pixel screen width, 720 × 0.9 gives 648 pixels.
        dialogParams.width = (int) (CommonUtils.getScreenWidth(getContext()) * 0.9);
        dialogParams.height = ActionBar.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(5, 0, 5, 0);
        getWindow().setAttributes(dialogParams);
    }

    @Override
    public final void onClick(View view) {
        // iv_close is the only view given this listener, so this check matches every click that
        // arrives.
        if (view.getId() == R.id.iv_close) {
            dismiss();
        }
    }
}
