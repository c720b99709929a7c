package listener;

import com.fenvevex.event.UpdateLockTypeLabelEvent;
import com.suke.widget.SwitchButton;
import com.zz.studyroom.utils.StudyRoomHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * Focus-setting switches: kind 7 forbids quitting a focus session, 10 rings a bell when it ends.
 * Kind 8 is the Alipay QR-code dialog's listener, whose confirm the dialog handles itself.
 */
public final class CheckedChangeListener implements SwitchButton.OnCheckedChangeListener {
    public final int kind;

    public CheckedChangeListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        switch (kind) {
            case 7:
                StudyRoomHelper.putSettingValue("FORBID_TO_QUIT", isChecked);
                EventBus.getDefault().post(new UpdateLockTypeLabelEvent());
                break;
            case 10:
                StudyRoomHelper.putSettingValue("FINISH_REMIND_BELL", isChecked);
                break;
            default:
                break;
        }
    }
}
