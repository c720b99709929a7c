package channel;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * Sets up the "LOCKING" channel of the running focus session's notification (API 26+): low
 * importance, no sound, no vibration, no badge, shown on the lock screen.
 */
public final class ChannelHelper {
    private ChannelHelper() {
    }

    public static NotificationChannel createChannel() {
        return new NotificationChannel("LOCKING", "专注计时", NotificationManager.IMPORTANCE_LOW);
    }

    public static void configure(NotificationChannel channel) {
        channel.setSound(null, null);
    }

    public static void adjust(NotificationChannel channel) {
        channel.enableVibration(false);
        channel.setShowBadge(false);
    }

    public static void finalizeSetup(NotificationChannel channel) {
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }
}
