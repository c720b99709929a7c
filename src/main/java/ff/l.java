package ff;

import bf.QueuedTask;
import bf.TaskQueue;
import bf.d_2;

/** Log lines of the task runner (bf.d_2). */
public final class l {
    public static void a(QueuedTask task, TaskQueue queue, String message) {
        d_2.j.fine(queue + " " + task + ": " + message);
    }

    /** A duration in nanoseconds as whole milliseconds, e.g. 2_500_000 gives "2 ms". */
    public static String g(long nanos) {
        return nanos / 1_000_000L + " ms";
    }
}
