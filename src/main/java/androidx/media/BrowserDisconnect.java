package androidx.media;

import android.os.IBinder;
import android.os.Messenger;

import java.util.HashMap;
import java.util.Map;

/** A browser's disconnect: callbacks holds the browser's messenger, service the service whose connections drop it. */
public final class BrowserDisconnect {
    public final Callbacks callbacks;
    public final Service service;

    public BrowserDisconnect(Service service, Messenger messenger) {
        this.service = service;
        this.callbacks = new Callbacks(messenger);
    }

    public static final class Callbacks {
        public final Messenger messenger;

        Callbacks(Messenger messenger) {
            this.messenger = messenger;
        }
    }

    public static final class Service {
        public final Map<IBinder, Object> connections = new HashMap<>();
    }
}
