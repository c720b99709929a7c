package androidx.appcompat.app;

import androidx.work.impl.OpcodeRunnable;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** The app's copy of AppCompat's serial executor: runs one task at a time on executor c, the next (b()) under lock d. */
public final class SerialExecutor implements Executor {
    public final Object d = new Object();
    private final ArrayDeque<Runnable> a = new ArrayDeque<>();
    private final Executor c;
    private Runnable e;

    public SerialExecutor(Executor c) {
        this.c = c;
    }

    @Override
    public void execute(Runnable task) {
        synchronized (d) {
            a.add(new OpcodeRunnable(task, this, 25));
            if (e == null) {
                b();
            }
        }
    }

    public void b() {
        e = a.poll();
        if (e != null) {
            c.execute(e);
        }
    }
}
