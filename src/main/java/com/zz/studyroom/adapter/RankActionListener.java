/*
 * Handles clicks on member rows of a room rank list in MixedListAdapter, by mode. Mode 0 opens
 * LockRecordsAct for that member, mode 1 transfers room ownership to the member, and any other
 * mode shows a confirm dialog. That dialog is given a mode 1 listener for the same position as its
 * action. The adapter's context and state are cast to RoomUserTransferAct and Room, so the adapter
 * must be built with those types.
 */
package com.zz.studyroom.adapter;

import android.os.Bundle;
import android.view.View;

import com.zz.studyroom.activity.LockRecordsAct;
import com.zz.studyroom.activity.RoomUserTransferAct;
import com.zz.studyroom.bean.Room;
import com.zz.studyroom.bean.RoomUserRank;
import com.zz.studyroom.bean.api.RequRoomTransfer;
import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.utils.ApiHolder;
import com.zz.studyroom.utils.AppUtils;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.RoomApi;

public final class RankActionListener implements View.OnClickListener {
    public final int mode;
    public final MixedListAdapter owner;
    public final int position;

    public RankActionListener(MixedListAdapter owner, int position, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MixedListAdapter mixedListAdapter;
        switch (this.mode) {
            case 0:
                MixedListAdapter mixedListAdapter2 =this.owner;
                RoomUserRank roomUserRank = (RoomUserRank) mixedListAdapter2.items.get(this.position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("USER", roomUserRank.getUser());
                bundle.putBoolean("IS_FROM_ROOM", true);
                AppUtils.startActivityFromContext((RoomUserTransferAct) mixedListAdapter2.context, LockRecordsAct.class, bundle);
                return;
            case 1:
                mixedListAdapter = this.owner;
                RoomUserRank roomUserRank2 = (RoomUserRank) mixedListAdapter.items.get(this.position);
                // The member is flagged as kicked and the list redrawn before any request is sent,
                // and this happens even when no user is logged in.
                roomUserRank2.setHasKicked(1);
                mixedListAdapter.notifyDataSetChanged();
                if (AppUtils.isUserLoggedIn()) {
                    RoomApi roomApi = ApiHolder.apiFactory.retrofit.create(RoomApi.class);
                    RequRoomTransfer requRoomTransfer = new RequRoomTransfer();
                    requRoomTransfer.setInvokeUserID(AppUtils.getUserId());
                    requRoomTransfer.setNewOwnerUserID(roomUserRank2.getUser().getUserID());
                    requRoomTransfer.setRoomID(((Room) mixedListAdapter.state).getRoomID());
                    RequestMsg requestMsg3 = new RequestMsg();
                    requestMsg3.setData(requRoomTransfer);
                    // The request body is signed by CommonUtils and wrapped in a RequestMsg. The
                    // response goes to a mode 1 ResponseCallback holding the adapter and the
                    // member.
                    roomApi.transferRoom(CommonUtils.signRequest(requRoomTransfer), requestMsg3).enqueue(new ResponseCallback(mixedListAdapter, roomUserRank2, 1));
                    return;
                }
                return;
            default:
                mixedListAdapter = this.owner;
                RankActionListener rankActionListener = new RankActionListener(mixedListAdapter, this.position, 1);
                // The dialog message embeds the member's nickname, read from the same position.
                AppUtils.showConfirmDialog((RoomUserTransferAct) mixedListAdapter.context, null, rankActionListener, "转让自习室", "将自习室转让给 " + ((RoomUserRank) mixedListAdapter.items.get(this.position)).getUser().getNickName() + "？\n 转让后，不能编辑自习室资料和移出其他成员", "转让室长");
                return;
        }
    }
}
