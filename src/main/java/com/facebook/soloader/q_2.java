package com.facebook.soloader;

/** A native library load failure with the reason found while recovering from it. */
public class q_2 extends UnsatisfiedLinkError {
    public q_2(String message, Throwable cause) {
        super(message);
        initCause(cause);
    }
}
