package util;

import java.util.Calendar;

/**
 * Year and month lengths for the legacy calendar card and CustomDate. Months run 1-12; month 0
 * is December of the year before.
 */
public final class DateUtil {
    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int currentYear() {
        return getYear();
    }

    public static int daysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
