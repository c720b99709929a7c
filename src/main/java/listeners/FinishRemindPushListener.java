package listeners;

import com.suke.widget.SwitchButton;
import com.zz.studyroom.utils.StudyRoomHelper;

/**
 * Kind 7: whether the end of a focus session is also pushed as a notification.
 */
public final class FinishRemindPushListener implements SwitchButton.OnCheckedChangeListener {
    public final int kind;

    public FinishRemindPushListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        StudyRoomHelper.putSettingValue("FINISH_REMIND_PUSH", isChecked);
    }
}
