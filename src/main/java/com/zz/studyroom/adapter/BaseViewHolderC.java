/*
 * Abstract view holder that adds nothing; it only forwards the item view to
 * RecyclerView.ViewHolder.
 */
package com.zz.studyroom.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolderC extends RecyclerView.ViewHolder {
    public BaseViewHolderC(View view) {
        super(view);
    }
}
