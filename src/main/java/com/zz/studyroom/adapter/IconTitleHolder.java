/*
 * Plain view holder with a title, icon and container as public fields; the constructor leaves all
 * of them null, so the code that creates it must assign them before binding.
 */
package com.zz.studyroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class IconTitleHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public ImageView iconView;
    public LinearLayout container;
    public IconTitleHolder(@NonNull View itemView) {
        super(itemView);
    }
}
