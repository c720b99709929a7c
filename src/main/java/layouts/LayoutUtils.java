package layouts;

import android.view.View;

import com.fenvevex.event.LockPieSettingsChangeEvent;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.view.SmoothCheckBox;

import org.greenrobot.eventbus.EventBus;

import app.calendar.CheckedChangeListener;

/**
 * The screens' top-bar include and the pie settings' "merge short records" check box.
 * bind(View) takes the included top bar as it is: the screens use nothing inside it.
 */
public class LayoutUtils implements CheckedChangeListener {

    public static View bind(View topBar) {
        return topBar;
    }

    public static View adjustForStatusBar(View topBar) {
        return bind(topBar);
    }

    /** Saves the "merge short records" option and tells the pie charts to redraw. */
    @Override
    public void onCheckedChanged(SmoothCheckBox checkBox, boolean checked) {
        StudyRoomHelper.putSettingValue("IS_MERGE_LITTLE_RECORD", checked);
        EventBus.getDefault().post(new LockPieSettingsChangeEvent());
    }
}
