/*
 * Updates a PlanAddDialog after a plan is picked, and stores a chosen priority on the dialog's
 * plan. The reminder label and its colour come from the picked plan's remind list. The date and
 * time rows read the host's own plan field, not the argument. Both callbacks write straight into
 * the host's binding and plan, so the host must have these set before either callback fires.
 */
package app.ui;

import android.view.View;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;

import java.text.SimpleDateFormat;

public final class PlanReminderBinder implements IntegerCallback, PlanPickListener {
    public final PlanAddDialog host;

    public PlanReminderBinder(PlanAddDialog planAddDialog) {
        this.host = planAddDialog;
    }

    @Override
    public void onPlanPicked(Plan plan) {
        boolean noRemind = StudyRoomHelper.isNullOrBlank(plan.getRemindList());
        PlanAddDialog planAddDialog = this.host;
        if (noRemind) {
            planAddDialog.binding.tvRemind.setText("提醒");
            planAddDialog.updateRemindColor(false);
        } else {
            planAddDialog.binding.tvRemind.setText("已开启提醒");
            planAddDialog.updateRemindColor(true);
        }
        planAddDialog.resetDateStyles();
        String startDate = planAddDialog.plan.getStartDate();
        if (StudyRoomHelper.isNullOrBlank(startDate)) {
            planAddDialog.highlightDateView(planAddDialog.binding.tvDateWithout);
        } else {
            // Index 0 highlights Today and 1 highlights Tomorrow. Any other value, e.g. 5,
            // highlights the custom date option and shows the raw start date string in it.
            int relativeDayIndex = CommonUtils.getRelativeDayIndex(startDate);
            if (relativeDayIndex == 0) {
                planAddDialog.highlightDateView(planAddDialog.binding.tvDateToday);
            } else if (relativeDayIndex == 1) {
                planAddDialog.highlightDateView(planAddDialog.binding.tvDateTomorrow);
            } else {
                planAddDialog.highlightDateView(planAddDialog.binding.tvDateSelect);
                planAddDialog.binding.tvDateSelect.setText(startDate);
            }
        }
        if (planAddDialog.plan.getStartTime() != null) {
            // HH:mm gives 24-hour text, e.g. 09:30, or 09:30 - 10:15 when an end time is also set.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
            String format = simpleDateFormat.format(planAddDialog.plan.getStartTime());
            if (planAddDialog.plan.getEndTime() != null) {
                format = new StringBuilder(format).append(" - ").append(simpleDateFormat.format(planAddDialog.plan.getEndTime())).toString();
            }
            planAddDialog.binding.tvTime.setText(format);
            planAddDialog.binding.ivTimeDelete.setVisibility(View.VISIBLE);
            planAddDialog.updateTimeColor(true);
            // Returning here keeps the delete click below from clearing the time just shown.
            return;
        }
        // With no start time, a simulated click on the delete icon runs that icon's own handler to
        // reset the time row.
        planAddDialog.binding.ivTimeDelete.performClick();
    }

    @Override
    public void onValue(Integer num) {
        PlanAddDialog planAddDialog = this.host;
        // The picked number goes into the plan first, so the priority view redraws from the new
        // value.
        planAddDialog.plan.setPriority(num);
        planAddDialog.updatePriorityView();
    }
}
