package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** Stand-in for haibin CalendarView's MonthViewPager (not served by Maven Central): the pager type the app's page adapter serves; this CalendarView stand-in pages without it. */
public class MonthViewPager extends ViewPager {
    /** Month count, the flag that makes pages rebuild on a data change, the calendar's settings and its layout. */
    public int h0;
    public boolean g0;
    public app.res.CalendarViewDelegate i0;
    public CalendarLayout m0;
    /** The calendar this pager belongs to, if any. */
    CalendarView calendarView;

    public MonthViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Marks the settings' selected day (i0.u0) on the month pages and in the calendar (updateSelected). */
    public void A() {
        Calendar day = i0 == null ? null : i0.u0;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof BaseView) ((BaseView) getChildAt(i)).setSelectedCalendar(day);
        }
        if (calendarView != null && day != null) calendarView.showSelected(day);
    }
}
