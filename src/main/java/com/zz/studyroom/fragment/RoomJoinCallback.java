/*
 * Handles the reply that tells whether the user has joined a public room, and switches
 * RoomFragment between the public room list and the joined room view. A failed reply resets to the
 * list and clears the saved joined room ID. A successful one stores the room, requests the user's
 * rank in it and saves its ID.
 */
package com.zz.studyroom.fragment;

import android.view.View;

import com.zz.studyroom.bean.RoomJoin;
import com.zz.studyroom.bean.api.BaseCallback;
import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.bean.api.RespRoomPublicAndRoomJoin;
import com.zz.studyroom.utils.ApiHolder;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.RoomPublicApi;
import com.zz.studyroom.utils.StudyRoomHelper;

import retrofit2.Response;

public final class RoomJoinCallback extends BaseCallback<RespRoomPublicAndRoomJoin> {
    public final RoomFragment fragment;

    public RoomJoinCallback(RoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(String error) {
        // Errors are shown as a toast only while the fragment is attached.
        if (fragment.getActivity() == null || !fragment.isAdded()) {
            return;
        }
        StudyRoomHelper.showLongToast(fragment.getActivity(), error);
    }

    @Override
    public void onSuccess(Response<RespRoomPublicAndRoomJoin> response) {
        if (fragment.getActivity() == null || !fragment.isAdded()) {
            return;
        }
        if (response.body() == null || !response.body().isSuccess()) {
            CommonUtils.printLog(String.valueOf(response.body()));
            fragment.publicRoom = null;
            fragment.loadPublicRooms();
            // The title text means public study room.
            fragment.binding.titleView.setText("公共自习室");
            fragment.binding.roomListView.setVisibility(View.VISIBLE);
            fragment.binding.joinedRoomView.setVisibility(View.GONE);
            StudyRoomHelper.putSettingValue("ROOM_PUBLIC_JOINED_ROOM_ID", "");
            return;
        }
        CommonUtils.printLog(response.body().toString());
        fragment.publicRoom = response.body().getData().getRoom();

        RoomPublicApi roomPublicApi = ApiHolder.apiFactory.retrofit.create(RoomPublicApi.class);
        RoomJoin roomJoin = new RoomJoin();
        roomJoin.setUserID(StudyRoomHelper.getUserId());
        // The rank request pairs the stored user ID with the room just received.
        roomJoin.setRoomID(fragment.publicRoom.getRoomID());
        RequestMsg requestMsg = new RequestMsg();
        requestMsg.setData(roomJoin);
        // RoomRankResponseCallback handles the rank result for the same fragment.
        roomPublicApi.getRankByUserId(CommonUtils.toSignature(roomJoin), requestMsg)
                .enqueue(new RoomRankResponseCallback(fragment));
        fragment.binding.titleView.setText(fragment.publicRoom.getTitle());
        fragment.binding.roomListView.setVisibility(View.GONE);
        fragment.binding.joinedRoomView.setVisibility(View.VISIBLE);
        // Persisted in settings; the failure branch writes an empty string to the same key.
        StudyRoomHelper.putSettingValue("ROOM_PUBLIC_JOINED_ROOM_ID", fragment.publicRoom.getRoomID());
    }
}
