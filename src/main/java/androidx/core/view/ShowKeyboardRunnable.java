package androidx.core.view;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Kind 0: shows the soft keyboard for the view once it is posted on it.
 */
public final class ShowKeyboardRunnable implements Runnable {
    public final int a;
    public final View b;

    public ShowKeyboardRunnable(int kind, View view) {
        this.a = kind;
        this.b = view;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) b.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(b, 0);
    }
}
