package app.listener;

import com.zz.studyroom.bean.Matter;
import com.zz.studyroom.fragment.CountdownFragment;
import com.zz.studyroom.utils.StudyRoomHelper;

/**
 * Kind 15: the matter picked in the countdown dialog becomes the flip clock's countdown day.
 */
public final class MatterSelectListener {
    public final int kind;
    public final Object target;

    public MatterSelectListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void onMatterSelected(Matter matter) {
        StudyRoomHelper.putSettingValue("LOCK_FLIP_COUNTDOWN_DAY", matter.getId());
        ((CountdownFragment) target).showMatterCountdown(matter);
    }
}
