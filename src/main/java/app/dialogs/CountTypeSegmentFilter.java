package app.dialogs;

import app.calendar.PositionFilter;

import com.zz.studyroom.dialog.LockTimeEditDialog;
import com.zz.studyroom.utils.StudyRoomHelper;

/**
 * The default count type of LockTimeEditDialog: segment 0 "正计时" stores DEFAULT_COUNT_TYPE 1,
 * segment 1 "倒计时" stores 0. Every segment may be picked.
 */
public final class CountTypeSegmentFilter implements PositionFilter {
    public final LockTimeEditDialog dialog;

    public CountTypeSegmentFilter(LockTimeEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean matches(int position) {
        StudyRoomHelper.putSettingValue("DEFAULT_COUNT_TYPE", position == 0 ? 1 : 0);
        return true;
    }
}
