/*
 * Handles a click on a room rank row by casting adapter.items at a fixed position to RoomUserRank,
 * so the item there must be of that type. Action 0 shows the user's lock records in a
 * LockRecordsDialog, and any other value opens LockRecordsAct.
 */
package com.zz.studyroom.adapter;

import android.os.Bundle;
import android.view.View;

import com.zz.studyroom.activity.LockRecordsAct;
import com.zz.studyroom.bean.RoomUserRank;
import com.zz.studyroom.bean.User;
import com.zz.studyroom.utils.StudyRoomHelper;

import app.ui.LockRecordsDialog;

public final class RoomUserRankClickListener implements View.OnClickListener {
    public final int action; //0=显示用户弹窗 1=跳转LockRecordsAct
    public final SharedListAdapter adapter;
    public final int position;

    public RoomUserRankClickListener(SharedListAdapter adapter, int position, int action) {
        this.action = action;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (action){
            case 0:
                RoomUserRank rank = (RoomUserRank) adapter.items.get(position);
                new LockRecordsDialog(adapter.context, rank.getUser()).show();
                break;
            default:
                rank = (RoomUserRank) adapter.items.get(position);
                Bundle bundle = new Bundle();
                // A fresh User is built and only the user ID is set on it, so the activity
                // receives that ID and nothing else from the rank's user, together with
                // IS_FROM_ROOM set to true.
                User user = new User();
                user.setUserID(rank.getUser().getUserID());// 跳转到LockRecordsAct
                bundle.putSerializable("USER", user);
                bundle.putBoolean("IS_FROM_ROOM", true);
                StudyRoomHelper.startActivityFromContext(adapter.context, LockRecordsAct.class, bundle);
        }
    }
}
