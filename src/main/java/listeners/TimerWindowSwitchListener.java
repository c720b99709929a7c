package listeners;

import com.suke.widget.SwitchButton;
import com.zz.studyroom.utils.StudyRoomHelper;

/**
 * Kind 7: whether the small timer window shows while another app is in front during focus.
 */
public final class TimerWindowSwitchListener implements SwitchButton.OnCheckedChangeListener {
    public final int kind;

    public TimerWindowSwitchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        StudyRoomHelper.putSettingValue("IS_SHOW_TIMER_WINDOW", isChecked);
    }
}
