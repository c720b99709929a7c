/*
 * Saves a checkbox's new state under the TASK_FRAG_SHOW_TOTAL_VIEW setting, then posts a
 * TaskRefreshEvent on the default EventBus so its subscribers reload.
 */
package shape;

import app.calendar.CheckedChangeListener;

import com.fenvevex.event.TaskRefreshEvent;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.view.SmoothCheckBox;

import org.greenrobot.eventbus.EventBus;

/**
 * Kind 11: whether task rows show their total; the task list redraws.
 */
public final class TaskTotalCheckListener implements CheckedChangeListener {
    public final int kind;

    public TaskTotalCheckListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
        // Stored before the event is posted, so a subscriber that reads this setting while
        // refreshing sees the new value.
        StudyRoomHelper.putSettingValue("TASK_FRAG_SHOW_TOTAL_VIEW", isChecked);
        EventBus.getDefault().post(new TaskRefreshEvent());
    }
}
