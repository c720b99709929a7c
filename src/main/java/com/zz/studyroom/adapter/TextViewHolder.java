/*
 * Holder for a text row; its textView field is left for the holder's creator to assign.
 */
package com.zz.studyroom.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextViewHolder extends RecyclerView.ViewHolder {
    public TextView textView;

    public TextViewHolder(View v_text) {
        super(v_text);
    }
}
