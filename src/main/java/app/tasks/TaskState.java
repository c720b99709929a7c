package app.tasks;


/** The state CallbackAdapter.buildTaskState builds from its two parts. */
public final class TaskState {
    public final FirstStatePart a;
    public final SecondStatePart b;

    public TaskState(FirstStatePart a, SecondStatePart b) {
        this.a = a;
        this.b = b;
    }
}
