/*
 * Shows a paged list of posts for the user id passed in the "USER_ID" argument, backed by a
 * BbsPostAdapter over the shared items list. Pull-to-refresh and scrolling each go through a
 * dispatcher object built with this fragment. The first page is requested as soon as the view
 * exists. loadPage builds a 20-item page request, sends it through BbsApi.listLikedPosts, and
 * hands the reply to a SearchCallback that updates the list and the paging flags.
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

import com.zz.studyroom.adapter.BbsPostAdapter;
import com.zz.studyroom.bean.api.RequCommonPage;
import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.utils.ApiHolder;
import com.zz.studyroom.utils.BbsApi;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;

import java.util.ArrayList;

import com.zz.studyroom.base.BaseFragment;
import app.dispatch.DispatchHolder;

public class ReplyListFragment extends BaseFragment {
    public SharedViewBinding binding;
    public LinearLayoutManager layoutManager;
    public BbsPostAdapter adapter;
    /**
     * The adapter is built over this same list object, so changing the list changes the rows.
     */
    public final ArrayList items = new ArrayList<>();

    /**
     * One-based; it is increased before each load-more request, so it always holds the page last
     * requested.
     */
    public int pageNum =1;
    public String userId;
    /**
     * hasMore and loading start as shown; this class only sets these starting values.
     */
    public boolean hasMore = true;
    public boolean loading = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments userId stays null, and every loadPage call then stops at the blank
        // check.
        if (getArguments() != null) {
            userId = getArguments().getString("USER_ID", "");
        } else {
            StudyRoomHelper.showLongToast(getActivity(), "缺少参数userID");
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = SharedViewBinding.inflatePostList(getLayoutInflater());
        adapter = new BbsPostAdapter(getActivity(), items);
        ((RecyclerView) binding.f).setAdapter(adapter);
        layoutManager = new LinearLayoutManager(getActivity());
        ((RecyclerView) binding.f).setLayoutManager(layoutManager);
        CommonUtils.applySwipeColors((SwipeRefreshLayout) binding.d);
        ((SwipeRefreshLayout) binding.d).setOnRefreshListener(new DispatchHolder(23, this));
        ((RecyclerView) binding.f).addOnScrollListener(new androidx.recyclerview.widget.LoadMoreScrollListener(10, this));
        return (RelativeLayout) binding.a;
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((SwipeRefreshLayout) binding.d).setRefreshing(true);
        // setRefreshing(true) only shows the spinner and does not fire the refresh listener, so
        // loadPage(true) is called directly to fetch the first page.
        loadPage(true);
    }

    /**
     * 分页加载列表，refresh 为 true 时从第一页开始
     */
    public final synchronized void loadPage(final boolean refresh) {
        // Checked before pageNum changes, so a rejected call leaves the paging position where it
        // was.
        if(StudyRoomHelper.isNullOrBlank(userId)) {
            StudyRoomHelper.showLongToast(getContext(), "缺少参数userID");
            return;
        }
        final BbsApi bbsApi = ApiHolder.apiFactory.retrofit.create(BbsApi.class);
        final RequCommonPage requestBody = new RequCommonPage();
        requestBody.setPageSize(20);
        // Worked example: starting from 1, two load-more calls leave pageNum at 3; a refresh sets
        // it back to 1.
        if(refresh) {
            pageNum = 1;
        } else {
            pageNum++;
        }
        requestBody.setPageNum(pageNum);
        requestBody.setUserID(userId);
        final RequestMsg msg = new RequestMsg();
        msg.setData(requestBody);
        // synchronized covers only building and enqueuing the request; the reply arrives later
        // through the callback, so two quick calls still each advance pageNum.
        bbsApi.listLikedPosts(CommonUtils.toJson(requestBody), msg).enqueue(new SearchCallback(ReplyListFragment.this, refresh));
    }
}
