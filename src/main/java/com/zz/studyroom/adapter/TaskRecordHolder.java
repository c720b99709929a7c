/*
 * Task record row holder with five text view fields, left null until assigned after construction.
 */
package com.zz.studyroom.adapter;

import android.view.View;
import android.widget.TextView;

public final class TaskRecordHolder extends AbstractViewHolder {
    public TaskRecordHolder(View rowView) {
        super(rowView);
    }
    public TextView titleView;
    public TextView contentView;
    public TextView numView;
    public TextView timeView;
    public TextView moreView;
}
