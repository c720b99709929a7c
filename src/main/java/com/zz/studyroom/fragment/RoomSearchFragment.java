/*
 * Searches rooms by keyword with server-side paging and shows the results in a RecyclerView under
 * pull-to-refresh. loadSearchResult builds a single page request from searchKey and pageNum and
 * hands the response to RoomSearchCallback, together with the refresh flag. Pull-to-refresh calls
 * it with true, and a LoadMoreScrollListener receives this fragment when it is attached to the
 * list.
 */
package com.zz.studyroom.fragment;

import static com.zz.studyroom.utils.StudyRoomHelper.getStringSetting;
import static com.zz.studyroom.utils.StudyRoomHelper.isNullOrBlank;
import static com.zz.studyroom.utils.StudyRoomHelper.isUserLoggedIn;
import static com.zz.studyroom.utils.StudyRoomHelper.showShortToast;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zz.studyroom.base.BaseFragment;
import layoutbinding.FragRoomSearchBinding;
import views.ViewFinder;

import com.zz.studyroom.R;
import com.zz.studyroom.adapter.RoomListAdapter;
import com.zz.studyroom.bean.api.RequSearchPage;
import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.ApiHolder;
import com.zz.studyroom.utils.RoomApi;

import java.util.ArrayList;

public class RoomSearchFragment extends BaseFragment {

    public LinearLayoutManager layoutManager;
    public RoomListAdapter adapter;
    /**
     * Must hold a non-blank keyword before loadSearchResult runs; a null or blank value stops the
     * load.
     */
    public String searchKey;
    public FragRoomSearchBinding binding;
    /**
     * Number of the last page requested, starting at 1.
     */
    public int pageNum = 1;
    /**
     * Handed to the adapter in onCreateView. Because the field is final, it refers to the same
     * list for the whole life of the fragment.
     */
    public final ArrayList roomList = new ArrayList<>();

    public boolean canLoadMore = true;
    public boolean isLoading = false;

    /**
     * 加载搜索结果（服务端分页）
     */
    public final synchronized void loadSearchResult(boolean isRefresh) {
        if (isNullOrBlank(searchKey)) {
            showShortToast(getActivity(), "请输入搜索关键词");
            ((SwipeRefreshLayout) binding.second).setRefreshing(false);
            // Also clears the spinner and isLoading, since no request is sent on this path.
            isLoading = false;
            return;
        }
        RoomApi roomApi = ApiHolder.apiFactory.retrofit.create(RoomApi.class);
        RequSearchPage requSearchPage = new RequSearchPage();
        requSearchPage.setPageSize(20);
        // A refresh restarts at page 1; otherwise the counter advances before the request is made.
        // For example, after pages 1 and 2 it asks for page 3. pageNum is not rolled back here if
        // that request fails.
        if (isRefresh) {
            pageNum = 1;
        } else {
            pageNum++;
        }
        requSearchPage.setPageNum(pageNum);
        if (isUserLoggedIn()) {
            requSearchPage.setUserID(getStringSetting("USER_ID", ""));
        }
        requSearchPage.setSearchKey(searchKey);
        RequestMsg requestMsg = new RequestMsg();
        requestMsg.setData(requSearchPage);
        // RoomSearchCallback receives the same isRefresh flag that was used to choose the page.
        roomApi.getPageSearchRoomIdOrTitle(CommonUtils.toRequestBody(requSearchPage), requestMsg)
                .enqueue(new RoomSearchCallback(this, isRefresh));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.frag_room_search, null, false);
        // id tracks the current lookup, so the exception names whichever of the two views is
        // missing.
        int id = R.id.layout_refresh;
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewFinder.findById(id, view);
        if (refreshLayout != null) {
            id = R.id.rv_post;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findById(id, view);
            if (recyclerView != null) {
                binding = new FragRoomSearchBinding((RelativeLayout) view, refreshLayout, recyclerView, 13);
                adapter = new RoomListAdapter(getActivity(), roomList);
                adapter.listType = 1;
                ((RecyclerView) binding.third).setAdapter(adapter);
                layoutManager = new LinearLayoutManager(getActivity());
                ((RecyclerView) binding.third).setLayoutManager(layoutManager);
                CommonUtils.setupRefreshLayout((SwipeRefreshLayout) binding.second);
                ((SwipeRefreshLayout) binding.second).setOnRefreshListener(() -> {
                    // Pull-to-refresh always reloads from page 1 using the current searchKey.
                    loadSearchResult(true);
                });
                ((RecyclerView) binding.third).addOnScrollListener(new androidx.recyclerview.widget.LoadMoreScrollListener(7, this));
                // Returns the binding's root; if either view is missing, the code below throws
                // instead.
                return (RelativeLayout) binding.first;
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
