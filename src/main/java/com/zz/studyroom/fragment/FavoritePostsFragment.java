/*
 * Fragment that shows a paged list of posts collected by the user whose id comes in the "USER_ID"
 * argument. onCreateView wires a RecyclerView with BbsPostAdapter over the shared items list, a
 * swipe-to-refresh that reloads page 1, and a scroll listener that asks for the next page once the
 * list can no longer scroll down. onViewCreated starts the first load. loadPage builds a 20-item
 * page request and hands the asynchronous response to FavoritePostListCallback together with this
 * fragment and the refresh flag. pageNum, hasMore and loading are public fields that decide which
 * page is asked for and whether a scroll may start another load.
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

import com.zz.studyroom.adapter.BbsPostAdapter;
import com.zz.studyroom.bean.api.RequCommonPage;
import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.utils.ApiHolder;
import com.zz.studyroom.utils.BbsApi;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * 用户收藏的帖子列表
 */
public class FavoritePostsFragment extends com.zz.studyroom.base.BaseFragment {
    public androidx.work.impl.SharedViewBinding binding;
    public BbsPostAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Current page number: a refresh resets it to 1 and each load-more pre-increments it, so the
     * first bottom-of-list load asks for page 2.
     */
    public int pageNum = 1;
    /**
     * Raw list passed to BbsPostAdapter at creation; the adapter is built over this same list
     * object.
     */
    public final ArrayList items = new ArrayList<>();
    /**
     * When false, the scroll listener stops asking for further pages.
     */
    public boolean hasMore = true;
    /**
     * Set to true by the scroll listener before a load-more; while true, further bottom-reached
     * scroll events start nothing.
     */
    public boolean loading = false;
    public String userId;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing key yields "", which loadPage treats as blank and answers with a login
            // toast instead of a request.
            userId = getArguments().getString("USER_ID", "");
        } else {
            // Without arguments userId stays null, and loadPage's blank check still stops every
            // request.
            StudyRoomHelper.showLongToast(getActivity(), "缺少参数userID");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = androidx.work.impl.SharedViewBinding.inflatePostList(getLayoutInflater());

        adapter = new BbsPostAdapter(getActivity(), items);
        ((RecyclerView) binding.f).setAdapter(adapter);
        layoutManager = new LinearLayoutManager(getActivity());
        ((RecyclerView) binding.f).setLayoutManager(layoutManager);
        CommonUtils.applySwipeStyle((SwipeRefreshLayout) binding.d);
        ((SwipeRefreshLayout) binding.d).setOnRefreshListener(() -> loadPage(true));
        ((RecyclerView) binding.f).addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // 检查是否滑到了底部
                if (!recyclerView.canScrollVertically(1) && !loading) {
                    // 如果没有更多数据可以加载，直接返回
                    if (!hasMore) return;
                    // 如果当前没有正在加载的数据，开始加载
                    loading = true;
                    loadPage(false);
                }
            }
        });

        return (RelativeLayout) binding.a;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((SwipeRefreshLayout) binding.d).setRefreshing(true);
        loadPage(true);
    }

    public final synchronized void loadPage(boolean isRefresh) {
        // Blank or null userId ends the load here and stops the refresh spinner so it does not
        // keep spinning.
        if (StudyRoomHelper.isNullOrBlank(userId)) {
            StudyRoomHelper.showLongToast(getContext(), "获取帖子收藏列表 需要先登录账号");
            ((SwipeRefreshLayout) binding.d).setRefreshing(false);
            return;
        }
        // A Retrofit service proxy for BbsApi is created on each call from the shared retrofit
        // instance.
        BbsApi api = ApiHolder.apiFactory.retrofit.create(BbsApi.class);

        RequCommonPage page = new RequCommonPage();
        page.setPageSize(20);
        // Example: with pageNum at 3, a refresh asks for page 1 and sets pageNum to 1, while a
        // load-more asks for page 4; pageNum changes before the response arrives.
        if (isRefresh)
            page.setPageNum(pageNum = 1);
        else
            page.setPageNum(++pageNum);
        page.setUserID(userId);
        RequestMsg requestMsg = new RequestMsg();
        requestMsg.setData(page);
        // The page object goes both as a JSON string and wrapped in the RequestMsg body.
        Call pageCall = api.listCollectedPostsByUser(CommonUtils.toJsonString(page), requestMsg);

        // The request runs asynchronously; FavoritePostListCallback gets this fragment and
        // isRefresh so it can tell a reload from an appended page.
        pageCall.enqueue(new FavoritePostListCallback(this, isRefresh));
    }


}
