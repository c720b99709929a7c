/*
 * Abstract supertype shared by footer holders; it adds nothing to ViewHolder.
 */
package com.zz.studyroom.adapter;

import android.view.View;

public abstract class FooterListHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public FooterListHolder(View itemView) {
        super(itemView);
    }
}
