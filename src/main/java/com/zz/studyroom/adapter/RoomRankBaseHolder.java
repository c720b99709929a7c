/*
 * Abstract base for row holders; it adds nothing to RecyclerView.ViewHolder and passes the item
 * view straight up.
 */
package com.zz.studyroom.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RoomRankBaseHolder extends RecyclerView.ViewHolder {

    public RoomRankBaseHolder(View itemView) {
        super(itemView);
    }

}
