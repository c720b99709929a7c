package orientation;

import app.toggle.SwitchListener;

import com.zz.studyroom.utils.StudyRoomHelper;

/**
 * The "landscape" switch of the lock settings sheet: the lock window opens in landscape next time.
 */
public final class OrientationListener implements SwitchListener {
    @Override
    public void onSwitchChanged(boolean checked) {
        StudyRoomHelper.putSettingValue("LOCKING_SCREEN_ORIENTATION_LAND", checked);
    }
}
