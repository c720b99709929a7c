package app.tasks;

/** Holds the two parts CallbackAdapter.buildTaskState joins: firstPart and secondPart. */
public final class TaskStateParts {
    public Object firstPart;
    public Object secondPart;
}
