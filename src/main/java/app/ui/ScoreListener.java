package app.ui;

/**
 * Receives the total-number target chosen in TaskDialog: the number and its optional target date,
 * or -1 when the target is reverted.
 */
public interface ScoreListener {
    void onTargetNumSet(String targetDate, double targetNum);
}
