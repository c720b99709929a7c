/*
 * Abstract holder supertype for load lists, adding no state to ViewHolder.
 */
package com.zz.studyroom.adapter;

import android.view.View;

public abstract class LoadListHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public LoadListHolder(View itemView) {
        super(itemView);
    }
}
