package app.tasks;

import app.taskstate.SecondStatePart;
import m5.g_2;

/** The state CallbackAdapter.buildTaskState builds from its two parts. */
public final class TaskState {
    public final g_2 a;
    public final SecondStatePart b;

    public TaskState(g_2 a, SecondStatePart b) {
        this.a = a;
        this.b = b;
    }
}
