/*
 * Fills the plan list preview in the widget settings screen from built-in sample plans.
 * loadSamplePlans must run before getCount or getView, because plans is only created there.
 * appWidgetId should be set before that call, since it selects which per-widget settings are read.
 * getView styles each row from those settings: font scale, whether details, done plans and lock
 * icons show, and the text and time colors.
 */
package com.zz.studyroom.adapter;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zz.studyroom.R;
import com.zz.studyroom.activity.WidgetPlanSettingsAct;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.calendar.CustomDate;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TextHelper;

import java.util.ArrayList;

public final class PlanWidgetAdapter extends BaseAdapter {
    public WidgetPlanSettingsAct activity;
    public ArrayList plans;
    public int appWidgetId;

    /**
     * Colors a done row: the title, content, date and time text and the check icon all get the
     * same color.
     */
    public static void tintDoneItem(int i, View view) {
        TextView textView = (TextView) view.findViewById(R.id.tv_title);
        TextView textView2 = (TextView) view.findViewById(R.id.tv_content);
        TextView textView3 = (TextView) view.findViewById(R.id.tv_start_date);
        TextView textView4 = (TextView) view.findViewById(R.id.tv_start_time);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_checked);
        textView.setTextColor(i);
        textView2.setTextColor(i);
        textView3.setTextColor(i);
        textView4.setTextColor(i);
        imageView.setColorFilter(i);
    }

    /**
     * Colors an open row: the title and content get the first color and the check icon the second;
     * date and time colors are set later in getView.
     */
    public static void tintItem(View view, int i, int i2) {
        TextView textView = (TextView) view.findViewById(R.id.tv_title);
        TextView textView2 = (TextView) view.findViewById(R.id.tv_content);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_checked);
        textView.setTextColor(i);
        textView2.setTextColor(i);
        imageView.setColorFilter(i2);
    }

    // Builds the two sample plans shown in the widget settings preview.
    public final void loadSamplePlans() {
        this.plans = new ArrayList();
        Plan plan = new Plan();
        plan.setTitle("做完一张试卷");
        plan.setStartDate(CustomDate.formatDash(CommonUtils.getToday()));
        // 28800000 ms is 8 hours, so the sample starts 8 hours after
        // CommonUtils.getDayStartMillis(). The end is 9 hours (32400000 ms) after the day start.
        Long startTime = CommonUtils.getDayStartMillis() + 28800000L;
        Long endTime = CommonUtils.getDayStartMillis() + 32400000L;
        plan.setStartTime(startTime);
        plan.setEndTime(endTime);
        plan.setLockMinute(60);
        plan.setContent("此处是计划的详细内容");
        plan.setIsDone(0);
        Plan donePlan = new Plan();
        donePlan.setTitle("下班到家楼下时，记得拿快递");
        donePlan.setStartDate(CustomDate.formatDash(CommonUtils.getTomorrow()));
        // 68400000 ms is 19 hours after the day start; this sample has no end time and no lock
        // minutes.
        donePlan.setStartTime(CommonUtils.getDayStartMillis() + 68400000L);
        donePlan.setContent("快递在丰巢快递柜里");
        donePlan.setIsDone(1);
        this.plans.add(plan);
        // The done sample is added only when the per-widget setting allows done plans (default
        // true), so the list has one or two rows.
        if (StudyRoomHelper.getBooleanSetting("IS_SHOW_DONE_PLAN_LIST_WIDGET" + this.appWidgetId, true)) {
            this.plans.add(donePlan);
        }
    }

    @Override
    public final int getCount() {
        return this.plans.size();
    }

    @Override
    public final Object getItem(int position) {
        // Returns the position itself, not the plan.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        WidgetPlanSettingsAct activity = this.activity;
        // A new row is inflated on every call; convertView is not reused.
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_plan_widget, null, false);
        Plan plan = (Plan) this.plans.get(position);
        TextView titleText = (TextView) itemView.findViewById(R.id.tv_title);
        TextView contentText = (TextView) itemView.findViewById(R.id.tv_content);
        TextView startDateText = (TextView) itemView.findViewById(R.id.tv_start_date);
        TextView startTimeText = (TextView) itemView.findViewById(R.id.tv_start_time);
        TextView repeatText = (TextView) itemView.findViewById(R.id.tv_repeat);
        LinearLayout timeLayout = (LinearLayout) itemView.findViewById(R.id.layout_time);
        ImageView checkedIcon = (ImageView) itemView.findViewById(R.id.iv_checked);
        ImageView lockIcon = (ImageView) itemView.findViewById(R.id.iv_lock);
        titleText.setText(plan.getTitle());
        contentText.setText(plan.getContent());
        int appWidgetId = this.appWidgetId;
        // The stored scale is in tenths, with a default of 10 meaning 1.0. At 12, other text is 13
        // × 12 / 10 = 15.6 and the title is 15.6 × 12 / 10 = 18.72.
        float fontScale = StudyRoomHelper.getIntSetting("WIDGET_PLAN_FONT_SCALE" + appWidgetId, 10);
        float textSize = 13.0F * fontScale / 10.0F;
        titleText.setTextSize(15.6F * fontScale / 10.0F);
        contentText.setTextSize(textSize);
        startDateText.setTextSize(textSize);
        startTimeText.setTextSize(textSize);
        repeatText.setTextSize(textSize);
        boolean showDetail = StudyRoomHelper.getBooleanSetting("IS_SHOW_DETAIL_PLAN_IN_APP" + appWidgetId, true);
        // Content shows only when it is non-blank and the per-widget detail setting (default true)
        // allows it.
        if (StudyRoomHelper.isNonBlankString(plan.getContent()) && showDetail) {
            contentText.setVisibility(View.VISIBLE);
        } else {
            contentText.setVisibility(View.GONE);
        }

        // The time line hides only when start, end and lock minutes are all null.
        if (plan.getStartTime() == null && plan.getEndTime() == null && plan.getLockMinute() == null) {
            startTimeText.setVisibility(View.GONE);
        } else {
            startTimeText.setVisibility(View.VISIBLE);
        }

        timeLayout.setVisibility(View.VISIBLE);
        // With no start date only the date text hides; the time layout itself stays visible.
        if (StudyRoomHelper.isNullOrBlank(plan.getStartDate())) {
            startDateText.setVisibility(View.GONE);
        } else {
            startDateText.setVisibility(View.VISIBLE);
        }

        if (plan.getStartTime() == null && plan.getEndTime() == null && plan.getLockMinute() == null) {
            startTimeText.setVisibility(View.GONE);
        } else {
            startTimeText.setVisibility(View.VISIBLE);
        }

        startDateText.setText(StudyRoomHelper.formatFriendlyDate(plan.getStartDate()));
        // The label is built from whichever parts exist: the start, then " - " and the end, then
        // the lock minutes. With all three and 60 minutes it reads start, " - ", end, three
        // spaces, "60分钟 ". The three-space gap is added only when there is a start time.
        String timeLabel;
        if (plan.getStartTime() != null) {
            timeLabel = CommonUtils.formatClockTime(plan.getStartTime());
        } else {
            timeLabel = "";
        }

        if (plan.getEndTime() != null) {
            timeLabel = TextHelper.concatThree(timeLabel, " - ", CommonUtils.formatClockTime(plan.getEndTime()));
        }

        if (plan.getLockMinute() != null) {
            String lockLabel = plan.getLockMinute() + "分钟 ";
            if (plan.getStartTime() != null) {
                timeLabel = TextHelper.concatTwo(timeLabel, "   ");
            }
            timeLabel = TextHelper.concatTwo(timeLabel, lockLabel);
        }

        startTimeText.setText(timeLabel);
        // getIsDone is unboxed here and below, so every plan shown needs a non-null done flag.
        if (plan.getIsDone().intValue() == 1) {
            checkedIcon.setImageResource(R.drawable.ic_todo_checked_gray);
        } else {
            checkedIcon.setImageResource(R.drawable.ic_todo_unchecked_gray757575);
        }

        // The lock icon shows only for open plans, and only when the per-widget lock setting
        // (default true) is on.
        if (StudyRoomHelper.getBooleanSetting("IS_SHOW_LOCK_PLAN_LIST_WIDGET" + appWidgetId, true)
                && plan.getIsDone().intValue() == 0) {
            lockIcon.setVisibility(View.VISIBLE);
        } else {
            lockIcon.setVisibility(View.GONE);
        }

        Resources resources = StudyRoomHelper.getLightModeResources(activity);
        // The stored color string is a key that picks one of four preset palettes; any other value
        // leaves the layout's own colors.
        String textColor = StudyRoomHelper.getStringSetting("WIDGET_PLAN_MIDDLE_TEXT_COLOR" + appWidgetId, "#ffffff");
        switch (textColor) {
            case "#2f2f2f":
                if (plan.getIsDone().intValue() == 1) {
                    tintDoneItem(resources.getColor(R.color.gray_999999), itemView);
                    break;
                }
                tintItem(itemView, resources.getColor(R.color.dark_2f2f2f), resources.getColor(R.color.gray_757575));
                break;
            case "#666666":
                if (plan.getIsDone().intValue() == 1) {
                    tintDoneItem(resources.getColor(R.color.grey_9e9e9e), itemView);
                    break;
                }
                tintItem(itemView, resources.getColor(R.color.gray_555555), resources.getColor(R.color.gray_757575));
                break;
            case "#999999":
                if (plan.getIsDone().intValue() == 1) {
                    tintDoneItem(resources.getColor(R.color.gray_999999), itemView);
                    break;
                }
                tintItem(itemView, resources.getColor(R.color.gray_cccccc), resources.getColor(R.color.gray_999999));
                break;
            case "#ffffff":
                if (plan.getIsDone().intValue() == 1) {
                    tintDoneItem(resources.getColor(R.color.gray_bbbbbb), itemView);
                    break;
                }
                tintItem(itemView, resources.getColor(R.color.white), resources.getColor(R.color.gray_dddddd));
                break;
            default:
                break;
        }

        // Applied only to open plans, after the palette, so it sets their date, time and lock icon
        // colors; Color.parseColor throws IllegalArgumentException on a string it cannot parse.
        String timeColor = StudyRoomHelper.getStringSetting("WIDGET_PLAN_TIME_COLOR" + appWidgetId, "#75c9c9");
        if (plan.getIsDone().intValue() != 1) {
            TextView dateText = (TextView) itemView.findViewById(R.id.tv_start_date);
            TextView timeText = (TextView) itemView.findViewById(R.id.tv_start_time);
            dateText.setTextColor(Color.parseColor(timeColor));
            timeText.setTextColor(Color.parseColor(timeColor));
            ((ImageView) itemView.findViewById(R.id.iv_lock)).setColorFilter(Color.parseColor(timeColor));
        }

        // The repeat text is always hidden in this preview.
        repeatText.setVisibility(View.GONE);
        return itemView;
    }
}
