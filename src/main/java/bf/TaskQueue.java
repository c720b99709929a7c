package bf;

/** A queue of tasks; a is the runner that drains it. */
public final class TaskQueue {
    public TaskRunner a;
}
