package com.google.gson.internal;

import com.google.gson.JsonIOException;

/**
 * A constructor for a type Gson can't create: construct fails with the message found when it was
 * looked up (kind tells which check failed).
 */
public final class ThrowingObjectConstructor implements ObjectConstructor {
    public final String a;
    public final int b;

    public ThrowingObjectConstructor(String message, int kind) {
        this.a = message;
        this.b = kind;
    }

    @Override
    public Object construct() {
        throw new JsonIOException(a);
    }
}
