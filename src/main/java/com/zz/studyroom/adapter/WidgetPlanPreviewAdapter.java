/*
 * Builds a preview list of two sample plans for a plan-list widget and draws each row using the
 * display settings saved in preferences. The constructor calls loadPlans to fill the plans list.
 * getCount reports that list's size, and getView draws the row at a given position. getView reads
 * the font scale, visibility and colour settings again on every call, so changed settings show up
 * on the next redraw. The two static helpers recolour an already inflated row and are called from
 * getView's colour switch.
 */
package com.zz.studyroom.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zz.studyroom.R;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.calendar.CustomDate;
import com.zz.studyroom.utils.AppUtils;
import com.zz.studyroom.utils.StudyRoomHelper;

import java.util.ArrayList;

public class WidgetPlanPreviewAdapter extends BaseAdapter {
    /**
     * Replaced with a new list on every loadPlans call, so callers holding an old reference do not
     * see later reloads.
     */
    public ArrayList<Plan> plans;
    /**
     * Used both to inflate rows and to resolve colour resources.
     */
    public final Context context;

    public WidgetPlanPreviewAdapter(Context context) {
        this.context = context;
        loadPlans();
    }

    /**
     * The undone sample plan is always added first, so it sits at position 0. The done sample is
     * added second, and only when the preference is true (or unset).
     */
    public final void loadPlans() {
        plans = new ArrayList<>();
        Plan plan = new Plan();
        plan.setTitle("做完一张试卷");
        plan.setStartDate(CustomDate.formatDash(AppUtils.getToday()));
        // 28800000 ms is 8 hours, so this start is eight hours after today's start millis.
        Long startTime = AppUtils.todayStartMillis() + 28800000L;
        // 32400000 ms is 9 hours, counted from dayStartMillis rather than todayStartMillis.
        Long endTime = AppUtils.dayStartMillis() + 32400000L;
        plan.setStartTime(startTime);
        plan.setEndTime(endTime);
        plan.setLockMinute(60);
        plan.setContent("此处是计划的详细内容");
        plan.setIsDone(0);

        Plan donePlan = new Plan();
        donePlan.setTitle("下班到家楼下时，记得拿快递");
        donePlan.setStartDate(CustomDate.formatDash(AppUtils.getYesterday()));
        // 68400000 ms is 19 hours. This plan has no end time or lock minutes, so its time text is
        // only the formatted start.
        donePlan.setStartTime(AppUtils.todayStartMillis() + 68400000L);
        donePlan.setContent("快递在丰巢快递柜里");
        donePlan.setIsDone(1);

        plans.add(plan);
        if (AppUtils.getBoolean("IS_SHOW_DONE_PLAN_LIST_WIDGET", true))
            plans.add(donePlan);
    }

    @Override
    public final int getCount() {
        return plans.size();
    }

