/*
 * Applies repeat-rule and time-range picker results to the owning PlanAddDialog's plan and
 * refreshes its repeat and time labels and colours.
 */
package app.ui;

import android.view.View;
import com.zz.studyroom.utils.StudyRoomHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 添加计划弹窗的回调事件集合
 */
public final class PlanAddDialogHandler implements DateRangeListener, OnFinishListener {

    public final PlanAddDialog owner;

    public PlanAddDialogHandler(PlanAddDialog owner) {
        this.owner = owner;
    }

    /**
     * 日期重复规则选中之后的回调方法
     */
    @Override
    public void onFinish() {
        // A null or blank repeat flag restores the plain "重复" label. Otherwise the label is the
        // flag's description followed by "重复", and the highlight colour is on.
        if (StudyRoomHelper.isNullOrBlank(owner.plan.getRepeatFlag())) {
            owner.binding.tvRepeat.setText("重复");
            owner.updateRepeatColor(false);
        } else {
            String dateRangeDesc = StudyRoomHelper.describeRepeatRule(owner.plan.getRepeatFlag());
            owner.binding.tvRepeat.setText(dateRangeDesc + "重复");
            owner.updateRepeatColor(true);
        }
    }

    /**
     * 时间选中的回调方法
     *
     * @param startDate 开始时间
     * @param endDate   结束时间
     */
    @Override
    public void onDateRangeSet(Date startDate, Date endDate) {
        owner.plan.setStartTime(startDate.getTime());
        String text;
        // Times show as 24-hour HH:mm; for example, a 9:05 to 10:30 range becomes "09:05 - 10:30"
        // when finish times are enabled.
        SimpleDateFormat hourMinuteFormat = new SimpleDateFormat("HH:mm");
        text = hourMinuteFormat.format(startDate);
        // The end time is saved only when the TIME_PICKER_CAN_SET_FINISH_TIME setting is on.
        // Otherwise it is reset to null, so an earlier end value does not survive.
        if (StudyRoomHelper.getBooleanSetting("TIME_PICKER_CAN_SET_FINISH_TIME", false)) {
            owner.plan.setEndTime(endDate.getTime());
            text += " - " + hourMinuteFormat.format(endDate);
        } else {
            owner.plan.setEndTime(null);
        }
        owner.binding.tvTime.setText(text);
        owner.binding.ivTimeDelete.setVisibility(View.VISIBLE);
        owner.updateTimeColor(true);
    }
}
