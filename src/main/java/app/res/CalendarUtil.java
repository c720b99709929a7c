package app.res;

import java.util.Calendar;

import app.calendar.CalendarDate;

/** Calendar arithmetic for the calendar's month, week and year pages; weekStart is 1 Sunday, 2 Monday or 7 Saturday. */
public final class CalendarUtil {
    /** Days in the month (1-12). */
    public static int monthDays(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Days of the previous month shown before the 1st in the month's first row. */
    public static int monthStartDiff(int year, int month, int weekStart) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return (c.get(Calendar.DAY_OF_WEEK) - weekStart + 7) % 7;
    }

    /** Height of the month's page: six rows in mode 0, else the rows the month needs. */
    public static int monthViewHeight(int year, int month, int itemHeight, int weekStart, int mode) {
        return itemHeight * (mode == 0 ? 6 : (monthStartDiff(year, month, weekStart) + monthDays(year, month) + 6) / 7);
    }

    /** First day of the week-th week (1 the week holding the first date). */
    public static CalendarDate weekFirstDay(int minYear, int minMonth, int minDay, int week, int weekStart) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(minYear, minMonth - 1, minDay);
        c.add(Calendar.DAY_OF_MONTH, (week - 1) * 7 - (c.get(Calendar.DAY_OF_WEEK) - weekStart + 7) % 7);
        CalendarDate day = new CalendarDate();
        day.setYear(c.get(Calendar.YEAR));
        day.setMonth(c.get(Calendar.MONTH) + 1);
        day.setDay(c.get(Calendar.DAY_OF_MONTH));
        return day;
    }
}
