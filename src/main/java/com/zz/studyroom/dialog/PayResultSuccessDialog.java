/*
 * Shows the fixed dialog_pay_result_success layout, whose two buttons both just dismiss it. The
 * constructor checks four child ids in order and throws a NullPointerException naming the first
 * one that is missing; only the two buttons are kept. Back or an outside tap also closes the
 * dialog, and show centers it at 90% of the screen width.
 */
package com.zz.studyroom.dialog;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import views.ViewFinder;

import com.zz.studyroom.R;
import com.zz.studyroom.utils.CommonUtils;

public class PayResultSuccessDialog extends Dialog implements View.OnClickListener {


    public PayResultSuccessDialog(Context context) {
        super(context, R.style.bgTranslateDialogTheme);
        View v = getLayoutInflater().inflate(R.layout.dialog_pay_result_success, null, false);
        // Every required child view must exist; otherwise the missing id is reported.
        int missingId = R.id.btn_confirm;
        Button btnConfirm = (Button) ViewFinder.findChildViewById(missingId, v);
        if (btnConfirm != null) {
            missingId = R.id.btn_dismiss;
            Button btnDismiss = (Button) ViewFinder.findChildViewById(missingId, v);
            if (btnDismiss != null) {
                missingId = R.id.ll_select_price;
                // ll_select_price and ll_title are only checked for presence; no reference to
                // either is kept.
                if ((LinearLayout) ViewFinder.findChildViewById(missingId, v) != null) {
                    missingId = R.id.ll_title;
                    if ((LinearLayout) ViewFinder.findChildViewById(missingId, v) != null) {
                        setContentView((LinearLayout) v);

                        // Dialog.getWindow() may return null, so the transparent background is set
                        // only when a window exists.
                        if (getWindow() != null) {
                            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        }

                        setCancelable(true);
                        setCanceledOnTouchOutside(true);
                        btnDismiss.setOnClickListener(this);
                        btnConfirm.setOnClickListener(this);
                        return;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(missingId)));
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
        // Both buttons end in the same dismiss, and no result is passed back to whoever showed the
        // dialog.
        if (view.getId() == R.id.btn_confirm) {
            dismiss();
        } else if (view.getId() == R.id.btn_dismiss) {
            dismiss();
        }
    }

}
