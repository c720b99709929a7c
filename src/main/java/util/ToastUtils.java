/*
 * Shows a short toast through StudyRoomHelper; show and showToast are the same call, so either
 * name gives exactly one toast.
 */
package util;

import android.content.Context;

import com.zz.studyroom.utils.StudyRoomHelper;

/** A short toast, as StudyRoomHelper shows it. */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void show(Context context, String text) {
        StudyRoomHelper.showShortToast(context, text);
    }

    public static void showToast(Context context, String text) {
        show(context, text);
    }
}
