/*
 * Starts a service in the foreground with an explicit service type. When the platform refuses, it
 * logs a warning under the SystemFgService tag instead of throwing.
 */
package foreground;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.Service;
import androidx.work.Logger;

public abstract class ForegroundCompat {

    public static void startForegroundSafely(Service service, int id, Notification notification, int foregroundServiceType) {
        try {
            service.startForeground(id, notification, foregroundServiceType);
        } catch (ForegroundServiceStartNotAllowedException exception) {
            Logger logger = Logger.get();
            String tag = Logger.tagWithPrefix("SystemFgService");
            logger.warning(tag, "Unable to start foreground service", exception);
        }
    }
}
