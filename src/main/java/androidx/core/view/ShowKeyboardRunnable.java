package androidx.core.view;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Kind 0: shows the soft keyboard for the view once it is posted on it.
 */
public final class ShowKeyboardRunnable implements Runnable {
    public final int kind;
    public final View view;

    public ShowKeyboardRunnable(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }
}
