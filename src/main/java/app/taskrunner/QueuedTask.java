package app.taskrunner;

/** A task of the queue; running it is the task's work. Drained by androidx.activity.DispatchRunnable kind 8. */
public abstract class QueuedTask implements Runnable {
    public TaskQueue queue;
}
