/*
 * Single-method callback that receives a TaskGroup, and implementers decide how to react.
 */
package app.ui;

import com.zz.studyroom.bean.TaskGroup;

public interface TaskGroupListener {
    void onTaskGroupChanged(TaskGroup taskGroup);
}
