/*
 * Abstract RecyclerView holder that only hands its row view to the base class.
 */
package com.zz.studyroom.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AdapterBaseHolder extends RecyclerView.ViewHolder {
    public AdapterBaseHolder(View itemView) {
        super(itemView);
    }
}
