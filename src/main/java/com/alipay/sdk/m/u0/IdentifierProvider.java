package com.alipay.sdk.m.u0;

import android.content.Context;

/**
 * The identifier provider IdentifierManager creates: holds the application context whose
 * content resolver TaskHandler queries.
 */
public final class IdentifierProvider {
    public final Context context;

    public IdentifierProvider(Context context) {
        this.context = context;
    }
}
