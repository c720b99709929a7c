/*
 * Row holder for an icon-and-title item; the constructor sets none of the container, title or icon
 * fields, so they stay null until the creator assigns them.
 */
package com.zz.studyroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class InfoViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout container;
    public TextView titleView;
    public ImageView iconView;

    public InfoViewHolder(View itemView) {
        super(itemView);
    }
}
