package com.luck.picture.lib.loader;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * The app's API-level helpers that its code calls under this name (API 26 notification channels,
 * API 33 receiver flags).
 */
public final class ApiLevelHelper {

    /** Called where the services build their "LOCKING" channel; ChannelHelper right after it does the building. */
    public static void onBuildLockingChannel() {
    }

    /**
     * Drops the "PLAN" channel so that createNotificationChannel registers it again with the newly
     * chosen bell: Android keeps a channel's sound from its first registration.
     */
    public static void deletePlanChannel(NotificationManager manager) {
        manager.deleteNotificationChannel("PLAN");
    }

    /** Reads a sticky broadcast (the battery state) on API 33+, where a receiver flag is required. */
    public static Intent readStickyBroadcast(Context context, IntentFilter filter) {
        return context.registerReceiver(null, filter, Context.RECEIVER_NOT_EXPORTED);
    }
}
