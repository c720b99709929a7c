package com.zz.studyroom.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract base that adds nothing beyond RecyclerView.ViewHolder.
 */
public abstract class BaseViewHolder3 extends RecyclerView.ViewHolder {
    public BaseViewHolder3(View view) {
        super(view);
    }
}
