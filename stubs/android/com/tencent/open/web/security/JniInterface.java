package com.tencent.open.web.security;

/** Stand-in for the QQ Open SDK's JniInterface (not served): its native password store is never loaded here. */
public final class JniInterface {
    /** Whether the native library loaded; always false in this stand-in. */
    public static boolean isJniOk;

    private JniInterface() {
    }

    /** Clears the saved passwords of the native store (there are none without it). */
    public static void clearAllPWD() {
    }
}
