/*
 * Item list holder for a progress row; its progressBar field starts unset.
 */
package com.zz.studyroom.adapter;

import android.view.View;
import android.widget.ProgressBar;

public final class ItemProgressHolder extends BaseItemViewHolder {
    public ProgressBar progressBar;

    public ItemProgressHolder(View itemView) {
        super(itemView);
    }
}
