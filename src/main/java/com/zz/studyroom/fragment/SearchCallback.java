/*
 * Completes a list load for ReplyListFragment. However the request ends, it first undoes the
 * loading state, either stopping the refresh for a refresh load or clearing loading and the
 * adapter's progress row for a load-more. Then, for a successful body, it replaces or extends
 * fragment.items and passes that list to the adapter.
 */
package com.zz.studyroom.fragment;

import static com.zz.studyroom.utils.StudyRoomHelper.isEmptyList;
import static com.zz.studyroom.utils.TextHelper.logConcat;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zz.studyroom.bean.api.BaseCallback;
import com.zz.studyroom.bean.api.RespPostAndUserList;
import com.zz.studyroom.utils.CommonUtils;

import java.util.ArrayList;

import retrofit2.Response;

/**
 * Handles one page of the motto list for ReplyListFragment. The refresh flag decides whether items
 * are replaced or appended.
 */
public final class SearchCallback extends BaseCallback<RespPostAndUserList> {
    public final ReplyListFragment fragment;
    public final boolean refresh;

    public SearchCallback(ReplyListFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(Response<RespPostAndUserList> response) {

        // Logs the raw response before any checks, so every response that reaches onSuccess is
        // logged.
        CommonUtils.logDebug("getMottoList--=" + response.raw().toString());

        if (refresh) {
            ((SwipeRefreshLayout) fragment.binding.d).setRefreshing(false);
        } else {
            fragment.loading = false;
            fragment.adapter.hideProgress();
        }
        // hasMore is reset to true on every success callback and turned false only by an empty
        // page. A null or unsuccessful body leaves it true.
        fragment.hasMore = true;
        if (response.body() != null) {
            if (response.body().isSuccess()) {
                CommonUtils.logDebug("getMottoList--rawResponse=" + response.raw().toString() + "  response--" + response.body().toString());
                RespPostAndUserList.Data data = response.body().getData();
                // An empty refresh page clears the adapter with a new list but leaves
                // fragment.items untouched. An empty load-more page changes nothing except
                // hasMore.
                if (isEmptyList(data.getPuList())) {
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
                    // After each non-empty page, the adapter is handed fragment.items itself.
                    fragment.adapter.setItems(fragment.items);
                }
            }
        }
    }

    @Override
    public void onError(String errorMessage) {

        // Undoes the same loading state as onSuccess but leaves hasMore and the items as they
        // were.
        if (refresh) {
            ((SwipeRefreshLayout) fragment.binding.d).setRefreshing(false);
        } else {
            fragment.loading = false;
            fragment.adapter.hideProgress();
        }
        logConcat("getMottoList--failure:", errorMessage);
    }


}
