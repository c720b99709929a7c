package app.ui;

import com.zz.studyroom.bean.Task;

/**
 * TaskSelectDialog's answer: the chosen task, or null when the choice is cleared.
 */
public interface TaskSelectCallback {
    void onTaskSelected(Task task);
}
