/*
 * Click handler for a plan row whose action is fixed by the mode given at construction: mode 0
 * toggles the plan's done state, and any other mode opens an editor for it. The toggle reaches the
 * plan list through the adapter's listener, a CompositeHandler whose payload is the
 * PlanPriorityFragment that saves the plan, reloads the list and posts refresh events. Repeating
 * plans with a start date go through a separate completion path that works on a deep copy.
 */
package com.zz.studyroom.adapter;

import android.os.Bundle;
import android.view.View;

import com.zz.studyroom.R;
import com.zz.studyroom.activity.PlanEditAct;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.calendar.CustomDate;
import com.zz.studyroom.fragment.PlanPriorityFragment;
import com.zz.studyroom.utils.StudyRoomHelper;

import app.ui.PlanEditDialog;
import app.dispatch.CompositeHandler;

import java.util.Date;

public final class PlanActionClickListener implements View.OnClickListener {
    /**
     * Adapter that supplies the listener used in mode 0 and the context used to open the editor in
     * other modes.
     */
    private final PostSecondReplyRvAdapter owner;
    private final Plan plan;
    private final int mode;

    public PlanActionClickListener(PostSecondReplyRvAdapter owner, Plan plan, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.plan = plan;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {

            case 0:
                // A null listener makes the toggle click do nothing.
                CompositeHandler planHandler = (CompositeHandler) owner.listener;
                if (planHandler != null) {
                    Plan targetPlan = this.plan;
                    // True when the plan is not done, including a null flag, so the click means
                    // "mark done"; a flag of 1 means "mark undone".
                    boolean shouldCheck = (targetPlan.getIsDone() == null || targetPlan.getIsDone() != 1);
                    PlanPriorityFragment fragment = (PlanPriorityFragment) planHandler.payload;
                    if (StudyRoomHelper.hasRepeatAndStartDate(targetPlan)) {
                        // Repeating plans with a start date can only be completed here: a click on
                        // a done one, or any click while the fragment has no context, returns
                        // without saving or reloading.
                        if (!shouldCheck || fragment.getContext() == null) {
                            return;
                        } else {
                            // The copy is passed to completeRepeatPlan together with the original;
                            // if the copy comes back null the click is abandoned.
                            Plan clonedPlan = (Plan) StudyRoomHelper.deepCopySerializable(targetPlan);
                            if (clonedPlan == null) {
                                return;
                            }
                            StudyRoomHelper.completeRepeatPlan(fragment.getContext(), targetPlan, clonedPlan);
                        }
                    } else {
                        if (shouldCheck) {
                            targetPlan.setIsDone(1);
                            Date currentTime = new Date();
                            targetPlan.setDoneTime(currentTime.getTime());
                            targetPlan.setDoneDate(CustomDate.formatDate(currentTime));
                        } else {
                            targetPlan.setIsDone(0);
                            targetPlan.setDoneTime(null);
                            targetPlan.setDoneDate(null);
                        }
                        // Marks the plan as changed before the fragment saves or merges it.
                        targetPlan.setNeedUpdate(1);
                        fragment.saveOrMergePlan(targetPlan);
                    }
                    // Reached on both paths unless an early return fired, so the list reloads
                    // after every completed toggle.
                    fragment.reloadPlans();
                    fragment.postRefreshEvents();
                }
                break;

            default:
                PostSecondReplyRvAdapter inst = this.owner;
                // Editing is offered only to a logged-in user whose id equals the plan's user id;
                // for anyone else the click does nothing.
                if (StudyRoomHelper.isUserLoggedIn() && StudyRoomHelper.getUserId().equals(this.plan.getUserID())) {
                    // The preference defaults to false, so the bottom-sheet dialog is used unless
                    // full-screen editing is turned on.
                    boolean enableFullScreen = StudyRoomHelper.getBooleanPref("PLAN_ITEM_CLICK_IS_FULLSCREEN", false);
                    if (enableFullScreen) {
                        // 启动全屏编辑的情况
                        Bundle data = new Bundle();
                        data.putSerializable("PLAN", this.plan);
                        StudyRoomHelper.startActivityFromContext(inst.context, PlanEditAct.class, data);

                    } else {
                        // 使用底部对话框的方式编辑
                        PlanEditDialog popup = new PlanEditDialog(inst.context, R.style.AppBottomSheetDialogTheme, this.plan);
                        popup.show();

                    }
                }
                break;
        }
    }
}
