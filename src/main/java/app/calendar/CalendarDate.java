package app.calendar;

/** A day of the calendar under the name its pagers and their settings use; l() and e() give its year and month. */
public class CalendarDate extends com.haibin.calendarview.Calendar {
    public int l() {
        return getYear();
    }

    public int e() {
        return getMonth();
    }
}
