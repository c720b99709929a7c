package scheduler;

import android.os.Handler;

public final class ScheduledRunnable implements Runnable, nd.b_2 {
    public final Handler handler;
    public final Runnable runnable;

    public ScheduledRunnable(Handler handler, Runnable decoratedRun) {
        this.handler = handler;
        this.runnable = decoratedRun;
    }

    @Override
    public void b() {
        // Removes the post if it is still queued; it has no effect once run has started.
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        // Throwables from the task are handed to b4.b_2.u instead of escaping into the Handler's
        // looper.
        try {
            runnable.run();
        } catch (Throwable t) {
            b4.b_2.u(t);
        }
    }
}
