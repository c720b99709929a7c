/*
 * Gates image attachment on the reply edit screen. Non-VIP users get a toast and are sent to the
 * VIP purchase screen, and users who already hold the media-read permission go straight to the
 * picker. Everyone else first sees a permission tips dialog. A picked path comes back through
 * onSuccess and goes to the activity's upload.
 */
package app.handlers;

import android.app.Dialog;

import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.ReplyEditAct;
import com.zz.studyroom.activity.VipChargeActivity;
import com.zz.studyroom.dialog.PermissionTipsDialog;
import com.zz.studyroom.fragment.PermissionTipsDismissListener;
import com.zz.studyroom.thirdpart.pictureSelector.AddClickCallback;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.SuccessCallback;

public final class ReplyImagePicker implements AddClickCallback, SuccessCallback {
    public final ReplyEditAct activity;

    public ReplyImagePicker(ReplyEditAct act) {
        this.activity = act;
    }

    @Override
    public void onAddClick() {
        boolean isVip = StudyRoomHelper.isVipActive();
        if (!isVip) {
            StudyRoomHelper.showLongToast(activity, "图片为会员独享功能\n图片存储费用较高，望理解");
            StudyRoomHelper.startActivityFromContext(activity, VipChargeActivity.class, null);
            // Returning here keeps non-VIP users from reaching the permission check or the picker.
            return;
        }
        if (XXPermissions.isGrantedPermissions(activity, new IPermission[]{PermissionLists.getReadMediaImagesPermission()})) {
            ReplyEditAct.openPhotoPicker(activity);
            return;
        }
        Dialog permissionTipsDialog = new PermissionTipsDialog(activity, R.style.AppBottomSheetDialogTheme, "选择图片，需要访问存储/相机权限");
        // The dismiss listener receives this handler, the dialog and the integer 14, so whatever
        // follows the dialog's dismissal is decided there, not here.
        permissionTipsDialog.setOnDismissListener(new PermissionTipsDismissListener(this, permissionTipsDialog, 14));
        permissionTipsDialog.show();
    }

    @Override
    public void onSuccess(String path) {
        int defaultIndex = ReplyEditAct.DEFAULT_INDEX;
        // The path is passed on unchanged, with the first upload argument fixed at 0.
        activity.uploadPhoto(0, path);
    }
}
