package com.alipay.sdk.m.c0;

import android.app.Activity;
import android.view.View;

import app.report.PayStatisticsContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Not the served Alipay SDK's class: R8 left the H5 pay page holder of the Alipay version the app was
 * built with under this name (the app's web clients, kinds 3 and 4, and its click and finish kinds
 * read it). g logs the pay events, h is set once a page failed to load, j is the pay page view.
 */
public class H5PayPageHolder extends PayPageActivityHolder {
    public PayStatisticsContext g;
    public boolean h;
    public e j;
    /** The pages' alipayjsbridge:// messages, in order. */
    public final List<String> bridgeMessages = new ArrayList<>();

    public H5PayPageHolder(Activity activity) {
        super(activity);
    }

    /** Shows the page's back button only while the web view can go back. */
    public void j() {
        j.getBackButton().setVisibility(j.getWebView().canGoBack() ? View.VISIBLE : View.INVISIBLE);
    }

    /** A message of the page's JavaScript bridge. */
    public void f(String message) {
        bridgeMessages.add(message);
    }

    /** Leaves the pay page. */
    public void d(boolean paid) {
        a.finish();
    }

    /** Back: one page back in the web view, or leave when there is none. */
    public void i() {
        if (j.getWebView().canGoBack()) j.getWebView().goBack();
        else d(false);
    }
}
