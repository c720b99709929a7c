/*
 * Opens an activity through StudyRoomHelper, from either a Context or an Activity. The
 * two-argument start passes a null bundle, so the opened screen gets no extras.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.zz.studyroom.utils.StudyRoomHelper;

/**
 * Opens a screen, with the bundle as its extras when there is one.
 */
public final class ActivityNav {

    private ActivityNav() {
    }

    public static void start(Context context, Class activityClass, Bundle bundle) {
        StudyRoomHelper.startActivityFromContext(context, activityClass, bundle);
    }

    public static void start(Context context, Class activityClass) {
        start(context, activityClass, null);
    }

    /**
     * Calls StudyRoomHelper.startActivity rather than startActivityFromContext, so the launch
     * starts from the given Activity.
     */
    public static void startFromActivity(Activity activity, Class activityClass, Bundle bundle) {
        StudyRoomHelper.startActivity(activity, activityClass, bundle);
    }
}
