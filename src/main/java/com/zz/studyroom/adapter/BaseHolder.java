/*
 * Abstract shared parent for RecyclerView view holders such as PostHolder; it adds nothing beyond
 * the item view.
 */
package com.zz.studyroom.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseHolder extends RecyclerView.ViewHolder {
    public BaseHolder(@NonNull View itemView) {
        super(itemView);
    }
}
