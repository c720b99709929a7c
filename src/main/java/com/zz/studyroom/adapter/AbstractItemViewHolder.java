/*
 * Abstract RecyclerView row holder that adds nothing to ViewHolder; subclasses declare the views
 * they bind.
 */
package com.zz.studyroom.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractItemViewHolder extends RecyclerView.ViewHolder {

    public AbstractItemViewHolder(View itemView) {
        super(itemView);
    }
}
