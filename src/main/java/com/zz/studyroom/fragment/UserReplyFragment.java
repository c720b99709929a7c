/*
 * Lists a user's replies from the server page by page. onCreate reads USER_ID from arguments, and
 * onCreateView sets up the list, the pull-to-refresh handler and a load-more scroll listener.
 * onViewCreated shows the spinner and starts the first load. loadReplies builds a paged request of
 * 20 and calls listLikedReplies asynchronously, leaving the response to ReplyListCallback, which
 * receives this fragment and the refresh flag.
 */
package com.zz.studyroom.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zz.studyroom.base.BaseFragment;

import com.zz.studyroom.adapter.UserReplyRvAdapter;
import com.zz.studyroom.bean.api.RequCommonPage;
import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.utils.ApiHolder;
import com.zz.studyroom.utils.BbsApi;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;

import java.util.ArrayList;

/**
 * 用户 评论
 */
public class UserReplyFragment extends BaseFragment {

    public androidx.work.impl.SharedViewBinding binding;

    /**
     * 1-based page number, moved by loadReplies before each request.
     */
    public int page = 1;
    public UserReplyRvAdapter adapter;
    public String userId;
    public LinearLayoutManager layoutManager;
    public final ArrayList items = new ArrayList<>();
    public boolean hasMore = true;
    public boolean loading = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing USER_ID key gives an empty string; with no arguments at all the user sees
            // a toast and userId stays null, which is then sent in the request.
            userId = getArguments().getString("USER_ID", "");
        } else {
            StudyRoomHelper.showLongToast(getActivity(), "缺少参数userID");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        androidx.work.impl.SharedViewBinding binding = androidx.work.impl.SharedViewBinding.inflatePostList(getLayoutInflater());
        this.binding = binding;

        adapter = new UserReplyRvAdapter(getActivity());
        ((RecyclerView) binding.f).setAdapter(adapter);
        layoutManager = new LinearLayoutManager(getActivity());
        ((RecyclerView) binding.f).setLayoutManager(layoutManager);

        // The pull-to-refresh listener set on the next line reloads from page 1.
        CommonUtils.initSwipeRefresh((SwipeRefreshLayout) binding.d);
        ((SwipeRefreshLayout) binding.d).setOnRefreshListener(() -> loadReplies(true));

        ((RecyclerView) binding.f).addOnScrollListener(new androidx.recyclerview.widget.LoadMoreScrollListener(11, this));

        return (RelativeLayout) binding.a;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //转圈圈
        ((SwipeRefreshLayout) binding.d).setRefreshing(true);
        // The spinner is turned on by hand because setRefreshing(true) does not call the refresh
        // listener, so the first load is started directly here.
        loadReplies(true);
    }

    public final synchronized void loadReplies(boolean refresh) {
        BbsApi service = ApiHolder.apiFactory.retrofit.create(BbsApi.class);
        RequCommonPage requCommonPage = new RequCommonPage();
        requCommonPage.setPageSize(20);
        // Refresh restarts at page 1; load-more advances first, e.g. page 2 becomes 3.
        if (refresh) {
            page = 1;
        } else {
            page += 1;
        }
        requCommonPage.setPageNum(page);
        requCommonPage.setUserID(userId);
        RequestMsg requestMsg = new RequestMsg();
        requestMsg.setData(requCommonPage);
        // The request is queued asynchronously, so synchronized covers only the page update and
        // the enqueue, not the callback's handling of the response.
        service.listLikedReplies(CommonUtils.buildRequestParam(requCommonPage), requestMsg)
                .enqueue(new ReplyListCallback(this, refresh));
    }

}
