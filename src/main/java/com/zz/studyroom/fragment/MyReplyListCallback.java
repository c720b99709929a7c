/*
 * Handles the reply to a page of the user's replies for MyReplyFragment. The refresh flag, fixed
 * at construction, decides whether the pull-to-refresh spinner or the load-more footer is reset.
 * On success the page replaces or extends the fragment's reply list, and hasMore is updated.
 */
package com.zz.studyroom.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zz.studyroom.adapter.UserReplyRvAdapter;
import com.zz.studyroom.adapter.FooterProgressState;
import com.zz.studyroom.bean.api.BaseCallback;
import com.zz.studyroom.bean.api.RespReplyAndUserList;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;

import java.util.ArrayList;

import retrofit2.Response;

public final class MyReplyListCallback extends BaseCallback {

    public final MyReplyFragment fragment;
    public final boolean refresh;

    public MyReplyListCallback(MyReplyFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public final void onError(String msg) {
        // A refresh only stops the swipe spinner. A load-more clears the fragment's loading flag
        // and hides the footer progress, which lets the next load-more start.
        if (refresh){
            ((SwipeRefreshLayout) fragment.binding.d).setRefreshing(false);
        }else {
            fragment.loading = false;
            UserReplyRvAdapter adapter = fragment.adapter;
            adapter.loadState = FooterProgressState.PROGRESS_GONE;
            adapter.notifyDataSetChanged();
        }
        StudyRoomHelper.showLongToast(fragment.getContext(),msg);
    }

    @Override
    public final void onSuccess(Response response) {
        CommonUtils.logDebug("RespReplyAndUserList--="+response.raw().toString());
        if (refresh){
            ((SwipeRefreshLayout) fragment.binding.d).setRefreshing(false);
        }else {
            fragment.loading = false;
            UserReplyRvAdapter adapter = fragment.adapter;
            adapter.loadState = FooterProgressState.PROGRESS_GONE;
            adapter.notifyDataSetChanged();
        }
        // hasMore is reset to true on every successful reply and turns false only when a page
        // comes back empty. An error leaves it unchanged.
        fragment.hasMore = true; //设置hasMore的缺省值是有more的
        if (response.body() != null && ((RespReplyAndUserList)response.body()).isSuccess()){
            RespReplyAndUserList.Data data = ((RespReplyAndUserList)response.body()).getData();
            // An empty page on refresh shows an empty list. An empty page on load-more keeps the
            // items already shown.
            if (StudyRoomHelper.isEmptyList(data.getRuList())){
                fragment.hasMore = false;
                if (refresh){
                    fragment.adapter.items = new ArrayList<>();
                    fragment.adapter.notifyDataSetChanged();
                }
            }else { //成功获取数据
                // A refresh replaces the fragment's list, and a load-more appends to it. The
                // adapter is then pointed at that same list.
                if (refresh){
                    fragment.replies.clear();
                    fragment.replies.addAll(data.getRuList());
                }else {
                    fragment.replies.addAll(data.getRuList());
                }
                fragment.adapter.items = fragment.replies;
                fragment.adapter.notifyDataSetChanged();
            }
        }else if (response.body() != null) {
            StudyRoomHelper.showLongToast(fragment.getContext(),((RespReplyAndUserList)response.body()).getMsg());
        }
    }
}
