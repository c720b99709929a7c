package com.zz.studyroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Row of a task group in the group manager: the name and its delete icon. */
public final class TaskGroupHolder extends RecyclerView.ViewHolder {
    public View container;
    public TextView titleView;
    public ImageView iconView;

    public TaskGroupHolder(View view) {
        super(view);
    }
}
