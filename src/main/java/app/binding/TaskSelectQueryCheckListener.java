package app.binding;

import app.calendar.CheckedChangeListener;
import app.ui.TaskSelectDialog;

import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.view.SmoothCheckBox;

/**
 * Check listener of the task picker's custom-query sheet: either box sets the picker's number and
 * lock type filters from both boxes, stores them and refreshes the tip and the task list.
 */
public final class TaskSelectQueryCheckListener implements CheckedChangeListener {
    public final TaskSelectDialog dialog;
    public final SmoothCheckBox numBox;
    public final SmoothCheckBox lockBox;

    public TaskSelectQueryCheckListener(TaskSelectDialog dialog, SmoothCheckBox numBox, SmoothCheckBox lockBox, boolean unused) {
        this.dialog = dialog;
        this.numBox = numBox;
        this.lockBox = lockBox;
    }

    @Override
    public void onCheckedChanged(SmoothCheckBox checkBox, boolean checked) {
        dialog.numTypeFilter = numBox.isChecked();
        dialog.lockTypeFilter = lockBox.isChecked();
        StudyRoomHelper.putSettingValue("TASK_SELECT_LOCK_SHOW_NUM_TYPE", dialog.numTypeFilter);
        StudyRoomHelper.putSettingValue("TASK_SELECT_LOCK_SHOW_LOCK_TYPE", dialog.lockTypeFilter);
        dialog.refreshLockTips();
        dialog.refreshTasks();
    }
}
