package com.google.gson.internal;

import com.google.gson.JsonIOException;

/**
 * A constructor for a type Gson can't create: construct fails with the message found when it was
 * looked up (kind tells which check failed).
 */
public final class ThrowingObjectConstructor implements ObjectConstructor {
    public final String message;
    public final int kind;

    public ThrowingObjectConstructor(String message, int kind) {
        this.message = message;
        this.kind = kind;
    }

    @Override
    public Object construct() {
        throw new JsonIOException(message);
    }
}
