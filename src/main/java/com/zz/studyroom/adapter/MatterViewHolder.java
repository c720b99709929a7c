/*
 * Holds the views of one matter card. The constructor only keeps the item view, and
 * MatterAdapter.onCreateViewHolder looks up and assigns every field.
 */
package com.zz.studyroom.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder
 */
public final class MatterViewHolder extends RecyclerView.ViewHolder {

    public CardView cardView;
    public TextView titleText;
    public TextView dateText;
    public TextView contentText;
    public LinearLayout colorLayout;
    public TextView beforeLaterText;
    public TextView dayNumText;

    public MatterViewHolder(View view) {
        super(view);
    }
}
