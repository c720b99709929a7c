/*
 * Receives the task and the lock-minute value picked on the plan edit screen, writes each into the
 * activity's plan and refreshes its views; only the minute path also saves the plan.
 */
package app.handlers;

import android.view.View;
import app.ui.IntCallback;
import app.ui.TaskSelectCallback;

import com.zz.studyroom.activity.PlanEditAct;
import com.zz.studyroom.bean.Task;

public final class PlanEditLockListener implements IntCallback, TaskSelectCallback {
    public final PlanEditAct activity;

    public PlanEditLockListener(PlanEditAct act) {
        this.activity = act;
    }

    @Override
    public void onTaskSelected(Task task) {
        // A null task clears the plan's task link instead of failing, so deselecting removes it.
        if (task != null) {
            activity.plan.setTaskID(task.getId());
        } else {
            activity.plan.setTaskID(null);
        }
        int defaultValue = PlanEditAct.DEFAULT_VALUE;
        activity.updateTaskView();
    }

    @Override
    public void onValueSelected(int value) {
        activity.plan.setLockMinute(value);
        // The label is the number plus the minutes suffix, e.g. 25 shows as 25分钟.
        activity.binding.tvMinute.setText(value + "分钟");
        activity.setMinuteHighlight(true);
        activity.binding.ivMinuteDelete.setVisibility(View.VISIBLE);
        activity.savePlan();
    }
}
