package foreground;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;

/**
 * From API 34 a foreground service has to name its type when it starts; the lock services are
 * declared with foregroundServiceType specialUse, so they start with that type and the id (24582)
 * their notification updates use.
 */
public final class ForegroundHelper {
    private ForegroundHelper() {
    }

    public static void startForeground(Service service, Notification notification) {
        service.startForeground(24582, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE);
    }
}
