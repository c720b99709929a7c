package com.zz.studyroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

/** Row of a public room member ranked by today's or this week's focus. */
public final class PublicRankHolder extends RoomRankBaseHolder {
    public View itemLayout;
    public SimpleDraweeView avatar;
    public TextView nameView;
    public TextView todayHour;
    public TextView todayMinute;
    public TextView weekHour;
    public TextView weekMinute;
    public TextView recordTitle;
    public ImageView timeline;
    public ImageView vipTag;

    public PublicRankHolder(View view) {
        super(view);
    }
}
