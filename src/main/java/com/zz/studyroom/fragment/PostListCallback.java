/*
 * Handles the server reply for one SearchFragment search page, either a pull-to-refresh
 * (refreshing true) or a load of the next page. Both outcomes first stop the matching progress
 * indicator. A successful reply then either replaces or extends the fragment's dataList and pushes
 * it to the adapter.
 */
package com.zz.studyroom.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zz.studyroom.bean.api.BaseCallback;
import com.zz.studyroom.bean.api.RespPostAndUserList;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.TextHelper;
import com.zz.studyroom.utils.StudyRoomHelper;

import java.util.ArrayList;

import retrofit2.Response;

public final class PostListCallback extends BaseCallback {
    public final SearchFragment fragment;
    /**
     * Decides which indicator to stop and whether the results replace the list or are appended to
     * it.
     */
    public final boolean refreshing;

    public PostListCallback(SearchFragment fragment, boolean refreshing) {
        this.fragment = fragment;
        this.refreshing = refreshing;
    }

    @Override
    public final void onError(String paramString) {
        SearchFragment searchFragment = this.fragment;
        // A refresh only stops the swipe spinner. A paged load instead clears isLoading and hides
        // the adapter's progress row.
        if (refreshing) {
            ((SwipeRefreshLayout) searchFragment.binding.d).setRefreshing(false);
        } else {
            searchFragment.isLoading = false;
            searchFragment.adapter.hideProgress();
        }
        TextHelper.logConcat("getMottoList--failure:", paramString);
    }

    @Override
    public final void onSuccess(Response paramResponse) {
        CommonUtils.logDebug("getMottoList--=" + paramResponse.raw().toString());
        SearchFragment searchFragment = this.fragment;
        if (refreshing) {
            ((SwipeRefreshLayout) searchFragment.binding.d).setRefreshing(false);
        } else {
            searchFragment.isLoading = false;
            searchFragment.adapter.hideProgress();
        }
        // Assumed true until this reply shows an empty page.
        searchFragment.hasMore = true;
        if (paramResponse.body() != null && ((RespPostAndUserList) paramResponse.body()).isSuccess()) {
            RespPostAndUserList.Data data = ((RespPostAndUserList) paramResponse.body()).getData();
            // An empty page ends paging. After a refresh it also empties the adapter and shows a
            // tip saying the search found nothing, while an empty later page leaves the shown
            // items as they are.
            if (StudyRoomHelper.isListEmpty(data.getPuList())) {
                searchFragment.hasMore = false;
                if (refreshing) {
                    searchFragment.adapter.setItems(new ArrayList());
                    StudyRoomHelper.showTip(searchFragment.getActivity(), "搜索结果为空");
                }
            } else {
                // A refresh replaces the list and a later page appends to it. For example, with 20
                // items held, a refresh returning 5 leaves 5, while a next page of 5 makes 25.
                if (refreshing) {
                    searchFragment.dataList.clear();
                    searchFragment.dataList.addAll(data.getPuList());
                } else {
                    searchFragment.dataList.addAll(data.getPuList());
                }
                searchFragment.adapter.setItems(searchFragment.dataList);
            }
        } else if (paramResponse.body() != null) {
            // A failed reply that has a body shows the server's message. A null body only stops
            // the indicator.
            StudyRoomHelper.showToast(searchFragment.getContext(), ((RespPostAndUserList) paramResponse.body()).getMsg());
        }
    }
}
