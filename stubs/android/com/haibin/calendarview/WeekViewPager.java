package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** Stand-in for haibin CalendarView's WeekViewPager (not served by Maven Central): the pager type the app's page adapter serves; this CalendarView stand-in pages without it. */
public class WeekViewPager extends ViewPager {
    public WeekViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
