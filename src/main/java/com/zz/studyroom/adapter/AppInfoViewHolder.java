/*
 * Holds one app row's name, description and icon views. The constructor leaves these fields null,
 * so they must be assigned after construction.
 */
package com.zz.studyroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class AppInfoViewHolder extends RecyclerView.ViewHolder {
   public TextView nameView;
   public TextView descView;
   public ImageView iconView;

   public AppInfoViewHolder(View view) {
      super(view);
   }
}
