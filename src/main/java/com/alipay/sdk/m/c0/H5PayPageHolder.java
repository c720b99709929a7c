package com.alipay.sdk.m.c0;

import android.app.Activity;
import android.view.View;

import app.report.PayStatisticsContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Not the served Alipay SDK's class: R8 left the H5 pay page holder of the Alipay version the app was
 * built with under this name (the app's web clients, kinds 3 and 4, and its click and finish kinds
 * read it). statistics logs the pay events, loadFailed is set once a page failed to load, payPage is the
 * pay page view.
 */
public class H5PayPageHolder extends PayPageActivityHolder {
    public PayStatisticsContext statistics;
    public boolean loadFailed;
    public e payPage;
    /** The pages' alipayjsbridge:// messages, in order. */
    public final List<String> bridgeMessages = new ArrayList<>();

    public H5PayPageHolder(Activity activity) {
        super(activity);
    }

    /** Shows the page's back button only while the web view can go back. */
    public void updateBackButton() {
        payPage.getBackButton().setVisibility(payPage.getWebView().canGoBack() ? View.VISIBLE : View.INVISIBLE);
    }

    /** A message of the page's JavaScript bridge. */
    public void onBridgeMessage(String message) {
        bridgeMessages.add(message);
    }

    /** Leaves the pay page. */
    public void leave(boolean paid) {
        activity.finish();
    }

    /** Back: one page back in the web view, or leave when there is none. */
    public void goBack() {
        if (payPage.getWebView().canGoBack()) payPage.getWebView().goBack();
        else leave(false);
    }
}
