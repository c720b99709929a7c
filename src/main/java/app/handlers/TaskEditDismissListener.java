package app.handlers;

import android.content.DialogInterface;

import com.zz.studyroom.activity.TaskEditAct;

public final class TaskEditDismissListener implements DialogInterface.OnDismissListener {
    public final int index;
    public final TaskEditAct activity;

    public TaskEditDismissListener(TaskEditAct act, int i) {
        this.index = i;
        this.activity = act;
    }

    /**
     * Refreshes the label tied to whichever dialog closed: 0 is repeat, 1 is due date and 2 is
     * date range. Any other index also refreshes the repeat text, so it acts like 0.
     */
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        TaskEditAct taskEditAct = this.activity;
        switch (this.index) {
            case 0: {
                int i = TaskEditAct.DEFAULT_TYPE;
                taskEditAct.updateRepeatText();
                return;
            }
            case 1: {
                int i = TaskEditAct.DEFAULT_TYPE;
                taskEditAct.updateDueDateText();
                return;
            }
            case 2: {
                int i = TaskEditAct.DEFAULT_TYPE;
                taskEditAct.updateTimeRangeText();
                return;
            }
            default: {
                int i = TaskEditAct.DEFAULT_TYPE;
                taskEditAct.updateRepeatText();
                return;
            }
        }
    }
}
