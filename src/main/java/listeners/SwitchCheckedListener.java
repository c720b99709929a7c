/*
 * Saves the WALLPAPER_LOCK setting each time its switch flips, using the new checked state as the
 * value. Neither kind nor target changes what is written.
 */
package listeners;

import com.suke.widget.SwitchButton;
import com.zz.studyroom.utils.StudyRoomHelper;

/**
 * Kind 24: whether the lock-screen wallpaper follows the week progress.
 */
public final class SwitchCheckedListener implements SwitchButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public SwitchCheckedListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        StudyRoomHelper.putSettingValue("WALLPAPER_LOCK", isChecked);
    }
}
