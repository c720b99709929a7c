package app.tasks;


/** The state CallbackAdapter.buildTaskState builds from its two parts. */
public final class TaskState {
    public final FirstStatePart firstPart;
    public final SecondStatePart secondPart;

    public TaskState(FirstStatePart firstPart, SecondStatePart secondPart) {
        this.firstPart = firstPart;
        this.secondPart = secondPart;
    }
}
