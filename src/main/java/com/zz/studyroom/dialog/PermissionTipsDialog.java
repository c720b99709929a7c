/*
 * This bottom sheet shows a tips message from dialog_permission_tips. Its confirm and no buttons
 * are each handed to a PermissionTipsClickListener built with this dialog and the code 0 or 1.
 */
package com.zz.studyroom.dialog;

import android.content.Context;
import android.widget.Button;

import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseBottomSheetDialog;

import app.ui.PermissionTipsClickListener;

import me.grantland.widget.AutofitTextView;

public class PermissionTipsDialog extends BaseBottomSheetDialog {

    /**
     * tips is read only by initView, so it must be set before initView runs; the one-argument
     * constructor leaves it null.
     */
    public String tips;
    public boolean confirmed = false;

    public PermissionTipsDialog(Context context) {
        super(context);
        initView();
    }

    public PermissionTipsDialog(Context context, int themeResId, String tips) {
        super(context, themeResId);
        // tips is assigned before initView because initView copies it into tv_tips once and never
        // reads it again.
        this.tips = tips;
        initView();
    }

    public final void initView() {
        setContentView(R.layout.dialog_permission_tips);
        AutofitTextView autofitTextView = findViewById(R.id.tv_tips);
        autofitTextView.setText(tips);
        Button btnConfirm = findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(new PermissionTipsClickListener(this, 0));
        Button btnNo = findViewById(R.id.btn_no);
        btnNo.setOnClickListener(new PermissionTipsClickListener(this, 1));
    }


}
