/*
 * Shows a centered tips dialog with a title and a close icon. The constructor requires both views
 * and throws, naming the missing resource, if either is absent. The dialog closes from the icon,
 * the back button or a touch outside. show() resizes it to 90% of the screen width.
 */
package com.zz.studyroom.dialog;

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

public class TaskRepeatTypeTipsDialog extends Dialog implements View.OnClickListener {
    public TaskRepeatTypeTipsDialog(Context context) {
        super(context, R.style.bgTranslateDialogTheme);
        View root = getLayoutInflater().inflate(R.layout.dialog_task_repeat_type_tips, null, false);
        // Always holds the last looked-up ID, so the throw below names the absent view.
        int id;
        id = R.id.iv_close;
        ImageView ivClose = (ImageView) ViewFinder.findChildViewById(id, root);
        if (ivClose != null) {
            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvTitle != null) {
                // The root is cast to LinearLayout. Unlike the other centered dialogs here, the
                // window background is left as the theme sets it.
                setContentView((LinearLayout) root);
                setCancelable(true);
                setCanceledOnTouchOutside(true);
                ivClose.setOnClickListener(this);
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }


    @Override public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            this.dismiss();
        }
    }

    /**
     * The resize runs after super.show(), giving 90% of screen width, content-wrapped height and
     * 5-pixel side padding.
     */
    @Override public final void show() {
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = (int) (CommonUtils.getScreenWidth(getContext()) * 0.90);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(5,0,5,0);
        getWindow().setAttributes(params);
    }
}
