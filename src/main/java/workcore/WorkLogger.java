package workcore;

import android.util.Log;

/** WorkManager's logger as the app's merged copy names it: writes to logcat from level on (4 = info). */
public class WorkLogger {
    private static final WorkLogger INSTANCE = new WorkLogger(Log.INFO);
    public final int level;

    public WorkLogger(int level) {
        this.level = level;
    }

    public static WorkLogger get() {
        return INSTANCE;
    }

    public void debug(String tag, String message) {
        if (level <= Log.DEBUG) {
            Log.d(tag, message);
        }
    }

    public void error(String tag, String message) {
        if (level <= Log.ERROR) {
            Log.e(tag, message);
        }
    }

    public void failure(String tag, String message, Throwable t) {
        if (level <= Log.ERROR) {
            Log.e(tag, message, t);
        }
    }
}
