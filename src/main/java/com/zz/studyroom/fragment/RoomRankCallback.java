/*
 * Handles a room-rank request made for a RoomFragment: on success it copies the user-rank and
 * room-info lists onto the fragment, sorts the rooms with RoomSortUtil and re-renders; on error it
 * shows the message as a long toast.
 */
package com.zz.studyroom.fragment;

import com.zz.studyroom.bean.api.BaseCallback;
import com.zz.studyroom.bean.api.RespMultiRoomUserRank;
import com.zz.studyroom.utils.RoomSortUtil;
import com.zz.studyroom.utils.StudyRoomHelper;

import retrofit2.Response;

public final class RoomRankCallback extends BaseCallback {
    public final RoomFragment fragment;

    public RoomRankCallback(RoomFragment rjf) {
        fragment = rjf;
    }

    @Override
    public void onSuccess(Response response) {
        // Both callbacks return first when the fragment is detached; otherwise the spinner is
        // hidden even if the body reports failure.
        if (fragment.getActivity() == null || !fragment.isAdded()) return;
        fragment.hideRefreshing();
        if (response.body() != null && ((RespMultiRoomUserRank) response.body()).isSuccess()) {
            RespMultiRoomUserRank.Data data = ((RespMultiRoomUserRank) response.body()).getData();
            fragment.userRankLists = data.getList();
            fragment.roomNowInfoLists = data.getRoomNowInfoList();
            RoomSortUtil.sortRoomsWithDetails(fragment.roomNowInfoLists, fragment.userRankLists);
            fragment.renderRankViews();
        }
    }

    @Override
    public void onError(String msg) {
        if (fragment.getActivity() == null || !fragment.isAdded()) return;
        fragment.hideRefreshing();
        StudyRoomHelper.showLongToast(fragment.getActivity(), msg);
    }
}
