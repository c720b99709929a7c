/*
 * One WebChromeClient serves several hosts. The integer mode picks which type the stored owner is
 * cast to and which callbacks are handled, and any callback without a case for the current mode
 * falls back to the default WebChromeClient behaviour. Progress drives a ProgressBar in modes 0, 1
 * and 3, and mode 2 logs console output and forwards it to a JS bridge. Mode 3 also mirrors page
 * titles and intercepts JS prompts. The owner must match the mode, since each handler casts it
 * without checking.
 */
package app.handlers;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import app.sdkdialog.BaseSdkDialog;
import app.sdkdialog.SdkDialog;
import app.dispatch.DispatchHolder;
import app.ui.TaskRunnable;

import com.alipay.sdk.m.c0.PayPageActivityHolder;
import com.alipay.sdk.m.c0.H5PayPageHolder;
import com.alipay.sdk.m.c0.e;
import com.zz.studyroom.activity.TrialVipActivity;
import com.zz.studyroom.activity.WebAct;

/**
 * WebChromeClient shared by several screens; mode selects the behaviour:
 * 0 TrialVipActivity progress, 1 WebAct progress, 2 SDK dialog console messages, 3 Alipay web view.
 */
public final class WebChromeHandler extends WebChromeClient {
    /**
     * Fixed at construction, so one instance never switches hosts.
     */
    public final int mode;
    public final KeyEvent.Callback owner;

    public WebChromeHandler(KeyEvent.Callback owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        switch (mode) {
            case 0: handleH(newProgress); break;
            case 1: handleP(newProgress, view); break;
            case 3: handleE_k(newProgress); break;
            default: super.onProgressChanged(view, newProgress); break;
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        switch (mode) {
            case 3: handleE_l(title); break;
            default: super.onReceivedTitle(view, title); break;
        }
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        if (mode == 3) return handleE_m(message, result);
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

    /**
     * Sets the progress on every call, then hides the bar at 100 and shows it otherwise. For
     * example, 40 sets progress 40 and makes the bar visible.
     */
    private void handleH(int newProgress) {
        TrialVipActivity a = (TrialVipActivity) owner;
        ((ProgressBar) a.binding.third).setProgress(newProgress);
        ((ProgressBar) a.binding.third).setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
    }

    private void handleP(int newProgress, WebView view) {
        WebAct a = (WebAct) owner;
        // Unlike mode 0, reaching 100 only hides the bar without updating its progress. The
        // superclass call still runs afterwards.
        if (newProgress == 100) ((ProgressBar) a.binding.progressBar).setVisibility(View.GONE);
        else { ((ProgressBar) a.binding.progressBar).setVisibility(View.VISIBLE); ((ProgressBar) a.binding.progressBar).setProgress(newProgress); }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        if (mode != 2) return super.onConsoleMessage(consoleMessage);
        boolean ret;
        // A null message returns false and leaves the message unclaimed. Any non-null message
        // returns true, even if the bridge throws.
        if (consoleMessage == null) ret = false;
        else {
            DispatchHolder.info("openSDK_LOG.JsDialog", "WebChromeClient onConsoleMessage" + consoleMessage.message() + " -- From  111 line " + consoleMessage.lineNumber() + " of " + consoleMessage.sourceId());
            String message = consoleMessage.message();
            SdkDialog dialog = (SdkDialog) (BaseSdkDialog) owner;
            DispatchHolder.verbose("openSDK_LOG.TDialog", "--onConsoleMessage--");
            try {
                dialog.jsBridge.handleMessage(dialog.webView, message);
            } catch (Exception ignored) {
                // Failures of the bridge are ignored
            }
            ret = true;
        }
        return ret;
    }

    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        // This three-argument form only logs in mode 2 and does not forward to the bridge.
        if (mode == 2) {
            DispatchHolder.info("openSDK_LOG.JsDialog", "WebChromeClient onConsoleMessage" + message + " -- From 222 line " + lineNumber + " of " + sourceID);
        } else {
            super.onConsoleMessage(message, lineNumber, sourceID);
        }
    }

    private void handleE_k(int newProgress) {
        e owner_ = (e) owner;
        // While the page keeps the bar GONE (its show-progress setting is private to the SDK), the
        // bar stays hidden for every progress value.
        if (owner_.d.getVisibility() == View.GONE) { owner_.d.setVisibility(View.GONE); return; }
        // Above 90 the bar becomes INVISIBLE rather than GONE, so the check above does not latch.
        // For example, 95 hides the bar, and a later 30 makes it visible again with progress 30.
        if (newProgress > 90) { owner_.d.setVisibility(View.INVISIBLE); return; }
        if (owner_.d.getVisibility() == View.INVISIBLE) owner_.d.setVisibility(View.VISIBLE);
        owner_.d.setProgress(newProgress);
    }

    private void handleE_l(String title) {
        e owner_ = (e) owner;
        H5PayPageHolder d = (H5PayPageHolder) owner_.g;
        synchronized (d) {
            // The title is shown only if it does not start with "http" and is not the tail of the
            // current URL. For example, the title "pay.html" on a URL ending in "pay.html" is
            // skipped.
            if (!title.startsWith("http") && !owner_.getUrl().endsWith(title)) d.payPage.getTitle().setText(title);
        }
    }

    private boolean handleE_m(String message, JsPromptResult result) {
        e owner_ = (e) owner;
        PayPageActivityHolder d = (H5PayPageHolder) owner_.g;
        synchronized (d) {
            String prefix = "<head>";
            String error = "sdk_result_code:";
            // A prompt starting with the head marker and containing the result-code marker
            // schedules task 29 on the UI thread. Every prompt is cancelled and true is returned,
            // so no prompt dialog appears for the page.
            if (message.startsWith(prefix) && message.contains(error)) d.activity.runOnUiThread(new TaskRunnable(29, d));
            result.cancel();
        }
        return true;
    }
}
