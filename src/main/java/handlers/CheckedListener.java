/*
 * Saves the list widget's show-done-events setting each time its switch flips. kind is stored, but
 * the same key is written whatever its value.
 */
package handlers;

import com.suke.widget.SwitchButton;
import com.zz.studyroom.utils.StudyRoomHelper;

/**
 * Kind 5: whether the list widget also shows done matters.
 */
public final class CheckedListener implements SwitchButton.OnCheckedChangeListener {
    public final int kind;

    public CheckedListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        StudyRoomHelper.putSettingValue("IS_SHOW_IS_DONE_EVENT_IN_LIST_WIDGET", isChecked);
    }
}
