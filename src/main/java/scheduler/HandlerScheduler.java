/*
 * RxJava Scheduler that runs work on a given Android Handler's thread. createWorker hands out a
 * HandlerWorker on the same handler, and scheduleDirect wraps the task in a ScheduledRunnable that
 * also serves as its Disposable.
 */
package scheduler;

import android.os.Handler;
import android.os.Message;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends Scheduler {
    public final Handler handler;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public Worker createWorker() {
        return new HandlerWorker(handler);
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        Objects.requireNonNull(unit, "unit == null");

        ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);
        // The message carries no worker tag, so only dispose() on the returned ScheduledRunnable can
        // cancel it.
        Message message = Message.obtain(handler, scheduled);
        // 发送延时的消息
        handler.sendMessageDelayed(message, unit.toMillis(delay));
        return scheduled;
    }

}
