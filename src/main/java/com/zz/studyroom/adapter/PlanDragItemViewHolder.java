/*
 * Holds the views of one plan row as public fields. The constructor leaves all of them null until
 * they are assigned.
 */
package com.zz.studyroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Plan row of PlanDragAdapter (item_plan_child); the adapter assigns the views after inflating.
 */
public final class PlanDragItemViewHolder extends BaseViewHolderA {
    public ImageView checkedView;
    /**
     * MorePopupClickListener action 2 anchors the plan's popup to this view, so it must be
     * assigned before that listener handles a click.
     */
    public ImageView popupView;
    public ImageView reminderView;
    public TextView titleView;
    public TextView contentView;
    public TextView startDateView;
    public TextView startTimeView;
    public TextView doneDateView;
    public TextView doneDateFlagView;
    public TextView repeatView;
    public LinearLayout timeLayout;
    public LinearLayout itemLayout;
    public View anchorView;

    public PlanDragItemViewHolder(View view) {
        super(view);
    }
}
