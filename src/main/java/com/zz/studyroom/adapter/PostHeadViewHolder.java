/*
 * Holder for a post header row with avatar, name and icon views; the constructor sets none of
 * these fields, so they stay null until the holder's creator fills them in.
 */
package com.zz.studyroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

public final class PostHeadViewHolder extends AbstractItemViewHolder {
    public SimpleDraweeView avatar;
    public TextView nameView;
    public ImageView icon;

    public PostHeadViewHolder(View itemView) {
        super(itemView);
    }
}
