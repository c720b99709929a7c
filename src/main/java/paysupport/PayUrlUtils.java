package paysupport;

import android.app.Activity;

/**
 * The Alipay H5 pay page's URL helpers (an SDK part of the version the app was built with, not in the
 * served SDK; not the app's status-bar helper).
 */
public final class PayUrlUtils {
    private PayUrlUtils() {
    }

    /** The URL as it goes into the pay log: without its query, which may carry order data. */
    public static String formatUrlForLog(String url) {
        if (url == null) return "";
        int query = url.indexOf('?');
        return query < 0 ? url : url.substring(0, query);
    }

    /** Whether url is one the SDK answers itself; there are none without the Alipay app here. */
    public static boolean handleSpecialUrl(Activity activity, Object reporter, String url) {
        return false;
    }
}
