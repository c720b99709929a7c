package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Stand-in for haibin CalendarView's CalendarLayout (not served by Maven Central): the container that
 * shows its CalendarView as a month grid or as a single week.
 */
public class CalendarLayout extends LinearLayout {
    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    private CalendarView calendarView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CalendarView) return (CalendarView) child;
        }
        return null;
    }

    public void setModeOnlyWeekView() {
        shrink();
    }

    public void setModeOnlyMonthView() {
        expand();
    }

    public boolean expand() {
        CalendarView view = calendarView();
        if (view != null) view.showMonth(true);
        return view != null;
    }

    public boolean shrink() {
        CalendarView view = calendarView();
        if (view != null) view.showMonth(false);
        return view != null;
    }

    public boolean isExpand() {
        CalendarView view = calendarView();
        return view != null && view.monthShown();
    }
}
