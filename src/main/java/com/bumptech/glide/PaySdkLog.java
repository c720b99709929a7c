package com.bumptech.glide;

import android.util.Log;

/** The payment SDK's log helper: c logs a message under a tag, d logs a caught exception. */
public final class PaySdkLog {
    private PaySdkLog() {
    }

    public static void c(String tag, String message) {
        Log.i(tag == null || tag.isEmpty() ? "msp" : tag, message);
    }

    public static void d(Throwable error) {
        Log.e("msp", "error", error);
    }
}
