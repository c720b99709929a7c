package com.zz.studyroom.rsq.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zz.studyroom.bean.Plan;

import java.util.List;

import app.monthview.DayInfo;

/**
 * One day cell of a month page: the day of month and the titles of that day's plans.
 */
public class MonthViewDay extends LinearLayout {
    /** Cell index 0..41, row by row across 7 columns. */
    public final int position;
    public final TextView dayText;
    public final LinearLayout planList;

    public MonthViewDay(Context context, int position) {
        super(context);
        this.position = position;
        setOrientation(VERTICAL);
        dayText = new TextView(context);
        dayText.setGravity(Gravity.CENTER);
        dayText.setTextSize(13);
        addView(dayText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        planList = new LinearLayout(context);
        planList.setOrientation(VERTICAL);
        addView(planList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows the day and its plans; days outside the month are greyed, done plans struck grey. */
    public void bind(DayInfo day, List<Plan> plans, boolean isToday, boolean selected) {
        dayText.setText(String.valueOf(day.day));
        dayText.setTextColor(isToday ? Color.parseColor("#4CA3F4") : day.inMonth ? Color.parseColor("#333333") : Color.parseColor("#BBBBBB"));
        setBackgroundColor(selected ? Color.parseColor("#1A4CA3F4") : Color.TRANSPARENT);
        planList.removeAllViews();
        if (plans == null) return;
        for (Plan plan : plans) {
            TextView title = new TextView(getContext());
            title.setText(plan.getTitle());
            title.setTextSize(9);
            title.setSingleLine(true);
            title.setEllipsize(TextUtils.TruncateAt.END);
            boolean done = plan.getIsDone() != null && plan.getIsDone() == 1;
            title.setTextColor(done ? Color.parseColor("#BBBBBB") : Color.parseColor("#555555"));
            planList.addView(title);
        }
    }
}
