package app.listeners;

import android.view.View;

/**
 * Kind 0: enables the button again after its short lock against repeated taps.
 */
public final class EnableViewRunnable implements Runnable {
    public final int a;
    public final View b;

    public EnableViewRunnable(int kind, View view) {
        this.a = kind;
        this.b = view;
    }

    @Override
    public void run() {
        b.setEnabled(true);
    }
}
