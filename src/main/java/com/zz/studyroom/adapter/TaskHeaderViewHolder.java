/*
 * View holder for a task list header with title, icon and action icon views; the constructor
 * leaves these null, so whoever creates the holder must assign them.
 */
package com.zz.studyroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TaskHeaderViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public ImageView iconView;
    public ImageView actionIcon;

    public TaskHeaderViewHolder(View view) {
        super(view);
    }
}
