/*
 * Runs a follow-up action when a dialog is dismissed, chosen by actionType. target holds the
 * screen or component that showed the dialog, and dialog holds the dialog itself. Permission
 * branches read a PermissionTipsDialog's confirmed flag and, only when it is true, ask
 * XXPermissions for media, storage or calendar permissions. They pass this listener to a
 * PermissionResultCallback so the result can reach the same target. Date branches read a
 * SelectDateDialog's selected date and write it into the target's fields and views. The default
 * branch removes a pending UiTaskRunnable from a TimePickDialog's handler.
 */
package com.zz.studyroom.fragment;

import android.content.DialogInterface;
import android.widget.TextView;

import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;
import com.zz.studyroom.activity.LiveWallpaperSettingActivity;
import com.zz.studyroom.activity.LockBgCollectListAct;
import com.zz.studyroom.activity.LockMoreSettingAct;
import com.zz.studyroom.activity.LockRecordAddAct;
import com.zz.studyroom.activity.PlanEditAct;
import com.zz.studyroom.activity.PlanSettingsAct;
import com.zz.studyroom.activity.PostAddAct;
import com.zz.studyroom.activity.PostEditAct;
import com.zz.studyroom.activity.ShareLockRecordsAct;
import com.zz.studyroom.activity.TaskRecordAddAct;
import com.zz.studyroom.activity.UserEditActivity;
import com.zz.studyroom.activity.WallpaperSettingActivity;
import com.zz.studyroom.activity.WidgetAddPlanAct;
import com.zz.studyroom.activity.WidgetLineSettingActivity;
import com.zz.studyroom.activity.WidgetPlanSettingsAct;
import com.zz.studyroom.activity.WidgetTaskGridSettingsAct;
import com.zz.studyroom.activity.WidgetVerticalSettingActivity;
import com.zz.studyroom.calendar.CustomDate;
import com.zz.studyroom.dialog.PermissionTipsDialog;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.UiTaskRunnable;

import app.callback.ActivityCallbackDispatcher;
import app.handlers.ReplyImagePicker;
import app.handlers.ReplyImageSelectCallback;
import app.listeners.AddMatterDialog;
import app.listeners.EditMatterDialog;
import com.haibin.calendarview.Calendar;
import app.ui.PlanAddDialog;
import app.ui.PlanEditDialog;
import app.ui.PlanRemindDialog;
import app.ui.SelectDateDialog;
import app.ui.TimePickDialog;

import drafts.DateSelectHost;

public final class PermissionTipsDismissListener implements DialogInterface.OnDismissListener {
    /**
     * Values 0 to 28 are matched directly, and anything else goes to the TimePickDialog default.
     * target and dialog must be the classes the chosen branch casts to.
     */
    public final int actionType;

    /**
     * Screen, dialog or wrapper to act on. PermissionResultCallback reads it back through this
     * field when the permission result arrives.
     */
    public final Object target;

    /**
     * A PermissionTipsDialog in permission branches, a SelectDateDialog in date branches, or the
     * UiTaskRunnable to cancel in the default branch.
     */
    public final Object dialog;

