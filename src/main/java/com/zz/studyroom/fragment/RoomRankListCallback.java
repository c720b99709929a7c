/*
 * Retrofit callback for a room's user ranking. On a successful body it refills RoomRankFragment's
 * rankUsers list, sorts it and hands it to the adapter. If the fragment is still attached, it
 * stops the pull-to-refresh spinner for every response and error, and on error it also shows the
 * message as a long toast.
 */
package com.zz.studyroom.fragment;

import static com.zz.studyroom.utils.StudyRoomHelper.isEmptyList;
import static com.zz.studyroom.utils.StudyRoomHelper.showLongToast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zz.studyroom.bean.api.BaseCallback;
import com.zz.studyroom.bean.api.RespRoomUserRank;

import java.util.ArrayList;
import java.util.Collections;

import retrofit2.Response;

public final class RoomRankListCallback extends BaseCallback<RespRoomUserRank> {
    public final RoomRankFragment fragment;

    public RoomRankListCallback(RoomRankFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void onSuccess(Response<RespRoomUserRank> response) {
        // A detached fragment gets no UI update at all, not even the spinner stop.
        if (fragment.getActivity() == null || !fragment.isAdded()) {
            return;
        }
        ((SwipeRefreshLayout) fragment.binding.second).setRefreshing(false);
        if (response.body() != null && response.body().isSuccess()) {
            RespRoomUserRank.Data data = response.body().getData();
            // An empty result gives the adapter a new empty list but leaves rankUsers holding its
            // previous entries.
            if (isEmptyList(data.getRoomUserRankList())) {
                fragment.adapter.items = new ArrayList<>();
                fragment.adapter.notifyDataSetChanged();//刷新数据
            } else {
                fragment.rankUsers.clear();
                fragment.rankUsers.addAll(data.getRoomUserRankList());
                // Sorted in place with ListOrderComparator(28); the adapter is then handed that
                // same list object.
                Collections.sort(fragment.rankUsers, new androidx.viewpager2.widget.ListOrderComparator(28));
                fragment.adapter.items = fragment.rankUsers;
                fragment.adapter.notifyDataSetChanged();//刷新数据
            }
        }
    }

    @Override
    public void onError(String errorMessage) {

        if (fragment.getActivity() != null && fragment.isAdded()) {
            ((SwipeRefreshLayout) fragment.binding.second).setRefreshing(false);
            showLongToast(fragment.getActivity(), errorMessage);
        }
    }
}
