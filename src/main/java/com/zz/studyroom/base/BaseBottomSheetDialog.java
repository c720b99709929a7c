/*
 * Bottom sheet dialog that opens fully expanded in landscape; in portrait the behaviour keeps its
 * default state.
 */
package com.zz.studyroom.base;

import android.content.Context;
import android.content.res.Configuration;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class BaseBottomSheetDialog extends BottomSheetDialog {

    public BaseBottomSheetDialog(Context context) {
        super(context);
    }

    public BaseBottomSheetDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Checked on every onStart, so reshowing the dialog after rotating to landscape expands it
        // again.
        if (this.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ) {//如果是横屏
            this.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
