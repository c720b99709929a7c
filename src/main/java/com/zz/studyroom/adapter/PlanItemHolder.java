package com.zz.studyroom.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holder for a plan row. Its view fields are not assigned by this constructor. The first group is
 * filled for task-record rows (PlanTaskAdapter), the second for done/abandoned plan rows
 * (MixedListAdapter, PlanDoneClickListener).
 */
public final class PlanItemHolder extends AdapterBaseHolder {
    public TextView titleText;
    public TextView subtitleText;
    public TextView timeText;
    public TextView statusText;
    public FrameLayout imageContainer;
    public ImageView icon;
    public LinearLayout container;
    public ImageView checkIcon;
    public TextView title, startDate, startTime, doneDate, doneDateFlag;
    public LinearLayout layoutItem, layoutTime;

    public PlanItemHolder(View itemView) {
        super(itemView);
    }
}
