/*
 * Row holder for an avatar list item. Its three view fields are not set by the constructor and
 * must be assigned before binding.
 */
package com.zz.studyroom.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

public final class AvatarHolder extends AvatarListHolder {
    public LinearLayout container;
    public SimpleDraweeView avatarView;
    public TextView nameView;

    public AvatarHolder(View itemView) {
        super(itemView);
    }
}
