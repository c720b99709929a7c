/*
 * Handles the reply to a favorite-posts request, either a pull-to-refresh (refresh true) or a
 * next-page load. Both outcomes first end the matching indicator: the swipe spinner on refresh, or
 * the loading flag and the adapter's progress footer when paging. On success, the received posts
 * replace or extend fragment.items, which is handed to the adapter, and hasMore records whether
 * another page should be asked for.
 */
package com.zz.studyroom.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zz.studyroom.bean.api.BaseCallback;
import com.zz.studyroom.bean.api.RespPostAndUserList;
import com.zz.studyroom.utils.AppUtils;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.TextHelper;

import java.util.ArrayList;

import retrofit2.Response;

public final class FavoritePostListCallback extends BaseCallback {
    public final FavoritePostsFragment fragment;
    public final boolean refresh;

    public FavoritePostListCallback(FavoritePostsFragment fr, boolean refresh) {
        super();
        this.fragment = fr;
        this.refresh = refresh;
    }

    @Override
    public final void onSuccess(Response response) {
        AppUtils.log("getMottoList--=" + response.raw().toString());
        if (refresh) {
            ((SwipeRefreshLayout) fragment.binding.d).setRefreshing(false);
        } else {
            fragment.loading = false;
            fragment.adapter.hideProgress();
        }
        // Reset to true before the body is checked, so a null or unsuccessful body leaves paging
        // enabled; only an empty post list turns it off.
        fragment.hasMore = true;
        if (response.body() != null && ((RespPostAndUserList) response.body()).isSuccess()) {
            AppUtils.log("getMottoList--rawResponse=" + response.raw().toString() + "  response--"
                    + ((RespPostAndUserList) response.body()).toString());
            RespPostAndUserList.Data data = ((RespPostAndUserList) response.body()).getData();
            // An empty page stops paging; on refresh the adapter gets a fresh empty list while
            // fragment.items keeps its old entries.
            if (CommonUtils.isEmpty(data.getPuList())) {
                fragment.hasMore = false;
                if (refresh) {
                    fragment.adapter.setItems(new ArrayList<>());
                }
                return;
            }
            if (refresh) {
                fragment.items.clear();
                fragment.items.addAll(data.getPuList());
            } else {
                fragment.items.addAll(data.getPuList());
            }
            // Example: 10 items plus a page of 10 gives 20 when paging, or just the new 10 on
            // refresh.
            fragment.adapter.setItems(fragment.items);
        }
    }

    @Override
    public final void onError(String msg) {
        if (refresh) {
            ((SwipeRefreshLayout) fragment.binding.d).setRefreshing(false);
        } else {
            fragment.loading = false;
            fragment.adapter.hideProgress();
        }
        TextHelper.logConcat("getMottoList--failure:", msg);
    }
}
