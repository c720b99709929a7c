/*
 * Loads one page of users with follow status into UserFollowPageActivity, either as a
 * pull-to-refresh (refreshing true) or as a next-page load. Every reply first ends the matching
 * loading state: it stops the refresh spinner, or clears loading and hides the progress footer. A
 * successful non-empty page replaces dataList on refresh and is appended otherwise. An empty page
 * sets hasMore to false.
 */
package app.handlers;

import com.zz.studyroom.activity.UserFollowPageActivity;
import com.zz.studyroom.adapter.ProgressFooterState;
import com.zz.studyroom.bean.UserWithFollowStatus;
import com.zz.studyroom.bean.api.BaseCallback;
import com.zz.studyroom.bean.api.RespUserFollowPage;
import com.zz.studyroom.utils.StudyRoomHelper;

import java.util.ArrayList;

import retrofit2.Response;

public final class UserFollowPageCallback extends BaseCallback {
    public final boolean refreshing;

    public UserFollowPageCallback(UserFollowPageActivity activity, boolean refreshing) {
        this.activity = activity;
        this.refreshing = refreshing;
    }

    @Override
    public final void onError(String errorMsg) {
        // Errors only end the loading state and leave the list and hasMore as they were.
        if (refreshing) {
            activity.binding.refreshLayout.setRefreshing(false);
        } else {
            activity.loading = false;
            activity.adapter.loadState = ProgressFooterState.PROGRESS_GONE;
            activity.adapter.notifyDataSetChanged();
        }
    }

    public final UserFollowPageActivity activity;

    @Override
    public final void onSuccess(Response response) {
        if (refreshing) {
            activity.binding.refreshLayout.setRefreshing(false);
        } else {
            activity.loading = false;
            activity.adapter.loadState = ProgressFooterState.PROGRESS_GONE;
            activity.adapter.notifyDataSetChanged();
        }
        // Set before the body is checked, so a null or unsuccessful body leaves hasMore true.
        activity.hasMore = true;
        if (response.body() != null && ((RespUserFollowPage) response.body()).isSuccess()) {
            ArrayList<UserWithFollowStatus> userFollowStatusList = ((RespUserFollowPage) response.body()).getData().getUserList();
            if (StudyRoomHelper.isEmptyList(userFollowStatusList)) {
                activity.hasMore = false;
                if (refreshing) {
                    // On refresh, an empty page gives the adapter a fresh empty list, so nothing
                    // is shown.
                    activity.adapter.items = new ArrayList<>();
                    activity.adapter.notifyDataSetChanged();
                }
                return;
            }
            if (refreshing) {
                activity.dataList.clear();
            }
            activity.dataList.addAll(userFollowStatusList);
            // The adapter holds the activity's own dataList object, so later changes to it appear
            // after notifyDataSetChanged.
            activity.adapter.items = activity.dataList;
            activity.adapter.notifyDataSetChanged();
        }
    }
}
