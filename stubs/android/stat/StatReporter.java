package stat;

import android.content.Context;

import java.lang.reflect.Method;

import auth.TokenStore;

/**
 * Stand-in for the QQ Open SDK's bridge to the optional MTA statistics library (not served). The
 * statistics classes are looked up by reflection and are absent here, so nothing is reported.
 */
public final class StatReporter {
    public static Class<?> statConfigClass;
    public static Class<?> statServiceClass;
    public static Method reportQQMethod;
    public static Method trackCustomEventMethod;
    public static Method enableStatServiceMethod;
    public static boolean started;

    private StatReporter() {
    }

    /** Turns the statistics service on (it is off while no statistics library was found). */
    public static void updateEnableState(Context context, TokenStore store) {
        try {
            if (enableStatServiceMethod != null) {
                enableStatServiceMethod.invoke(statConfigClass, Boolean.TRUE);
            }
        } catch (Exception ignored) {
        }
    }

    /** Reports the QQ open id to the statistics service once it was started. */
    public static void reportQQ(Context context, TokenStore store) {
        if (!started || reportQQMethod == null) return;
        try {
            reportQQMethod.invoke(statServiceClass, context, store.openId);
        } catch (Exception ignored) {
        }
    }
}
