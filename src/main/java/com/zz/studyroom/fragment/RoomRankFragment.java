/*
 * Shows a room's user ranking in a swipe-to-refresh list. onCreateView inflates the layout and
 * binds its RecyclerView to a SharedListAdapter over rankUsers. It then attaches a refresh
 * dispatcher and calls joinRoom right away. joinRoom sends the current user id and room id to
 * RoomApi.getRankByUserId and leaves the reply to RoomRankListCallback.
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
import com.zz.studyroom.adapter.SharedListAdapter;
import com.zz.studyroom.bean.Room;
import com.zz.studyroom.bean.RoomJoin;
import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.utils.ApiHolder;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.RoomApi;
import com.zz.studyroom.utils.StudyRoomHelper;

import java.util.ArrayList;

import com.zz.studyroom.base.BaseFragment;
import views.ViewFinder;
import app.viewbinding.ActTaskGroupEditBinding;
import app.refresh.RefreshDispatcher;

public class RoomRankFragment extends BaseFragment implements View.OnClickListener {
    public ActTaskGroupEditBinding binding;
    /**
     * For a logged-in user this must be non-null before onCreateView, because joinRoom calls
     * room.getRoomID().
     */
    public Room room;
    public SharedListAdapter adapter;
    /**
     * The adapter is built over this list object, so filling it changes the shown rows.
     */
    public final ArrayList rankUsers = new ArrayList<>();

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.frag_room_user_rank, null, false);
        // The layout's root view is itself the SwipeRefreshLayout, so it is passed to the binding
        // as both root and refresh layout.
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) view;
        int rvMainId = R.id.rv_main;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildView(rvMainId, view);
        // Fails at once with the resource name, instead of failing later on a null RecyclerView.
        if (recyclerView == null) {
            String resourceName = view.getResources().getResourceName(rvMainId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new ActTaskGroupEditBinding(swipeRefreshLayout, swipeRefreshLayout, recyclerView, 11);
        adapter = new SharedListAdapter(getActivity(), rankUsers);
        ((RecyclerView) binding.recyclerView).setAdapter(adapter);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        ((RecyclerView) binding.recyclerView).setLayoutManager(layoutManager);
        CommonUtils.applySwipeColors((SwipeRefreshLayout) binding.refreshLayout);
        ((SwipeRefreshLayout) binding.refreshLayout).setOnRefreshListener(new RefreshDispatcher(21, this));
        // Runs during view creation, so the first rank request is sent before the view is
        // returned.
        joinRoom();
        return (SwipeRefreshLayout) binding.root;
    }

    @Override
    public final void onClick(final View v) {
        switch (v.getId()) {
            default:
        }
    }


    /**
     * Asks for the current user's rank data in room; the response is handled by RoomRankListCallback.
     */
    public final void joinRoom() {
        // A logged-out user sends no request, and the list stays empty.
        if (!StudyRoomHelper.isUserLoggedIn()) {
            return;
        }
        final RoomApi roomApi = ApiHolder.apiFactory.retrofit.create(RoomApi.class);
        RoomJoin requestBody = new RoomJoin();
        requestBody.setUserID(StudyRoomHelper.getUserId());
        requestBody.setRoomID(room.getRoomID());
        final RequestMsg msg = new RequestMsg();
        msg.setData(requestBody);
        // The request data is sent twice: once as JSON text and once wrapped in the RequestMsg
        // body.
        roomApi.getRankByUserId(CommonUtils.toJson(requestBody), msg).enqueue(new RoomRankListCallback(this));
    }
}
