package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** Stand-in for haibin CalendarView's YearViewPager (not served by Maven Central): the pager type the app's page adapter serves; this CalendarView stand-in pages without it. */
public class YearViewPager extends ViewPager {
    public YearViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
