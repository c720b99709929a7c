/*
 * Applies a picked time range to the plan being edited, then updates the label, highlight and
 * delete icon and saves the plan. When the repeat picker finishes, it only refreshes the repeat
 * view.
 */
package app.handlers;

import android.view.View;
import app.ui.DateRangeListener;
import app.ui.OnFinishListener;

import com.zz.studyroom.activity.PlanEditAct;
import com.zz.studyroom.utils.StudyRoomHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class PlanEditTimeListener implements DateRangeListener, OnFinishListener {
    public final PlanEditAct activity;

    public PlanEditTimeListener(PlanEditAct act) {
        this.activity = act;
    }

    @Override
    public void onDateRangeSet(Date date1, Date date2) {
        // The start time is always stored. The end time depends on the setting checked below.
        activity.plan.setStartTime(date1.getTime());
        String string = new SimpleDateFormat("HH:mm").format(date1);
        // The setting defaults to off, so a range of 09:00 to 10:30 shows just "09:00" and stores
        // a null end time. With the setting on, it shows "09:00 - 10:30" and stores both times.
        if (StudyRoomHelper.getBooleanSetting("TIME_PICKER_CAN_SET_FINISH_TIME", false)) {
            activity.plan.setEndTime(date2.getTime());
            string = string + " - " + new SimpleDateFormat("HH:mm").format(date2);
        } else {
            activity.plan.setEndTime(null);
        }
        activity.binding.tvTime.setText(string);
        activity.setTimeHighlight(true);
        activity.binding.ivTimeDelete.setVisibility(View.VISIBLE);
        activity.savePlan();
    }

    @Override
    public void onFinish() {
        int defaultValue = PlanEditAct.DEFAULT_VALUE;
        activity.updateRepeatView();
    }
}
