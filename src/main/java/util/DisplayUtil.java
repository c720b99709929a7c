/*
 * Converts dp to pixels and reads the screen width, each by delegating to CommonUtils; dp2px is
 * the same call as dpToPx.
 */
package util;

import android.content.Context;

import com.zz.studyroom.utils.CommonUtils;

/** Sizes on the screen, through CommonUtils. */
public final class DisplayUtil {

    private DisplayUtil() {
    }

    public static int dpToPx(Context context, int dp) {
        // CommonUtils takes dp first and the context second, the reverse of this method's order.
        return CommonUtils.dpToPx(dp, context);
    }

    public static int dp2px(Context context, int dp) {
        return dpToPx(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return CommonUtils.getScreenWidth(context);
    }
}
