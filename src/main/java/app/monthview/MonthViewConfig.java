package app.monthview;

/**
 * Sizes of a month page, measured from its decor view once laid out (GlobalLayoutHandler).
 */
public final class MonthViewConfig {
    public int rowCount;
    public int selectedRow;
    public int selectedColumn;
    public int selectedIndex;
    public int width;
    public int height;
    public int rowHeight;
}
