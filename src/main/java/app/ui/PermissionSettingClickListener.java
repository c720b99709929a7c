/*
 * Click handler for the permission dialog's buttons: type 0 tries to open the app's permission
 * settings, and any other type only closes the dialog.
 */
package app.ui;

import android.view.View;

import com.hjq.permissions.XXPermissions;
import com.zz.studyroom.dialog.PermissionToSettingDialog;
import com.zz.studyroom.utils.StudyRoomHelper;

public final class PermissionSettingClickListener implements View.OnClickListener {
    public final int type;
    public final PermissionToSettingDialog dialog;

    public PermissionSettingClickListener(PermissionToSettingDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0: {
                try {
                    XXPermissions.startPermissionActivity(dialog.getContext());
                } catch (Exception e) {
                    e.printStackTrace();
                    StudyRoomHelper.showLongToast(dialog.getContext(), "不能直接跳转到设置页，请从手机桌面点击【设置】或【手机管家】进入");
                }
                // The dialog is dismissed whether or not the settings screen opened.
                dialog.dismiss();
                break;
            }
            default: {
                dialog.dismiss();
                break;
            }
        }
    }
}
