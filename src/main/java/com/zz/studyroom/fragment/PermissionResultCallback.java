/*
 * Receives the outcome of a permission request started from a dismissed tips dialog and routes it
 * back to the screen that asked, with actionType naming both the screen and the action. The
 * listener that created it carries that screen: most types read a PermissionTipsDismissListener's
 * target, types 4 and 7 read a DialogDismissListener's host and owner, and type 15 reads a
 * PermissionDismissListener's activity. On denial each type opens a PermissionToSettingDialog on
 * that screen's activity. On a full grant each type resumes the action that needed the permission.
 * The numbering is this class's own and does not match the dismiss listener's, so, for example,
 * listener type 11 sends result type 10.
 */
package com.zz.studyroom.fragment;

import org.greenrobot.eventbus.EventBus;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import app.callback.ActivityCallbackDispatcher;
import app.handlers.PermissionDismissListener;
import app.handlers.ReplyImageSelectCallback;
import app.handlers.ReplyImagePicker;
import app.handlers.SaveWallpaperTarget;

import com.suke.widget.SwitchButton;
import com.zz.studyroom.activity.LiveWallpaperSettingActivity;
import com.zz.studyroom.activity.LockBgCollectListAct;
import com.zz.studyroom.activity.LockMoreSettingAct;
import com.zz.studyroom.activity.PlanSettingsAct;
import com.zz.studyroom.activity.PostAddAct;
import com.zz.studyroom.activity.PostEditAct;
import com.zz.studyroom.activity.ReplyAddAct;
import com.zz.studyroom.activity.ReplyEditAct;
import com.zz.studyroom.activity.ShareLockRecordsAct;
import com.zz.studyroom.activity.UserEditActivity;
import com.zz.studyroom.activity.WallpaperSettingActivity;
import com.zz.studyroom.activity.WidgetPlanSettingsAct;
import com.zz.studyroom.activity.WidgetTaskGridSettingsAct;
import com.zz.studyroom.dialog.PermissionToSettingDialog;
import com.fenvevex.event.SaveOriginalEvent;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.DialogDismissListener;
import com.zz.studyroom.utils.ImageUtils;
import com.zz.studyroom.utils.StudyRoomHelper;

public final class PermissionResultCallback extends StudyRoomHelper {
    /**
     * Both callbacks branch on this value. Values 0 to 18 are matched directly, and any other
     * value falls to the WidgetTaskGridSettingsAct default. The listener's class and its target's
     * class must match what the chosen branch casts to, or a ClassCastException is thrown.
     */
    public final int actionType;

    /**
     * Holds the screen context. Its runtime class differs by action type and is only checked by
     * the casts in each branch.
     */
    public final DialogInterface.OnDismissListener listener;

    public PermissionResultCallback(DialogInterface.OnDismissListener listener, int actionType) {
        this.actionType = actionType;
        this.listener = listener;
    }

