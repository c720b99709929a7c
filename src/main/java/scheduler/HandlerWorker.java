/*
 * RxJava worker that posts tasks to a Handler. Each message is tagged with the worker, so
 * dispose() removes every pending task in one call. The volatile disposed flag is read on the
 * scheduling thread while dispose may run elsewhere.
 */
package scheduler;

import android.os.Handler;
import android.os.Message;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * 安卓工作者
 */
public final class HandlerWorker extends Scheduler.Worker {
    public final Handler handler;

    public volatile boolean disposed;

    public HandlerWorker(Handler handler) {
        this.handler = handler;
    }

    @Override
    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
        Objects.requireNonNull(unit, "unit == null");

        // Once disposed, no new work is posted and an empty disposable is returned.
        if (disposed) {
            return EmptyDisposable.INSTANCE;
        }
        ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

        Message message = Message.obtain(handler, scheduled);
        // Tagging with this worker lets dispose() drop all of its pending messages in one call.
        message.obj = this; // identify this work batch
        // 发送延时消息
        handler.sendMessageDelayed(message, unit.toMillis(delay));

        // This second check covers a dispose() that ran between the first check and the send. Its
        // removal could have missed this message, so the message is removed here instead.
        if (disposed) {
            handler.removeCallbacks(scheduled);
            return EmptyDisposable.INSTANCE;
        }

        return scheduled;
    }

    @Override
    public void dispose() {
        disposed = true;
        handler.removeCallbacksAndMessages(this);
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
