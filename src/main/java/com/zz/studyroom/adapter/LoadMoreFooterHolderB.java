/*
 * View holder with one ProgressBar field, which stays null until the code creating the holder
 * assigns it.
 */
package com.zz.studyroom.adapter;

import android.view.View;
import android.widget.ProgressBar;

public final class LoadMoreFooterHolderB extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public ProgressBar progressBar;

    public LoadMoreFooterHolderB(View view) {
        super(view);
    }
}
