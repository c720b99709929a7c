/*
 * Handles a click on a member row of MixedListAdapter. Mode 0 shows that member's lock records in
 * a LockRecordsDialog, and any other mode starts LockRecordsAct with IS_FROM_ROOM set to true.
 */
package com.zz.studyroom.adapter;

import android.os.Bundle;
import android.view.View;

import com.zz.studyroom.activity.LockRecordsAct;
import com.zz.studyroom.bean.RoomUserRank;
import com.zz.studyroom.bean.User;
import com.zz.studyroom.utils.AppUtils;

import app.ui.LockRecordsDialog;

public final class RankClickListener implements View.OnClickListener {
    public final int mode;
    public final MixedListAdapter owner;
    public final int position;

    /**
     * position is fixed at construction and indexes owner.items on every click.
     */
    public RankClickListener(MixedListAdapter owner, int position, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view){
        switch (this.mode) {
            case 0:
                MixedListAdapter mixedListAdapter = this.owner;
                RoomUserRank roomUserRank = (RoomUserRank) mixedListAdapter.items.get(this.position);
                new LockRecordsDialog(mixedListAdapter.context, roomUserRank.getUser()).show();
                return;
            default:
                MixedListAdapter mixedListAdapter2 = this.owner;
                RoomUserRank roomUserRank2 = (RoomUserRank) mixedListAdapter2.items.get(this.position);
                Bundle bundle = new Bundle();
                // Builds a new User holding just the member's id, rather than passing the rank's
                // own user object.
                User user = new User();
                user.setUserID(roomUserRank2.getUser().getUserID());
                bundle.putSerializable("USER", user);
                bundle.putBoolean("IS_FROM_ROOM", true);
                AppUtils.startActivityFromContext(mixedListAdapter2.context, LockRecordsAct.class, bundle);
                return;
        }
    }
}
