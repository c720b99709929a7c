package app.sdkdialog;

import android.content.Context;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the QQ Open SDK's JavaScript dialog (not served): a plain Dialog with a WebView whose
 * page talks to the dialog through console messages, which the bridge records.
 */
public class SdkDialog extends BaseSdkDialog {
    /** Receives the page's messages. */
    public static class JsBridge {
        public final List<String> messages = new ArrayList<>();

        public void handleMessage(WebView webView, String message) {
            messages.add(message);
        }
    }

    public final WebView webView;
    public final JsBridge jsBridge = new JsBridge();

    public SdkDialog(Context context) {
        super(context);
        webView = new WebView(context);
        setContentView(webView);
    }
}
