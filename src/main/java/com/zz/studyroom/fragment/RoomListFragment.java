/*
 * Shows a paged room list with pull-to-refresh, loading more rooms as the user scrolls to the end.
 * onCreateView binds the views and throws if one is missing. It then registers on EventBus, sets
 * up the adapter and layout manager, and wires the scroll, refresh and card listeners. Last, it
 * fetches the user's joined rooms and the first page. pageNum, hasMore and loading are shared by
 * loadRoomPage, the scroll listener, the refresh listener and the RoomRefreshEvent handler, all of
 * which run on the main thread. The same rooms list is handed to the adapter when it is created.
 */
package com.zz.studyroom.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zz.studyroom.base.BaseFragment;
import bindings.RoomListBinding;
import views.ViewFinder;

import com.umeng.analytics.MobclickAgent;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.RoomCreateAct;
import com.zz.studyroom.activity.RoomSearchActivity;
import com.zz.studyroom.adapter.RoomListAdapter;
import com.zz.studyroom.adapter.TypedApiCallback;
import com.zz.studyroom.bean.RoomJoin;
import com.zz.studyroom.bean.api.RequCommonPage;
import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.dialog.LoginQuickDialog;
import com.fenvevex.event.RoomJoinEvent;
import com.fenvevex.event.RoomRefreshEvent;
import com.zz.studyroom.utils.ApiHolder;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.RoomApi;
import com.zz.studyroom.utils.StudyRoomHelper;

import java.util.ArrayList;

import me.grantland.widget.AutofitTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 自习室列表
 */
public class RoomListFragment extends BaseFragment implements View.OnClickListener {

    public RoomListBinding binding;

    public LinearLayoutManager layoutManager;

