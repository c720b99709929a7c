/*
 * Searches forum posts by keyword and lists them with paging. A pull-to-refresh reloads page 1.
 * Scrolling to the end while idle requests the next page, guarded by isLoading and hasMore. Each
 * request is sent through BbsApi and answered by a PostListCallback that receives this fragment
 * and the refresh flag.
 */
package com.zz.studyroom.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.work.impl.SharedViewBinding;

import com.zz.studyroom.adapter.BbsPostAdapter;
import com.zz.studyroom.bean.PostAndUser;
import com.zz.studyroom.bean.api.RequSearchPage;
import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.utils.ApiHolder;
import com.zz.studyroom.utils.BbsApi;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;

import java.util.ArrayList;

import com.zz.studyroom.base.BaseFragment;

public class SearchFragment extends BaseFragment {

    public SharedViewBinding binding;
    public BbsPostAdapter adapter;
    /**
     * The page number starts at 1 and is reset to 1 by each refresh.
     */
    public int pageNum = 1;
    public LinearLayoutManager layoutManager;
    public final ArrayList<PostAndUser> dataList = new ArrayList<>();
    public boolean hasMore = true; //设置hasMore的缺省值为true，默认是有more的
    public String searchKey;
    /**
     * Set by the scroll listener before a load-more so that another one does not start while the
     * first is running.
     */
    public boolean isLoading = false;

    /**
     * Synchronized so that a refresh and a load-more cannot change pageNum at the same moment.
     */
    public final synchronized void loadData(boolean refresh) {
        // With a blank key no request is sent. The refresh spinner, the loading flag and the
        // footer progress are all reset, so the UI does not stay in a loading state.
        if (StudyRoomHelper.isNullOrBlank(searchKey)){
            StudyRoomHelper.showShortToast(getActivity(),"请输入搜索关键词");
            ((SwipeRefreshLayout) binding.d).setRefreshing(false);
            isLoading = false;
            adapter.hideProgress();
            return;
        }
        BbsApi bbsApi = ApiHolder.apiFactory.retrofit.create(BbsApi.class);
        RequSearchPage requUserPage = new RequSearchPage();
        requUserPage.setPageSize(20);
        // With a page size of 20, a refresh asks for page 1 (items 1 to 20), and each later
        // load-more asks for page 2, then page 3 (items 41 to 60).
        if (refresh){
            pageNum = 1;
        }else {
            pageNum = pageNum + 1;
        }
        requUserPage.setPageNum(pageNum);
        // The user ID is attached only when a user is logged in; otherwise the search is sent
        // without it.
        if (StudyRoomHelper.isUserLoggedIn()){
            requUserPage.setUserID(StudyRoomHelper.getStringSetting("USER_ID",""));
        }
        requUserPage.setSearchKey(searchKey);

        RequestMsg requestMsg = new RequestMsg();
        requestMsg.setData(requUserPage);
        // The encoded request is sent together with the wrapped message, and the callback is given
        // the refresh flag to choose between replacing and appending.
        bbsApi.searchPosts(CommonUtils.encodeRequest(requUserPage),requestMsg).enqueue(new PostListCallback(this,refresh));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SharedViewBinding.inflatePostList(getLayoutInflater());
        adapter = new BbsPostAdapter(getActivity(),dataList);
        ((RecyclerView) binding.f).setAdapter(adapter);
        layoutManager = new LinearLayoutManager(getActivity());
        ((RecyclerView) binding.f).setLayoutManager(layoutManager);
        CommonUtils.initSwipeRefresh((SwipeRefreshLayout) binding.d);
        ((SwipeRefreshLayout) binding.d).setOnRefreshListener(() -> loadData(true));
        ((RecyclerView) binding.f).addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A load-more fires only when scrolling has stopped, the last visible position is
                // the final adapter item, and no load is in progress.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1
                        && !isLoading){
                    if (hasMore) {
                        isLoading = true;
                        adapter.showProgress();
                        loadData(false);//获取更多
                    }else {
                        adapter.hideProgress();
                    }
                }
            }
        });

        ((LinearLayout) binding.e).setVisibility(View.GONE);

        // The shared post-list layout's root is returned as this fragment's view.
        return (RelativeLayout) binding.a;
    }
}
