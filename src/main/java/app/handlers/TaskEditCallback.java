/*
 * Callback bound to a TaskEditAct that refreshes its text after edits. The no-argument run
 * refreshes the unit and default text whatever the index, and onSelected stores or clears the
 * task's target hour and date before refreshing both target labels.
 */
package app.handlers;

import com.zz.studyroom.activity.TaskEditAct;

public final class TaskEditCallback implements app.ui.UnitChangeCallback, app.ui.IntStringCallback, app.ui.ReminderAction {
    public final int index;
    public final TaskEditAct activity;

    public TaskEditCallback(TaskEditAct act, int i) {
        this.index = i;
        this.activity = act;
    }

    @Override
    public final void run() {
        TaskEditAct taskEditAct = this.activity;
        switch (this.index) {
            case 0: {
                int i = TaskEditAct.DEFAULT_TYPE;
                taskEditAct.updateUnitAndDefaultText();
                return;
            }
            default: {
                int i = TaskEditAct.DEFAULT_TYPE;
                taskEditAct.updateUnitAndDefaultText();
                return;
            }
        }
    }

    @Override
    public final void onSelected(int i, String str) {
        TaskEditAct taskEditAct = this.activity;
        // A value of -1 means the target was removed, so hour and date are both cleared to null
        // rather than stored.
        if (i == -1) {
            taskEditAct.task.setTargetHour(null);
            taskEditAct.task.setTargetDate(null);
        } else {
            taskEditAct.task.setTargetHour(i);
            taskEditAct.task.setTargetDate(str);
        }
        int i2 = TaskEditAct.DEFAULT_TYPE;
        taskEditAct.updateTargetNumText();
        TaskEditAct.updateTargetHourText(taskEditAct);
    }
}
