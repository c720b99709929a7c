package app.taskrunner;

import java.util.ArrayDeque;
import java.util.logging.Logger;

/** Task runner: c() hands out the queued tasks in order, a(runner, task) runs one; a is where it runs. */
public final class TaskRunner {
    public static final Logger j = Logger.getLogger(TaskRunner.class.getName());
    public final RunnerBackend a;
    private final ArrayDeque<QueuedTask> tasks = new ArrayDeque<>();

    public TaskRunner(RunnerBackend a) {
        this.a = a;
    }

    /** The next task, or null once none is left. */
    public synchronized QueuedTask c() {
        return tasks.poll();
    }

    public static void a(TaskRunner runner, QueuedTask task) {
        task.run();
    }
}
