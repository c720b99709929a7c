package app.taskrunner;

import java.util.ArrayDeque;
import java.util.logging.Logger;

/** Task runner: nextTask() hands out the queued tasks in order, runTask(runner, task) runs one; backend is where it runs. */
public final class TaskRunner {
    public static final Logger logger = Logger.getLogger(TaskRunner.class.getName());
    public final RunnerBackend backend;
    private final ArrayDeque<QueuedTask> tasks = new ArrayDeque<>();

    public TaskRunner(RunnerBackend backend) {
        this.backend = backend;
    }

    /** The next task, or null once none is left. */
    public synchronized QueuedTask nextTask() {
        return tasks.poll();
    }

    public static void runTask(TaskRunner runner, QueuedTask task) {
        task.run();
    }
}
