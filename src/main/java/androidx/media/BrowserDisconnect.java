package androidx.media;

import android.os.IBinder;
import android.os.Messenger;

import java.util.HashMap;
import java.util.Map;

/** A browser's disconnect: callbacks holds the browser's messenger, service the service whose connections drop it. */
public final class BrowserDisconnect {
    public final Callbacks callbacks;
    public final Service service;

    public BrowserDisconnect(Service d, Messenger messenger) {
        this.service = d;
        this.callbacks = new Callbacks(messenger);
    }

    public static final class Callbacks {
        public final Messenger messenger;

        Callbacks(Messenger a) {
            this.messenger = a;
        }
    }

    public static final class Service {
        public final Map<IBinder, Object> connections = new HashMap<>();
    }
}
