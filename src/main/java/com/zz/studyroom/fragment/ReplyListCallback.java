/*
 * Applies one page of reply results to a UserReplyFragment. It first stops the pull-to-refresh
 * spinner or hides the load-more footer. It then replaces the fragment's item list on refresh, or
 * extends it on load-more. An empty page sets hasMore to false; an unsuccessful body shows its
 * message as a toast, and onError shows the error text.
 */
package com.zz.studyroom.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zz.studyroom.adapter.FooterProgressState;
import com.zz.studyroom.bean.api.BaseCallback;
import com.zz.studyroom.bean.api.RespReplyAndUserList;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;

import java.util.ArrayList;

import retrofit2.Response;

public final class ReplyListCallback extends BaseCallback<RespReplyAndUserList> {
    public final UserReplyFragment owner;
    /**
     * True when this response answers a refresh; the list is then replaced and the swipe spinner
     * stopped, instead of the footer.
     */
    public final boolean refresh;

    public ReplyListCallback(final UserReplyFragment fragment, final boolean isRefresh) {
        this.owner = fragment;
        this.refresh = isRefresh;
    }

    @Override
    public final void onSuccess(final Response<RespReplyAndUserList> response) {
        CommonUtils.logDebug("RespReplyAndUserList--=" + response.raw().toString());
        if(refresh) {
            ((SwipeRefreshLayout) owner.binding.d).setRefreshing(false);
        } else {
            owner.loading = false;
            owner.adapter.loadState = FooterProgressState.PROGRESS_GONE;
            owner.adapter.notifyDataSetChanged();
        }
        // Reset to true on every response and set to false only when the returned page is empty.
        owner.hasMore = true;
        if(response.body() != null && response.body().isSuccess()) {
            final RespReplyAndUserList.Data data = response.body().getData();
            // On an empty refresh the adapter gets a fresh empty list, so no old rows remain; on
            // an empty load-more the rows already shown stay.
            if(StudyRoomHelper.isEmptyList(data.getRuList())) {
                owner.hasMore = false;
                if(refresh) {
                    owner.adapter.items = new ArrayList<>();
                    owner.adapter.notifyDataSetChanged();
                }
            } else {
                if(refresh) {
                    owner.items.clear();
                    owner.items.addAll(data.getRuList());
                } else {
                    owner.items.addAll(data.getRuList());
                }
                // After each change the adapter is pointed at the fragment's own list.
                owner.adapter.items = owner.items;
                owner.adapter.notifyDataSetChanged();
            }
        } else if(response.body() != null) {
            StudyRoomHelper.showLongToast(owner.getContext(), response.body().getMsg());
        }
    }

    @Override
    public final void onError(final String message) {
        if(refresh) {
            ((SwipeRefreshLayout) owner.binding.d).setRefreshing(false);
        } else {
            owner.loading = false;
            owner.adapter.loadState = FooterProgressState.PROGRESS_GONE;
            owner.adapter.notifyDataSetChanged();
        }
        StudyRoomHelper.showLongToast(owner.getContext(), message);
    }
}
