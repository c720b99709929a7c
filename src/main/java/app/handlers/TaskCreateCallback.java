/*
 * Adapter that lets TaskCreateAct answer several UI callback interfaces. run refreshes the count
 * views. onSelected stores or clears the task's target hour and date, then refreshes the target
 * total and the hour display.
 */
package app.handlers;

import com.zz.studyroom.activity.TaskCreateAct;

import app.ui.UnitChangeCallback;
import app.ui.IntStringCallback;
import app.ui.ReminderAction;

public final class TaskCreateCallback implements UnitChangeCallback, IntStringCallback, ReminderAction {
    public final int mode;
    public final TaskCreateAct taskAct;

    public TaskCreateCallback(TaskCreateAct taskCreateAct, int i) {
        this.mode = i;
        this.taskAct = taskCreateAct;
    }

    @Override
    public void run() {
        // Mode 0, mode 1 and any other value all perform the same refresh.
        switch (this.mode) {
            case 0:
            default:
                TaskCreateAct.refreshCountViews(this.taskAct);
                return;
            case 1:
                TaskCreateAct.refreshCountViews(this.taskAct);
                return;
        }
    }

    @Override
    public void onSelected(int hour, String targetDate) {
        // An hour of -1 clears both hour and date together; for example, onSelected(-1, "x")
        // ignores the date it was given.
        if (hour == -1) {
            taskAct.task.setTargetHour((Integer) null);
            taskAct.task.setTargetDate((String) null);
        } else {
            taskAct.task.setTargetHour(Integer.valueOf(hour));
            taskAct.task.setTargetDate(targetDate);
        }
        taskAct.refreshTargetTotal();
        TaskCreateAct.refreshTargetHour(taskAct);
    }
}
