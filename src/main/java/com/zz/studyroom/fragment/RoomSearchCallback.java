package com.zz.studyroom.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zz.studyroom.adapter.FooterLoadingState;
import com.zz.studyroom.bean.api.BaseCallback;
import com.zz.studyroom.bean.api.RespRoomList;
import com.zz.studyroom.utils.AppUtils;
import com.zz.studyroom.utils.CommonUtils;

import java.util.ArrayList;

import retrofit2.Response;

/**
 * Room search results. With refresh true it starts a new result set; otherwise it appends a page.
 */
public final class RoomSearchCallback extends BaseCallback {
    public final RoomSearchFragment fragment;
    public final boolean refresh;

    public RoomSearchCallback(RoomSearchFragment fr, boolean refresh) {
        super();
        this.fragment = fr;
        this.refresh = refresh;
    }

    @Override
    public final void onSuccess(Response response) {
        // Indicators are reset first on every response, whatever the body holds.
        if (refresh) {
            ((SwipeRefreshLayout) fragment.binding.second).setRefreshing(false);
        } else {
            // After a page request, isLoading is cleared and the footer hidden, even if no data came
            // back.
            fragment.isLoading = false;
            fragment.adapter.loadState = FooterLoadingState.PROGRESS_GONE;
            fragment.adapter.notifyDataSetChanged();
        }
        fragment.canLoadMore = true;
        if (response.body() != null && ((RespRoomList) response.body()).isSuccess()) {
            RespRoomList.Data data = ((RespRoomList) response.body()).getData();
            // An empty page stops further paging. On refresh it also empties the adapter and
            // reports no results, while roomList keeps its old entries.
            if (CommonUtils.isEmpty(data.getRoomList())) {
                fragment.canLoadMore = false;
                if (refresh) {
                    fragment.adapter.rooms = (new ArrayList<>());
                    fragment.adapter.notifyDataSetChanged();
                    CommonUtils.showMessage(fragment.getActivity(), "搜索结果为空");
                }
                return;
            }
            if (refresh) {
                fragment.roomList.clear();
            }
            fragment.roomList.addAll(data.getRoomList());
            // adapter.rooms becomes the roomList object itself, so later changes to
            // roomList show after the next notifyDataSetChanged.
            fragment.adapter.rooms = (fragment.roomList);
            fragment.adapter.notifyDataSetChanged();
        } else if (response.body() != null) {
            CommonUtils.showToast(fragment.getContext(), ((RespRoomList) response.body()).getMsg());
        }
    }

    @Override
    public final void onError(String msg) {
        if (refresh) {
            ((SwipeRefreshLayout) fragment.binding.second).setRefreshing(false);
        } else {
            fragment.isLoading = false;
            fragment.adapter.loadState = FooterLoadingState.PROGRESS_GONE;
            fragment.adapter.notifyDataSetChanged();
        }
        // The error text is shown to the user; canLoadMore and roomList stay as they were.
        CommonUtils.showToast(fragment.getContext(), msg);
        AppUtils.log("getMottoList--failure:" + msg );
    }

}
