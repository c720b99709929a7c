package report;

import android.util.Log;

/** Reports an exception caught in background work (UiTaskRunnable kind 6, the log cleanup): it is logged. */
public final class ErrorReporter {
    public static void report(Exception e) {
        Log.e("ErrorReporter", "caught", e);
    }
}
