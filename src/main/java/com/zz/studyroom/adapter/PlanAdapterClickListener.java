/*
 * Handles a click on a plan row by reading adapter.plans at a position fixed when the listener is
 * built. The action code picks the path: 0 asks to confirm deletion, 1 opens the plan editor, and
 * any other value opens LockSettingAct with the plan. Every path acts only when a user is logged
 * in and their ID equals the plan's user ID; otherwise the click does nothing.
 */
package com.zz.studyroom.adapter;

import android.os.Bundle;
import android.view.View;

import com.zz.studyroom.R;
import com.zz.studyroom.activity.LockSettingAct;
import com.zz.studyroom.activity.PlanEditAct;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.utils.StudyRoomHelper;

import app.ui.PlanEditDialog;

public final class PlanAdapterClickListener implements View.OnClickListener {
    /**
     * Only 0 and 1 are matched exactly, so 2 and any other value take the default branch.
     */
    public final int action; //0=删除 1=编辑 2=打开设置
    public final PlanAdapter adapter;
    public final int position;

    public PlanAdapterClickListener(PlanAdapter adapter, int position, int action) {
        this.action = action;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                Plan plan = adapter.plans.get(position);
                // Owner check comes before the dialog, so a plan belonging to someone else never
                // reaches the delete confirmation.
                if (!(StudyRoomHelper.isUserLoggedIn() && StudyRoomHelper.getUserId().equals(plan.getUserID()))) {
                    return;
                }
                // The confirm button's handler is given the plan itself, not the position.
                androidx.appcompat.app.SharedClickListener listener= new androidx.appcompat.app.SharedClickListener(7, plan);
                StudyRoomHelper.showSimpleConfirmDialog(adapter.context,listener, "删除此计划？","删除");
                break;
            case 1:
                try {
                    plan = adapter.plans.get(position);
                    if (StudyRoomHelper.isUserLoggedIn() && StudyRoomHelper.getUserId().equals(plan.getUserID())) {
                        // The setting defaults to false, so the editor opens as a bottom sheet
                        // dialog unless full screen is switched on.
                        if (StudyRoomHelper.getBooleanSetting("PLAN_ITEM_CLICK_IS_FULLSCREEN", false)) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("PLAN", plan);
                            StudyRoomHelper.startActivityFromContext(adapter.context, PlanEditAct.class, bundle);
                        } else {
                            PlanEditDialog dialog = new PlanEditDialog(adapter.context, R.style.AppBottomSheetDialogTheme, plan);
                            dialog.show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                plan  = adapter.plans.get(position);
                if (StudyRoomHelper.isUserLoggedIn() && StudyRoomHelper.getUserId().equals(plan.getUserID())) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("PLAN", plan);
                    StudyRoomHelper.startActivityFromContext(adapter.context, LockSettingAct.class, bundle);
                }
        }
    }
}
