/*
 * A single WebViewClient sends every callback through a switch on kind, which also fixes what
 * target must be. Kind 0 is a TrialVipActivity, 1 a WebAct, 2 an AuthWebDialog and 3 a TDialog.
 * Kind 4 is an object of class e whose h field holds an H5PayPageHolder, and the String-URL
 * override also treats any kind outside 0–3 this way. Each case updates its host's progress views,
 * timeout watchdogs, listeners, statistics or external intents, and kinds a callback does not list
 * fall back to the framework behaviour. Kind-4 branches hold the pay-page holder's monitor while
 * they log and touch views, so they serialise with other code locking the same holder.
 */
package app.handlers;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.alipay.sdk.app.H5PayActivity;
import com.zz.studyroom.activity.TrialVipActivity;
import com.zz.studyroom.activity.WebAct;
import com.zz.studyroom.utils.UiTaskRunnable;

import com.tencent.tauth.UiError;
import app.dispatch.DispatchHolder;
import app.handler.IdentifierManager;
import app.util.CommonUtils;
import authdialog.AuthWebDialog;
import webdialog.TDialog;
import authutil.AuthUtils;
import authutil.AuthInfoManager;
import localpay.LocalWebPayHolder;
import localpay.LocalWebPayConfig;
import paysupport.PayUrlUtils;
import app.report.PayStatisticsContext;

import java.io.File;
import java.io.FileInputStream;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * One WebViewClient shared by several hosts; {@code kind} selects which host
 * {@code target} is and how each callback behaves.
 */
public final class WebClientDispatcher extends WebViewClient {
    /**
     * Fixed at construction, so one dispatcher serves one kind of host for its whole life.
     */
    public final int kind;
    /**
     * KeyEvent.Callback is implemented by both Activity and Dialog, so one field can hold any
     * host. Each case casts it to the type its kind expects, and a kind that does not match
     * target's real type throws ClassCastException on the first callback that casts.
     */
    public final KeyEvent.Callback target;

    public WebClientDispatcher(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        switch (this.kind) {
            case 1:
                super.doUpdateVisitedHistory(view, url, isReload);
                // Kind 1 reports the URL to the WebAct with the same constant 8 both here and in
                // onPageFinished. The activity therefore hears of the URL from whichever of the
                // two callbacks fires.
                WebAct.onUrlChanged((WebAct) target, view, url, 8);
                break;
            default:
                super.doUpdateVisitedHistory(view, url, isReload);
        }
    }

