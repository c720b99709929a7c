package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** Stand-in for haibin CalendarView's MonthViewPager (not served by Maven Central): the pager type the app's page adapter serves; this CalendarView stand-in pages without it. */
public class MonthViewPager extends ViewPager {
    public MonthViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
