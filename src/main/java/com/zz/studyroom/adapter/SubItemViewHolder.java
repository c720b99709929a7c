/*
 * Holder for a sub-item row whose public view fields are not set by the constructor, so the code
 * creating it must assign all six before binding reads them.
 */
package com.zz.studyroom.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class SubItemViewHolder extends BaseViewHolder {

    public LinearLayout itemLayout;
    public TextView titleText;
    public TextView nameText;
    public TextView timeText;
    public TextView countText;
    public FrameLayout moreLayout;

    public SubItemViewHolder(View rootView) {
        super(rootView);
    }
}
