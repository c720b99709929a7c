/*
 * Listener for TaskCreateAct's lock settings. onComplete refreshes the repeat display. onTimeSet
 * records the task's count type and lock minutes and updates the default-lock-duration label.
 */
package app.handlers;

import android.widget.TextView;

import com.zz.studyroom.activity.TaskCreateAct;

import app.ui.CompletionListener;
import app.ui.TimeSetListener;

public final class TaskCreateLockListener implements CompletionListener, TimeSetListener {
    public final TaskCreateAct taskAct;

    public TaskCreateLockListener(TaskCreateAct taskCreateAct) {
        this.taskAct = taskCreateAct;
    }

    @Override
    public final void onComplete() {
        TaskCreateAct.refreshRepeat(taskAct);
    }

    @Override
    public void onTimeSet(int countType, int minute) {
        // -1 clears both fields and restores the plain label. 0 is a countdown that keeps minute,
        // so 25 shows a 25-minute countdown. 1 counts up and drops the minute. Any other countType
        // changes nothing.
        if (countType == -1) {
            taskAct.task.setCountType((Integer) null);
            taskAct.task.setLockMinute((Integer) null);
            ((TextView) taskAct.binding.dateLockMinuteText).setText("默认锁机时长");
        } else {
            String text;
            if (countType == 0) {
                taskAct.task.setCountType(0);
                taskAct.task.setLockMinute(minute);
                text = "默认锁机时长：倒计时 " + String.valueOf(minute) + "分钟";
                ((TextView) taskAct.binding.dateLockMinuteText).setText(text);
            } else if (countType == 1) {
                taskAct.task.setCountType(1);
                taskAct.task.setLockMinute((Integer) null);
                ((TextView) taskAct.binding.dateLockMinuteText).setText("默认锁机时长：正计时 ");
            }
        }

    }
}
