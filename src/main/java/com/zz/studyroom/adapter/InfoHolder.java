/*
 * View holder with public fields for a title, subtitle, arrow, delete and edit icons and an action
 * layout. The constructor sets none of them, so each starts null until the creating code looks the
 * views up.
 */
package com.zz.studyroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class InfoHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView subtitleView;
    public ImageView arrowIcon;
    public ImageView deleteIcon;
    public ImageView editIcon;
    public LinearLayout actionLayout;

    public InfoHolder(@NonNull View itemView) {
        super(itemView);
    }
}
