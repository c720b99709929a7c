/*
 * Stores the chosen pie grouping, then asks LockFragment to refresh its records for its selected
 * date.
 */
package callbacks;

import app.calendar.PositionFilter;

import com.zz.studyroom.fragment.LockFragment;
import com.zz.studyroom.utils.StudyRoomHelper;

/**
 * Kind 20: the focus pie groups records by title (segment 0) or by task (segment 1).
 */
public final class SegmentClickCallback implements PositionFilter {
    public final int kind;
    public final Object target;

    public SegmentClickCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean matches(int position) {
        // Only position 1 stores true; 0 and any other position store false.
        StudyRoomHelper.putSettingValue("IS_ROOM_LOCK_GROUP_TASK", position == 1);
        // target must be a LockFragment, otherwise this cast throws ClassCastException.
        LockFragment f = (LockFragment) target;
        f.refreshRecords(f.selectedDate);
        // Always returns true, whatever the position.
        return true;
    }
}
