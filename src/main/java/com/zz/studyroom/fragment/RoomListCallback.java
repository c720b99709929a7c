/*
 * Processes the reply listing the rooms the user joined along with their join records, and
 * rebuilds RoomFragment's joinedRooms from it. Ownership comes from matching rooms to join records
 * by room ID, and the list is then sorted and its order saved. Any unsuccessful or empty reply
 * yields an empty list. onError only shows a toast and leaves the rooms and cards as they were.
 */
package com.zz.studyroom.fragment;

import com.zz.studyroom.bean.Room;
import com.zz.studyroom.bean.RoomJoin;
import com.zz.studyroom.bean.api.BaseCallback;
import com.zz.studyroom.bean.api.RespRoomAndRoomJoin;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.RoomSortUtil;
import com.zz.studyroom.utils.StudyRoomHelper;

import java.util.ArrayList;

import retrofit2.Response;

/**
 * Handles the joined-room list response for RoomFragment. Every outcome while the fragment
 * is attached ends in refreshRoomCards.
 */
public final class RoomListCallback extends BaseCallback {
    public final RoomFragment fragment;

    public RoomListCallback(RoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(String errorMsg) {
        RoomFragment roomJoinedFragment = this.fragment;
        // The toast is shown only while attached; joinedRooms is not touched on this path.
        if (roomJoinedFragment.getActivity() != null && roomJoinedFragment.isAdded()) {
            StudyRoomHelper.showToast(roomJoinedFragment.getActivity(), errorMsg);
        }
    }

    @Override
    public final void onSuccess(Response response) {
        RoomFragment roomJoinedFragment = this.fragment;
        if (roomJoinedFragment.getActivity() != null && roomJoinedFragment.isAdded()) {
            if (response.body() != null && ((RespRoomAndRoomJoin) response.body()).isSuccess()) {
                CommonUtils.logInfo(((RespRoomAndRoomJoin) response.body()).toString());
                RespRoomAndRoomJoin.Data data = ((RespRoomAndRoomJoin) response.body()).getData();
                if (StudyRoomHelper.isListNotEmpty(data.getRoomList())) {
                    // mark the rooms the user owns
                    for (Room room : data.getRoomList()) {
                        // Every join record is compared with every room, so n rooms and m records
                        // take n*m checks. If several records share a room ID, the last one's
                        // owner flag wins. A room with no matching record keeps the flag it
                        // arrived with.
                        for (RoomJoin roomJoin : data.getRoomJoinList()) {
                            if (room.getRoomID().equals(roomJoin.getRoomID())) {
                                room.setIsOwner(roomJoin.getIsOwner());
                            }
                        }
                    }
                    // joinedRooms is replaced as a whole, not merged with the previous list.
                    roomJoinedFragment.joinedRooms = data.getRoomList();
                    // Sorting runs before the order is saved, so the saved order is the
                    // sorted one.
                    RoomSortUtil.sortRooms(roomJoinedFragment.joinedRooms);
                    RoomSortUtil.saveJoinedRoomOrder(roomJoinedFragment.joinedRooms);
                } else {
                    // A successful reply with no rooms gives an empty list, and its join records
                    // are ignored, so the card refresh sees no stale rooms.
                    roomJoinedFragment.joinedRooms = new ArrayList<>();
                }
            } else {
                // The body, or null when there is none, is logged as text before the list is
                // emptied.
                CommonUtils.logInfo(String.valueOf(response.body()));
                roomJoinedFragment.joinedRooms = new ArrayList<>();
            }
            roomJoinedFragment.refreshRoomCards();
        }
    }
}
