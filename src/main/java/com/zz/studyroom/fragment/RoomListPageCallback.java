/*
 * Handles the reply to one room-list page request for a RoomListFragment. It stops whichever
 * loading indicator was shown, then replaces or extends the fragment's room list. The isRefresh
 * flag given at construction decides both which indicator is stopped and whether the list is
 * cleared first.
 */
package com.zz.studyroom.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zz.studyroom.adapter.FooterLoadingState;
import com.zz.studyroom.bean.api.RespRoomList;
import com.zz.studyroom.utils.AppUtils;
import com.zz.studyroom.utils.CommonUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RoomListPageCallback implements Callback<RespRoomList> {

    public final RoomListFragment fragment;
    public final boolean isRefresh;

    public RoomListPageCallback(RoomListFragment fragment, boolean isRefresh) {
        this.fragment = fragment;
        this.isRefresh = isRefresh;
    }

    @Override
    public final void onResponse(Call<RespRoomList> call, Response<RespRoomList> response) {
        // The reply can arrive after the fragment has left its activity; touching its views then
        // would fail, so the result is dropped.
        if (fragment.getActivity() == null || !fragment.isAdded()) {
            return;
        }
        fragment.loading = false;
        if (isRefresh) {
            ((SwipeRefreshLayout) fragment.binding.refreshLayout).setRefreshing(false);
        }
        else {
            fragment.adapter.loadState = FooterLoadingState.PROGRESS_GONE;
            fragment.adapter.notifyDataSetChanged();
        }
        // Indicators are reset before this check, so a failed or empty body still stops the
        // spinner or footer.
        if (response.body() != null && response.body().isSuccess()) {
            RespRoomList.Data data = response.body().getData();
            if (AppUtils.isEmptyList(data.getRoomList())) {
                // An empty page ends paging.
                fragment.hasMore = false;
                if (isRefresh) {
                    fragment.adapter.rooms = new ArrayList<>();
                    fragment.adapter.notifyDataSetChanged();
                }
            }
            else {
                // A refresh replaces the old rooms, while a load-more appends, e.g. 20 existing
                // rooms plus 20 new ones gives 40.
                if (isRefresh) {
                    fragment.rooms.clear();
                }
                fragment.rooms.addAll(data.getRoomList());
                fragment.adapter.rooms = fragment.rooms;
                fragment.adapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public final void onFailure(Call<RespRoomList> call, Throwable t) {
        CommonUtils.logMessage("getPageLastIsCanJoin--failure");
        fragment.loading = false;
        if (isRefresh) {
            ((SwipeRefreshLayout) fragment.binding.refreshLayout).setRefreshing(false);
        }
        else {
            fragment.adapter.loadState = FooterLoadingState.PROGRESS_GONE;
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
