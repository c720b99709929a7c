/*
 * Handles one page of posts for NetPostListFragment, either replacing the list on a refresh or
 * appending to it on load-more. Loading indicators are stopped first on every outcome. An empty
 * page marks that no more pages exist, and an unsuccessful body shows its message as a toast.
 */
package com.zz.studyroom.fragment;

import com.zz.studyroom.bean.api.BaseCallback;
import com.zz.studyroom.bean.api.RespPostAndUserList;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;

import java.util.ArrayList;

import retrofit2.Response;

public final class MottoListLoadCallback extends BaseCallback {
    public final NetPostListFragment fragment;
    public final boolean refresh;

    public MottoListLoadCallback(NetPostListFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public final void onError(String errorMsg) {
        NetPostListFragment.stopLoading(fragment, refresh);
        StudyRoomHelper.showToast(fragment.getContext(), errorMsg);
        CommonUtils.logInfo("getMottoList--failure:" + errorMsg);
    }

    @Override
    public final void onSuccess(Response response) {
        CommonUtils.logInfo("getMottoList--=" + response.raw().toString());
        NetPostListFragment.stopLoading(fragment, refresh);
        // Reset to true on every success, unsuccessful bodies included; only an empty page sets it
        // to false.
        fragment.hasMore = true;
        RespPostAndUserList.Data data;
        if (response.body() != null && ((RespPostAndUserList) response.body()).isSuccess()) {
            data = ((RespPostAndUserList) response.body()).getData();
            if (StudyRoomHelper.isListEmpty(data.getPuList())) {
                fragment.hasMore = false;
                // An empty refresh clears the adapter but leaves postList untouched. An empty
                // load-more keeps the items already shown.
                if (refresh) {
                    fragment.adapter.setItems(new ArrayList<>());
                }
            } else {
                if (refresh) {
                    fragment.postList.clear();
                    fragment.postList.addAll(data.getPuList());
                } else {
                    fragment.postList.addAll(data.getPuList());
                }
                // The adapter receives the shared postList itself after each change.
                fragment.adapter.setItems(fragment.postList);
            }
        } else if (response.body() != null) {
            StudyRoomHelper.showToast(fragment.getContext(), ((RespPostAndUserList) response.body()).getMsg());
        }
    }
}
