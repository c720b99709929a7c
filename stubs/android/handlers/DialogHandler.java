package handlers;

import android.os.Handler;
import android.os.Looper;

import authdialog.AuthWebDialog;

/** Stand-in for the QQ Open SDK's login dialog handler (not served): a handler on the dialog's looper for its listener. */
public class DialogHandler extends Handler {
    public final AuthWebDialog dialog;
    public final AuthWebDialog.Listener listener;

    public DialogHandler(AuthWebDialog dialog, AuthWebDialog.Listener listener, Looper looper, int kind) {
        super(looper);
        this.dialog = dialog;
        this.listener = listener;
    }
}