    @Override
    public final Object getItem(int position) {
        // Returns the position itself rather than the Plan. Callers needing the plan must index
        // plans directly.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored, so no colour or
        // visibility state carries over from a recycled row.
        LayoutInflater inflater = LayoutInflater.from(this.context);
        View view = inflater.inflate(R.layout.item_plan_widget, null, false);
        Plan plan = plans.get(position);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvDate = view.findViewById(R.id.tv_start_date);
        TextView tvTime = view.findViewById(R.id.tv_start_time);
        TextView tvRepeat = view.findViewById(R.id.tv_repeat);
        LinearLayout layoutTime = view.findViewById(R.id.layout_time);
        ImageView imgChecked = view.findViewById(R.id.iv_checked);
        ImageView imgLock = view.findViewById(R.id.iv_lock);

        tvTitle.setText(plan.getTitle());
        tvContent.setText(plan.getContent());

        // The stored integer is a scale in tenths, defaulting to 10. For example, 12 gives a title
        // size of 15.6*12/10 = 18.72 and a subtitle size of 13*12/10 = 15.6.
        float fontScale = AppUtils.getInt("WIDGET_PLAN_FONT_SCALE", 10);
        float titleTextSize = 15.6f * fontScale / 10;
        float subtitleTextSize = 13.0f * fontScale / 10;
        tvTitle.setTextSize(titleTextSize);
        tvContent.setTextSize(subtitleTextSize);
        tvDate.setTextSize(subtitleTextSize);
        tvTime.setTextSize(subtitleTextSize);
        tvRepeat.setTextSize(subtitleTextSize);

        boolean isShowDetail = AppUtils.getBoolean("IS_SHOW_DETAIL_PLAN_IN_APP", true);
        // 设置内容是否可见
        if (StudyRoomHelper.isNonBlankString(plan.getContent()) && isShowDetail) {
            tvContent.setVisibility(View.VISIBLE);
        } else {
            tvContent.setVisibility(View.GONE);
        }

        // 设置计划周期是否可见
        if (plan.getStartTime() == null && plan.getEndTime() == null && plan.getLockMinute() == null)
            tvTime.setVisibility(View.GONE);
        else
            tvTime.setVisibility(View.VISIBLE);
        // The time container is always shown. Only its date and time children are hidden
        // individually.
        layoutTime.setVisibility(View.VISIBLE);

        // 设置计划日期是否可见
        if (StudyRoomHelper.isNullOrBlank(plan.getStartDate()))
            tvDate.setVisibility(View.GONE);
        else
            tvDate.setVisibility(View.VISIBLE);
        // 设置计划具体时间是否可见
        if (plan.getStartTime() == null && plan.getEndTime() == null && plan.getLockMinute() == null)
            tvTime.setVisibility(View.GONE);
        else
            tvTime.setVisibility(View.VISIBLE);
        // The date text is set even when tvDate has just been hidden for a blank start date.
        tvDate.setText(AppUtils.formatDate(plan.getStartDate()));

        // 设置时间范围文本
        String timeText = "";
        // Pieces are appended in order: start time, then " - " plus end time, then the lock
        // minutes. If only an end exists, the text starts with " - ".
        if (plan.getStartTime() != null) {
            timeText = AppUtils.formatTime(plan.getStartTime());
        }
        if (plan.getEndTime() != null) {
            timeText += (" - " + AppUtils.formatTime(plan.getEndTime()));
        }
        // 设置学习时长文本
        if (plan.getLockMinute() != null) {
            String lockText = plan.getLockMinute() + "分钟 ";
            // The three-space gap is added only when a start time exists. A lock-only plan
            // therefore shows just the minutes text, while start 8:00 with a 60-minute lock gives
            // the start, three spaces, then "60分钟 ".
            if (plan.getStartTime() != null) {
                timeText += "   ";
            }
            timeText += lockText;
        }
        tvTime.setText(timeText);

        // 设置选中框图标
        if (plan.getIsDone() == 1) {
            imgChecked.setImageResource(R.drawable.ic_todo_checked_gray);
        } else {
            imgChecked.setImageResource(R.drawable.ic_todo_unchecked_gray757575);
        }

        // 设置专注时间图标可见
        if (AppUtils.getBoolean("IS_SHOW_LOCK_PLAN_LIST_WIDGET", true) && plan.getIsDone() == 0) {
            imgLock.setVisibility(View.VISIBLE);
        } else {
            imgLock.setVisibility(View.GONE);
        }

        // 设置显示样式
        String themeTextColor = "#757575";
        String textColor = AppUtils.getString("WIDGET_PLAN_MIDDLE_TEXT_COLOR", themeTextColor);
        // Only these four stored strings change colours. Any other value falls to default, leaving
        // the layout's own colours.
        switch (textColor) {
            case "#2f2f2f":
                if (plan.getIsDone() == 1) { // 设置结束任务文本颜色
                    tintDonePlanItem(context.getResources().getColor(R.color.gray_999999), view);
                } else { // 设置未结束任务文本颜色
                    tintPlanItemColors(view, context.getResources().getColor(R.color.dark_2f2f2f), context.getResources().getColor(R.color.gray_757575));
                }
                break;
            case "#666666":
                if (plan.getIsDone() == 1) { // 设置结束任务文本颜色
                    tintDonePlanItem(context.getResources().getColor(R.color.grey_9e9e9e), view);
                } else { // 设置未结束任务文本颜色
                    tintPlanItemColors(view, context.getResources().getColor(R.color.gray_555555), context.getResources().getColor(R.color.gray_757575));
                }
                break;
            case "#999999":
                if (plan.getIsDone() == 1) { // 设置结束任务文本颜色
                    tintDonePlanItem(context.getResources().getColor(R.color.gray_999999), view);
                } else { // 设置未结束任务文本颜色
                    tintPlanItemColors(view, context.getResources().getColor(R.color.gray_cccccc), context.getResources().getColor(R.color.gray_999999));
                }
                break;
            case "#ffffff":
                if (plan.getIsDone() == 1) { // 设置结束任务文本颜色
                    tintDonePlanItem(context.getResources().getColor(R.color.gray_bbbbbb), view);
                } else { // 设置未结束任务文本颜色
                    tintPlanItemColors(view, context.getResources().getColor(R.color.white), context.getResources().getColor(R.color.gray_dddddd));
                }
                break;
            default:
                break;
        }

        // 设置时间显示样式
        String timeTextColor = AppUtils.getString("WIDGET_PLAN_TIME_COLOR", themeTextColor);
        // Done plans skip this step, so their date and time keep the colour set by
        // tintDonePlanItem. That happens only when the switch matched one of its cases.
        // Color.parseColor throws IllegalArgumentException if the stored string is not a colour it
        // can parse.
        if (plan.getIsDone() != 1) {
            TextView tvPlanDate = view.findViewById(R.id.tv_start_date);
            TextView tvPlanTime = view.findViewById(R.id.tv_start_time);
            tvPlanDate.setTextColor(Color.parseColor(timeTextColor));
            tvPlanTime.setTextColor(Color.parseColor(timeTextColor));
            ImageView imgClock = view.findViewById(R.id.iv_lock);
            imgClock.setColorFilter(Color.parseColor(timeTextColor));
        }

        //隐藏重复设置
        tvRepeat.setVisibility(View.GONE);
        return view;
    }

    /**
     * 设置结束任务文本颜色
     */
    public static void tintDonePlanItem(int finalTextColor, View view) {
        TextView tvPlanTextTitle = view.findViewById(R.id.tv_title);
        TextView tvPlanTextContent = view.findViewById(R.id.tv_content);
        TextView tvPlanDate = view.findViewById(R.id.tv_start_date);
        TextView tvPlanTime = view.findViewById(R.id.tv_start_time);
        ImageView img = view.findViewById(R.id.iv_checked);
        tvPlanTextTitle.setTextColor(finalTextColor);
        tvPlanTextContent.setTextColor(finalTextColor);
        tvPlanDate.setTextColor(finalTextColor);
        tvPlanTime.setTextColor(finalTextColor);
        img.setColorFilter(finalTextColor);
    }

    /**
     * 设置文本和图标文本颜色
     */
    public static void tintPlanItemColors(View view, int finalTextColor, int finalImgColor) {
        TextView tvPlanTextTitle = view.findViewById(R.id.tv_title);
        TextView tvPlanTextContent = view.findViewById(R.id.tv_content);
        ImageView img = view.findViewById(R.id.iv_checked);
        tvPlanTextTitle.setTextColor(finalTextColor);
        tvPlanTextContent.setTextColor(finalTextColor);
        img.setColorFilter(finalImgColor);
    }

}
