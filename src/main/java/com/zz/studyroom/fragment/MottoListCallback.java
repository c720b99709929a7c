/*
 * Handles a page of posts requested through NetPostListFragment.fetchPage. A successful page is
 * inserted at the front of the fragment's list, and only that inserted range is reported. An empty
 * page clears hasMore. A failure body shows its message; an error is shown and logged.
 */
package com.zz.studyroom.fragment;

import com.zz.studyroom.bean.api.BaseCallback;
import com.zz.studyroom.bean.api.RespPostAndUserList;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;

import retrofit2.Response;

public final class MottoListCallback extends BaseCallback {

    public final NetPostListFragment fragment;

    public MottoListCallback(NetPostListFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Response response) {
        // Passing true stops only the swipe-refresh spinner; the loading flag is left unchanged.
        NetPostListFragment.stopLoading(fragment,true);

        // Set back to true on every response, including one with a failure body.
        fragment.hasMore = true;
        if (response.body() != null && ((RespPostAndUserList) response.body()).isSuccess()) {
            RespPostAndUserList.Data data = ((RespPostAndUserList) response.body()).getData();
            if (StudyRoomHelper.isEmptyList(data.getPuList())) {
                fragment.hasMore = false;
            }
            else {
                fragment.postList.addAll(0,data.getPuList());
                fragment.adapter.notifyItemRangeInserted(0,data.getPuList().size());
            }
        } else if (response.body() != null){
            StudyRoomHelper.showLongToast(fragment.getContext(),((RespPostAndUserList) response.body()).getMsg());
        }
    }

    @Override
    public final void onError(String msg) {
        NetPostListFragment.stopLoading(fragment,true);
        StudyRoomHelper.showLongToast(fragment.getContext(),msg);
        CommonUtils.log("getMottoList--failure:" + msg);
    }
}
