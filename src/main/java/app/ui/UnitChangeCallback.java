package app.ui;

/**
 * Called after TaskDialog stored the task's unit.
 */
public interface UnitChangeCallback {
    void run();
}
