package app.taskrunner;

/** A queue of tasks; a is the runner that drains it. */
public final class TaskQueue {
    public TaskRunner a;
}
