package com.facebook.soloader;

/** A native library load failure with the reason found while recovering from it. */
public class SoLoaderRecoveryError extends UnsatisfiedLinkError {
    public SoLoaderRecoveryError(String message, Throwable cause) {
        super(message);
        initCause(cause);
    }
}
