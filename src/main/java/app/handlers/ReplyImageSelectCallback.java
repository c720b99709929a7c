/*
 * Handles the add-image tap on a ReplyAddAct and the later success callback. Adding is gated
 * twice, members only and then the read-media-images permission, and the photo picker opens only
 * when both pass; a string passed to onSuccess goes to the activity's uploadImage.
 */
package app.handlers;

import android.app.Dialog;

import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.ReplyAddAct;
import com.zz.studyroom.activity.VipChargeActivity;
import com.zz.studyroom.dialog.PermissionTipsDialog;
import com.zz.studyroom.fragment.PermissionTipsDismissListener;
import com.zz.studyroom.thirdpart.pictureSelector.AddClickCallback;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.SuccessCallback;

public final class ReplyImageSelectCallback implements AddClickCallback, SuccessCallback {
    public final ReplyAddAct activity;

    public ReplyImageSelectCallback(ReplyAddAct act) {
        this.activity = act;
    }

    @Override
    public void onAddClick() {
        // Non-members get a toast and are sent to the VIP charge screen, and nothing is picked.
        if (!StudyRoomHelper.isVipActive()) {
            StudyRoomHelper.showLongToast(this.activity, "图片为会员独享功能\n图片存储费用较高，望理解");
            StudyRoomHelper.startActivityFromContext(this.activity, VipChargeActivity.class, null);
        } else if (XXPermissions.isGrantedPermissions(this.activity, new IPermission[]{PermissionLists.getReadMediaImagesPermission()})) {
            ReplyAddAct.openPhotoPicker(this.activity);
        } else {
            // Without the permission a tips dialog explains it first; its dismiss listener
            // receives this callback, the dialog and the code 13.
            Dialog dialog = new PermissionTipsDialog(this.activity, R.style.AppBottomSheetDialogTheme, "选择图片，需要访问存储/相机权限");
            dialog.setOnDismissListener(new PermissionTipsDismissListener(this, dialog, 13));
            dialog.show();
        }
    }

    @Override
    public void onSuccess(String str) {
        int i = ReplyAddAct.DEFAULT_VALUE;
        this.activity.uploadImage(0, str);
    }
}
