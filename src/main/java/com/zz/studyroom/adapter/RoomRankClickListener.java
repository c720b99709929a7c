/*
 * Click handler for member rows of a SharedListAdapter. Mode 0 opens a LockRecordsDialog for the
 * member at position, and any other mode starts LockRecordsAct with IS_FROM_ROOM set to true.
 */
package com.zz.studyroom.adapter;

import android.os.Bundle;
import android.view.View;

import com.zz.studyroom.activity.LockRecordsAct;
import com.zz.studyroom.bean.RoomUserRank;
import com.zz.studyroom.bean.User;
import com.zz.studyroom.utils.AppUtils;

import app.ui.LockRecordsDialog;

public final class RoomRankClickListener implements View.OnClickListener {
    public final int mode;
    public final SharedListAdapter owner;
    public final int position;

    public RoomRankClickListener(SharedListAdapter owner, int position, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                SharedListAdapter rankAdapter = this.owner;
                // The item at position must be a RoomUserRank, or the cast throws.
                RoomUserRank roomUserRank = (RoomUserRank) rankAdapter.items.get(this.position);
                new LockRecordsDialog(rankAdapter.context, roomUserRank.getUser()).show();
                return;
            default:
                SharedListAdapter rankAdapter2 = this.owner;
                RoomUserRank roomUserRank2 = (RoomUserRank) rankAdapter2.items.get(this.position);
                Bundle bundle = new Bundle();
                // A new User carrying only the member's id goes into the bundle, instead of the
                // rank's own user object.
                User user = new User();
                user.setUserID(roomUserRank2.getUser().getUserID());
                bundle.putSerializable("USER", user);
                bundle.putBoolean("IS_FROM_ROOM", true);
                AppUtils.startActivityFromContext(rankAdapter2.context, LockRecordsAct.class, bundle);
                return;
        }
    }
}
