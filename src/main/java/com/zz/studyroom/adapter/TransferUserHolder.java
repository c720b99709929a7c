/*
 * Holds the views of one transferable-member row for the list adapter; the constructor only passes
 * the row view to LoadListHolder, so every field is null until the inflating code assigns it.
 */
package com.zz.studyroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

/** Row of a room member the room may be handed over to. */
public final class TransferUserHolder extends LoadListHolder {
    public View itemLayout;
    public SimpleDraweeView avatar;
    public TextView nameView;
    public TextView rankView;
    public TextView todayHour;
    public TextView todayMinute;
    public TextView weekHour;
    public TextView weekMinute;
    public TextView transferView;
    public ImageView vipTag;

    public TransferUserHolder(View view) {
        super(view);
    }
}
