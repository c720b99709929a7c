/*
 * Applies one page of a post-and-user list response to a UserPostListFragment and first stops the
 * loading indicator that the request started. The refresh flag is fixed for the life of the
 * callback and decides whether a successful page replaces the fragment's items or is appended to
 * them. The fragment's loading, hasMore, items and adapter are the state both callbacks change.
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
 * Same paging rules as RecommendedPostListCallback, for UserPostListFragment.
 */
public final class MottoListFragmentCallback extends BaseCallback {
    public final UserPostListFragment fragment;

    public final boolean refresh;

    public MottoListFragmentCallback(UserPostListFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public final void onError(String message) {
        // The refresh flag picks the indicator to stop: the swipe spinner for a pull-to-refresh,
        // or the loading flag and the adapter's footer progress for a load-more request.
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
        // Unlike onError, this method does nothing once the fragment has no activity or is no
        // longer added, so its binding and adapter are left untouched.
        if (fragment.getActivity() != null && fragment.isAdded()) {
            CommonUtils.log("getMottoList--=" + response.raw().toString());
            if (refresh) {
                ((SwipeRefreshLayout)fragment.binding.d).setRefreshing(false);
            } else {
                fragment.loading = false;
                fragment.adapter.hideProgress();
            }
            // hasMore is reset to true on every success, and only an empty page clears it; a null
            // or unsuccessful body leaves it true.
            fragment.hasMore = true;
            RespPostAndUserList bean;
            if (response.body() != null && ((bean = (RespPostAndUserList)response.body()).isSuccess())) {
                CommonUtils.log("getMottoList--rawResponse=" + response.raw().toString() + "  response--" + bean.toString());

                RespPostAndUserList.Data data = ((RespPostAndUserList)response.body()).getData();
                // An empty page ends paging. On refresh the adapter is also handed a new empty
                // list, and on load-more the rows already shown stay.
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
                    // The adapter always receives the shared items list, so a first page of 20
                    // followed by a load-more page of 20 shows 40 rows.
                    fragment.adapter.setItems(fragment.items);
                }
            }
        }
    }
}
