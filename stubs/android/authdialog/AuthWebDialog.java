package authdialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import bridge.ScriptBridge;

import java.util.HashMap;

/**
 * Stand-in for the QQ Open SDK's web login dialog (not served): a plain Dialog holding a WebView and a
 * progress view. Its fields are the state the app's WebViewClient (kind 2) reads and writes.
 */
public class AuthWebDialog extends Dialog {
    /** Told how the login ended. */
    public interface Listener extends IUiListener {
        default void reportError(UiError error) {
            onError(error);
        }
    }

    /** Gets first go at a redirect the dialog does not handle itself. */
    public interface UrlHandler {
        boolean handleUrl(WebView webView, String url);
    }

    public final Context context;
    public Handler handler = new Handler(Looper.getMainLooper());
    public final HashMap<String, Object> timeoutRunnables = new HashMap<>();
    public WebView webView;
    public View progressView;
    public Listener listener;
    public UrlHandler urlHandler = (webView, url) -> false;
    public String authUrl;
    public String currentUrl;
    public String loginSubmitValue;
    public long pageStartTime;
    public long retryWindow = 1000L;
    public int retryCount;
    public boolean openedInBrowser;
    /** Set where the auth agent opens the dialog itself (androidx.work.impl.OpcodeRunnable kind 27). */
    public Activity activity;
    public boolean loaded;
    public long timeoutMillis;
    public String action;
    public ScriptBridge bridge;

    public AuthWebDialog(Context context, String authUrl, Listener listener) {
        super(context);
        this.context = context;
        this.authUrl = authUrl;
        this.listener = listener;
        FrameLayout root = new FrameLayout(context);
        webView = new WebView(context);
        progressView = new ProgressBar(context);
        root.addView(webView);
        root.addView(progressView);
        setContentView(root);
    }

    /** As the auth agent opens it: themed, its URL and listener are set afterwards. */
    public AuthWebDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        FrameLayout root = new FrameLayout(context);
        webView = new WebView(context);
        progressView = new ProgressBar(context);
        root.addView(webView);
        root.addView(progressView);
        setContentView(root);
    }
}
