package app.res;

import com.haibin.calendarview.DefaultMonthView;
import com.haibin.calendarview.DefaultWeekView;

import app.calendar.CalendarDate;

/** The calendar's settings and selection that its month, week and year pagers read. */
public class CalendarViewDelegate {
    /** The first year, and the month and day in it, that the pagers start at. */
    public int X, Z = 1, b0 = 1;
    /** Week start (1 Sunday, 2 Monday, 7 Saturday) and the month view mode (0 always shows six rows). */
    public int weekStart = 1, monthViewMode;
    /** Select mode and the month pager's current item. */
    public int selectMode, m0;
    /** The month and week view classes, each with a (Context) constructor. */
    public Class<?> R = DefaultMonthView.class, S = DefaultWeekView.class;
    /** Today, the selected day and the day the views are indexed at. */
    public CalendarDate i0, u0, v0;
}
