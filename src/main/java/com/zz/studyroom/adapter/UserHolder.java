/*
 * Row holder extending RemindBaseHolder with an avatar drawee, four text views, two image views
 * and two layouts. Every field starts null and must be looked up by the code that creates the
 * holder before binding.
 */
package com.zz.studyroom.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.facebook.drawee.view.SimpleDraweeView;

public final class UserHolder extends RemindBaseHolder {
    public SimpleDraweeView avatarView;
    public TextView titleView;
    public TextView subtitleView;
    public TextView timeView;
    public TextView valueView;
    public ImageView badgeView;
    public ImageView iconView;
    public LinearLayout rootLayout;
    public FrameLayout containerLayout;

    public UserHolder(@NonNull View itemView) {
        super(itemView);
    }
}
