package androidx.appcompat.widget;

import java.lang.reflect.Method;

/**
 * AppCompat ViewUtils' lookup state of View.computeFitSystemWindows (private in the
 * served ViewUtils): a is set once the lookup was tried, b holds the method when found.
 */
public final class FitSystemWindowsLookup {
    public static boolean a;
    public static Method b;

    private FitSystemWindowsLookup() {
    }
}
