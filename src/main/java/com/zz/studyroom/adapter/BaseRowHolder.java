/*
 * Abstract row holder base that only passes the item view to ViewHolder.
 */
package com.zz.studyroom.adapter;

import android.view.View;

public abstract class BaseRowHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public BaseRowHolder(View itemView) {
        super(itemView);
    }
}
