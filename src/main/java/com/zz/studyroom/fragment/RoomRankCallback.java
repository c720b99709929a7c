package com.zz.studyroom.fragment;

import com.zz.studyroom.bean.api.BaseCallback;
import com.zz.studyroom.bean.api.RespMultiRoomUserRank;
import com.zz.studyroom.utils.RoomSortUtil;
import com.zz.studyroom.utils.StudyRoomHelper;

import retrofit2.Response;

public final class RoomRankCallback extends BaseCallback {
    public final RoomFragment f;

    public RoomRankCallback(RoomFragment rjf) {
        f = rjf;
    }

    @Override
    public void onSuccess(Response response) {
        // The reply may arrive after the fragment is detached; stop before touching its views or
        // activity.
        if (f.getActivity() == null || !f.isAdded()) return;
        f.hideRefreshing();
        if (response.body() != null && ((RespMultiRoomUserRank) response.body()).isSuccess()) {
            RespMultiRoomUserRank.Data data = ((RespMultiRoomUserRank) response.body()).getData();
            f.userRankLists = data.getList();
            f.roomNowInfoLists = data.getRoomNowInfoList();
            // Both lists are assigned before sorting, since the sort takes them together;
            // rendering then reads the sorted fields.
            RoomSortUtil.sortRoomsWithDetails(f.roomNowInfoLists, f.userRankLists);
            f.renderRankViews();
        }
    }

    @Override
    public void onError(String msg) {
        if (f.getActivity() == null || !f.isAdded()) return;
        f.hideRefreshing();
        StudyRoomHelper.showLongToast(f.getActivity(), msg);
    }
}
