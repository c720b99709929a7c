/*
 * Callback bound to a TaskEditAct: finishing the due date refreshes its label, and setting a
 * target total stores or clears the number and date and then refreshes the target labels.
 */
package app.handlers;

import com.zz.studyroom.activity.TaskEditAct;

public final class TaskEditNumCallback implements app.ui.DueDateCallback, app.ui.ScoreListener {
    public final TaskEditAct activity;

    public TaskEditNumCallback(TaskEditAct act) {
        this.activity = act;
    }

    @Override
    public final void onComplete() {
        int i = TaskEditAct.DEFAULT_TYPE;
        this.activity.updateDueDateText();
    }

    @Override
    public final void onTargetNumSet(String str, double d) {
        TaskEditAct taskEditAct = this.activity;
        // Exactly -1.0 is the clear signal; it also resets the total label to its default text,
        // which the set branch does not touch here.
        if (d == -1.0d) {
            taskEditAct.task.setTargetNum(null);
            taskEditAct.task.setTargetDate(null);
            taskEditAct.binding.tvTargetTotalNum.setText("目标总数");
        } else {
            taskEditAct.task.setTargetNum(Double.valueOf(d));
            taskEditAct.task.setTargetDate(str);
        }
        int i = TaskEditAct.DEFAULT_TYPE;
        taskEditAct.updateTargetNumText();
        TaskEditAct.updateTargetHourText(taskEditAct);
    }
}
