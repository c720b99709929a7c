package app.calendar;

/** A day of the calendar under the name its pagers and their settings use; year() and month() give its year and month. */
public class CalendarDate extends com.haibin.calendarview.Calendar {
    public int year() {
        return getYear();
    }

    public int month() {
        return getMonth();
    }
}
