package com.zz.studyroom.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Common base of the user-reply list rows (reply rows and the load-more footer). */
public abstract class BaseHolderG extends RecyclerView.ViewHolder {
    public BaseHolderG(View view) {
        super(view);
    }
}
