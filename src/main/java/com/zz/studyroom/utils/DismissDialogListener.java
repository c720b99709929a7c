/*
 * Click listener that closes its dialog; every value of mode leads to the same dismiss call, so
 * mode has no effect on the result.
 */
package com.zz.studyroom.utils;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;

    public DismissDialogListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.dialog.dismiss();
                return;
            case 1:
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
