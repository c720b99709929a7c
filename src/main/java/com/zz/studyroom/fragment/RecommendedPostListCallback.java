/*
 * Turns a post-and-user list response into updates of a RecommendedPostListFragment's shared
 * items, adapter, loading and hasMore state. onSuccess applies the result without first checking
 * whether the fragment is still attached.
 */
package com.zz.studyroom.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zz.studyroom.bean.api.BaseCallback;
import com.zz.studyroom.bean.api.RespPostAndUserList;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TextHelper;

import java.util.ArrayList;

import retrofit2.Response;

/**
 * Handles one page of the motto list for RecommendedPostListFragment. With refresh true the page replaces
 * the list, and with refresh false it is appended as a load-more page.
 */
public final class RecommendedPostListCallback extends BaseCallback {
    public final RecommendedPostListFragment fragment;

    public final boolean refresh;

    public RecommendedPostListCallback(RecommendedPostListFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public final void onError(String message) {
        // Refresh requests stop the swipe spinner. Load-more requests clear the loading flag and
        // the adapter's footer progress so another page can be requested.
        if (refresh) {
            ((SwipeRefreshLayout)fragment.binding.d).setRefreshing(false);
        } else {
            fragment.loading = false;
            fragment.adapter.hideProgress();
        }
        TextHelper.logConcat("getMottoList--failure:", message);
    }

    @Override
    public final void onSuccess(Response response) {
        CommonUtils.log("getMottoList--=" + response.raw().toString());

        if (refresh) {
            ((SwipeRefreshLayout)fragment.binding.d).setRefreshing(false);
        } else {
            fragment.loading = false;
            fragment.adapter.hideProgress();
        }
        // hasMore starts true on each success, and only an empty page sets it false; a null or
        // unsuccessful body leaves it true.
        fragment.hasMore = true;
        RespPostAndUserList bean;
        if (response.body() != null && ((bean = (RespPostAndUserList)response.body()).isSuccess())) {
            CommonUtils.log("getMottoList--rawResponse=" + response.raw().toString() + "  response--" + bean.toString());

            RespPostAndUserList.Data data = bean.getData();
            // On an empty refresh page the adapter is shown an empty list, while an empty
            // load-more page keeps the rows already shown.
            if (StudyRoomHelper.isEmptyList(data.getPuList())) {
                fragment.hasMore = false;
                if (refresh) {
                    fragment.adapter.setItems(new ArrayList<>());
                }
            } else {
                if (refresh) {
                    fragment.items.clear();
                    fragment.items.addAll(data.getPuList());
                } else {
                    fragment.items.addAll(data.getPuList());
                }
                // The adapter gets the shared items list after each page, so a refresh of 20
                // followed by one more page of 20 shows 40.
                fragment.adapter.setItems(fragment.items);
            }
        }

    }
}
