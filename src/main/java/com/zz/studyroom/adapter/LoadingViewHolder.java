/*
 * Holds a loading row's progress bar on top of BaseViewHolderC. The field is assigned after
 * construction.
 */
package com.zz.studyroom.adapter;

import android.view.View;
import android.widget.ProgressBar;

public final class LoadingViewHolder extends BaseViewHolderC {
   public ProgressBar progressBar;

   public LoadingViewHolder(View view) {
      super(view);
   }
}
