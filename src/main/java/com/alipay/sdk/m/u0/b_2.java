package com.alipay.sdk.m.u0;

import android.content.Context;

/**
 * The identifier provider IdentifierManager creates: holds the application context whose
 * content resolver TaskHandler queries.
 */
public final class b_2 {
    public final Context a;

    public b_2(Context context) {
        this.a = context;
    }
}
