/*
 * Abstract base for the plan group and plan item row holders; it adds no members of its own.
 */
package com.zz.studyroom.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SelectableBaseViewHolder extends RecyclerView.ViewHolder {

    public SelectableBaseViewHolder(View itemView) {
        super(itemView);
    }
}
