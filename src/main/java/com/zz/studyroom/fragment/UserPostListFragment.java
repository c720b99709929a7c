/*
 * Lists the posts of one user, 20 per page, with pull-to-refresh and load-on-scroll. onCreate
 * takes the user from the "USER" argument. onViewCreated starts the spinner and loads page 1. Each
 * reply goes to a MottoListFragmentCallback holding this fragment and whether the list is being
 * reset.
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
import com.zz.studyroom.bean.User;
import com.zz.studyroom.bean.api.RequCommonPage;
import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.utils.ApiHolder;
import com.zz.studyroom.utils.BbsApi;
import com.zz.studyroom.utils.CommonUtils;

import java.util.ArrayList;

import com.zz.studyroom.base.BaseFragment;

public class UserPostListFragment extends BaseFragment {

    /**
     * Stays null when the fragment is created without arguments. loadUserPosts reads its ID, so a
     * "USER" argument is required.
     */
    public User user;
    public SharedViewBinding binding;
    public BbsPostAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * The page last requested; loadUserPosts updates it before sending.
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
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            user = (User) getArguments().getSerializable("USER");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SharedViewBinding.inflatePostList(getLayoutInflater());
        adapter = new BbsPostAdapter(getActivity(), items);
        ((RecyclerView) binding.f).setAdapter(adapter);
        layoutManager = new LinearLayoutManager(getActivity());
        ((RecyclerView) binding.f).setLayoutManager(layoutManager);
        CommonUtils.setupSwipeRefresh((SwipeRefreshLayout) binding.d);
        ((SwipeRefreshLayout) binding.d).setOnRefreshListener(new SharedCallback(13, this));
        ((RecyclerView) binding.f).addOnScrollListener(new LoadMoreScrollListener(4, this));
        return (RelativeLayout) binding.a;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((SwipeRefreshLayout) binding.d).setRefreshing(true);
        // The spinner is turned on by hand just before this, since the first load does not come
        // from a pull gesture.
        loadUserPosts(true);
    }

    /**
     * Synchronized so that concurrent callers cannot both advance pageNum from the same value, and
     * the lock ends once the call is enqueued. For example, a clear resets to page 1, and each
     * later call without clear asks for pages 2, 3 and so on.
     */
    public final synchronized void loadUserPosts(boolean clear) {
        BbsApi api = ApiHolder.apiFactory.retrofit.create(BbsApi.class);
        RequCommonPage req = new RequCommonPage();
        req.setPageSize(20);
        if (clear) {
            pageNum = 1;
        } else {
            pageNum++;
        }
        req.setPageNum(pageNum);
        // The user ID is always sent here. It comes from the argument, not from the login state.
        req.setUserID(user.getUserID());
        RequestMsg msg = new RequestMsg();
        msg.setData(req);
        api.listPostsByUser(CommonUtils.buildParams(req), msg).enqueue(new MottoListFragmentCallback(this, clear));
    }
}
