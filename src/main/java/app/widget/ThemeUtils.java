package app.widget;

import android.app.Activity;

import com.zz.studyroom.R;
import com.zz.studyroom.utils.AppUtils;

import statusbar.StatusBarUtils;

/** Re-colours an open screen's status bar after the theme mode changed, as BaseActivity does on create. */
public final class ThemeUtils {
    public static void applyTheme(Activity activity) {
        StatusBarUtils.setStatusBarColor(activity, activity.getResources().getColor(R.color.bg_surface_deep));
        if (AppUtils.isSystemDarkMode(activity)) {
            StatusBarUtils.applyDarkMode(activity);
        } else {
            StatusBarUtils.applyLightMode(activity);
        }
    }
}
