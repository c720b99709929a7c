package com.bumptech.glide;

import android.util.Log;

/** The payment SDK's log helper: info logs a message under a tag, error logs a caught exception. */
public final class PaySdkLog {
    private PaySdkLog() {
    }

    public static void info(String tag, String message) {
        Log.i(tag == null || tag.isEmpty() ? "msp" : tag, message);
    }

    public static void error(Throwable error) {
        Log.e("msp", "error", error);
    }
}
