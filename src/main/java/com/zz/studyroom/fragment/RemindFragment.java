/*
 * Lists reminder messages for the logged-in user in a pull-to-refresh RecyclerView with paged
 * loading. onCreateView builds the list, adapter and listeners, and onViewCreated starts the first
 * refresh. loadRemindPage sends a signed request for one page of 20 and hands the result to a
 * RemindPageCallback built with this fragment and the refresh flag. currentPage, dataList, hasMore
 * and loading are public so that other classes, such as that callback, can read and change them.
 */
package com.zz.studyroom.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zz.studyroom.R;
import com.zz.studyroom.activity.SettingPushTipsActivity;
import com.zz.studyroom.adapter.SharedListAdapter;
import com.zz.studyroom.adapter.RemindProgressState;
import com.zz.studyroom.bean.api.RequRemindPage;
import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.utils.ApiHolder;
import com.zz.studyroom.utils.AppUtils;
import com.zz.studyroom.utils.BbsApi;
import com.zz.studyroom.utils.CommonUtils;

import java.util.ArrayList;

import com.zz.studyroom.base.BaseFragment;

public class RemindFragment extends BaseFragment implements View.OnClickListener {

  public SwipeRefreshLayout refreshLayout;
  public LinearLayoutManager layoutManager;
  public RecyclerView recyclerView;
  public SharedListAdapter adapter;

  /**
   * 1-based number of the page most recently requested.
   */
  public int currentPage = 1;
  public final ArrayList dataList = new ArrayList<>();

  public boolean hasMore = true;
  public boolean loading = false;

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Shows the spinner before the first request; in this class only finishLoading(true) turns it
    // off.
    refreshLayout.setRefreshing(true);
    loadRemindPage(true);
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.frag_bbs_remind, container, false);
    refreshLayout = view.findViewById(R.id.layout_refresh);
    recyclerView = view.findViewById(R.id.rv_mottos);
    adapter = new SharedListAdapter(2);
    adapter.loadState = RemindProgressState.PROGRESS_GONE;
    adapter.items = RemindFragment.this.dataList;
    adapter.context = getActivity();
    recyclerView.setAdapter(adapter);
    layoutManager = new LinearLayoutManager(getActivity());
    recyclerView.setLayoutManager(layoutManager);
    CommonUtils.applySwipeRefreshStyle(refreshLayout);
    // A pull resets hasMore so that paging is allowed again.
    refreshLayout.setOnRefreshListener(() -> {
      hasMore = true;
      loadRemindPage(true);
    });
    // The listener is given this fragment; what it calls on scroll is decided inside the listener.
    recyclerView.addOnScrollListener(new androidx.recyclerview.widget.LoadMoreScrollListener(3, this));
    view.findViewById(R.id.layout_tips).setOnClickListener(this);
    return view;
  }

  // Stops the pull-to-refresh spinner or hides the load-more footer
  public final void finishLoading(boolean isRefresh) {
    if (isRefresh) {
      refreshLayout.setRefreshing(false);
    }
    else {
      // Only the load-more path clears loading; a refresh leaves the flag as it was.
      loading = false;
      adapter.loadState = RemindProgressState.PROGRESS_GONE;
      adapter.notifyDataSetChanged();
    }
  }

  /**
   * synchronized stops two calls on the same fragment from changing currentPage at once.
   */
  public final synchronized void loadRemindPage(boolean isRefresh) {
    // With no user logged in there is nothing to fetch, so only the spinner is stopped.
    if (!AppUtils.isUserLoggedIn()) {
      finishLoading(true);
      return;
    }
    // 加载消息列表
    BbsApi bbsApi = ApiHolder.apiFactory.retrofit.create(BbsApi.class);
    RequRemindPage requRemindPage = new RequRemindPage();
    requRemindPage.setPageSize(20);
    // A refresh restarts at page 1, while a load-more advances first, so the pages after a refresh
    // are 2, then 3.
    if (isRefresh) {
      currentPage = 1;
    }
    else {
      ++currentPage;
    }
    requRemindPage.setPageNum(currentPage);
    requRemindPage.setRemindUserID(AppUtils.getStringSetting("USER_ID", ""));
    RequestMsg requestMsg = new RequestMsg();
    requestMsg.setData(requRemindPage);
    // The signature is built from the same request object that is wrapped in RequestMsg, so both
    // must be complete before this call.
    bbsApi.listRemindsByUser(CommonUtils.buildSignature(requRemindPage), requestMsg)
        .enqueue(new RemindPageCallback(this, isRefresh));
  }

  @Override
  public final void onClick(View v) {
    int id = v.getId();
    if (id == R.id.layout_tips) {
      AppUtils.startActivityWithBundle(getActivity(), SettingPushTipsActivity.class, null);
    }
  }
}
