package com.zz.studyroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

/** Row of a study-room member ranked by today's and this week's focus (room rank list). */
public final class ColorPickListener extends CommonViewHolder {
    public View container;
    public SimpleDraweeView avatarView;
    public TextView nameView;
    public TextView rankView;
    public TextView todayHourView;
    public TextView todayMinuteView;
    public TextView weekHourView;
    public TextView weekMinuteView;
    public ImageView timelineView;
    public ImageView vipTagView;

    public ColorPickListener(View view) {
        super(view);
    }
}
