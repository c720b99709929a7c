package com.haibin.calendarview;

import android.content.Context;

/** Stand-in for haibin CalendarView's BaseMonthView (not served by Maven Central): the 6 x 7 days around one month. */
public abstract class BaseMonthView extends BaseView {
    protected int mYear, mMonth;
    protected int mLineCount = 6;
    /** When a pager builds this view: its pager, year and month, cell height and page height. */
    public MonthViewPager w;
    public int x, y, p, A;

    public BaseMonthView(Context context) {
        super(context);
        p = mItemHeight;
    }

    /** Lays out the days of month y of year x. */
    public void g() {
        setup(x, y);
    }

    /** Lays out the days of the month, Sunday first, padded with the neighbouring months' days. */
    void setup(int year, int month) {
        mYear = year;
        mMonth = month;
        mItems.clear();
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        c.add(java.util.Calendar.DAY_OF_MONTH, -(c.get(java.util.Calendar.DAY_OF_WEEK) - 1));
        for (int i = 0; i < mLineCount * 7; i++) {
            Calendar day = new Calendar();
            day.setYear(c.get(java.util.Calendar.YEAR));
            day.setMonth(c.get(java.util.Calendar.MONTH) + 1);
            day.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
            day.setWeek(c.get(java.util.Calendar.DAY_OF_WEEK) - 1);
            day.setWeekend(day.getWeek() == 0 || day.getWeek() == 6);
            mItems.add(dress(day, day.getMonth() == month));
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), A > 0 ? A : mItemHeight * mLineCount);
    }

    @Override
    Calendar dayAt(float x, float y) {
        if (mItemWidth == 0) return null;
        int index = (int) (y / mItemHeight) * 7 + (int) (x / mItemWidth);
        return index >= 0 && index < mItems.size() ? mItems.get(index) : null;
    }
}
