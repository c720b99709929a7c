/*
 * Holds one progress bar on top of BaseViewHolderB. The field is assigned after construction.
 */
package com.zz.studyroom.adapter;

import android.view.View;
import android.widget.ProgressBar;

public final class SecondReplyProgressViewHolder extends BaseViewHolderB {
   public ProgressBar progressBar;

   public SecondReplyProgressViewHolder(View view) {
      super(view);
   }
}
