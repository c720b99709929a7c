/*
 * Lists the replies written by one user, twenty per page, with the user ID taken from the USER_ID
 * fragment argument. onViewCreated turns on the refresh spinner and requests page one. loadReplies
 * builds the paged request, resets or advances pageNum, and passes the response to
 * MyReplyListCallback together with whether it was a refresh. The swipe-refresh and scroll
 * listeners are built with this fragment as their target.
 */
package com.zz.studyroom.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.work.impl.SharedViewBinding;

import com.zz.studyroom.base.BaseFragment;
import app.dispatch.DispatchHolder;

import com.zz.studyroom.adapter.UserReplyRvAdapter;
import com.zz.studyroom.bean.api.RequCommonPage;
import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.utils.ApiHolder;
import com.zz.studyroom.utils.BbsApi;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;

import java.util.ArrayList;

public class MyReplyFragment extends BaseFragment {

    public SharedViewBinding binding;
    public LinearLayoutManager layoutManager;
    public UserReplyRvAdapter adapter;
    public String userId;
    /**
     * Number of the last page requested; starts at 1 and goes back to 1 on every refresh.
     */
    public int pageNum = 1;
    public final ArrayList replies = new ArrayList<>();
    public boolean hasMore = true;
    public boolean loading = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments only a toast is shown and userId stays null, so later requests carry a
        // null user ID.
        if (getArguments() != null)
            userId = getArguments().getString("USER_ID", "");
        else StudyRoomHelper.showLongToast(getActivity(), "缺少参数userID");
    }

    @Override
    public final View onCreateView(LayoutInflater inflate, ViewGroup viewGroup, Bundle bundle) {
        binding = SharedViewBinding.inflatePostList(getLayoutInflater());
        adapter = new UserReplyRvAdapter(getActivity());
        ((RecyclerView) binding.f).setAdapter(adapter);
        layoutManager = new LinearLayoutManager(getActivity());
        ((RecyclerView) binding.f).setLayoutManager(layoutManager);
        CommonUtils.setupSwipeRefresh((SwipeRefreshLayout) binding.d);
        ((SwipeRefreshLayout) binding.d).setOnRefreshListener(new DispatchHolder(24, this));
        ((RecyclerView) binding.f).addOnScrollListener(new androidx.recyclerview.widget.LoadMoreScrollListener(14, this));
        return (RelativeLayout) binding.a;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((SwipeRefreshLayout) binding.d).setRefreshing(true);
        loadReplies(true);
    }

    /**
     * Synchronized so overlapping calls cannot interleave their pageNum updates. Example: a first
     * refresh asks for page 1, two later calls ask for pages 2 and 3, and a refresh goes back to
     * 1. pageNum moves when the request is sent, before any response.
     */
    public final synchronized void loadReplies(boolean isRefresh) {
        BbsApi bbsApi = ApiHolder.apiFactory.retrofit.create(BbsApi.class);
        final RequCommonPage requestPage = new RequCommonPage();
        requestPage.setPageSize(20);
        if (isRefresh) pageNum = 1;
        else pageNum++;
        requestPage.setPageNum(pageNum);
        requestPage.setUserID(userId);
        final RequestMsg requestMsg = new RequestMsg();
        requestMsg.setData(requestPage);
        // The page key is derived from the same request object that is wrapped in requestMsg.
        bbsApi.listRepliesByUser(CommonUtils.buildPageKey(requestPage), requestMsg)
                .enqueue(new MyReplyListCallback(this, isRefresh));
    }
}
