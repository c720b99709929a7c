package androidx.appcompat.widget;

import java.lang.reflect.Method;

/**
 * AppCompat ViewUtils' lookup state of View.computeFitSystemWindows (private in the
 * served ViewUtils): lookedUp is set once the lookup was tried, method holds the method when found.
 */
public final class FitSystemWindowsLookup {
    public static boolean lookedUp;
    public static Method method;

    private FitSystemWindowsLookup() {
    }
}
