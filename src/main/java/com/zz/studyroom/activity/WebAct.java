package com.zz.studyroom.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;

import java.util.HashMap;

import app.handlers.WebChromeHandler;
import app.handlers.WebClientDispatcher;
import app.handlers.WebScrollListener;

/**
 * Shows a web page (policies, help) from the extras "url" and "title". Back goes back in the page's
 * history first; the close button, shown once there is history, leaves at once.
 */
public class WebAct extends BaseActivity implements View.OnClickListener {

    public static final class Binding {
        public View progressBar;
        public WebView webView;
        public View ivClose;
    }

    public final Binding binding = new Binding();
    /** Last vertical scroll position per page address (kept by WebScrollListener). */
    public final HashMap<String, Integer> scrollPositions = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_web);
        Bundle extras = getIntent().getExtras();
        String url = extras == null ? null : extras.getString("url");
        initTitleBar(extras == null ? null : extras.getString("title"));
        binding.progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        binding.webView = findViewById(R.id.web_view);
        binding.ivClose = findViewById(R.id.iv_close);
        binding.ivClose.setOnClickListener(this);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.setWebViewClient(new WebClientDispatcher(this, 1));
        binding.webView.setWebChromeClient(new WebChromeHandler(this, 1));
        binding.webView.setOnScrollChangeListener(new WebScrollListener(this));
        if (url != null) {
            binding.webView.loadUrl(url);
        }
    }

    /** After a page change: the close button shows once there is history (else takes noBackVisibility); a page seen before returns to its scroll position. */
    public static void onUrlChanged(WebAct act, WebView view, String url, int noBackVisibility) {
        act.binding.ivClose.setVisibility(view.canGoBack() ? View.VISIBLE : noBackVisibility);
        Integer scrollY = url == null ? null : act.scrollPositions.get(url);
        if (scrollY != null) {
            view.scrollTo(0, scrollY);
        }
    }

    @Override
    public void onBackPressed() {
        if (binding.webView != null && binding.webView.canGoBack()) {
            binding.webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        if (binding.webView != null) {
            binding.webView.destroy();
        }
        super.onDestroy();
    }
}
