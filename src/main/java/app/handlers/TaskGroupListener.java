/*
 * Serves TaskCreateAct as both a position filter and a task-group listener. matches records the
 * chosen task type and always accepts. onTaskGroupChanged stores the group's id on the task and
 * shows the group's name.
 */
package app.handlers;

import android.widget.TextView;

import com.zz.studyroom.activity.TaskCreateAct;
import com.zz.studyroom.bean.TaskGroup;

import app.calendar.PositionFilter;

public final class TaskGroupListener implements PositionFilter, app.ui.TaskGroupListener {

    public final TaskCreateAct taskAct;

    public TaskGroupListener(TaskCreateAct act) {
        this.taskAct = act;
    }

    @Override
    public final boolean matches(int taskType) {
        TaskCreateAct act = taskAct;
        // Any taskType other than 1 collapses to 0 (2 becomes 0, for example) before the
        // visibility refresh.
        int i = 0;
        if (taskType == 1) {
            i = 1;
        }
        act.taskType = i;
        act.refreshTypeVisibility();
        return true;
    }

    @Override
    public void onTaskGroupChanged(TaskGroup taskGroup) {
        TaskCreateAct act = taskAct;
        // A null group clears the id and restores the bare label.
        if (taskGroup == null) {
            act.binding.dateLockLabelText.setText("项目分组");
            act.task.setGroupID(null);
        } else {
            TextView view = act.binding.dateLockLabelText;
            String text = "项目分组：" + taskGroup.getGroupName();
            view.setText(text);
            act.task.setGroupID(taskGroup.getId());
        }
    }
}
