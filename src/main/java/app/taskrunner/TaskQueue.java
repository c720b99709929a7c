package app.taskrunner;

/** A queue of tasks; taskRunner is the runner that drains it. */
public final class TaskQueue {
    public TaskRunner taskRunner;
}
