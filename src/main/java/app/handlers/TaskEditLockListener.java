/*
 * Routes TaskEditAct's dialog callbacks. onComplete updates the repeat text, and run updates the
 * unit and default text. onTimeSet saves the lock count type and minutes on the task and rewrites
 * the lock-duration label.
 */
package app.handlers;

import com.zz.studyroom.activity.TaskEditAct;

import app.ui.CompletionListener;
import app.ui.DefaultNumSetListener;
import app.ui.TimeSetListener;

public final class TaskEditLockListener implements DefaultNumSetListener, CompletionListener, TimeSetListener {
    public final TaskEditAct editAct;

    public TaskEditLockListener(TaskEditAct taskEditAct) {
        this.editAct = taskEditAct;
    }

    @Override
    public final void onComplete() {
        this.editAct.updateRepeatText();
    }

    @Override
    public void run() {
        this.editAct.updateUnitAndDefaultText();
    }

    @Override
    public void onTimeSet(int countType, int minute) {
        TaskEditAct taskAct = this.editAct;
        // -1 clears count type and minutes. 0 stores a countdown with its minutes, so 30 gives a
        // 30-minute countdown label. 1 stores count-up with no minutes. Other values leave both
        // task and label unchanged.
        if (countType == -1) {
            taskAct.task.setCountType((Integer) null);
            taskAct.task.setLockMinute((Integer) null);
            taskAct.binding.tvLockMinute.setText("默认锁机时长");
        } else {
            String text;
            if (countType == 0) {
                taskAct.task.setCountType(0);
                taskAct.task.setLockMinute(minute);
                text = "默认锁机时长：倒计时 " + minute + "分钟";
                taskAct.binding.tvLockMinute.setText(text);
            } else if (countType == 1) {
                taskAct.task.setCountType(1);
                taskAct.task.setLockMinute((Integer) null);
                taskAct.binding.tvLockMinute.setText("默认锁机时长：正计时 ");
            }
        }

    }
}
