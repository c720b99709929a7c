/*
 * Abstract RecyclerView view holder base that only passes the item view to its superclass.
 */
package com.zz.studyroom.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractPlanViewHolder extends RecyclerView.ViewHolder {
    public AbstractPlanViewHolder(View itemView) {
        super(itemView);
    }
}
