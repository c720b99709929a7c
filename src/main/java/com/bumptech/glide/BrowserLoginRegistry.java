package com.bumptech.glide;

import java.util.HashMap;

/**
 * No Glide class: R8 left the QQ Open SDK's registry of pending browser logins under this name. c is
 * the one registry, b the last serial handed out, a the listener of each serial.
 */
public final class BrowserLoginRegistry {
    public static BrowserLoginRegistry c;
    public static int b;
    public HashMap<String, Object> a;
}
