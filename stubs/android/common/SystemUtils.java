package common;

import android.content.Context;
import android.content.pm.PackageManager;

/** Stand-in for the QQ Open SDK's SystemUtils (not served): app name and installed package versions. */
public final class SystemUtils {
    private SystemUtils() {
    }

    public static String getAppName(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    /** Nothing to prepare without the SDK's device probes. */
    public static void prepare() {
    }

    /** The version name of an installed package, null when it is not installed. */
    public static String getPackageVersion(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
