/*
 * Both callbacks write into or read from the dialog's shared plan and then redraw the matching
 * rows. onPlanPicked reads dialog.plan rather than its argument, so it relies on the reminder
 * dialog having already updated that object.
 */
package app.ui;

import android.view.View;

import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;

import java.text.SimpleDateFormat;

/**
 * PlanEditDialog's answers from the priority popup and the reminder dialog (which may also have
 * changed the start date and time).
 */
public final class PlanEditListener implements IntegerCallback, PlanPickListener {
    public final PlanEditDialog dialog;

    public PlanEditListener(PlanEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onValue(Integer value) {
        // The priority is stored before refreshPriority so that the redraw reads the new value.
        dialog.plan.setPriority(value);
        dialog.refreshPriority();
    }

    @Override
    public void onPlanPicked(Plan p) {
        dialog.refreshRemind();
        // The date buttons are reset before one of them is highlighted below.
        dialog.resetDateButtons();
        String startDate = dialog.plan.getStartDate();
        if (StudyRoomHelper.isNullOrBlank(startDate)) {
            dialog.highlightDateView(dialog.binding.tvDateWithout);
        } else {
            // An offset of 0 marks today and 1 marks tomorrow. Any other offset highlights the
            // select button and shows the raw start date on it.
            int offset = CommonUtils.getDateOffset(startDate);
            if (offset == 0) {
                dialog.highlightDateView(dialog.binding.tvDateToday);
            } else if (offset == 1) {
                dialog.highlightDateView(dialog.binding.tvDateTomorrow);
            } else {
                dialog.highlightDateView(dialog.binding.tvDateSelect);
                dialog.binding.tvDateSelect.setText(startDate);
            }
        }
        if (dialog.plan.getStartTime() != null) {
            // The row shows the start alone, or start and end such as "09:00 - 10:30". An end time
            // is shown only together with a start time.
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            String text = format.format(dialog.plan.getStartTime());
            if (dialog.plan.getEndTime() != null) {
                text = text + " - " + format.format(dialog.plan.getEndTime());
            }
            dialog.binding.tvTime.setText(text);
            dialog.binding.ivTimeDelete.setVisibility(View.VISIBLE);
            dialog.setTimeColor(true);
        } else {
            // With no start time, the time row is reset through the delete icon's own click
            // handler rather than repeating that work here.
            dialog.binding.ivTimeDelete.performClick();
        }
    }
}
