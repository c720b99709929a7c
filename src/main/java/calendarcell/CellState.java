package calendarcell;

/** How a day cell of CalendarCard is drawn. */
public enum CellState {
    TODAY, CURRENT_MONTH_DAY, NO_CURRENT_MONTH_DAY, SELECTED
}
