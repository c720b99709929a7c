/*
 * Holds one reply row's views, each found once by id in the constructor so binding code can set
 * text, images and listeners without searching the view tree again. Every field is final and
 * assigned in that single pass. The layout must supply each id, because findViewById returns null
 * for an absent one and the field would then stay null.
 */
package com.zz.studyroom.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.ninegrid.NineGridView;
import com.zz.studyroom.R;

public final class ReplyViewHolder extends BaseHolder {
    /**
     * Container layouts for the whole row, the like group, the reply-editing area and the
     * nested-reply block, each filled from its ll_ id.
     */
    public final LinearLayout replyRoot;

    public final SimpleDraweeView userPhoto;
    public final TextView userName;
    public final TextView timeText;
    public final TextView contentText;
    public final NineGridView nineGrid;
    public final ImageView likeIcon;
    public final TextView likeCountText;
    public final LinearLayout likeLayout;
    public final ImageView moreIcon;
    public final LinearLayout secondReplyLayout;

    /**
     * Nested replies use three fixed slots, A, B and C, each pairing a text view with its own
     * image grid; moreSecondText is a separate text view next to them.
     */
    public final TextView secondTextA;
    public final TextView secondTextB;
    public final TextView secondTextC;
    public final NineGridView secondNineGridA;
    public final NineGridView secondNineGridB;
    public final NineGridView secondNineGridC;
    public final TextView moreSecondText;
    public final LinearLayout editReplyLayout;

    public ReplyViewHolder(View rootView) {
        super(rootView);
        replyRoot = rootView.findViewById(R.id.ll_item_reply_root);
        likeLayout = rootView.findViewById(R.id.ll_like);
        editReplyLayout = rootView.findViewById(R.id.ll_edit_reply);
        secondReplyLayout = rootView.findViewById(R.id.ll_second_reply);

        userPhoto = rootView.findViewById(R.id.sv_user_photo);
        userName = rootView.findViewById(R.id.tv_user_name);
        timeText = rootView.findViewById(R.id.tv_time);
        contentText = rootView.findViewById(R.id.tv_content);
        likeCountText = rootView.findViewById(R.id.tv_like_num);
        likeIcon = rootView.findViewById(R.id.iv_like);
        FrameLayout moreLayout = rootView.findViewById(R.id.fl_more);
        moreIcon = rootView.findViewById(R.id.iv_more);

        nineGrid = rootView.findViewById(R.id.nineGrid);

        secondTextA = rootView.findViewById(R.id.tv_second_a);
        secondTextB = rootView.findViewById(R.id.tv_second_b);
        secondTextC = rootView.findViewById(R.id.tv_second_c);
        secondNineGridA = rootView.findViewById(R.id.nineGrid_second_a);
        secondNineGridB = rootView.findViewById(R.id.nineGrid_second_b);
        secondNineGridC = rootView.findViewById(R.id.nineGrid_second_c);
        moreSecondText = rootView.findViewById(R.id.tv_more_second);
    }
}
