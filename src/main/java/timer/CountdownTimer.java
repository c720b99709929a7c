package timer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import app.countdown.TickListener;

/**
 * Counts remainingMillis down on the main thread and tells tickListener the time left once a second,
 * the last time with 0. pause() keeps the time left; start() goes on from there. Count-up sessions
 * run the same timer from a 9-hour start and work out the elapsed time from it.
 */
public class CountdownTimer {
    public TickListener tickListener;
    public TimerState state = TimerState.INIT;
    public long initialMillis;
    public long totalMillis;
    public long remainingMillis;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long lastTick;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (state != TimerState.RUNNING) {
                return;
            }
            long now = SystemClock.elapsedRealtime();
            remainingMillis = Math.max(0L, remainingMillis - (now - lastTick));
            lastTick = now;
            if (remainingMillis <= 0L) {
                state = TimerState.FINISH;
            } else {
                handler.postDelayed(this, Math.min(1000L, remainingMillis));
            }
            if (tickListener != null) {
                tickListener.onTimeTick(remainingMillis);
            }
        }
    };

    public CountdownTimer(long millis) {
        initialMillis = millis;
        totalMillis = millis;
        remainingMillis = millis;
    }

    public void start() {
        if (state == TimerState.RUNNING || state == TimerState.FINISH) {
            return;
        }
        state = TimerState.RUNNING;
        lastTick = SystemClock.elapsedRealtime();
        if (tickListener != null) {
            tickListener.onTimeTick(remainingMillis);
        }
        handler.postDelayed(tick, Math.min(1000L, remainingMillis));
    }

    public void pause() {
        if (state != TimerState.RUNNING) {
            return;
        }
        handler.removeCallbacks(tick);
        remainingMillis = Math.max(0L, remainingMillis - (SystemClock.elapsedRealtime() - lastTick));
        state = TimerState.PAUSE;
    }

    /** Stops the timer for good; the listener hears nothing more. */
    public void cancel(boolean mayInterrupt) {
        handler.removeCallbacks(tick);
        state = TimerState.FINISH;
    }

    public boolean isRunning() {
        return state == TimerState.RUNNING;
    }
}
