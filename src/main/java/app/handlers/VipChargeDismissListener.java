/*
 * When a dialog over VipChargeActivity is dismissed, it asks the activity to request order info
 * again. In mode 0 it then also calls hideUnusedVipViews.
 */
package app.handlers;

import android.content.DialogInterface;

import com.zz.studyroom.activity.VipChargeActivity;

public final class VipChargeDismissListener implements DialogInterface.OnDismissListener {
    public final int mode;

    public VipChargeDismissListener(VipChargeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        final VipChargeActivity activity = this.activity;
        switch (mode) {
            case 0:
                int i = VipChargeActivity.DEFAULT_FLAG;
                activity.requestOrderInfo();
                // Called right after requestOrderInfo returns, in the same dismiss call.
                activity.hideUnusedVipViews();
                break;
            default:
                int i2 = VipChargeActivity.DEFAULT_FLAG;
                // Every mode other than 0 only re-requests order info.
                activity.requestOrderInfo();
                break;
        }
    }

    public final VipChargeActivity activity;
}
