/*
 * Hosts a web page whose address and title arrive as intent extras, plus two rows that open
 * feedback or app rating. Creation requires four views, binds them, then configures the WebView
 * with JavaScript and DOM storage on and file, content and auto-window access off, and loads the
 * address if one was given. Back presses first walk the page history, and onDestroy tears the
 * WebView down. openNonHttpLink sends non-web schemes to other apps.
 */
package com.zz.studyroom.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.viewbinding.ActLockBgSettingBinding;

import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.utils.AppUtils;

import app.handlers.WebChromeHandler;
import app.handlers.WebClientDispatcher;

import views.ViewFinder;

/**
 * 处理 web 页面
 */
public class TrialVipActivity extends BaseActivity implements View.OnClickListener {

    public ActLockBgSettingBinding binding;
    public String url = "";
    public String title = "体验会员领取";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.act_trial_vip, null, false);
        // missingId is advanced before each lookup so the final throw names the first view that
        // was not found.
        int missingId = R.id.layout_appraise;
        LinearLayout layoutAppraise = (LinearLayout) ViewFinder.findChildViewById(missingId, view);
        if (layoutAppraise != null) {
            missingId = R.id.layout_feedback;
            LinearLayout layoutFeedback = (LinearLayout) ViewFinder.findChildViewById(missingId, view);
            if (layoutFeedback != null) {
                missingId = R.id.progress_bar;
                ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(missingId, view);
                if (progressBar != null) {
                    missingId = R.id.web_view;
                    WebView webView = (WebView) ViewFinder.findChildViewById(missingId, view);
                    if (webView != null) {
                        LinearLayout root = (LinearLayout) view;
                        // Constructor order fixes the slots used below: first is the appraise row,
                        // second the feedback row, third the progress bar, fourth the WebView.
                        binding = new ActLockBgSettingBinding(root, layoutAppraise, layoutFeedback, progressBar, webView);
                        setContentView(root);

                        Bundle bundle = getIntent().getExtras();
                        if (bundle != null) {
                            // A default applies only when a key is absent or maps to null; an
                            // extra of "" still replaces the title, which the empty check on the
                            // next statement catches.
                            url = bundle.getString("url", "");
                            title = bundle.getString("title", "体验会员领取");
                        }
                        initTitleBar(TextUtils.isEmpty(title) ? "体验会员领取" : title);

                        ((LinearLayout) binding.second).setOnClickListener(this);
                        ((LinearLayout) binding.first).setOnClickListener(this);

                        // 以下开始处理 web 逻辑
                        WebSettings webSettings = ((WebView) binding.fourth).getSettings();
                        webSettings.setJavaScriptEnabled(true);
                        webSettings.setDomStorageEnabled(true);

                        //自适应屏幕
                        webSettings.setUseWideViewPort(true);
                        // Wide viewport plus overview mode makes a page laid out for a wide screen
                        // start zoomed out to the screen width.
                        webSettings.setLoadWithOverviewMode(true);

                        // 安全设置（不允许访问文件 与 窗口）
                        webSettings.setAllowFileAccess(false);
                        webSettings.setAllowContentAccess(false);
                        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);

                        ((WebView) binding.fourth).setWebViewClient(new WebClientDispatcher(this, 0));
                        ((WebView) binding.fourth).setWebChromeClient(new WebChromeHandler(this, 0));

                        // With no address the WebView is never loaded and stays blank.
                        if (!TextUtils.isEmpty(url)) {
                            ((WebView) binding.fourth).loadUrl(url);
                        }
                        return;
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroy() {
        if (binding != null) {
            WebView webView = (WebView) binding.fourth;
            if (webView != null) {
                // Loading empty HTML and clearing history stops the current page before the view
                // is detached from its parent and then destroyed.
                webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                ((WebView) binding.fourth).clearHistory();
                ((ViewGroup) ((WebView) binding.fourth).getParent()).removeView((WebView) binding.fourth);
                ((WebView) binding.fourth).destroy();
            }
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves within the page history while there is any; only on the first page does the
        // default key handling run.
        if (keyCode == KeyEvent.KEYCODE_BACK && ((WebView) binding.fourth).canGoBack()) {
            ((WebView) binding.fourth).goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 打开非http/https链接，返回 true 表示已处理
     */
    public static boolean openNonHttpLink(TrialVipActivity activity, String url) {
        // An empty address counts as handled, so nothing is loaded or opened.
        if (TextUtils.isEmpty(url)) {
            return true;
        }

        // Web addresses return false so the WebView loads them itself.
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }

        try {
            // Any other scheme goes to whatever app takes ACTION_VIEW for it; if none can, the
            // exception is swallowed and the link is still reported as handled.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(intent);
            return true;
        } catch (Exception ignored) {
            return true;
        }
    }

    @Override
    public void onClick(View v) {
        // Rows are matched against the bound views' IDs.
        if (v.getId() == ((LinearLayout) binding.second).getId()) {
            AppUtils.openFeedbackPage();
        } else if (v.getId() == ((LinearLayout) binding.first).getId()) {
            AppUtils.rateApp(this);
        }
    }
}
