package a8;

/** Holds the two parts CallbackAdapter.buildTaskState joins: c and d. */
public final class TaskStateParts {
    public Object c;
    public Object d;
}
