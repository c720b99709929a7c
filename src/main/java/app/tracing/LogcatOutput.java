package app.tracing;

import android.util.Log;

/** The SDK log's logcat output: logcatTracer writes each line to logcat at its level. */
public final class LogcatOutput {
    public static final LogTracer logcatTracer = new LogTracer() {
        @Override
        public void trace(int level, Thread thread, long time, String tag, String msg, Throwable throwable) {
            int priority = level == 1 ? Log.VERBOSE : level == 2 ? Log.DEBUG : level == 4 ? Log.INFO
                    : level == 8 ? Log.WARN : level == 16 ? Log.ERROR : Log.ASSERT;
            Log.println(priority, tag, throwable == null ? String.valueOf(msg) : msg + '\n' + Log.getStackTraceString(throwable));
        }
    };
}
