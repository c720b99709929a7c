/*
 * Abstract supertype for list holders, with no fields beyond ViewHolder's.
 */
package com.zz.studyroom.adapter;

import android.view.View;

public abstract class BaseListHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public BaseListHolder(View itemView) {
        super(itemView);
    }
}
