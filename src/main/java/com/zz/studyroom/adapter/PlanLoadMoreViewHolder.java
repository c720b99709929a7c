/*
 * Footer row holder for a load-more spinner; progressBar stays null until the creator assigns it
 * from the inflated view.
 */
package com.zz.studyroom.adapter;

import android.view.View;
import android.widget.ProgressBar;

public final class PlanLoadMoreViewHolder extends AdapterBaseHolder {

    public ProgressBar progressBar;

    public PlanLoadMoreViewHolder(View itemView) {
        super(itemView);
    }
}
