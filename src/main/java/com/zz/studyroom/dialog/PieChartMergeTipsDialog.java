/*
 * A centered tip dialog built from dialog_pie_chart_megre_tips, with a ScrollView root and one
 * close icon. The constructor needs only iv_close and throws a NullPointerException with its
 * resource name if it is absent. Back, an outside tap or iv_close dismiss it, and show sets the
 * width to 90% of the screen.
 */
package com.zz.studyroom.dialog;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ScrollView;

import views.ViewFinder;

import com.zz.studyroom.R;
import com.zz.studyroom.utils.CommonUtils;

public class PieChartMergeTipsDialog extends Dialog implements View.OnClickListener {

    public PieChartMergeTipsDialog(Context context) {
        super(context, R.style.bgTranslateDialogTheme);
        View v = getLayoutInflater().inflate(R.layout.dialog_pie_chart_megre_tips, null, false);
        int missingId = R.id.iv_close;
        ImageView ivClose = (ImageView) ViewFinder.findChildViewById(missingId, v);
        if (ivClose == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(missingId)));
        }

        // The root must be a ScrollView here, unlike the LinearLayout roots of the other dialogs;
        // any other root type throws ClassCastException.
        setContentView((ScrollView) v);

        setCancelable(true);
        setCanceledOnTouchOutside(true);
        ivClose.setOnClickListener(this);
    }

    @Override
    public final void show() {
        super.show();
        WindowManager.LayoutParams dialogParams = getWindow().getAttributes();
        dialogParams.gravity = Gravity.CENTER;
        dialogParams.width = (int) (CommonUtils.getScreenWidth(getContext()) * 0.9);
        dialogParams.height = ActionBar.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(5, 0, 5, 0);
        getWindow().setAttributes(dialogParams);
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.iv_close) {
            dismiss();
        }
    }
}
