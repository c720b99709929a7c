/*
 * Receives cancel, an on/off toggle, and new hour or day values.
 */
package app.ui;

public interface ReminderCallback {
    void onCancel();

    void onToggled(boolean enabled);

    void onHoursChanged(int value);

    void onDaysChanged(int value);
}
