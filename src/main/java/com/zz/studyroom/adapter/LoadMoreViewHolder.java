package com.zz.studyroom.adapter;

import android.view.View;
import android.widget.ProgressBar;

/**
 * Load-more row holder; progressBar stays null until the creating code assigns it.
 */
public final class LoadMoreViewHolder extends CommonViewHolder {
  public ProgressBar progressBar;

  public LoadMoreViewHolder(View view) {
    super(view);
  }
}
