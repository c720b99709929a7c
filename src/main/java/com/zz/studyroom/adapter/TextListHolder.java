/*
 * Abstract supertype for text list holders; it adds nothing to ViewHolder.
 */
package com.zz.studyroom.adapter;

import android.view.View;

public abstract class TextListHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public TextListHolder(View itemView) {
        super(itemView);
    }
}
