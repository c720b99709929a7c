package app.tasks;

import app.taskstate.SecondStatePart;
import app.taskstate.FirstStatePart;

/** The state CallbackAdapter.buildTaskState builds from its two parts. */
public final class TaskState {
    public final FirstStatePart a;
    public final SecondStatePart b;

    public TaskState(FirstStatePart a, SecondStatePart b) {
        this.a = a;
        this.b = b;
    }
}
