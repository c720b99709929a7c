package com.haibin.calendarview;

import android.content.Context;

/** Stand-in for haibin CalendarView's BaseWeekView (not served by Maven Central): the seven days of one week. */
public abstract class BaseWeekView extends BaseView {
    /** The week's days (mItems), and the index of its selected day, -1 when none is on this page. */
    public final java.util.List<Calendar> o = mItems;
    public int v = -1;

    public BaseWeekView(Context context) {
        super(context);
    }

    /** Lays out the week (Sunday first) that holds the given day. */
    public void setup(Calendar anyDay) {
        mItems.clear();
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(anyDay.getYear(), anyDay.getMonth() - 1, anyDay.getDay());
        c.add(java.util.Calendar.DAY_OF_MONTH, -(c.get(java.util.Calendar.DAY_OF_WEEK) - 1));
        for (int i = 0; i < 7; i++) {
            Calendar day = new Calendar();
            day.setYear(c.get(java.util.Calendar.YEAR));
            day.setMonth(c.get(java.util.Calendar.MONTH) + 1);
            day.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
            day.setWeek(i);
            day.setWeekend(i == 0 || i == 6);
            mItems.add(dress(day, day.getMonth() == anyDay.getMonth()));
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), mItemHeight);
    }

    @Override
    Calendar dayAt(float x, float y) {
        if (mItemWidth == 0) return null;
        int index = (int) (x / mItemWidth);
        return index >= 0 && index < mItems.size() ? mItems.get(index) : null;
    }
}
