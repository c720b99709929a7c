/*
 * Holder for an item row with container, title, subtitle, time and icon views. The constructor
 * assigns none of them, so callers must set them before binding.
 */
package com.zz.studyroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ItemHolder extends BaseItemViewHolder {
    public LinearLayout container;
    public TextView titleView;
    public TextView subtitleView;
    public TextView timeView;
    public ImageView iconView;

    public ItemHolder(View itemView) {
        super(itemView);
    }
}
