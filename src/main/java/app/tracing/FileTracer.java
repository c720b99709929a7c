package app.tracing;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

/**
 * The SDK's buffered tracer: lines are collected in the write buffer writeBuffer while flushBuffer holds the lines
 * being flushed; flushing runs on the tracer thread through handler. config holds its settings,
 * charBuffer the character buffer, flushPending whether a flush is pending.
 */
public final class FileTracer extends LogTracer implements Handler.Callback {
    public boolean flushPending;
    public TracerConfig config;
    public TraceBuffer firstBuffer;
    public TraceBuffer secondBuffer;
    public TraceBuffer writeBuffer;
    public TraceBuffer flushBuffer;
    public char[] charBuffer;
    public HandlerThread thread;
    public Handler handler;

    @Override
    public void trace(int level, Thread thread, long time, String tag, String msg, Throwable throwable) {
        synchronized (this) {
            writeBuffer.lines.append(time).append(' ').append(level).append(' ').append(thread.getName()).append(' ')
                    .append(tag).append(' ').append(msg).append('\n');
        }
        if (!flushPending && handler != null) {
            flushPending = true;
            handler.sendEmptyMessage(1024);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1024) {
            flush();
        }
        return true;
    }

    /** Flushes: the buffers swap, and the lines written so far are handed over and dropped. */
    public void flush() {
        synchronized (this) {
            TraceBuffer written = writeBuffer;
            writeBuffer = flushBuffer;
            flushBuffer = written;
            flushPending = false;
        }
        flushBuffer.lines.setLength(0);
    }

    /** Drops whatever both buffers still hold. */
    public void clear() {
        synchronized (this) {
            firstBuffer.lines.setLength(0);
            secondBuffer.lines.setLength(0);
        }
    }
}
