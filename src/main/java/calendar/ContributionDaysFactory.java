package calendar;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Builds the day lists the contribution graphs draw, one CalendarDay per date in order.
 */
public final class ContributionDaysFactory {
    private ContributionDaysFactory() {
    }

    /** Every day of the given year. */
    public static ArrayList<CalendarDay> createDays(int year) {
        Calendar start = Calendar.getInstance();
        start.clear();
        start.set(year, Calendar.JANUARY, 1);
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.YEAR, 1);
        return daysBetween(start, end);
    }

    /** Twelve months of days, from the first day of the given month (1 to 12) of the given year. */
    public static ArrayList<CalendarDay> buildDays(int year, int month) {
        Calendar start = Calendar.getInstance();
        start.clear();
        start.set(year, month - 1, 1);
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.MONTH, 12);
        return daysBetween(start, end);
    }

    /** Days from start (inclusive) to end (exclusive). */
    public static ArrayList<CalendarDay> daysBetween(Calendar start, Calendar end) {
        ArrayList<CalendarDay> days = new ArrayList<>();
        Calendar day = (Calendar) start.clone();
        while (day.before(end)) {
            // Calendar counts Sunday as 1; the graphs put Monday in row 1 and Sunday in row 7.
            int week = (day.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
            days.add(new CalendarDay(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH), week));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }
}
