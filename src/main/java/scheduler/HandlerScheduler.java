package scheduler;

import android.os.Handler;
import android.os.Message;

import androidx.work.impl.v_2;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends ld.e {
    public final Handler handler;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public ld.d_2 a() {
        // Workers share this handler; each one cancels only its own messages, which are tagged
        // with that worker.
        return new HandlerWorker(handler);
    }

    @Override
    public nd.b_2 b(v_2 run, TimeUnit unit) {
        Objects.requireNonNull(unit, "unit == null");

        ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);
        // The message carries no worker tag, so only b() on the returned ScheduledRunnable can
        // cancel it.
        Message message = Message.obtain(handler, scheduled);
        // 发送延时的消息
        handler.sendMessageDelayed(message, unit.toMillis(0L));
        return scheduled;
    }

}
