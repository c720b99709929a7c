/*
 * Refreshes the plan-editing screen after a plan is picked, and stores a newly picked priority.
 * onPlanPicked reads the activity's own plan, not its argument. It redraws the reminder and date
 * buttons, highlights the date choice, and shows or clears the start–end time. onValue writes the
 * priority, redraws the priority view and saves at once.
 */
package app.handlers;

import android.view.View;
import com.zz.studyroom.activity.PlanEditAct;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;

import app.ui.IntegerCallback;
import app.ui.PlanPickListener;

import java.text.SimpleDateFormat;

public final class PlanEditListener implements IntegerCallback, PlanPickListener {
    public final PlanEditAct activity;

    public PlanEditListener(PlanEditAct activity) {
        this.activity = activity;
    }

    @Override
    public void onPlanPicked(Plan plan) {
        PlanEditAct editAct = activity;
        editAct.updateRemindView();
        editAct.resetDateButtons();
        String startDate = editAct.plan.getStartDate();
        if (StudyRoomHelper.isNonBlankString(startDate)) {
            // getDaysFromToday gives 0 for today and 1 for tomorrow. Any other value goes to the
            // select button, and the raw start date is shown on it. For example, a start date two
            // days ahead gives 2, which falls to the default branch.
            int index = CommonUtils.getDaysFromToday(startDate);
            switch (index) {
                case 0:
                    editAct.highlightDateView(editAct.binding.tvDateToday);
                    break;
                case 1:
                    editAct.highlightDateView(editAct.binding.tvDateTomorrow);
                    break;
                default:
                    editAct.highlightDateView(editAct.binding.tvDateSelect);
                    editAct.binding.tvDateSelect.setText(startDate);
                    break;
            }
        }
        Object startTime = editAct.plan.getStartTime();
        if (startTime != null) {
            // The pattern is 24-hour with no date part. A 14:05 start shows "14:05", and with a
            // 15:30 end it shows "14:05 - 15:30".
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            String startTimeStr = sdf.format(startTime);
            Object endTime = editAct.plan.getEndTime();
            String timeStr =
                    endTime != null ? startTimeStr + " - " + sdf.format
                            (endTime) : startTimeStr;
            editAct.binding.tvTime.setText(timeStr);
            editAct.binding.ivTimeDelete.setVisibility(View.VISIBLE);
            editAct.setTimeHighlight(true);
        } else {
            // With no start time, the delete icon's own click listener is run, so the time row is
            // reset the same way as a user tap.
            editAct.binding.ivTimeDelete.performClick();
        }
    }

    @Override
    public void onValue(Integer value) {
        PlanEditAct editAct = activity;
        editAct.plan.setPriority(value);
        editAct.updatePriorityView();
        // Every priority pick is saved immediately, with no separate confirm step.
        editAct.savePlan();
    }
}
