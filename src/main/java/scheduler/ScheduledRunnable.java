/*
 * Wraps a task so it is both the Runnable posted to a Handler and the Disposable that cancels it.
 * dispose() removes the task from the handler's queue and marks it disposed.
 */
package scheduler;

import android.os.Handler;

import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

public final class ScheduledRunnable implements Runnable, Disposable {
    public final Handler handler;
    public final Runnable runnable;
    private volatile boolean disposed;

    public ScheduledRunnable(Handler handler, Runnable decoratedRun) {
        this.handler = handler;
        this.runnable = decoratedRun;
    }

    @Override
    public void dispose() {
        // Removal only drops the task while it is still queued; once run() has started, dispose
        // cannot stop it.
        handler.removeCallbacks(this);
        disposed = true;
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    @Override
    public void run() {
        // Throwables from the task are handed to RxJavaPlugins.onError instead of escaping into the Handler's
        // looper.
        try {
            runnable.run();
        } catch (Throwable t) {
            RxJavaPlugins.onError(t);
        }
    }
}
