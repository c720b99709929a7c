package com.zz.studyroom.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.ninegrid.NineGridView;

/** One post row of the post list (item_bbs_post); the fields are filled by the inflating code. */
public final class BbsPostViewHolder extends BaseHolderC {
    public LinearLayout itemLayout, bottomLayout, replyLayout, collectLayout;
    public SimpleDraweeView userPhoto;
    public TextView userNameText, titleText, timeText, topText, contentText, replyCountText, collectCountText, tagText;
    public ImageView collectIcon, moreIcon;
    public FrameLayout moreLayout;
    public NineGridView nineGrid;

    public BbsPostViewHolder(View view) {
        super(view);
    }
}
