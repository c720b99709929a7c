package app.tasks;

/** Holds the two parts CallbackAdapter.buildTaskState joins: c and d. */
public final class TaskStateParts {
    public Object c;
    public Object d;
}
