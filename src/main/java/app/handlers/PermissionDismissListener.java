package app.handlers;

import android.content.DialogInterface;

import com.hjq.permissions.XXPermissions;
import com.zz.studyroom.activity.ShareMottoActivity;
import com.zz.studyroom.dialog.PermissionTipsDialog;
import com.zz.studyroom.fragment.PermissionResultCallback;
import com.zz.studyroom.utils.CommonUtils;

/**
 * Permissions are requested only when the dialog closes after confirmation; any other dismissal
 * does nothing. needRequest (whether the share button was pressed) is read by PermissionResultCallback.
 */
public final class PermissionDismissListener implements DialogInterface.OnDismissListener {

    public final ShareMottoActivity activity;
    public final PermissionTipsDialog dialog;
    public final boolean needRequest;

    public PermissionDismissListener(ShareMottoActivity shareMottoActivity, PermissionTipsDialog permissionTipsDialog, boolean z) {
        this.activity = shareMottoActivity;
        this.dialog = permissionTipsDialog;
        this.needRequest = z;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (this.dialog.confirmed) {
            XXPermissions.with(this.activity).permissions(CommonUtils.getRequiredPermissions()).request(new PermissionResultCallback(this, 15));
        }
    }
}
