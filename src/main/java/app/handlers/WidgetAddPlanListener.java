/*
 * Applies priority and time choices from pickers to the plan being built on the widget add-plan
 * screen, then refreshes the matching views.
 */
package app.handlers;

import android.view.View;
import app.ui.DateRangeListener;
import app.ui.IntegerCallback;

import com.zz.studyroom.activity.WidgetAddPlanAct;
import com.zz.studyroom.utils.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class WidgetAddPlanListener implements DateRangeListener, IntegerCallback {
    public final WidgetAddPlanAct activity;

    public WidgetAddPlanListener(WidgetAddPlanAct widgetAddPlanAct) {
        this.activity = widgetAddPlanAct;
    }

    @Override
    public void onValue(Integer n) {
        WidgetAddPlanAct widgetAddPlanAct = this.activity;
        // The priority is set on the plan before updatePriorityView redraws it.
        widgetAddPlanAct.plan.setPriority(n);
        widgetAddPlanAct.updatePriorityView();
    }

    @Override
    public void onDateRangeSet(Date date, Date date1) {
        // The start time is always stored. The end time is kept only when the finish-time setting
        // is on and is otherwise cleared to null. The label uses 24-hour HH:mm, for example 09:30
        // alone or 09:30 - 10:15 with an end time.
        WidgetAddPlanAct widgetAddPlanAct = this.activity;
        widgetAddPlanAct.plan.setStartTime(date.getTime());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        String string2 = simpleDateFormat.format(date);
        boolean bl = AppUtils.getBooleanSetting("TIME_PICKER_CAN_SET_FINISH_TIME", false);
        if (bl) {
            widgetAddPlanAct.plan.setEndTime(date1.getTime());
            string2 = string2 + " - " + simpleDateFormat.format(date1);
        } else {
            widgetAddPlanAct.plan.setEndTime(null);
        }
        widgetAddPlanAct.binding.tvTime.setText(string2);
        widgetAddPlanAct.binding.ivTimeClear.setVisibility(View.VISIBLE);
    }
}
