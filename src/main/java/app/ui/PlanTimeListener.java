/*
 * Writes the time picker's and the repeat dialog's results back into the owning PlanEditDialog. A
 * time pick updates its plan and its time row. A repeat confirm only asks the dialog to redraw its
 * repeat label.
 */
package app.ui;

import android.view.View;

import com.zz.studyroom.utils.StudyRoomHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * PlanEditDialog's answers from the time picker (start, and end when finish times are on) and
 * from the repeat dialog.
 */
public final class PlanTimeListener implements DateRangeListener, OnFinishListener {
    public final PlanEditDialog dialog;

    public PlanTimeListener(PlanEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDateRangeSet(Date start, Date end) {
        dialog.plan.setStartTime(start.getTime());
        // "HH:mm" gives 24-hour text, so a 14:05 start shows as "14:05", or "14:05 - 15:30" when
        // an end is kept.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        String text = format.format(start);
        if (StudyRoomHelper.getBooleanSetting("TIME_PICKER_CAN_SET_FINISH_TIME", false)) {
            dialog.plan.setEndTime(end.getTime());
            text = text + " - " + format.format(end);
        } else {
            // With the setting off the end time is cleared to null, so an end from an earlier pick
            // does not survive a new one.
            dialog.plan.setEndTime(null);
        }
        dialog.binding.tvTime.setText(text);
        dialog.binding.ivTimeDelete.setVisibility(View.VISIBLE);
        dialog.setTimeColor(true);
    }

    @Override
    public void onFinish() {
        dialog.refreshRepeat();
    }
}
