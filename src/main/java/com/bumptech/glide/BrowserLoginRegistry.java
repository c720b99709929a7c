package com.bumptech.glide;

import java.util.HashMap;

/**
 * No Glide class: R8 left the QQ Open SDK's registry of pending browser logins under this name. instance is
 * the one registry, lastSerial the last serial handed out, listeners the listener of each serial.
 */
public final class BrowserLoginRegistry {
    public static BrowserLoginRegistry instance;
    public static int lastSerial;
    public HashMap<String, Object> listeners;
}
