package recreation;

import android.os.IBinder;

import java.lang.reflect.Method;

/** AppCompat's activity recreator as the app's merged copy names it: ActivityThread's stop methods, found by reflection (null where absent). */
public final class ActivityStopper {
    public static final Method stopWithReasonMethod = find(IBinder.class, boolean.class, String.class);
    public static final Method stopMethod = find(IBinder.class, boolean.class);

    private static Method find(Class<?>... parameterTypes) {
        try {
            Method method = Class.forName("android.app.ActivityThread").getDeclaredMethod("performStopActivity", parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }
}
