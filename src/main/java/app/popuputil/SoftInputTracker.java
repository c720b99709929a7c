package app.popuputil;

import android.graphics.Rect;
import android.view.View;
import android.view.Window;

import java.util.HashMap;

import app.popupcore.SoftInputListener;

/** Follows the soft keyboard under a window for the popups registered in listeners (GlobalLayoutHandler kind 10). */
public final class SoftInputTracker {
    public static final HashMap<Object, SoftInputListener> listeners = new HashMap<>();
    public static int lastInvisibleHeight;

    /** How far the window's visible frame ends above the decor view's bottom: 0 with the keyboard closed. */
    public static int getInvisibleHeight(Window window) {
        View decorView = window.getDecorView();
        Rect frame = new Rect();
        decorView.getWindowVisibleDisplayFrame(frame);
        return Math.max(0, decorView.getBottom() - frame.bottom);
    }
}
