package app.ui;

import android.view.View;

import com.zz.studyroom.dialog.PermissionTipsDialog;

/** Buttons of the permission rationale sheet: 0 goes on to the request (confirmed), 1 declines; both close it. */
public final class PermissionTipsClickListener implements View.OnClickListener {
    public final PermissionTipsDialog dialog;
    public final int kind;

    public PermissionTipsClickListener(PermissionTipsDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        dialog.confirmed = kind == 0;
        dialog.dismiss();
    }
}
