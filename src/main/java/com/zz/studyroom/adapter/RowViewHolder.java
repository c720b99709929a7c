/*
 * Holds one row's root and content layouts, title and content texts, and icon. The constructor
 * sets none of them, so they are assigned after construction.
 */
package com.zz.studyroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class RowViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
   public LinearLayout rootLayout;
   public LinearLayout contentLayout;
   public TextView titleText;
   public TextView contentText;
   public ImageView iconImage;

   public RowViewHolder(View view) {
      super(view);
   }
}
