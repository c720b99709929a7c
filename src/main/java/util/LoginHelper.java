package util;

import com.zz.studyroom.utils.StudyRoomHelper;

/** Whether a user is logged in, as StudyRoomHelper keeps it. */
public final class LoginHelper {

    private LoginHelper() {
    }

    public static boolean isLogin() {
        return StudyRoomHelper.isLogin();
    }
}