    @Override
    public final void onSomePermissionsDenied() {
        // Each branch pulls an activity out of the listener: fragments through getActivity(),
        // activities directly as the target, and wrapper objects through their activity or target
        // field.
        switch (actionType){
            case 0:
                new PermissionToSettingDialog(((MineFragment)((PermissionTipsDismissListener)listener).target).getActivity()).show();
                break;

            case 1:
                new PermissionToSettingDialog(((LiveWallpaperFragment)((PermissionTipsDismissListener)listener).target).getActivity()).show();
                break;

            case 2:
                new PermissionToSettingDialog(((WallpaperWeekFragment)((PermissionTipsDismissListener)listener).target).getActivity()).show();
                break;

            case 3:
                new PermissionToSettingDialog(((WidgetListFragment)((PermissionTipsDismissListener)listener).target).getActivity()).show();
                break;

            // Type 4 comes from a DialogDismissListener, so its host is cast to Activity instead
            // of reading a target field.
            case 4:
                new PermissionToSettingDialog((Activity) ((DialogDismissListener)listener).host).show();
                break;

            case 5:
                new PermissionToSettingDialog((LiveWallpaperSettingActivity) ((PermissionTipsDismissListener)listener).target).show();
                break;

            case 6:
                new PermissionToSettingDialog((LockBgCollectListAct) ((PermissionTipsDismissListener)listener).target).show();
                break;

            case 7:
                new PermissionToSettingDialog((LockBgCollectListAct) ((DialogDismissListener)listener).host).show();
                break;

            case 8:
                new PermissionToSettingDialog((LockMoreSettingAct) ((PermissionTipsDismissListener)listener).target).show();
                break;

            case 9:
                new PermissionToSettingDialog((PlanSettingsAct) ((PermissionTipsDismissListener)listener).target).show();
                break;

            // For types 10 and 11 the target is an ActivityCallbackDispatcher, and the activity is its
            // owner field rather than the target itself.
            case 10:
                new PermissionToSettingDialog((PostAddAct) ((ActivityCallbackDispatcher)((PermissionTipsDismissListener)listener).target).target).show();
                break;

            case 11:
                new PermissionToSettingDialog((PostEditAct) ((ActivityCallbackDispatcher)((PermissionTipsDismissListener)listener).target).target).show();
                break;

            case 12:
                new PermissionToSettingDialog(((ReplyImageSelectCallback)((PermissionTipsDismissListener)listener).target).activity).show();
                break;

            case 13:
                new PermissionToSettingDialog(((ReplyImagePicker)((PermissionTipsDismissListener)listener).target).activity).show();
                break;

            case 14:
                new PermissionToSettingDialog((ShareLockRecordsAct) ((PermissionTipsDismissListener)listener).target).show();
                break;

            // Type 15 comes from a PermissionDismissListener and uses that listener's own activity
            // field.
            case 15:
                new PermissionToSettingDialog(((PermissionDismissListener)listener).activity).show();
                break;

            case 16:
                new PermissionToSettingDialog((UserEditActivity) ((PermissionTipsDismissListener)listener).target).show();
                break;

            case 17:
                new PermissionToSettingDialog((WallpaperSettingActivity) ((PermissionTipsDismissListener)listener).target).show();
                break;

            case 18:
                new PermissionToSettingDialog((WidgetPlanSettingsAct) ((PermissionTipsDismissListener)listener).target).show();
                break;

            // Type 19 and any unmatched value land here, so they must carry a
            // WidgetTaskGridSettingsAct target.
            default:
                new PermissionToSettingDialog((WidgetTaskGridSettingsAct) ((PermissionTipsDismissListener)listener).target).show();
                break;
        }
    }

