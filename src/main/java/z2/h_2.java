package z2;

import android.view.View;

/**
 * Kind 0: enables the button again after its short lock against repeated taps.
 */
public final class h_2 implements Runnable {
    public final int a;
    public final View b;

    public h_2(int kind, View view) {
        this.a = kind;
        this.b = view;
    }

    @Override
    public void run() {
        b.setEnabled(true);
    }
}
