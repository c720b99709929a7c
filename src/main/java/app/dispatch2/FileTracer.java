package app.dispatch2;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

/**
 * The SDK's buffered tracer: lines are collected in the write buffer j while k holds the lines
 * being flushed; flushing runs on the tracer thread m through handler n. d holds its settings,
 * g the character buffer, l whether a flush is pending.
 */
public final class FileTracer extends LogTracer implements Handler.Callback {
    public boolean l;
    public TracerConfig d;
    public TraceBuffer h;
    public TraceBuffer i;
    public TraceBuffer j;
    public TraceBuffer k;
    public char[] g;
    public HandlerThread m;
    public Handler n;

    @Override
    public void a(int level, Thread thread, long time, String tag, String msg, Throwable throwable) {
        synchronized (this) {
            j.lines.append(time).append(' ').append(level).append(' ').append(thread.getName()).append(' ')
                    .append(tag).append(' ').append(msg).append('\n');
        }
        if (!l && n != null) {
            l = true;
            n.sendEmptyMessage(1024);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1024) {
            c();
        }
        return true;
    }

    /** Flushes: the buffers swap, and the lines written so far are handed over and dropped. */
    public void c() {
        synchronized (this) {
            TraceBuffer written = j;
            j = k;
            k = written;
            l = false;
        }
        k.lines.setLength(0);
    }

    /** Drops whatever both buffers still hold. */
    public void e() {
        synchronized (this) {
            h.lines.setLength(0);
            i.lines.setLength(0);
        }
    }
}
