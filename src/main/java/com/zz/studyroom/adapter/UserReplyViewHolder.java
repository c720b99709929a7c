/*
 * Holds a reply row's views in public fields that the constructor leaves null, so the creator must
 * assign them; MorePopupClickListener action 8 anchors its popup at iconView.
 */
package com.zz.studyroom.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

public final class UserReplyViewHolder extends BaseHolderG {
    public LinearLayout itemLayout;
    public SimpleDraweeView avatar;

    public TextView nameView;
    public TextView timeView;
    public TextView contentView;

    public ImageView iconView;
    public FrameLayout moreButton;

    public UserReplyViewHolder(View view) {
        super(view);
    }
}
