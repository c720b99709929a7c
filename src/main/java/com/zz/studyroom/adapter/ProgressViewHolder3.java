package com.zz.studyroom.adapter;

import android.view.View;
import android.widget.ProgressBar;

/**
 * The constructor does not set progressBar, so it starts null.
 */
public final class ProgressViewHolder3 extends BaseViewHolderB {
   public ProgressBar progressBar;

   public ProgressViewHolder3(View view) {
      super(view);
   }
}
