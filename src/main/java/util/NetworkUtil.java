package util;

import android.content.Context;

import com.zz.studyroom.utils.StudyRoomHelper;

/** Whether a network connection is up, as StudyRoomHelper sees it. */
public final class NetworkUtil {

    private NetworkUtil() {
    }

    public static boolean isNetworkAvailable(Context context) {
        return StudyRoomHelper.isNetworkAvailable(context);
    }
}
