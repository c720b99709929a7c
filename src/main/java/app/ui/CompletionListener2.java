package app.ui;

/**
 * Called after TaskDialog stored the task's default number.
 */
public interface CompletionListener2 {
    void run();
}
