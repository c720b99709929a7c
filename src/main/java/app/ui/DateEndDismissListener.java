/*
 * The date is read from the picker, formatted with dashes by CustomDate.formatDash, then checked
 * against the other end of the range held by the task dialog. Mode 0 writes the start date into
 * payload and tvStartDate, and any other mode writes the end date into extra and tvEndDate. A
 * CommonUtils.compareDates result of zero or less shows a toast and leaves both fields and labels
 * unchanged. Otherwise the label is set and refreshDayCount recomputes the day count from the
 * stored dates.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.viewbinding.ActLockBgSettingBinding;

import com.zz.studyroom.calendar.CustomDate;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;

/**
 * Applies the date picked in SelectDateDialog to TaskDateTimesRecordDialog when the picker closes.
 */
public final class DateEndDismissListener implements DialogInterface.OnDismissListener {
    /**
     * Picks the branch: 0 edits the start date, every other value edits the end date.
     */
    public final int mode;
    public final TaskDateTimesRecordDialog picker;
    public final SelectDateDialog dateSource;

    public DateEndDismissListener(TaskDateTimesRecordDialog taskDialog, SelectDateDialog dateSource, int mode) {
        this.mode = mode;
        this.picker = taskDialog;
        this.dateSource = dateSource;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        switch (mode) {
            case 0: {
                String chosen = CustomDate.formatDash(dateSource.getSelectedDate());
                TaskDateTimesRecordDialog taskDialog = picker;
                // When extra holds no end date by isNonBlankString, the comparison is skipped, so
                // a start date can be set before any end date exists.
                if (StudyRoomHelper.isNonBlankString((String) taskDialog.extra)
                        && CommonUtils.compareDates((String) taskDialog.extra, chosen) <= 0) {
                    StudyRoomHelper.showLongToast(taskDialog.getContext(), "结束日期，不能晚于开始日期");
                } else {
                    taskDialog.payload = chosen;
                    ((TextView) ((ActLockBgSettingBinding) taskDialog.binding).tvStartDate).setText(chosen);
                    taskDialog.refreshDayCount();
                }
                break;
            }
            default: {
                String chosen = CustomDate.formatDash(dateSource.getSelectedDate());
                TaskDateTimesRecordDialog taskDialog = picker;
                // This branch has no blank check on payload, so every new end date is compared
                // with the stored start date.
                if (CommonUtils.compareDates(chosen, (String) taskDialog.payload) <= 0) {
                    StudyRoomHelper.showLongToast(taskDialog.getContext(), "结束日期，不能晚于开始日期");
                } else {
                    taskDialog.extra = chosen;
                    ((TextView) ((ActLockBgSettingBinding) taskDialog.binding).tvEndDate).setText(chosen);
                    ((ImageView) ((ActLockBgSettingBinding) taskDialog.binding).ivEndDateClear)
                            .setVisibility(View.VISIBLE);
                    taskDialog.refreshDayCount();
                }
                break;
            }
        }
    }
}
