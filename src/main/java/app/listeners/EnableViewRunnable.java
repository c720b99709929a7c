package app.listeners;

import android.view.View;

/**
 * Kind 0: enables the button again after its short lock against repeated taps.
 */
public final class EnableViewRunnable implements Runnable {
    public final int kind;
    public final View view;

    public EnableViewRunnable(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void run() {
        view.setEnabled(true);
    }
}
