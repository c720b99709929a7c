package androidx.media;

import android.os.IBinder;
import android.os.Messenger;

import java.util.HashMap;
import java.util.Map;

/** A browser's disconnect: b holds the browser's messenger (a), d the service whose connections (b) drop it. */
public final class BrowserDisconnect {
    public final Callbacks b;
    public final Service d;

    public BrowserDisconnect(Service d, Messenger messenger) {
        this.d = d;
        this.b = new Callbacks(messenger);
    }

    public static final class Callbacks {
        public final Messenger a;

        Callbacks(Messenger a) {
            this.a = a;
        }
    }

    public static final class Service {
        public final Map<IBinder, Object> b = new HashMap<>();
    }
}
