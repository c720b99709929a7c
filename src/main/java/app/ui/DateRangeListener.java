/*
 * Callback taking the start and end Date of a chosen range.
 */
package app.ui;

import java.util.Date;

public interface DateRangeListener {
    void onDateRangeSet(Date start, Date end);
}
