package app.tasks;

/** A task's completion state: lock is its lock, complete whether it is complete, error its error; runContinuations() runs what waits on completion. */
public final class TaskCompletion {
    public final Object lock = new Object();
    public boolean complete;
    public Exception error;

    /** Runs the continuations added to this task; this plain task takes none, so there is nothing to run. */
    public void runContinuations() {
    }
}
