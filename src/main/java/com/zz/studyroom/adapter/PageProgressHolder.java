/*
 * Holder for a paging progress row, extending ViewHolder directly; progressBar starts unset.
 */
package com.zz.studyroom.adapter;

import android.view.View;
import android.widget.ProgressBar;

public final class PageProgressHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public ProgressBar progressBar;

    public PageProgressHolder(View itemView) {
        super(itemView);
    }
}
