/*
 * Listener for TaskCreateAct in which run and onComplete share one action picked by mode: 0
 * refreshes the due date, anything else the count views. onTargetNumSet stores or clears the
 * task's target number and date.
 */
package app.handlers;

import android.widget.TextView;

import com.zz.studyroom.activity.TaskCreateAct;

import app.ui.DueDateCallback;
import app.ui.DefaultNumSetListener;
import app.ui.ScoreListener;

public final class TaskCreateTargetListener implements DueDateCallback, ScoreListener, DefaultNumSetListener {
    public final TaskCreateAct taskAct;
    public final int mode;

    public TaskCreateTargetListener(TaskCreateAct taskCreateAct, int mode) {
        this.mode = mode;
        this.taskAct = taskCreateAct;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                TaskCreateAct.refreshDueDate(taskAct);
                return;

            default:
                TaskCreateAct.refreshCountViews(taskAct);
                return;
        }

    }

    @Override
    public void onComplete() {
        run();
    }

    @Override
    public void onTargetNumSet(String targetDate, double d) {
        // -1.0 is matched exactly as the no-target value: number and date are cleared and the
        // label is reset. Any other value, such as 3.5, is stored along with targetDate.
        if (d == -1.0D) {
            taskAct.task.setTargetNum((Double) null);
            taskAct.task.setTargetDate((String) null);
            ((TextView) taskAct.binding.timeAText).setText("目标总数");
        } else {
            taskAct.task.setTargetNum(d);
            taskAct.task.setTargetDate(targetDate);
        }

        taskAct.refreshTargetTotal();
        TaskCreateAct.refreshTargetHour(taskAct);

    }
}
