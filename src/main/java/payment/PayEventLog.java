package payment;

import android.util.Log;

/** The payment SDK's event log: error records an error event of a type and name. */
public final class PayEventLog {
    private PayEventLog() {
    }

    public static void error(Object context, String type, String name, Throwable error) {
        Log.e("msp", type + " " + name, error);
    }
}
