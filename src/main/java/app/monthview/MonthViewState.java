package app.monthview;

/**
 * What a month page shows: how many week rows (5 or 6), whether a day is opened with its detail
 * pager, and which cell (position 0..41, row, weekday column, date) is selected; -1 for none.
 */
public final class MonthViewState {
    public int rowCount = 6;
    public boolean expanded;
    public int selectedRow = -1;
    public int selectedWeekDay = -1;
    public int selectedPosition = -1;
    public String selectedDate;
}
