package com.zz.studyroom.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Common base of the post list rows of BbsPostAdapter (footer, post, top info). */
public abstract class BaseHolderC extends RecyclerView.ViewHolder {
    public BaseHolderC(View view) {
        super(view);
    }
}
