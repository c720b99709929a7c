package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** Stand-in for haibin CalendarView's YearViewPager (not served by Maven Central): the pager type the app's page adapter serves; this CalendarView stand-in pages without it. */
public class YearViewPager extends ViewPager {
    /** Year count, the flag that makes pages rebuild on a data change, the calendar's settings and the month listener. */
    public int g0;
    public boolean h0;
    public app.res.CalendarViewDelegate i0;
    public YearRecyclerView.OnMonthSelectedListener j0;

    public YearViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
