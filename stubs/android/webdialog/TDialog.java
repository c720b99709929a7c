package webdialog;

import android.app.Dialog;
import android.content.Context;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

import authdialog.AuthWebDialog;

/**
 * Stand-in for the QQ Open SDK's web dialog (not served): a plain Dialog whose content is a WebView,
 * with the state the app's WebViewClient (kind 3) reads.
 */
public class TDialog extends Dialog {
    public final WeakReference<Context> contextRef;
    public final WebView contentView;
    public AuthWebDialog.Listener listener;

    public TDialog(Context context, AuthWebDialog.Listener listener) {
        super(context);
        contextRef = new WeakReference<>(context);
        this.listener = listener;
        contentView = new WebView(context);
        setContentView(contentView);
    }
}
