package scheduler;

import android.os.Handler;
import android.os.Message;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * 安卓工作者
 */
public final class HandlerWorker extends ld.d_2 {
    public final Handler handler;

    public volatile boolean disposed;

    public HandlerWorker(Handler handler) {
        this.handler = handler;
    }

    @Override
    public nd.b_2 a(Runnable run, TimeUnit unit) {
        Objects.requireNonNull(unit, "unit == null");

        if (disposed) {
            return pd.b_2.INSTANCE;
        }
        ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

        Message message = Message.obtain(handler, scheduled);
        // Tagging with this worker lets b() drop all of its pending messages in one call.
        message.obj = this; // identify this work batch
        // 发送延时消息
        handler.sendMessageDelayed(message, unit.toMillis(0L));

        // Catches disposal that lands between the first check and the post; the pending callback
        // is removed.
        if (disposed) {
            handler.removeCallbacks(scheduled);
            return pd.b_2.INSTANCE;
        }

        return scheduled;
    }

    @Override
    public void b() {
        disposed = true;
        handler.removeCallbacksAndMessages(this);
    }
}
