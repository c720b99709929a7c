package listener;

import com.fenvevex.event.LockRecordTimelineSortChangeEvent;
import com.zz.studyroom.utils.StudyRoomHelper;

import org.greenrobot.eventbus.EventBus;

import app.calendar.PositionFilter;

/**
 * The records timeline order switch of the lock tab's "more" popup: index 0 newest first, 1
 * earliest first. Stores the choice and tells the timeline to re-sort.
 */
public final class TimelineSortListener implements PositionFilter {
    @Override
    public boolean matches(int position) {
        StudyRoomHelper.putSettingValue("LOCK_RECORD_TIMELINE_SORT_ASCENDING", position == 1);
        EventBus.getDefault().post(new LockRecordTimelineSortChangeEvent());
        return true;
    }
}
