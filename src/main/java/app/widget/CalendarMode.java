/*
 * Two display modes, WEEK and MONTH, in that declared order.
 */
package app.widget;

public enum CalendarMode {
    WEEK,
    MONTH;

    CalendarMode() {
    }
}
