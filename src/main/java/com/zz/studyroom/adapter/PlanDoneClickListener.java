/*
 * Toggles a plan's done state from its row, but only when a user is logged in and owns the plan;
 * otherwise the click does nothing. A plan flagged wasDone is restored and then removed from the
 * adapter. Otherwise markDone chooses between clearing the done fields and stamping the current
 * time and formatted date. Either toggle updates the check icon, refreshes the row, posts a
 * TabPlanUpdateEvent on the default EventBus and schedules a list refresh two seconds later.
 */
package com.zz.studyroom.adapter;

import android.os.Handler;
import android.view.View;

import androidx.emoji2.text.ListRefreshRunnable;

import com.zz.studyroom.R;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.calendar.CustomDate;
import com.fenvevex.event.TabPlanActionType;
import com.fenvevex.event.TabPlanUpdateEvent;
import com.zz.studyroom.utils.AppUtils;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public final class PlanDoneClickListener implements View.OnClickListener {
    public final MixedListAdapter adapter;
    public final Plan plan;
    public final boolean wasDone;
    public final boolean markDone;
    public final PlanItemHolder holder;
    public final int position;

    public PlanDoneClickListener(MixedListAdapter adapter, Plan plan, boolean wasDone, boolean markDone, PlanItemHolder holder, int position) {
        this.adapter = adapter;
        this.plan = plan;
        this.wasDone = wasDone;
        this.markDone = markDone;
        this.holder = holder;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Login is checked first, so getUserId is compared only when a user is logged in.
        if (AppUtils.isUserLoggedIn() && AppUtils.getUserId().equals(this.plan.getUserID())) {
            boolean done = this.wasDone;
            MixedListAdapter mixedListAdapter = this.adapter;
            if (done) {
                MixedListAdapter.restorePlan(mixedListAdapter, plan);
                MixedListAdapter.removePlan(mixedListAdapter, plan);
                return;
            } else if (this.markDone) {
                plan.setIsDone(0);
                this.holder.checkIcon.setImageResource(R.drawable.ic_todo_unchecked);
                mixedListAdapter.notifyItemChanged(this.position);
                // isDone is set again alongside clearing doneTime and doneDate, so all three done
                // fields are reset before the event is posted.
                plan.setIsDone(0);
                plan.setDoneTime(null);
                plan.setDoneDate(null);
                EventBus.getDefault().post(new TabPlanUpdateEvent(plan, TabPlanActionType.IS_DONE));
                new Handler().postDelayed(new ListRefreshRunnable(1), 2000L);
                return;
            } else {
                plan.setIsDone(1);
                this.holder.checkIcon.setImageResource(R.drawable.ic_todo_checked_gray);
                mixedListAdapter.notifyItemChanged(this.position);
                Date date = new Date();
                plan.setIsDone(1);
                // doneTime is epoch milliseconds taken from the same Date that doneDate is
                // formatted from, so both fields describe one instant.
                plan.setDoneTime(date.getTime());
                plan.setDoneDate(CustomDate.formatDate(date));
                EventBus.getDefault().post(new TabPlanUpdateEvent(plan, TabPlanActionType.IS_DONE));
                new Handler().postDelayed(new ListRefreshRunnable(2), 2000L);
                return;
            }
        }
    }
}
