package format;

import com.suke.widget.SwitchButton;
import com.zz.studyroom.utils.StudyRoomHelper;

/**
 * PlanSettingsAct's switch "click a plan to open it full screen": stores PLAN_ITEM_CLICK_IS_FULLSCREEN.
 */
public final class PlanItemFullscreenSwitchListener implements SwitchButton.OnCheckedChangeListener {
    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        StudyRoomHelper.putBoolean("PLAN_ITEM_CLICK_IS_FULLSCREEN", isChecked);
    }
}
