package app.tasks;

import l2.m_2;
import m5.g_2;

/** The state CallbackAdapter.buildTaskState builds from its two parts. */
public final class TaskState {
    public final g_2 a;
    public final m_2 b;

    public TaskState(g_2 a, m_2 b) {
        this.a = a;
        this.b = b;
    }
}
