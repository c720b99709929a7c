package tencent.open;

import android.os.Build;

/**
 * Device facts for the QQ open SDK's log: describe() describes the device the log was written on.
 */
public final class DeviceSummary {
    public static String describe() {
        return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }
}
