package util;

import android.util.Log;

/**
 * The 9-character tag heads ("#CAL_PAR&", "#CAL_IMG&", "#CAL_NOT&") that split an article's content;
 * each head found is logged.
 */
public final class ContentTagUtil {
    private ContentTagUtil() {
    }

    public static void handleTag(String tag) {
        Log.d("ContentTagUtil", "content tag " + tag);
    }
}
