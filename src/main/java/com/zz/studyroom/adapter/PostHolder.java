/*
 * Holder for a post row that extends BaseHolder with text views, a NineGridView image grid and a
 * Fresco SimpleDraweeView photo; every field starts null until the creator assigns it.
 */
package com.zz.studyroom.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.ninegrid.NineGridView;

public final class PostHolder extends BaseHolder {
    public TextView likeView;
    public TextView nameView;
    public TextView titleView;
    public TextView timeView;
    public TextView contentView;
    public NineGridView gridView;
    public SimpleDraweeView photoView;

    public PostHolder(@NonNull View itemView) {
        super(itemView);
    }
}
