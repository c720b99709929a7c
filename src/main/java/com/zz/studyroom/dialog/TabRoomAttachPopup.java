/*
 * Shows the room tab's attached more-menu from dialog_tab_room_more. Its three rows open
 * StatLockMinuteAct, RoomSettingsAct and RoomJoinedSortAct through one click handler that then
 * closes the popup.
 */
package com.zz.studyroom.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.lxj.xpopup.core.AttachPopupView;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.RoomJoinedSortAct;
import com.zz.studyroom.activity.RoomSettingsAct;
import com.zz.studyroom.activity.StatLockMinuteAct;
import com.zz.studyroom.utils.StudyRoomHelper;

public class TabRoomAttachPopup extends AttachPopupView implements View.OnClickListener {

    public TabRoomAttachPopup(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_tab_room_more;
    }

    /**
     * The rows are not kept in fields. Each is cast to LinearLayout only to register this popup as
     * its listener, so every id must exist in the layout.
     */
    @Override
    public void onCreate() {
        ((LinearLayout) findViewById(R.id.ll_target_minute)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.ll_room_settings)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.ll_room_sort)).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_target_minute) {
            StudyRoomHelper.startActivity(getContext(), StatLockMinuteAct.class,null);
        } else if (v.getId() == R.id.ll_room_settings) {
            StudyRoomHelper.startActivity(getContext(), RoomSettingsAct.class,null);
        } else if (v.getId() == R.id.ll_room_sort) {
            StudyRoomHelper.startActivity(getContext(), RoomJoinedSortAct.class,null);
        }
        // Runs after any click, whichever row it came from, so each tap starts at most one
        // activity and then calls dismiss().
        dismiss();
    }

}
