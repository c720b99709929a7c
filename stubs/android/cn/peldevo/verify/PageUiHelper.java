package cn.peldevo.verify;

import android.app.Activity;
import android.view.WindowManager;

import cn.peldevo.verify.ui.PageSettings;

/**
 * Stand-in for the one-tap login SDK's page helper (MobTech SecVerify renamed under cn.peldevo, not
 * served), under the names the project's copy of the SDK's pages uses: a(orientation) gives the
 * page settings (the defaults; the SDK's page is never opened here), a(activity) prepares the window.
 */
public final class PageUiHelper {
    private PageUiHelper() {
    }

    public static PageSettings a(int orientation) {
        return new PageSettings();
    }

    /** Lets the page draw behind the status bar. */
    public static void a(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }

    public static void a(Activity activity, PageSettings settings) {
    }

    public static void b(Activity activity) {
    }

    public static void b(Activity activity, PageSettings settings) {
    }
}
