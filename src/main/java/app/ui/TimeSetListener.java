/*
 * Receives a count type and minutes from TaskLockDialog's confirm or revert.
 */
package app.ui;

public interface TimeSetListener {
    void onTimeSet(int countType, int minutes);
}
