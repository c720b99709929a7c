/*
 * Single callback with no arguments and no result, invoked through run.
 */
package app.ui;

public interface ReminderAction {
    void run();
}
