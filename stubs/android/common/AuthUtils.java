package common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Stand-in for the QQ Open SDK's global context and package-info helper (not served): the application
 * context, and the version of the last package looked up (null when it is not installed).
 */
public final class AuthUtils {
    public static Context context;
    public static String versionName;
    public static String versionDetail;

    private AuthUtils() {
    }

    public static String getPackageName() {
        return context == null ? "" : context.getPackageName();
    }

    public static void loadPackageInfo(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            versionName = info.versionName;
            versionDetail = info.versionName + "." + info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = null;
            versionDetail = null;
        }
    }
}
