package p3;

import android.util.Log;

/** The payment SDK's event log: d records an error event of a type and name. */
public final class f {
    private f() {
    }

    public static void d(Object context, String type, String name, Throwable error) {
        Log.e("msp", type + " " + name, error);
    }
}
