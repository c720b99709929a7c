/*
 * Shows recommended posts in a RecyclerView, 20 per page, with pull-to-refresh and load-on-scroll.
 * onViewCreated starts the spinner and loads page 1. The refresh and scroll listeners are both
 * built around this fragment. Each request's reply goes to a RecommendedPostListCallback holding
 * the fragment and whether the list is being reset.
 */
package com.zz.studyroom.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.SharedCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LoadMoreScrollListener;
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

public class RecommendedPostListFragment extends BaseFragment {

    public SharedViewBinding binding;
    public BbsPostAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * The page last requested; loadPosts updates it before sending.
     */
    public int pageNum = 1;
    /**
     * The adapter is built on this same list instance.
     */
    public final ArrayList items = new ArrayList<>();
    /**
     * Neither this flag nor loading is changed by this class.
     */
    public boolean hasMore = true;
    public boolean loading = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SharedViewBinding.inflatePostList(getLayoutInflater());
        adapter = new BbsPostAdapter(getActivity(), items);
        ((RecyclerView) binding.f).setAdapter(adapter);
        layoutManager = new LinearLayoutManager(getActivity());
        ((RecyclerView) binding.f).setLayoutManager(layoutManager);
        CommonUtils.setupSwipeRefresh((SwipeRefreshLayout) binding.d);
        ((SwipeRefreshLayout) binding.d).setOnRefreshListener(new SharedCallback(21, this));
        ((RecyclerView) binding.f).addOnScrollListener(new LoadMoreScrollListener(12, this));
        return (RelativeLayout) binding.a;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((SwipeRefreshLayout) binding.d).setRefreshing(true);
        // The spinner is turned on by hand just before this, since the first load does not come
        // from a pull gesture.
        loadPosts(true);
    }

    /**
     * Synchronized so that concurrent callers cannot both advance pageNum from the same value. The
     * lock is released once the call is enqueued, before any reply arrives. For example, after
     * page 1 a load without clear sends page 2, and a refresh resets to page 1.
     */
    public final synchronized void loadPosts(boolean clear) {
        BbsApi api = ApiHolder.apiFactory.retrofit.create(BbsApi.class);
        RequCommonPage req = new RequCommonPage();
        req.setPageSize(20);
        if (clear) {
            pageNum = 1;
        } else {
            pageNum++;
        }
        req.setPageNum(pageNum);
        // Logged-in users send their stored USER_ID; guests send the request without one.
        if (StudyRoomHelper.isLogin()) {
            req.setUserID(StudyRoomHelper.getPrefString("USER_ID", ""));
        }
        RequestMsg msg = new RequestMsg();
        msg.setData(req);
        api.listRecommendedPosts(CommonUtils.buildParams(req), msg).enqueue(new RecommendedPostListCallback(this, clear));
    }
}
