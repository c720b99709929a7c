package androidx.appcompat.app;

import androidx.work.impl.OpcodeRunnable;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** The app's copy of AppCompat's serial executor: runs one task at a time on the executor, the next (scheduleNext()) under the lock. */
public final class SerialExecutor implements Executor {
    public final Object lock = new Object();
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private final Executor executor;
    private Runnable active;

    public SerialExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable task) {
        synchronized (lock) {
            tasks.add(new OpcodeRunnable(task, this, 25));
            if (active == null) {
                scheduleNext();
            }
        }
    }

    public void scheduleNext() {
        active = tasks.poll();
        if (active != null) {
            executor.execute(active);
        }
    }
}
