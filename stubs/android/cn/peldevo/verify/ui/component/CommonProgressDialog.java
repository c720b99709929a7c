package cn.peldevo.verify.ui.component;

import android.app.ProgressDialog;

/** Stand-in for the one-tap login SDK's CommonProgressDialog (MobTech SecVerify renamed under cn.peldevo, not served): the page's busy spinner. */
public final class CommonProgressDialog {
    private static ProgressDialog dialog;

    private CommonProgressDialog() {
    }

    public static void dismissProgressDialog() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        dialog = null;
    }
}
