package com.zz.studyroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Row of a room member ranked by recent focus. The rank sheet of a public room fills the first
 * group of fields, the study-room rank list the second.
 */
public final class RecentRankHolder extends RoomRankBaseHolder {
    public View itemLayout;
    public SimpleDraweeView avatar;
    public TextView nameView;
    public LinearLayout recentLayout;
    public TextView recentHour;
    public TextView recentHourLabel;
    public TextView recentMinute;
    public TextView recordTitle;
    public ImageView timeline;
    public ImageView vipTag;

    public View container;
    public SimpleDraweeView avatarView;
    public TextView rankView;
    public TextView recentHourView;
    public TextView recentMinuteView;
    public TextView todayHourView;
    public TextView todayMinuteView;
    public TextView weekHourView;
    public TextView weekMinuteView;
    public ImageView timelineView;
    public ImageView vipTagView;

    public RecentRankHolder(View view) {
        super(view);
    }
}
