/*
 * Abstract RecyclerView row holder with no members of its own; subclasses supply their views.
 */
package com.zz.studyroom.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractViewHolder extends RecyclerView.ViewHolder {

    public AbstractViewHolder(View itemView) {
        super(itemView);
    }
}
