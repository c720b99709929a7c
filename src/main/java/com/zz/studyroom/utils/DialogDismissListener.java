/*
 * Reacts to the dismissal of one of three bottom-sheet dialogs, chosen by which constructor built
 * it and recorded in kind. For the two permission-tip cases it requests
 * CommonUtils.getPermissions() through XXPermissions when the dialog was confirmed, passing itself
 * with a code to PermissionResultCallback. For the date case it formats the chosen day and asks
 * the batch-edit screen to confirm a date change over the given list. host and owner hold
 * different types per kind, so each branch casts them back.
 */
package com.zz.studyroom.utils;

import android.app.Activity;
import android.content.DialogInterface;

import com.haibin.calendarview.Calendar;
import app.ui.SelectDateDialog;

import com.hjq.permissions.XXPermissions;
import com.zz.studyroom.activity.LockBgCollectListAct;
import com.zz.studyroom.activity.PlanBatchEditAct;
import com.zz.studyroom.base.BaseBottomSheetDialog;
import com.zz.studyroom.calendar.CustomDate;
import com.zz.studyroom.dialog.PermissionTipsDialog;
import com.zz.studyroom.fragment.PermissionResultCallback;

import java.util.ArrayList;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    /**
     * An Activity for kinds 0 and 1, the item list for kind 2.
     */
    public final Object host;
    public final BaseBottomSheetDialog dialog;
    /**
     * A String for kinds 0 and 1, the batch-edit screen for kind 2.
     */
    public final Object owner;
    /**
     * Always 0, 1 or 2; it picks the branch in onDismiss and so fixes which casts succeed.
     */
    public final int kind;

    public DialogDismissListener(PermissionTipsDialog dialog, Activity host, String owner) {
        this.kind=0;
        this.dialog=dialog;
        this.host=host;
        this.owner=owner;
    }

    public DialogDismissListener(LockBgCollectListAct host, PermissionTipsDialog dialog, String owner) {
        this.kind=1;
        this.host=host;
        this.dialog=dialog;
        this.owner=owner;
    }

    public DialogDismissListener(PlanBatchEditAct owner, SelectDateDialog dialog, ArrayList lockList) {
        kind=2;
        this.owner=owner;
        this.dialog=dialog;
        this.host=lockList;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Object obj=host;
        switch(kind){
            case 0:
                if(((PermissionTipsDialog)dialog).confirmed){
                    // The code 4 here and 7 in the next branch tell PermissionResultCallback which
                    // kind started the request.
                    XXPermissions.with((Activity)obj).permissions(CommonUtils.getPermissions()).request(new PermissionResultCallback(this,4));
                }
                break;
            case 1:
                if(((PermissionTipsDialog)dialog).confirmed){
                    XXPermissions.with((LockBgCollectListAct)obj).permissions(CommonUtils.getPermissions()).request(new PermissionResultCallback(this,7));
                }
                break;
            // Kind 2 does nothing when the date dialog was closed without confirming or no date is
            // selected.
            default:
                SelectDateDialog selectDateDialog=(SelectDateDialog)dialog;
                if(selectDateDialog.confirmed){
                    Calendar date=selectDateDialog.getSelectedDate();
                    if(date!=null){
                        String day=CustomDate.formatDash(date);
                        PlanBatchEditAct planBatchEditAct=(PlanBatchEditAct)owner;
                        ArrayList arrayList=(ArrayList)obj;
                        // The update task is handed to confirmLargeOperation with the list and a
                        // change-date label rather than run here.
                        planBatchEditAct.confirmLargeOperation(arrayList,"修改日期",new androidx.emoji2.text.ItemUpdateRunnable(planBatchEditAct, day, arrayList, 3));
                    }
                }
        }
    }

}
