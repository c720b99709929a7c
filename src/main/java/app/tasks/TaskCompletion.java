package app.tasks;

/** A task's completion state: a is its lock, b whether it is complete, e its error; e() runs what waits on completion. */
public final class TaskCompletion {
    public final Object a = new Object();
    public boolean b;
    public Exception e;

    /** Runs the continuations added to this task; this plain task takes none, so there is nothing to run. */
    public void e() {
    }
}
