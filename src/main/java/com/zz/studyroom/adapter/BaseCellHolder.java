/*
 * Abstract ViewHolder subclass adding no state; it serves as a shared supertype.
 */
package com.zz.studyroom.adapter;

import android.view.View;

public abstract class BaseCellHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public BaseCellHolder(View itemView) {
        super(itemView);
    }
}
