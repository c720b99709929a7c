package app.widget;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Every instance starts with its own new, empty children list. All other fields are fixed at
 * construction.
 */
public final class CalendarDay {
    public final ArrayList children;
    public final Calendar date;
    public final boolean  allDay;
    public final boolean  pinned;
    public final boolean  reminder;
    public final boolean  inCurrentMonth;
    public final String   note;
    public final String   title;

    /**
     * The parameter order differs from the field order: date, title, inCurrentMonth, allDay (the
     * day is today), note, pinned, reminder.
     */
    public CalendarDay(Calendar date, String title, boolean inCurrentMonth, boolean allDay, String note, boolean pinned, boolean reminder) {
        ArrayList arrayList = new ArrayList();
        this.children = arrayList;
        this.date = date;
        this.title = title;
        this.allDay = allDay;
        this.inCurrentMonth = inCurrentMonth;
        this.note = note;
        this.pinned = pinned;
        this.reminder = reminder;
    }
}
