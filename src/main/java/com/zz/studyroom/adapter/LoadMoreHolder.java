/*
 * Footer row holder whose progress bar field is assigned after construction.
 */
package com.zz.studyroom.adapter;

import android.view.View;
import android.widget.ProgressBar;

public final class LoadMoreHolder extends AbstractItemViewHolder {
    public ProgressBar progressBar;
    public LoadMoreHolder(View rowView) {
        super(rowView);
    }
}
