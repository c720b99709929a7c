package statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour and icon tone of an activity's window. "Dark mode" (a dark bar) gets light
 * icons, "light mode" gets dark icons; the other names the screens use are the same two calls.
 */
public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    public static void setColor(Activity activity, int color) {
        setStatusBarColor(activity, color);
    }

    /** Draws the content behind a transparent status bar. */
    public static void setTransparentStatusBar(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setStatusBarColor(activity, Color.TRANSPARENT);
    }

    /** A header image under a transparent bar, with light icons. */
    public static void setStatusBar(Activity activity) {
        setTransparentStatusBar(activity);
        setDarkMode(activity);
    }

    private static void setLightIcons(Activity activity, boolean lightIcons) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(lightIcons ? flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setDarkMode(Activity activity) {
        setLightIcons(activity, true);
    }

    public static void setLightMode(Activity activity) {
        setLightIcons(activity, false);
    }

    public static void applyDarkMode(Activity activity) {
        setDarkMode(activity);
    }

    public static void applyLightMode(Activity activity) {
        setLightMode(activity);
    }

    public static void applyDarkTheme(Activity activity) {
        setDarkMode(activity);
    }

    public static void applyLightTheme(Activity activity) {
        setLightMode(activity);
    }

    /** Light icons, for a dark bar. */
    public static void setLightStatusBar(Activity activity) {
        setDarkMode(activity);
    }

    /** Dark icons, for a light bar. */
    public static void setDarkStatusBar(Activity activity) {
        setLightMode(activity);
    }

    public static void setDarkStatusBarText(Activity activity) {
        setLightMode(activity);
    }

    public static void setLightStatusBarText(Activity activity) {
        setDarkMode(activity);
    }

    /** Light icons over a dark or image background. */
    public static void applyStatusBarStyle(Activity activity) {
        setDarkMode(activity);
    }

    /** The header image shows under the bar: light icons. */
    public static void setExpandedStatusBar(Activity activity) {
        setDarkMode(activity);
    }

    /** The light toolbar shows under the bar: dark icons. */
    public static void setCollapsedStatusBar(Activity activity) {
        setLightMode(activity);
    }
}
