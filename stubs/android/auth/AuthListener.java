package auth;

import authdialog.AuthWebDialog;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/** Stand-in for the QQ Open SDK's login dialog listener (not served): passes the outcome of the page at url on to the caller's listener. */
public class AuthListener implements AuthWebDialog.Listener {
    public final AuthWebDialog dialog;
    public final String url;
    public final IUiListener listener;

    public AuthListener(AuthWebDialog dialog, String url, IUiListener listener) {
        this.dialog = dialog;
        this.url = url;
        this.listener = listener;
    }

    @Override
    public void onComplete(Object response) {
        listener.onComplete(response);
    }

    @Override
    public void onError(UiError error) {
        listener.onError(error);
    }

    @Override
    public void onCancel() {
        listener.onCancel();
    }
}
