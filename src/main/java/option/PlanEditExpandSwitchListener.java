package option;

import com.suke.widget.SwitchButton;
import com.zz.studyroom.utils.StudyRoomHelper;

/**
 * PlanSettingsAct's switch "plan edit dialog opens with more options": stores PLAN_EDIT_DIALOG_MORE_EXPAND.
 */
public final class PlanEditExpandSwitchListener implements SwitchButton.OnCheckedChangeListener {
    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        StudyRoomHelper.putBoolean("PLAN_EDIT_DIALOG_MORE_EXPAND", isChecked);
    }
}
