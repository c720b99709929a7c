/*
 * Handles a click on a bell row of MixedListAdapter. Mode 0 hands the bell at the stored position
 * to the adapter's extra listener, and any other mode plays that bell's sound resource. The
 * position is captured when the listener is created, so it must still index the same item when the
 * click arrives.
 */
package com.zz.studyroom.adapter;

import android.view.View;

import com.zz.studyroom.bean.LockBell;
import com.zz.studyroom.utils.BellUtil;

public final class BellClickListener implements View.OnClickListener {
    public final int mode;
    public final MixedListAdapter owner;
    public final int position;

    public BellClickListener(MixedListAdapter owner, int position, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                LockBell clicked = (LockBell) this.owner.items.get(this.position);
                ((LockBellListener) this.owner.extra).onBellSelected(clicked);
                break;
            default:
                LockBell bell = (LockBell) this.owner.items.get(this.position);
                BellUtil.getInstance(this.owner.context).playBell(bell.getResID());
                break;
        }
    }
}
