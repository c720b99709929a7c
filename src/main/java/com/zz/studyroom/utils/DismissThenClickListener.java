/*
 * Click listener that both dismisses a dialog and forwards the click to another listener, with
 * mode deciding the order. Modes 0 and 1 dismiss first and then call the listener without a null
 * check. Every other mode calls the listener only if it is non-null and dismisses afterwards.
 */
package com.zz.studyroom.utils;

import android.app.Dialog;
import android.view.View;

public final class DismissThenClickListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;
    public final View.OnClickListener listener;

    public DismissThenClickListener(Dialog dialog, View.OnClickListener listener, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        final View clickedView = view;
        switch (mode) {
            case 0:
            case 1:
                dialog.dismiss();
                listener.onClick(clickedView);
                return;
            case 2:
                if (listener != null) {
                    listener.onClick(clickedView);
                }
                dialog.dismiss();
                return;
            default:
                if (listener != null) {
                    listener.onClick(clickedView);
                }
                dialog.dismiss();
                return;
        }
    }

    /**
     * Same fields as the other constructor, with the dialog and listener parameters in swapped
     * order.
     */
    public DismissThenClickListener(View.OnClickListener listener, Dialog dialog, int mode) {
        this.mode = mode;
        this.listener = listener;
        this.dialog = dialog;
    }
}
