package app.ui;

/**
 * Called after TaskDialog stored the task's default number.
 */
public interface DefaultNumSetListener {
    void run();
}
