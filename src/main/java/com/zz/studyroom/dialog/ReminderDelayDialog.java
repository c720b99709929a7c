/*
 * Centered dialog in the bgTranslateDialogTheme style with cancel and confirm text buttons;
 * confirm opens SettingTipsActivity, and both buttons close the dialog. The constructor checks
 * that both buttons exist, and show() resizes the window once it is displayed.
 */
package com.zz.studyroom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import views.ViewFinder;

import com.zz.studyroom.R;
import com.zz.studyroom.activity.SettingTipsActivity;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;

public class ReminderDelayDialog extends Dialog implements View.OnClickListener {

    public ReminderDelayDialog(@NonNull Context context) {
        super(context, R.style.bgTranslateDialogTheme);
        View view = getLayoutInflater().inflate(R.layout.dialog_reminder_delay, null, false);
        // 查找必需的子视图，缺失时抛出异常
        int id = R.id.tv_cancel;
        // id tracks the current lookup, so the exception below names whichever view is missing.
        TextView tvCancel = (TextView) ViewFinder.findChildView(id, view);
        if (tvCancel != null) {
            id = R.id.tv_confirm;
            TextView tvConfirm = (TextView) ViewFinder.findChildView(id, view);
            if (tvConfirm != null) {
                // The layout root must be a LinearLayout. Back cancels the dialog, but an outside
                // touch does not.
                setContentView((LinearLayout) view);
                setCancelable(true);
                setCanceledOnTouchOutside(false);
                tvCancel.setOnClickListener(this);
                tvConfirm.setOnClickListener(this);
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
        } else if (v.getId() == R.id.tv_confirm) {
            StudyRoomHelper.startActivityFromContext(getContext(), SettingTipsActivity.class, null);
            dismiss();
        }
    }

    @Override
    public void show() {
        super.show();
        //设置宽度为屏幕的0.90
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        // Attributes are changed after super.show(), once the window is showing; for example, a
        // 1080-pixel-wide screen gives a width of (int)(1080 * 0.90) = 972.
        lp.width = (int) (CommonUtils.getScreenWidth(getContext()) * 0.90);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Leaves 5 pixels of horizontal padding on each side of the decor view.
        getWindow().getDecorView().setPadding(5, 0, 5, 0);
        getWindow().setAttributes(lp);
    }
}