    public PermissionTipsDismissListener(Object target, Object dialog, int actionType) {
        this.actionType = actionType;
        this.target = target;
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // For permission branches, dismissing a tips dialog without confirming ends here: no
        // request is made and no result callback is created.
        switch (actionType){
            case 0:
                if (((PermissionTipsDialog)dialog).confirmed) {
                    // Types 0, 3 and most picker screens ask only for read-media-images, while
                    // types 1, 2, 7 and 15 ask for the storage set returned by CommonUtils.
                    XXPermissions.with(((MineFragment)target).getActivity())
                    .permission(PermissionLists.getReadMediaImagesPermission())
                            .request(new PermissionResultCallback(this, 0));
                }
                break;

            case 1:
                if (((PermissionTipsDialog)dialog).confirmed) {
                    XXPermissions.with(((LiveWallpaperFragment)target).getActivity()).permissions(CommonUtils.getStoragePermissions()).request(new PermissionResultCallback(this, 1));
                }
                break;

            case 2:
                if (((PermissionTipsDialog)dialog).confirmed) {
                    XXPermissions.with(((WallpaperWeekFragment)target).getActivity()).permissions(CommonUtils.getStoragePermissions()).request(new PermissionResultCallback(this, 2));
                }
                break;

            case 3:
                if (((PermissionTipsDialog)dialog).confirmed) {
                    XXPermissions.with(((WidgetListFragment)target).getActivity()).permission(PermissionLists.getReadMediaImagesPermission()).request(new PermissionResultCallback(this, 3));
                }
                break;

            case 4:
                // Date branches run on every dismissal, however the dialog was closed, and use
                // whatever date the SelectDateDialog currently holds.
                Calendar date = ((SelectDateDialog)dialog).getSelectedDate();
                ((DateSelectHost)target).onDateSelected(date);
                break;

            case 5:
                if (((PermissionTipsDialog)dialog).confirmed) {
                    XXPermissions.with(((LiveWallpaperSettingActivity)target)).permission(PermissionLists.getReadMediaImagesPermission()).request(new PermissionResultCallback(this, 5));
                }
                break;

            case 6:
                if (((PermissionTipsDialog)dialog).confirmed) {
                    XXPermissions.with(((LockBgCollectListAct)target)).permission(PermissionLists.getReadMediaImagesPermission()).request(new PermissionResultCallback(this, 6));
                }
                break;

            case 7:
                if (((PermissionTipsDialog)dialog).confirmed) {
                    // Passes 8, not 7, because in PermissionResultCallback type 7 is the
                    // DialogDismissListener image branch and type 8 is the LockMoreSettingAct
                    // branch.
                    XXPermissions.with(((LockMoreSettingAct)target)).permissions(CommonUtils.getStoragePermissions()).request(new PermissionResultCallback(this, 8));
                }
                break;

            case 8:
                Calendar date2 = ((SelectDateDialog) dialog).getSelectedDate();
                // A negative differ result is rejected with a toast, and the record keeps its
                // previous start date. Otherwise the date is stored in dash form and the label is
                // refreshed.
                if (CommonUtils.getToday().differ(date2) < 0) {
                    StudyRoomHelper.showLongToast(((LockRecordAddAct)target), "不能手动添加超过今天的记录");
                }
                else {
                    ((LockRecordAddAct)target).record.setStartDate(CustomDate.formatDash(date2));
                    ((LockRecordAddAct)target).updateStartDate(((LockRecordAddAct)target).binding.tvDateSelect);
                }
                break;

            case 9:
                // The plan's start date is stored before the label and repeat view are updated, so
                // both refreshes run after the new date is in place.
                Calendar date3 = ((SelectDateDialog) dialog).getSelectedDate();
                ((PlanEditAct)target).plan.setStartDate(CustomDate.formatDash(date3));
                ((PlanEditAct)target).applyDateSelection(((PlanEditAct)target).binding.tvDateSelect);
                ((PlanEditAct)target).updateRepeatView();
                break;

            case 10:
                if (((PermissionTipsDialog)dialog).confirmed) {
                    // Result type 9 is PlanSettingsAct's calendar branch. From here on each
                    // permission type maps to a smaller result number, for example 21 maps to 18.
                    XXPermissions.with(((PlanSettingsAct)target)).permissions(new IPermission[]{PermissionLists.getReadCalendarPermission(), PermissionLists.getWriteCalendarPermission()}).request(new PermissionResultCallback(this, 9));
                }
                break;

            case 11:
                if (((PermissionTipsDialog)dialog).confirmed) {
                    XXPermissions.with(((PostAddAct) ((ActivityCallbackDispatcher)target).target)).permission(PermissionLists.getReadMediaImagesPermission()).request(new PermissionResultCallback(this, 10));
                }
                break;

            case 12:
                if (((PermissionTipsDialog)dialog).confirmed) {
                    XXPermissions.with(((PostEditAct) ((ActivityCallbackDispatcher)target).target)).permission(PermissionLists.getReadMediaImagesPermission()).request(new PermissionResultCallback(this, 11));
                }
                break;

            case 13:
                if (((PermissionTipsDialog)dialog).confirmed) {
                    XXPermissions.with(((ReplyImageSelectCallback)target).activity).permission(PermissionLists.getReadMediaImagesPermission()).request(new PermissionResultCallback(this, 12));
                }
                break;

            case 14:
                if (((PermissionTipsDialog)dialog).confirmed) {
                    XXPermissions.with(((ReplyImagePicker)target).activity).permission(PermissionLists.getReadMediaImagesPermission()).request(new PermissionResultCallback(this, 13));
                }
                break;

            case 15:
                if (((PermissionTipsDialog)dialog).confirmed) {
                    XXPermissions.with(((ShareLockRecordsAct)target)).permissions(CommonUtils.getStoragePermissions()).request(new PermissionResultCallback(this, 14));
                }
                break;

            case 16:
                // Uses the same future-date guard as type 8, applied to the task record's click
                // date instead of a start date.
                Calendar date5 = ((SelectDateDialog) dialog).getSelectedDate();
                if (CommonUtils.getToday().differ(date5) < 0) {
                    StudyRoomHelper.showLongToast(((TaskRecordAddAct)target), "不能手动添加超过今天的记录");
                }
                else {
                    ((TaskRecordAddAct)target).taskRecord.setClickDate(CustomDate.formatDash(date5));
                    ((TaskRecordAddAct)target).updateClickDate(((TaskRecordAddAct)target).binding.tvDateSelect);
                }
                break;

            case 17:
                if (((PermissionTipsDialog)dialog).confirmed) {
                    XXPermissions.with(((UserEditActivity)target)).permission(PermissionLists.getReadMediaImagesPermission()).request(new PermissionResultCallback(this, 16));
                }
                break;

            case 18:
                if (((PermissionTipsDialog)dialog).confirmed) {
                    XXPermissions.with(((WallpaperSettingActivity)target)).permission(PermissionLists.getReadMediaImagesPermission()).request(new PermissionResultCallback(this, 17));
                }
                break;

            case 19:
                // Type 19 stores the raw Calendar rather than a formatted string and then redraws
                // the date label from it.
                Calendar date6 = ((SelectDateDialog)dialog).getSelectedDate();
                ((WidgetAddPlanAct)target).selectedDate = date6;
                ((WidgetAddPlanAct)target).showDate(((WidgetAddPlanAct)target).binding.tvDate);
                break;

            case 20:
                Calendar date7 = ((SelectDateDialog) dialog).getSelectedDate();
                ((WidgetLineSettingActivity)target).setSelectedDate(date7);
                break;

            case 21:
                if (((PermissionTipsDialog)dialog).confirmed) {
                    XXPermissions.with(((WidgetPlanSettingsAct)target)).permission(PermissionLists.getReadMediaImagesPermission()).request(new PermissionResultCallback(this, 18));
                }
                break;

            case 22:
                if (((PermissionTipsDialog)dialog).confirmed) {
                    XXPermissions.with(((WidgetTaskGridSettingsAct)target)).permission(PermissionLists.getReadMediaImagesPermission()).request(new PermissionResultCallback(this, 19));
                }
                break;

            case 23:
                Calendar date8 = ((SelectDateDialog)dialog).getSelectedDate();
                ((WidgetVerticalSettingActivity)target).updateEventDate(date8);
                break;

            case 24:
                Calendar date9 = ((SelectDateDialog) dialog).getSelectedDate();
                ((EditMatterDialog)target).date = date9;
                // The date is kept three ways: the Calendar, the slash-formatted display text,
                // and the bean's date string from fromDateObject. All three are updated together.
                String formatted = CustomDate.formatSlashFromDate(date9);
                ((EditMatterDialog)target).dateView.setText(formatted);
                ((EditMatterDialog)target).matterBean.setDateStr(CustomDate.fromDateObject(date9));
                break;

            case 25:
                Calendar date10 = ((SelectDateDialog) dialog).getSelectedDate();
                ((AddMatterDialog)target).date = date10;
                // Uses the same three-way date update as type 24, with the label taken from the
                // binding's rowTwo view.
                String formatted1 = CustomDate.formatSlashFromDate(date10);
                ((TextView) ((AddMatterDialog)target).binding.rowTwo).setText(formatted1);
                ((AddMatterDialog)target).matter.setDateStr(CustomDate.fromDateObject(date10));
                break;

            case 26:
                // Type 26 keeps the Calendar itself, and type 27 stores the dash-formatted string
                // on the plan before refreshing the label.
                Calendar date11 = ((SelectDateDialog)dialog).getSelectedDate();
                ((PlanAddDialog)target).selectedDate = date11;
                ((PlanAddDialog)target).updateStartDate(((PlanAddDialog)target).binding.tvDateSelect);
                break;

            case 27:
                Calendar date12 = ((SelectDateDialog) dialog).getSelectedDate();
                ((PlanEditDialog)target).plan.setStartDate(CustomDate.formatDash(date12));
                ((PlanEditDialog)target).saveDateSelection(((PlanEditDialog)target).binding.tvDateSelect);
                break;

            case 28:
                // Type 28 stores the Calendar in dateCallback, then refreshes the date label from
                // the planViews holder.
                Calendar date13 = ((SelectDateDialog)dialog).getSelectedDate();
                ((PlanRemindDialog)target).dateCallback = date13;
                ((PlanRemindDialog)target).updateStartDate((TextView) ((PlanRemindDialog)target).planViews.tvDateSelect);
                break;

           // Type 29 and any other value cancel the UiTaskRunnable passed as dialog on the
           // TimePickDialog's handler, so a post still pending does not run after dismissal.
           default:
                ((TimePickDialog)target).handler.removeCallbacks((UiTaskRunnable) dialog);
                break;
        }
    }
}
