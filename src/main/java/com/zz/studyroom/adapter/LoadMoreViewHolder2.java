package com.zz.studyroom.adapter;

import android.view.View;
import android.widget.ProgressBar;

public final class LoadMoreViewHolder2 extends AdapterBaseHolder {

    /**
     * The constructor leaves this null, so whoever creates the holder must assign it.
     */
    public ProgressBar progressBar;

    public LoadMoreViewHolder2(View itemView) {
        super(itemView);
    }
}
