/*
 * Runs one dismiss action chosen by the integer code fixed at construction: do nothing, call
 * JniInterface.clearAllPWD, store a preference flag, or unregister from the default EventBus.
 */
package com.zz.studyroom.fragment;

import org.greenrobot.eventbus.EventBus;

import android.content.DialogInterface;

import com.tencent.open.web.security.JniInterface;
import com.zz.studyroom.utils.CommonUtils;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    /**
     * Set once in the constructor and read only by onDismiss, so one instance always performs the
     * same action.
     */
    public final int code;

    public DialogDismissListener(int code) {
        this.code = code;
    }

    private final void dismissSilently(DialogInterface dialog) {
    }

    private final void dismissQuietly(DialogInterface dialog) {
    }

    private final void dismissWithoutAction(DialogInterface dialog) {
    }

    private final void dismissIgnored(DialogInterface dialog) {
    }

    private final void dismissNoop(DialogInterface dialog) {
    }

    private final void dismissPlain(DialogInterface dialog) {
    }

    @Override
    public final void onDismiss(DialogInterface it) {
        // Codes 0 to 5 do nothing on dismiss. Any code outside 0 to 7 passes this listener to
        // EventBus.getDefault().k.
        switch (this.code) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            // Clears only when JniInterface.isJniOk is set, and any exception is swallowed so dismissing
            // never fails.
            case 6:
                try {
                    if (JniInterface.isJniOk) {
                        JniInterface.clearAllPWD();
                    }
                } catch (Exception ignored) {
                }
                break;
            // Writes true under HAS_SHOW_LOCK_LAND_TIPS on every dismissal with code 7; repeated
            // dismissals write the same value again.
            case 7:
                CommonUtils.putPreference("HAS_SHOW_LOCK_LAND_TIPS", Boolean.TRUE);
                break;
            // Every other code, negative ones included, removes this listener object itself from
            // the default EventBus registrations.
            default:
                EventBus.getDefault().unregister(this);
        }
    }
}
