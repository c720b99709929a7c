package com.alipay.sdk.m.c0;

import android.app.Activity;

/**
 * Not the served Alipay SDK's class: R8 left the H5 pay page's base holder of the Alipay version the
 * app was built with under this name. It holds the activity that shows the pay page.
 */
public class PayPageActivityHolder {
    public Activity activity;

    public PayPageActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
