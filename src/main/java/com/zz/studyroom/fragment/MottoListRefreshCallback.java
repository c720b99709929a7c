/*
 * Handles a refresh reply for NetPostListFragment that replaces the list, then requests the page
 * one below netListLastPage. Indicators are stopped with the refresh flag on every outcome, an
 * empty reply clears the adapter and marks no more pages, and an unsuccessful body shows its
 * message as a toast.
 */
package com.zz.studyroom.fragment;

import com.zz.studyroom.bean.api.BaseCallback;
import com.zz.studyroom.bean.api.RespPostAndUserList;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;

import java.util.ArrayList;

import retrofit2.Response;

public final class MottoListRefreshCallback extends BaseCallback {
    public final NetPostListFragment fragment;

    public MottoListRefreshCallback(NetPostListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(String errorMsg) {
        NetPostListFragment.stopLoading(fragment, true);
        StudyRoomHelper.showToast(fragment.getContext(), errorMsg);
        CommonUtils.logInfo("getMottoList--failure:" + errorMsg);
    }

    @Override
    public final void onSuccess(Response response) {
        NetPostListFragment.stopLoading(fragment, true);
        fragment.hasMore = true;
        RespPostAndUserList.Data data;
        if (response.body() != null && ((RespPostAndUserList) response.body()).isSuccess()) {
            data = ((RespPostAndUserList) response.body()).getData();
            if (StudyRoomHelper.isListEmpty(data.getPuList())) {
                fragment.hasMore = false;
                // stopLoading always receives true here, so unlike the load callback, an empty
                // reply clears the adapter every time.
                fragment.adapter.setItems(new ArrayList<>());
            } else {
                fragment.postList.clear();
                fragment.postList.addAll(data.getPuList());
                fragment.adapter.setItems(fragment.postList);
                //load page
                if (fragment.netListLastPage != 1) {
                    // With netListLastPage at 3, this lowers it to 2 and fetches page 2. When the
                    // value is exactly 1, nothing more is fetched.
                    fragment.netListLastPage--;
                    NetPostListFragment.fetchPage(fragment, fragment.netListLastPage);
                }
            }
        } else if (response.body() != null) {
            StudyRoomHelper.showToast(fragment.getContext(), ((RespPostAndUserList) response.body()).getMsg());
        }
    }
}
