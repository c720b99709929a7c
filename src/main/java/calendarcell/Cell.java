package calendarcell;

import com.zz.studyroom.calendar.CalendarCard;
import com.zz.studyroom.calendar.CustomDate;

/** One day cell of CalendarCard: its date, how it is drawn, and its column and row in the grid. */
public final class Cell {
    public final CalendarCard card;
    public CustomDate date;
    public CellState state;
    public final int column;
    public final int row;

    public Cell(CalendarCard card, CustomDate date, CellState state, int column, int row) {
        this.card = card;
        this.date = date;
        this.state = state;
        this.column = column;
        this.row = row;
    }
}
