/*
 * Abstract view holder that adds nothing; it only forwards the item view to
 * RecyclerView.ViewHolder.
 */
package com.zz.studyroom.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolderA extends RecyclerView.ViewHolder {
    public BaseViewHolderA(View view) {
        super(view);
    }
}