    public RoomListAdapter adapter;
    /**
     * Page index of the last request, starting at 1; loadRoomPage sets it back to 1 on a refresh
     * and adds one otherwise.
     */
    public int pageNum = 1;
    /**
     * Final, so the list handed to the adapter at creation is never swapped for a different list.
     */
    public final ArrayList rooms = new ArrayList<>();
    /**
     * Gates scroll-triggered loads; set back to true by pull-to-refresh and by RoomRefreshEvent.
     */
    public boolean hasMore = true;
    public boolean loading = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = getLayoutInflater().inflate(R.layout.frag_room_list, null, false);
        // Holds the ID being looked up, so the exception at the end names the first view not
        // found.
        int missingId = R.id.atv_find_room;
        // The find-room text view is only checked for presence; it is not kept in the binding.
        if ((AutofitTextView) ViewFinder.findChildViewById(missingId, rootView) != null) {
            missingId = R.id.cv_create_room;
            CardView createRoomCard = (CardView) ViewFinder.findChildViewById(missingId, rootView);
            if (createRoomCard != null) {
                missingId = R.id.cv_search_room;
                CardView searchRoomCard = (CardView) ViewFinder.findChildViewById(missingId, rootView);
                if (searchRoomCard != null) {
                    // The layout root must itself be the SwipeRefreshLayout; it is stored both as
                    // the root and as the refresh layout.
                    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;
                    missingId = R.id.rv_main;
                    RecyclerView roomList = (RecyclerView) ViewFinder.findChildViewById(missingId, rootView);
                    if (roomList != null) {
                        RoomListBinding roomListBinding = new RoomListBinding();
                        roomListBinding.root = refreshLayout;
                        roomListBinding.createRoomCard = createRoomCard;
                        roomListBinding.searchRoomCard = searchRoomCard;
                        roomListBinding.refreshLayout = refreshLayout;
                        roomListBinding.roomList = roomList;
                        binding = roomListBinding;

                        // EventBus throws if the same subscriber registers twice, and onCreateView
                        // can run again on this instance before onDestroy unregisters it.
                        if (!EventBus.getDefault().isRegistered(this)) {
                            EventBus.getDefault().register(this);
                        }

                        adapter = new RoomListAdapter(getActivity(), rooms);
                        ((RecyclerView) binding.roomList).setAdapter(adapter);
                        layoutManager = new LinearLayoutManager(getActivity());
                        ((RecyclerView) binding.roomList).setLayoutManager(layoutManager);

                        ((RecyclerView) binding.roomList).addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                // Loads the next page when the last visible row is the last item.
                                // With 20 items the bound is 19, so showing position 19 requests
                                // page 2. The loading flag stops repeated scroll events from
                                // sending that request again.
                                if (hasMore && !loading && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                                    loadRoomPage(false);
                                }
                            }
                        });
                        CommonUtils.applyRefreshStyle((SwipeRefreshLayout) binding.refreshLayout);
                        ((SwipeRefreshLayout) binding.refreshLayout).setOnRefreshListener(() -> {
                            // Resets the paging state before reloading; loadRoomPage(true) also
                            // sets pageNum to 1 itself.
                            pageNum = 1;
                            hasMore = true;
                            loadRoomPage(true);
                        });

                        ((CardView) binding.createRoomCard).setOnClickListener(this);
                        ((CardView) binding.searchRoomCard).setOnClickListener(this);
                        // The joined-rooms request and the first page request are sent one after
                        // the other, and neither waits for the other's response.
                        fetchJoinedRooms();
                        loadRoomPage(true);
                        return (SwipeRefreshLayout) binding.root;
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreateView, so this fragment gets no more bus events after it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    public final void fetchJoinedRooms() {
        // A logged-out user gets RoomJoinEvent(false) on the bus instead of a network request, so
        // subscribers still receive an answer.
        if (!StudyRoomHelper.isUserLoggedIn()) {
            EventBus.getDefault().post(new RoomJoinEvent(false));
            return;
        }

        // Retrofit's create builds a new RoomApi proxy from the shared Retrofit instance on each
        // call.
        RoomApi roomApi = ApiHolder.apiFactory.retrofit.create(RoomApi.class);
        RoomJoin roomJoin = new RoomJoin();
        roomJoin.setUserID(StudyRoomHelper.getUserId());
        RequestMsg reqMsg = new RequestMsg();
        reqMsg.setData(roomJoin);
        // The request is signed over the RoomJoin payload, not the RequestMsg wrapper, and the
        // response goes to TypedApiCallback with selector 4 and this fragment.
        roomApi.findRoomByUserId(CommonUtils.signRequest(roomJoin), reqMsg).enqueue(new TypedApiCallback(4, this));
    }

    public final void loadRoomPage(boolean isRefresh) {
        RoomApi roomApi = ApiHolder.apiFactory.retrofit.create(RoomApi.class);
        RequCommonPage reqCommonPage = new RequCommonPage();
        // Each page asks for 20 rooms.
        reqCommonPage.setPageSize(20);
        if (isRefresh) {
            pageNum = 1;
        } else {
            // A scroll load moves to the next page before sending, so after page 1 the request
            // carries pageNum 2.
            pageNum++;
        }
        // Set for a refresh too, so a scroll to the (still empty) end does not ask for page 2
        // before page 1 has come; the callback clears it for both kinds.
        loading = true;
        reqCommonPage.setPageNum(pageNum);
        RequestMsg reqMsg = new RequestMsg();
        reqMsg.setData(reqCommonPage);
        // The signature is computed over the page request, and the callback is given this fragment
        // and whether this load was a refresh.
        roomApi.getPageLastIsCanJoin(CommonUtils.signRequest(reqCommonPage), reqMsg).enqueue(new RoomListPageCallback(this, isRefresh));
    }

    /**
     * Delivered on the main thread, the same thread as the scroll and refresh listeners that use
     * these paging fields.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void roomRefreshEvent(RoomRefreshEvent Event) {
        // Allows scroll paging again after the reload; pageNum is reset inside loadRoomPage(true).
        hasMore = true;
        fetchJoinedRooms();
        loadRoomPage(true);
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cv_create_room) {
            // A logged-out tap shows the quick-login dialog and returns, so it neither opens the
            // create screen nor logs the analytics event.
            if (!StudyRoomHelper.isUserLoggedIn()) {
                new LoginQuickDialog(getActivity()).show();
                return;
            }
            StudyRoomHelper.startActivityWithBundle(getActivity(), RoomCreateAct.class, null);
            MobclickAgent.onEvent(getActivity(), "ROOM_CREATE");
        } else if (id == R.id.cv_search_room) {
            // Search also needs login, with the same quick-login fallback as create.
            if (!StudyRoomHelper.isUserLoggedIn()) {
                new LoginQuickDialog(getActivity()).show();
                return;
            }
            StudyRoomHelper.startActivityWithBundle(getActivity(), RoomSearchActivity.class, null);
            MobclickAgent.onEvent(getActivity(), "ROOM_SEARCH");
        }
    }

}
