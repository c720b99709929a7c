/*
 * Abstract holder base for reminder rows, adding nothing beyond the item view.
 */
package com.zz.studyroom.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RemindBaseHolder extends RecyclerView.ViewHolder {
    public RemindBaseHolder(View view) {
        super(view);
    }
}