    @Override
    public void onPageFinished(WebView view, final String url) {
        switch (this.kind) {
            case 1:
                super.onPageFinished(view, url);
                WebAct.onUrlChanged((WebAct) target, view, url, 8);
                break;
            case 2: {
                super.onPageFinished(view, url);
                DispatchHolder.info("openSDK_LOG.AuthDialog",
                        "-->onPageFinished, url: " + url);
                AuthWebDialog authWebDialog = (AuthWebDialog) target;
                // The load has finished, so the spinner gives way to the page. webView may be
                // null, and only the progress view is then touched.
                authWebDialog.progressView.setVisibility(View.GONE);
                if (authWebDialog.webView != null) {
                    authWebDialog.webView.setVisibility(View.VISIBLE);
                }
                // This cancels and drops the watchdog that onPageStarted stored under this exact
                // URL, so a page that finishes in time never triggers the timeout. The guard skips
                // the lookup for a null or empty URL.
                if (!TextUtils.isEmpty(url)) {
                    authWebDialog.handler.removeCallbacks(
                            (Runnable) authWebDialog.timeoutRunnables.remove(url));
                }
                break;
            }
            case 3: {
                super.onPageFinished(view, url);
                View contentView = ((TDialog) target).contentView;
                if (contentView != null) {
                    // The TDialog's content stays hidden until the first page finishes. A null
                    // contentView is left alone.
                    contentView.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 4: {
                final com.alipay.sdk.m.c0.e loadingDialog = (com.alipay.sdk.m.c0.e) target;
                final com.alipay.sdk.m.c0.H5PayPageHolder webPayHolder = (com.alipay.sdk.m.c0.H5PayPageHolder) loadingDialog.h;
                synchronized (webPayHolder) {
                    // The event detail is "elapsed-realtime|formatted URL", such as
                    // "523400|<url>", so load-done times can be matched with the "h5ld" start
                    // events logged in onPageStarted.
                    CommonUtils.logEventWithDetail(webPayHolder.statistics, "biz",
                            "h5ldd",
                            SystemClock.elapsedRealtime() + "|" +
                                    PayUrlUtils.formatUrlForLog(url));
                    webPayHolder.updateBackButton();
                    // The refresh button is shown once a page has finished, and it is also shown
                    // after a load error in onReceivedError.
                    loadingDialog.getRefreshButton().setVisibility(View.VISIBLE);
                }
                break;
            }
            default:
                super.onPageFinished(view, url);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        switch (this.kind) {
            case 2: {
                DispatchHolder.info("openSDK_LOG.AuthDialog",
                        "-->onPageStarted, url: " + url);
                super.onPageStarted(view, url, favicon);
                AuthWebDialog authWebDialog = (AuthWebDialog) target;
                authWebDialog.progressView.setVisibility(View.VISIBLE);
                // This start time feeds the retry window check in onReceivedError.
                authWebDialog.pageStartTime = SystemClock.elapsedRealtime();
                // The watchdog of the previous URL is cancelled before currentUrl is replaced.
                // During a redirect chain only the newest URL's watchdog from this path is
                // therefore left pending.
                if (!TextUtils.isEmpty(authWebDialog.currentUrl)) {
                    authWebDialog.handler.removeCallbacks(
                            (Runnable) authWebDialog.timeoutRunnables.remove(authWebDialog.currentUrl));
                }
                authWebDialog.currentUrl = url;
                // Page load timeout watchdog
                androidx.work.impl.OpcodeRunnable runnable = new androidx.work.impl.OpcodeRunnable(authWebDialog, url, 28);
                // The runnable is keyed by URL so that onPageFinished, or the next onPageStarted,
                // can find and cancel it. It fires after 120000 ms, which is two minutes, if
                // neither does.
                authWebDialog.timeoutRunnables.put(url, runnable);
                authWebDialog.handler.postDelayed(runnable, 120000L);
                break;
            }
            case 3:
                // Kind 3 only logs the URL and then does the default start handling.
                DispatchHolder.info("openSDK_LOG.TDialog", "Webview loading URL: " + url);
                super.onPageStarted(view, url, favicon);
                break;
            case 4: {
                com.alipay.sdk.m.c0.H5PayPageHolder webPayHolder =
                        (com.alipay.sdk.m.c0.H5PayPageHolder) ((com.alipay.sdk.m.c0.e) target).h;
                synchronized (webPayHolder) {
                    CommonUtils.logEventWithDetail(webPayHolder.statistics, "biz",
                            "h5ld", SystemClock.elapsedRealtime() + "|" +
                                    PayUrlUtils.formatUrlForLog(url));
                    // The back button is left alone for empty URLs and for URLs ending in ".apk",
                    // so a download link does not change it.
                    if (!TextUtils.isEmpty(url) && !url.endsWith(".apk")) {
                        webPayHolder.updateBackButton();
                    }
                }
                super.onPageFinished(view, url);
                break;
            }
            default:
                super.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description,
                                final String failingUrl) {
        switch (this.kind) {
            case 2: {
                // Kind 2 has three outcomes: give up when offline, give up when the fallback page
                // itself failed, or otherwise retry or switch to the fallback.
                super.onReceivedError(view, errorCode, description, failingUrl);
                DispatchHolder.warn("openSDK_LOG.AuthDialog",
                        "-->onReceivedError, errorCode: " + errorCode + " | description: " +
                                description);
                AuthWebDialog authWebDialog = (AuthWebDialog) target;
                if (!AuthUtils.isNetworkAvailable(authWebDialog.context)) {
                    // Code 9001 marks the offline case, and the failing URL is passed on with the
                    // message so the listener can tell which load failed.
                    authWebDialog.listener.reportError(new UiError(9001,
                            "当前网络不可用，请稍后重试！", failingUrl));
                    authWebDialog.dismiss();
                } else if (authWebDialog.currentUrl.startsWith(
                        "https://imgcache.qq.com/ptlogin/static/qzsjump.html?")) {
                    authWebDialog.listener.reportError(new UiError(errorCode, description, failingUrl));
                    authWebDialog.dismiss();
                } else {
                    long elapsed = SystemClock.elapsedRealtime() - authWebDialog.pageStartTime;
                    // Only one retry is allowed, and only while still inside retryWindow. For
                    // example, retryCount 0 and 300 ms elapsed with a larger window schedules a
                    // retry. A second error, or any error once elapsed reaches the window,
                    // switches to the fallback page instead.
                    if (authWebDialog.retryCount >= 1 || elapsed >= authWebDialog.retryWindow) {
                        if (authWebDialog.webView != null) {
                            String s = authWebDialog.authUrl;
                            // The fallback is the fixed prefix plus everything after the first '?'
                            // of authUrl, so "x?a=1&b=2" yields the prefix followed by "a=1&b=2".
                            // With no '?', indexOf gives -1, and the whole authUrl is appended.
                            String downloadUrl = "https://imgcache.qq.com/ptlogin/static/qzsjump.html?"
                                    + s.substring(s.indexOf("?") + 1);
                            // Only the prefix is logged, not the query copied from authUrl.
                            DispatchHolder.warn("openSDK_LOG.AuthDialog",
                                    "-->generateDownloadUrl, url: https://imgcache.qq.com/ptlogin/static/qzsjump.html?");
                            authWebDialog.webView.loadUrl(downloadUrl);
                        }
                    } else {
                        authWebDialog.retryCount++;
                        // The retry is deferred by 500 ms on the dialog's handler. The task is
                        // built from selector 24 and this client.
                        authWebDialog.handler.postDelayed(new UiTaskRunnable(24, this), 500L);
                    }
                }
                break;
            }
            case 3: {
                super.onReceivedError(view, errorCode, description, failingUrl);
                TDialog tDialog = (TDialog) target;
                // The listener is always told before the optional toast and the dismiss, even when
                // no context is left for the toast.
                tDialog.listener.reportError(new UiError(errorCode, description, failingUrl));
                // contextRef may be null, or may return null, and in either case the toast is
                // skipped but the dialog still closes.
                if (tDialog.contextRef != null && tDialog.contextRef.get() != null) {
                    Toast.makeText(tDialog.contextRef.get(), "网络连接异常或系统错误",
                            Toast.LENGTH_SHORT).show();
                }
                tDialog.dismiss();
                break;
            }
            case 4: {
                com.alipay.sdk.m.c0.e loadingDialog = (com.alipay.sdk.m.c0.e) target;
                com.alipay.sdk.m.c0.H5PayPageHolder webPayHolder = (com.alipay.sdk.m.c0.H5PayPageHolder) loadingDialog.h;
                synchronized (webPayHolder) {
                    // The failure is recorded on the holder, and the detail reads
                    // "onReceivedError:<code>|<url>", for example "onReceivedError:-2|<url>".
                    webPayHolder.loadFailed = true;
                    CommonUtils.logEventWithValue(webPayHolder.statistics, "net", "webError",
                            "onReceivedError:" + errorCode + "|" + failingUrl);
                    loadingDialog.getRefreshButton().setVisibility(View.VISIBLE);
                }
                super.onReceivedError(view, errorCode, description, failingUrl);
                break;
            }
            default:
                super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        switch (this.kind) {
            case 1:
                // Kinds 1 and 2 abort the request on any certificate error rather than continuing
                // the load.
                handler.cancel();
                break;
            case 2:
                try {
                    // getPrimaryError is read inside try. If that throws, for example when error
                    // is null, the same message is logged without the error code.
                    DispatchHolder.error("openSDK_LOG.AuthDialog",
                            "-->onReceivedSslError " + error.getPrimaryError() + "请求不合法，请检查手机安全设置，如系统时间、代理等");
                } catch (Throwable th) {
                    DispatchHolder.error("openSDK_LOG.AuthDialog",
                            "-->onReceivedSslError 请求不合法，请检查手机安全设置，如系统时间、代理等");
                }
                handler.cancel();
                break;
            case 4: {
                com.alipay.sdk.m.c0.H5PayPageHolder webPayHolder =
                        (com.alipay.sdk.m.c0.H5PayPageHolder) ((com.alipay.sdk.m.c0.e) target).h;
                synchronized (webPayHolder) {
                    Activity activity = webPayHolder.activity;
                    // The event is logged with "2-" plus the error's text, and the
                    // proceed-or-cancel decision is handed to a runnable on the UI thread. That
                    // runnable is built from the holder, the activity, the SSL handler, selector
                    // 15 and false.
                    if (activity != null) {
                        CommonUtils.logEventWithValue(webPayHolder.statistics, "net", "SSLError", "2-" + error);
                        activity.runOnUiThread(
                                new androidx.core.view.CompressOrCancelRunnable(webPayHolder, activity, handler, 15, false));
                    }
                }
                break;
            }
            default:
                super.onReceivedSslError(view, handler, error);
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        switch (this.kind) {
            case 4: {
                // Serve pay pages from locally stored files when a mapping exists
                LocalWebPayConfig config = LocalWebPayHolder.config;
                WebResourceResponse response = null;
                if (config.isEnabled()) {
                    String localPath;
                    if (config.isEnabled()) {
                        String key;
                        int queryIndex;
                        // The query is stripped so that one mapping covers every query variant of
                        // a page. For example, "a/b.html?x=1" looks up "a/b.html", while a URL
                        // with no '?' is used whole.
                        if (!TextUtils.isEmpty(url) && (queryIndex = url.indexOf('?')) != -1) {
                            key = url.substring(0, queryIndex);
                        } else {
                            key = url;
                        }
                        if (!TextUtils.isEmpty((String) config.urlToFile.get(key))) {
                            // A local path is built only when the mapping gives a non-empty file
                            // name, which is joined under localDir with "/".
                            localPath = config.localDir + "/" + config.urlToFile.get(key);
                        } else {
                            android.util.Log.i("LocalWebPayManager",
                                    "getLocalFilePath get null, url：" + url);
                            localPath = "";
                        }
                    } else {
                        localPath = "";
                    }
                    android.util.Log.i("LocalWebPayManager", "getLocalFilePath result:" + localPath);
                    if (!TextUtils.isEmpty(localPath)) {
                        File file = new File(localPath);
                        if (file.exists()) {
                            try {
                                FileInputStream stream = new FileInputStream(file);
                                // The MIME type comes from the text after the last '.', so
                                // "page.js" gives "js". With no '.', lastIndexOf is -1 and the
                                // whole path is passed, and an unknown extension yields a null
                                // type.
                                String mimeType = MimeTypeMap.getSingleton()
                                        .getMimeTypeFromExtension(localPath.substring(localPath.lastIndexOf(".") + 1));
                                HashMap<String, String> headers = new HashMap<>();
                                // The wildcard CORS header lets pages from any origin read the
                                // locally served file.
                                headers.put("Access-Control-Allow-Origin", "*");
                                // The open stream is handed to the WebView through the response
                                // and is not closed here.
                                response = new WebResourceResponse(mimeType, "UTF-8", stream);
                                response.setResponseHeaders(headers);
                            } catch (Throwable th) {
                                // Any failure, such as a file vanishing between exists() and
                                // opening, is only logged. The response stays null, and the
                                // request goes to the network.
                                android.util.Log.w("LocalWebPayManager", th);
                            }
                        }
                    }
                    if (response != null) {
                        android.util.Log.i("mspl", "shouldInterceptRequest return not null, url=" + url);
                    }
                }
                // Null means the WebView fetches the URL itself. That happens when local serving
                // is disabled, the URL is unmapped, the file is missing or opening failed.
                return response;
            }
            default:
                return super.shouldInterceptRequest(view, url);
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, final String url) {
        switch (this.kind) {
            case 0:
                // Kind 0 leaves the whole decision to the activity's helper, and its return value
                // goes straight back to the WebView.
                return TrialVipActivity.openNonHttpLink((TrialVipActivity) target, url);
            case 1: {
                boolean handled;
                if (!TextUtils.isEmpty(url)) {
                    if (url.startsWith("http://") || url.startsWith("https://")) {
                        handled = false;
                    } else {
                        final WebAct web = (WebAct) target;
                        try {
                            // Links with any other scheme are offered to other apps. When no app
                            // accepts, the exception is swallowed and the link is still reported
                            // as handled, so the WebView never tries to load it.
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            web.startActivity(intent);
                        } catch (Exception ignored) {
                            // No app can open this link
                        }
                        handled = true;
                    }
                } else {
                    // An empty URL is consumed, so a blank navigation does nothing.
                    handled = true;
                }
                return handled;
            }
            case 2: {
                DispatchHolder.info("openSDK_LOG.AuthDialog", "-->Redirect URL: " + url);
                // The auth page is reopened in an external browser, tagged with a fresh random
                // token key and serial number.
                if (url.startsWith("auth://browser")) {
                    JSONObject params = AuthUtils.parseUrlToJson(url);
                    if (com.bumptech.glide.BrowserLoginRegistry.instance == null) {
                        com.bumptech.glide.BrowserLoginRegistry created = new com.bumptech.glide.BrowserLoginRegistry();
                        created.listeners = new HashMap<>();
                        com.bumptech.glide.BrowserLoginRegistry.instance = created;
                    }
                    com.bumptech.glide.BrowserLoginRegistry registry = com.bumptech.glide.BrowserLoginRegistry.instance;
                    AuthWebDialog authDialog = (AuthWebDialog) target;
                    // Math.random() lies in [0, 1), so the length is the ceiling of a value in [3,
                    // 23): 4 to 23 characters, or 3 only when random returns exactly 0. Each
                    // character is drawn by SecureRandom from the 62-letter alphanumeric set.
                    int tokenLength = (int) Math.ceil(Math.random() * 20.0d + 3.0d);
                    char[] charArray = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
                            .toCharArray();
                    int length = charArray.length;
                    SecureRandom random = new SecureRandom();
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i2 = 0; i2 < tokenLength; i2++) {
                        stringBuffer.append(charArray[random.nextInt(length)]);
                    }
                    String tokenKey = stringBuffer.toString();
                    IdentifierManager identifierManager = new IdentifierManager(10);
                    // The static serial counter is bumped before use, so a lastSerial of 4 gives
                    // serial 5. An IdentifierManager is then registered under the key "5", and if
                    // that put fails it is only printed.
                    int serial = com.bumptech.glide.BrowserLoginRegistry.lastSerial + 1;
                    com.bumptech.glide.BrowserLoginRegistry.lastSerial = serial;
                    try {
                        registry.listeners.put("" + serial, identifierManager);
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                    String serialText = android.support.v4.media.StringHelpers.prefixNumber(serial, "");
                    StringBuilder stringBuilder = new StringBuilder();
                    // The base URL is cut at the first '?', so authUrl must contain one, or
                    // substring(0, -1) throws. The rebuilt URL keeps all the original parameters
                    // and adds token_key, serial and browser=1.
                    String substring = authDialog.authUrl.substring(0, authDialog.authUrl.indexOf("?"));
                    Bundle bundle = AuthUtils.parseUrlParams(authDialog.authUrl);
                    bundle.putString("token_key", tokenKey);
                    bundle.putString("serial", serialText);
                    bundle.putString("browser", "1");
                    stringBuilder.append(substring);
                    stringBuilder.append("?");
                    stringBuilder.append(AuthUtils.encodeParams(bundle));
                    String obj = stringBuilder.toString();
                    // authUrl is replaced before the browser is opened, so every fallback below,
                    // and any later error fallback, works from the tagged URL.
                    authDialog.authUrl = obj;
                    authDialog.openedInBrowser = AuthUtils.openBrowser(authDialog.context, obj);
                    if (!authDialog.openedInBrowser) {
                        // If the browser could not be opened, the redirect's own parameters choose
                        // the fallback. fail_cb is tried first, then fall_to_wv=1, then redir.
                        if (params.optString("fail_cb", null) != null) {
                            String optString = params.optString("fail_cb");
                            if (authDialog.webView != null) {
                                WebView webView = authDialog.webView;
                                StringBuilder sb2 = new StringBuilder(
                                        "javascript:");
                                sb2.append(optString);
                                // The page function named by fail_cb is called. The trailing
                                // void(<millis>) makes each javascript: URL distinct, so repeated
                                // calls are not treated as the same URL.
                                sb2.append("();void(");
                                sb2.append(System.currentTimeMillis());
                                sb2.append(");");
                                webView.loadUrl(sb2.toString());
                            }
                        } else if (params.optInt("fall_to_wv") == 1) {
                            // authUrl was just rebuilt with a '?', so the separator here is "&",
                            // and the URL ends in "&browser_error=1".
                            String separator = authDialog.authUrl.indexOf("?") > -1 ? "&" : "?";
                            authDialog.authUrl = authDialog.authUrl + separator;
                            String fallbackUrl = authDialog.authUrl + "browser_error=1";
                            authDialog.authUrl = fallbackUrl;
                            if (authDialog.webView != null) {
                                authDialog.webView.loadUrl(fallbackUrl);
                            }
                        } else {
                            String redirectUrl = params.optString("redir", null);
                            if (redirectUrl != null && authDialog.webView != null) {
                                authDialog.webView.loadUrl(redirectUrl);
                            }
                        }
                    }
                    // The browser redirect is always consumed, whether or not a browser opened.
                    return true;
                } else if (url.startsWith("auth://tauth.qq.com/")) {
                    AuthWebDialog authWebDialog = (AuthWebDialog) target;
                    // The completion URL's parameters are parsed into JSON for the listener, and
                    // then the dialog closes.
                    authWebDialog.listener.onComplete(AuthUtils.parseUrlToJson(url));
                    authWebDialog.dismiss();
                    return true;
                } else if (url.startsWith("auth://cancel")) {
                    AuthWebDialog authWebDialog = (AuthWebDialog) target;
                    authWebDialog.listener.onCancel();
                    authWebDialog.dismiss();
                    return true;
                } else if (url.startsWith("auth://close")) {
                    ((AuthWebDialog) target).dismiss();
                    return true;
                } else if (url.startsWith("download://") || url.endsWith(".apk")) {
                    try {
                        Uri parse;
                        if (url.startsWith("download://")) {
                            parse = Uri.parse(Uri.decode(url.substring(11)));
                        } else {
                            parse = Uri.parse(Uri.decode(url));
                        }
                        Intent intent2 = new Intent(Intent.ACTION_VIEW, parse);
                        // NEW_TASK is set because the dialog's context need not be an Activity,
                        // and starting an activity from a non-Activity context requires it.
                        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        ((AuthWebDialog) target).context.startActivity(intent2);
                    } catch (Exception ex) {
                        DispatchHolder.error("openSDK_LOG.AuthDialog",
                                "-->start download activity exception, e: ",
                                ex);
                    }
                    return true;
                } else if (url.startsWith("auth://progress")) {
                    try {
                        List<String> pathSegments = Uri.parse(url).getPathSegments();
                        if (!pathSegments.isEmpty()) {
                            int progressState = Integer.valueOf(pathSegments.get(0));
                            AuthWebDialog authWebDialog = (AuthWebDialog) target;
                            if (progressState == 0) {
                                authWebDialog.progressView.setVisibility(View.GONE);
                                if (authWebDialog.webView != null) {
                                    authWebDialog.webView.setVisibility(View.VISIBLE);
                                }
                            } else if (progressState == 1) {
                                authWebDialog.progressView.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (Exception ignored) {
                        // Malformed progress URL is ignored
                    }
                    return true;
                } else if (url.startsWith("auth://onLoginSubmit")) {
                    try {
                        List<String> pathSegments2 = Uri.parse(url).getPathSegments();
                        if (!pathSegments2.isEmpty()) {
                            AuthWebDialog authWebDialog = (AuthWebDialog) target;
                            // The first path segment is stored as loginSubmitValue. A URL with no
                            // path leaves the old value unchanged.
                            authWebDialog.loginSubmitValue = pathSegments2.get(0);
                        }
                    } catch (Exception ignored) {
                        // Malformed submit URL is ignored
                    }
                    return true;
                } else if (!((AuthWebDialog) target).urlHandler.handleUrl(
                        ((AuthWebDialog) target).webView, url)) {
                    DispatchHolder.warn("openSDK_LOG.AuthDialog",
                            "-->Redirect URL: return false");
                    return false;
                } else {
                    return true;
                }
            }
            case 3: {
                DispatchHolder.info("openSDK_LOG.TDialog",
                        "Redirect URL: " + url);
                AuthInfoManager instance = AuthInfoManager.getInstance();
                TDialog tDialog = (TDialog) target;
                // The completion prefix is resolved through AuthInfoManager with the current
                // context, rather than compared as a literal as in kind 2.
                if (url.startsWith(instance.resolveUrl(tDialog.contextRef.get(), "auth://tauth.qq.com/"))) {
                    tDialog.listener.onComplete(AuthUtils.parseUrlToJson(url));
                    // Every closing branch checks isShowing, so a callback arriving after the
                    // dialog was closed does not dismiss it again.
                    if (tDialog.isShowing()) {
                        tDialog.dismiss();
                    }
                    return true;
                } else if (url.startsWith("auth://cancel")) {
                    tDialog.listener.onCancel();
                    if (tDialog.isShowing()) {
                        tDialog.dismiss();
                    }
                    return true;
                } else if (url.startsWith("auth://close")) {
                    if (tDialog.isShowing()) {
                        tDialog.dismiss();
                    }
                    return true;
                } else if (url.startsWith("download://") || url.endsWith(".apk")) {
                    try {
                        Uri parse3;
                        if (url.startsWith("download://")) {
                            parse3 = Uri.parse(Uri.decode(url.substring(11)));
                        } else {
                            parse3 = Uri.parse(Uri.decode(url));
                        }
                        Intent intent3 = new Intent(Intent.ACTION_VIEW, parse3);
                        intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // With no live context the download is skipped, but the URL is still
                        // consumed.
                        if (!(tDialog.contextRef == null || tDialog.contextRef.get() == null)) {
                            tDialog.contextRef.get().startActivity(intent3);
                        }
                    } catch (Exception e7) {
                        e7.printStackTrace();
                    }
                    return true;
                } else if (!url.startsWith("auth://progress")) {
                    return false;
                } else {
                    return true;
                }
            }
            default: {
                // Any kind other than 0–3 lands here and is treated as a pay page, with the holder
                // locked for the whole decision.
                com.alipay.sdk.m.c0.H5PayPageHolder webPayHolder =
                        (com.alipay.sdk.m.c0.H5PayPageHolder) ((com.alipay.sdk.m.c0.e) target).h;
                synchronized (webPayHolder) {
                    if (!TextUtils.isEmpty(url)) {
                        H5PayActivity activity = (H5PayActivity) webPayHolder.activity;
                        // With no activity attached, a non-empty navigation is blocked outright.
                        if (activity == null) {
                            return true;
                        }
                        // URLs that handleSpecialUrl accepts are consumed before any scheme
                        // checks.
                        if (PayUrlUtils.handleSpecialUrl(activity, webPayHolder.statistics, url)) {
                            return true;
                        }
                        if (url.startsWith("alipayjsbridge://")) {
                            // The 17-character bridge prefix is stripped, and the rest goes to the
                            // holder as the message.
                            webPayHolder.onBridgeMessage(url.substring(17));
                        } else if (TextUtils.equals(url, "sdklite://h5quit")) {
                            webPayHolder.leave(false);
                        } else if (!url.startsWith("http://") && !url.startsWith("https://")) {
                            try {
                                Intent intent4 = new Intent();
                                intent4.setAction("android.intent.action.VIEW");
                                intent4.setData(Uri.parse(url));
                                activity.startActivity(intent4);
                            } catch (Throwable th) {
                                PayStatisticsContext errorReporter = webPayHolder.statistics;
                                if (errorReporter != null) {
                                    String simpleName = th.getClass().getSimpleName();
                                    CommonUtils.logException(errorReporter, "biz", simpleName, th);
                                }
                            }
                        } else {
                            // http(s) URLs are loaded explicitly into the pay page's own WebView,
                            // and true is returned so the WebView does not also load them.
                            webPayHolder.payPage.getWebView().loadUrl(url);
                        }
                        return true;
                    }
                }
                // Only an empty URL falls through to the framework default.
                return super.shouldOverrideUrlLoading(view, url);
            }
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, final WebResourceRequest request) {
        switch (this.kind) {
            case 0: {
                Uri uri = request.getUrl();
                // A null Uri gives a null link, which is passed to the activity helper unchanged.
                String link = uri != null ? uri.toString() : null;
                return TrialVipActivity.openNonHttpLink((TrialVipActivity) target, link);
            }
            case 1: {
                Uri uri = request.getUrl();
                String link = uri != null ? uri.toString() : null;
                boolean handled = true;
                if (!TextUtils.isEmpty(link)) {
                    String scheme = uri != null ? uri.getScheme() : null;
                    if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
                        final WebAct web = (WebAct) target;
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                            web.startActivity(intent);
                        } catch (Exception ignored) {
                            // No app can open this link
                        }
                    } else {
                        handled = false;
                    }
                }
                // handled starts as true, so an empty link is also consumed.
                return handled;
            }
            default:
                // The framework default turns the request into its URL string and calls the String
                // overload, so kinds 2, 3 and 4 are decided there.
                return super.shouldOverrideUrlLoading(view, request);
        }
    }
}