    @Override
    public final void onAllPermissionsGranted(boolean allGranted) {
        // Each branch acts only when allGranted is true; a partial grant does nothing in this
        // method.
        switch (actionType){
            case 0:
                if (allGranted) {
                    // Type 0 does not read the listener at all and calls a static MineFragment
                    // method.
                    MineFragment.openFeedback();
                }
                break;
            case 1:
                if (allGranted) {
                    showLongToast(((LiveWallpaperFragment)((PermissionTipsDismissListener)listener).target).getActivity(), "获取权限成功~");
                    // Types 1 and 2 do not save anything here. They confirm with a toast and post
                    // a SaveOriginalEvent on the default EventBus for any registered subscriber to
                    // handle.
                    EventBus.getDefault().post(new SaveOriginalEvent());
                }
                break;
            case 2:
                if (allGranted) {
                    showLongToast(((WallpaperWeekFragment)((PermissionTipsDismissListener)listener).target).getActivity(), "获取权限成功~");
                    EventBus.getDefault().post(new SaveOriginalEvent());
                }
                break;

            case 3:
                // The preview is loaded before the permission prompt layout is hidden. Types 5,
                // 17, 18 and the default follow the same act-then-hide order.
                if (allGranted) {
                    ((WidgetListFragment)((PermissionTipsDismissListener)listener).target).loadWallpaperPreview();
                    ((WidgetListFragment)((PermissionTipsDismissListener)listener).target).binding.forbidQuitLayout.setVisibility(View.GONE);
                }
                break;

            case 4:
                if (allGranted) {
                    // The DialogDismissListener owner must be a String image reference; any
                    // other type throws here.
                    downloadImage((Activity) ((DialogDismissListener)listener).host, (String) ((DialogDismissListener)listener).owner);
                }
                break;

            case 5:
                if (allGranted) {
                    ((LiveWallpaperSettingActivity)((PermissionTipsDismissListener)listener).target).openPhotoPicker();
                    ((LiveWallpaperSettingActivity)((PermissionTipsDismissListener)listener).target).photoSettingLayout.setVisibility(View.GONE);
                }
                break;

            case 6:
                if (allGranted) {
                    ((LockBgCollectListAct)((PermissionTipsDismissListener)listener).target).openImagePicker();
                }
                break;

            case 7:
                if (allGranted) {
                    DialogDismissListener dismissListener = (DialogDismissListener) listener;
                    LockBgCollectListAct activity = (LockBgCollectListAct) dismissListener.host;
                    // Unlike type 4, the host must be a LockBgCollectListAct, and the String
                    // argument is turned into a full URL before loading.
                    String imageUrl = ImageUtils.getFullImageUrl((String) dismissListener.owner);
                    // Load the image as a bitmap and hand it to the saving target on the main thread
                    com.bumptech.glide.RequestBuilder<android.graphics.Bitmap> request = com.bumptech.glide.Glide.with(activity).asBitmap().load(imageUrl);
                    // Glide.with(activity) ties the load to that activity's lifecycle, and
                    // SaveWallpaperTarget receives the decoded bitmap.
                    request.into(new SaveWallpaperTarget(activity, 0));
                }
                break;

            case 8:
                if (allGranted) {
                    // Type 8 is reached from the dismiss listener's LockMoreSettingAct branch and
                    // only confirms the grant with a toast.
                    showLongToast(((LockMoreSettingAct)((PermissionTipsDismissListener)listener).target), "已开启存储权限");
                }
                break;

            case 9:
                if (allGranted) {
                    ((PlanSettingsAct)((PermissionTipsDismissListener)listener).target).updateCalendarTipsVisibility();
                    // Calendar tips are refreshed on every grant, but the sync itself runs only
                    // when the switch is checked.
                    if (((SwitchButton) ((PlanSettingsAct)((PermissionTipsDismissListener)listener).target).binding.choiceView).isChecked()) {
                        CommonUtils.syncCalendar(((PlanSettingsAct)((PermissionTipsDismissListener)listener).target));
                    }
                }
                break;

            case 10:
                // Types 10 and 11 unwrap the ActivityCallbackDispatcher's target and pass it to
                // static picker methods on the activity classes.
                if (allGranted) {
                    PostAddAct.openPhotoPicker((PostAddAct) ((ActivityCallbackDispatcher)((PermissionTipsDismissListener)listener).target).target);
                }
                break;

            case 11:
                if (allGranted) {
                    PostEditAct.openImagePicker((PostEditAct) ((ActivityCallbackDispatcher)((PermissionTipsDismissListener)listener).target).target);
                }
                break;

            case 12:
                // Types 12 and 13 take the activity from the wrapper's activity field instead of
                // casting the target itself.
                if (allGranted) {
                    ReplyAddAct.openPhotoPicker(((ReplyImageSelectCallback)((PermissionTipsDismissListener)listener).target).activity);
                }
                break;

            case 13:
                if (allGranted) {
                    ReplyEditAct.openPhotoPicker(((ReplyImagePicker)((PermissionTipsDismissListener)listener).target).activity);
                }
                break;

            case 14:
                if (allGranted) {
                    ((ShareLockRecordsAct)((PermissionTipsDismissListener)listener).target).saveImage();
                }
                break;

            case 15:
                // Type 15 passes the listener's needRequest flag unchanged to saveMottoImage.
                if (allGranted) {
                    ((PermissionDismissListener)listener).activity.saveMottoImage(((PermissionDismissListener)listener).needRequest);
                }
                break;

            case 16:
                if (allGranted) {
                    ((UserEditActivity)((PermissionTipsDismissListener)listener).target).openImagePicker();
                }
                break;

            case 17:
                if (allGranted) {
                    ((WallpaperSettingActivity)((PermissionTipsDismissListener)listener).target).openImagePicker();
                    ((WallpaperSettingActivity)((PermissionTipsDismissListener)listener).target).basePhotoSettingLayout.setVisibility(View.GONE);
                }
                break;

            case 18:
                if (allGranted) {
                    ((WidgetPlanSettingsAct)((PermissionTipsDismissListener)listener).target).loadWallpaper();
                    ((WidgetPlanSettingsAct)((PermissionTipsDismissListener)listener).target).binding.llPermission.setVisibility(View.GONE);
                }
                break;

            default:
                if (allGranted) {
                    ((WidgetTaskGridSettingsAct)((PermissionTipsDismissListener)listener).target).loadWallpaper();
                    ((WidgetTaskGridSettingsAct)((PermissionTipsDismissListener)listener).target).binding.permissionLayout.setVisibility(View.GONE);
                }
                break;
        }
    }
}
