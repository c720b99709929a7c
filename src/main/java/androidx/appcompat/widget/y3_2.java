package androidx.appcompat.widget;

import java.lang.reflect.Method;

/**
 * R8's name for AppCompat ViewUtils' lookup state of View.computeFitSystemWindows (private in the
 * served ViewUtils): a is set once the lookup was tried, b holds the method when found.
 */
public final class y3_2 {
    public static boolean a;
    public static Method b;

    private y3_2() {
    }
}
