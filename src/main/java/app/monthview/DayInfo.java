package app.monthview;

/**
 * One cell of the month grid: its date ("yyyy-MM-dd"), day of month, and whether it belongs to the
 * month shown (the leading and trailing cells come from the months around it).
 */
public final class DayInfo {
    public final String date;
    public final int day;
    public final boolean inMonth;

    public DayInfo(String date, int day, boolean inMonth) {
        this.date = date;
        this.day = day;
        this.inMonth = inMonth;
    }
}
