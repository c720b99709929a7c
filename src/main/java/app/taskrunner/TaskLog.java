package app.taskrunner;


/** Log lines of the task runner (app.taskrunner.TaskRunner). */
public final class TaskLog {
    public static void log(QueuedTask task, TaskQueue queue, String message) {
        TaskRunner.logger.fine(queue + " " + task + ": " + message);
    }

    /** A duration in nanoseconds as whole milliseconds, e.g. 2_500_000 gives "2 ms". */
    public static String formatDuration(long nanos) {
        return nanos / 1_000_000L + " ms";
    }
}
