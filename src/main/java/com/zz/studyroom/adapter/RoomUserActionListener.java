/*
 * Handles clicks on rows of a room member list, with the action fixed when the listener is built.
 * Action 0 opens a member's lock records, action 1 asks for confirmation, and any other value
 * removes the member from the room. It reads the adapter's items, context and state, casting them
 * to RoomUserRank, RoomUserKickAct and Room.
 */
package com.zz.studyroom.adapter;

import android.os.Bundle;
import android.view.View;

import com.zz.studyroom.activity.LockRecordsAct;
import com.zz.studyroom.activity.RoomUserKickAct;
import com.zz.studyroom.bean.Room;
import com.zz.studyroom.bean.RoomJoin;
import com.zz.studyroom.bean.RoomUserRank;
import com.zz.studyroom.bean.api.RequRoomJoin;
import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.utils.ApiHolder;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.RoomApi;
import com.zz.studyroom.utils.StudyRoomHelper;

public final class RoomUserActionListener implements View.OnClickListener {

    public final int action;
    public final MixedListAdapter adapter;
    /**
     * The position is captured at bind time; if the list changes before a click, it points at
     * whichever item then sits there.
     */
    public final int position;

    public RoomUserActionListener(MixedListAdapter adapter, int position, int action) {
        this.action = action;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {

        switch (this.action) {
            // open the user's lock records
            case 0:
                RoomUserRank item = (RoomUserRank) this.adapter.items.get(this.position);
                Bundle bundle = new Bundle();
                // The member's User is passed in the bundle under "USER", together with a flag set
                // to true.
                bundle.putSerializable("USER", item.getUser());
                bundle.putBoolean("IS_FROM_ROOM", true);
                StudyRoomHelper.startActivityFromContext((RoomUserKickAct) this.adapter.context,
                        LockRecordsAct.class, bundle);
                break;
            // ask before removing the user from the room
            case 1:
                // The dialog gets a new instance with action 2, so confirming runs the removal
                // branch for the same position.
                RoomUserActionListener confirmListener = new RoomUserActionListener(this.adapter, this.position, 2);
                RoomUserRank joinRank = (RoomUserRank) this.adapter.items.get(this.position);
                StudyRoomHelper.showSimpleConfirmDialog((RoomUserKickAct) this.adapter.context, confirmListener,
                        "将 " + joinRank.getUser().getNickName() + " 移出自习室", "移出");
                break;
            // remove the user from the room
            default:
                RoomUserRank kickedItem = (RoomUserRank) this.adapter.items.get(this.position);
                // The row is marked as kicked and redrawn before any request, so the list updates
                // at once. When no user is logged in, only this local mark changes.
                kickedItem.setHasKicked(1);
                this.adapter.notifyDataSetChanged();
                if (StudyRoomHelper.isUserLoggedIn()) {
                    // Retrofit builds the RoomApi implementation from the shared factory for each
                    // removal.
                    RoomApi apiService = ApiHolder.apiFactory.retrofit.create(RoomApi.class);
                    RequRoomJoin roomReq = new RequRoomJoin();
                    roomReq.setInvokeUserID(StudyRoomHelper.getLoginUserID());
                    RoomJoin roomJoin = new RoomJoin();
                    roomJoin.setUserID(kickedItem.getUser().getUserID());
                    roomJoin.setRoomID(((Room) this.adapter.state).getRoomID());
                    roomReq.setRoomJoin(roomJoin);
                    RequestMsg requestMsg = new RequestMsg();
                    requestMsg.setData(roomReq);
                    // The request is sent both encoded and wrapped in a RequestMsg. enqueue runs
                    // it asynchronously, and ResponseCallback receives the adapter, the kicked
                    // item and code 0.
                    apiService.kickRoom(CommonUtils.encodeRequest(roomReq), requestMsg)
                            .enqueue(new ResponseCallback(this.adapter, kickedItem, 0));
                }
                break;
        }
    }
}
