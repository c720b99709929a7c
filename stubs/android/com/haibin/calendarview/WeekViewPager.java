package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** Stand-in for haibin CalendarView's WeekViewPager (not served by Maven Central): the pager type the app's page adapter serves; this CalendarView stand-in pages without it. */
public class WeekViewPager extends ViewPager {
    /** Week count, the flag that makes pages rebuild on a data change, the calendar's settings and its layout. */
    public int h0;
    public boolean g0;
    public app.res.CalendarViewDelegate i0;
    public CalendarLayout j0;
    /** The calendar this pager belongs to, if any. */
    CalendarView calendarView;

    public WeekViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Marks the day selected on the week pages and shows its week in the calendar (updateSelected). */
    public void z(Calendar calendar) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof BaseView) ((BaseView) getChildAt(i)).setSelectedCalendar(calendar);
        }
        if (calendarView != null) calendarView.showSelected(calendar);
    }
}
