package com.zz.studyroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Group header row of PlanDragAdapter (item_plan_group); the adapter assigns the views after inflating.
 */
public final class HeaderViewHolder extends BaseViewHolderA {
    public LinearLayout leftLayout;
    public LinearLayout rightLayout;
    public TextView titleView;
    public TextView subtitleView;
    public ImageView arrowView;

    public HeaderViewHolder(View view) {
        super(view);
    }
}
