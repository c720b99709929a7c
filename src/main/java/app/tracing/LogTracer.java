package app.tracing;

/**
 * Receives one log line of the QQ open SDK log: level (1 verbose, 2 debug, 4 info, 8 warn,
 * 16 error, 32 assert), thread, time, tag, message and an optional throwable.
 */
public abstract class LogTracer {
    public abstract void trace(int level, Thread thread, long time, String tag, String msg, Throwable throwable);
}
