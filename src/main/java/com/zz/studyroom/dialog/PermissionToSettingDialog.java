/*
 * This bottom sheet is built from dialog_permission_to_setting. Its confirm and no buttons are
 * handed to PermissionSettingClickListener with this dialog and the codes 0 and 1, and all set-up
 * happens in the constructor.
 */
package com.zz.studyroom.dialog;

import android.content.Context;
import android.widget.Button;

import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseBottomSheetDialog;

import app.ui.PermissionSettingClickListener;

import me.grantland.widget.AutofitTextView;

public class PermissionToSettingDialog extends BaseBottomSheetDialog {

    public PermissionToSettingDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_permission_to_setting);
        AutofitTextView autofitTextView = findViewById(R.id.tv_tips);
        Button btnConfirm = findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(new PermissionSettingClickListener(this, 0));
        Button btnNo = findViewById(R.id.btn_no);
        btnNo.setOnClickListener(new PermissionSettingClickListener(this, 1));
    }

}
