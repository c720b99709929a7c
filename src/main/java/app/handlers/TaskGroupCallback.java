/*
 * Applies the task type and project group chosen on a TaskEditAct, updating both the task and the
 * visible labels.
 */
package app.handlers;

import com.zz.studyroom.activity.TaskEditAct;
import com.zz.studyroom.bean.TaskGroup;

public final class TaskGroupCallback implements app.calendar.PositionFilter, app.ui.TaskGroupListener {
    public final TaskEditAct activity;

    public TaskGroupCallback(TaskEditAct act) {
        this.activity = act;
    }

    @Override
    public boolean matches(int i) {
        int i2 = TaskEditAct.DEFAULT_TYPE;
        TaskEditAct taskEditAct = this.activity;
        // Only 1 maps to type 1; any other position, such as 2, falls back to type 0.
        taskEditAct.taskType = i == 1 ? 1 : 0;
        taskEditAct.updateTaskTypeView();
        return true;
    }

    @Override
    public void onTaskGroupChanged(TaskGroup group) {
        TaskEditAct act = this.activity;
        // A null group clears the group id and restores the default label.
        if (group == null) {
            act.binding.tvGroup.setText("项目分组");
            act.task.setGroupID(null);
        } else {
            act.binding.tvGroup.setText("项目分组：" + group.getGroupName());
            act.task.setGroupID(group.getId());
        }
    }
}
