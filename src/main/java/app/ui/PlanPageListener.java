/*
 * Each answer is written into the dialog's plan and then shown: minutes go straight onto the
 * minute row, and the task is shown through refreshTask.
 */
package app.ui;

import android.view.View;

import com.zz.studyroom.bean.Task;

/**
 * PlanEditDialog's answers from the focus-minutes dialog and the task picker.
 */
public final class PlanPageListener implements IntCallback, TaskSelectCallback {
    public final PlanEditDialog dialog;

    public PlanPageListener(PlanEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onValueSelected(int value) {
        dialog.plan.setLockMinute(value);
        dialog.binding.tvMinute.setText(value + "分钟");
        dialog.setLockMinuteColor(true);
        dialog.binding.ivMinuteDelete.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTaskSelected(Task task) {
        // A null task clears the plan's task ID instead of failing.
        dialog.plan.setTaskID(task != null ? task.getId() : null);
        dialog.refreshTask();
    }
}
