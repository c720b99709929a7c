/*
 * Holds one reply row's widgets as public fields, so binding code reads and sets them directly on
 * the holder without lookups.
 */
package com.zz.studyroom.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.ninegrid.NineGridView;

/** One second-level reply row (item_bbs_post_detail_second_reply); fields are filled by the inflating code. */
public final class SecondReplyViewHolder extends BaseViewHolderB {
    public LinearLayout itemRoot, editReplyLayout;
    public SimpleDraweeView userPhoto;
    public TextView userName, parentUserName, timeText, contentText, likeNum;
    public ImageView parentRespIcon, likeIcon, moreIcon;
    public FrameLayout moreLayout;
    public NineGridView nineGrid;

    /**
     * Only passes the view to BaseViewHolderB and looks nothing up, so every field stays null
     * until assigned.
     */
    public SecondReplyViewHolder(View view) {
        super(view);
    }
}
