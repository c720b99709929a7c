/*
 * Holds a row's avatar drawee and root view; both start null, since the constructor only passes
 * the item view up.
 */
package com.zz.studyroom.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

public final class AvatarViewHolder extends RecyclerView.ViewHolder {
    public SimpleDraweeView avatar;
    public View rootView;

    public AvatarViewHolder(View itemView) {
        super(itemView);
    }
}
