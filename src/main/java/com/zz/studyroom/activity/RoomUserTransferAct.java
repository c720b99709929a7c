/*
 * Shows a room's members in a list built from act_room_user_transfer, using a MultiRoleHolder
 * assembled by hand after checking that the refresh layout and RecyclerView exist. A
 * MixedListAdapter built with 6 displays userList, with the Room from the intent as its state.
 * loadUsers requests a rank list for the logged-in user and this room, and the reply goes to a
 * RoomUserTransferRankCallback that holds this activity. Pull-to-refresh is handled by a
 * MultiActionHandler built with 7 and this activity.
 */
package com.zz.studyroom.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import views.ViewFinder;

import com.zz.studyroom.R;
import com.zz.studyroom.adapter.ListProgressState;
import com.zz.studyroom.adapter.MixedListAdapter;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.bean.Room;
import com.zz.studyroom.bean.RoomJoin;
import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.utils.ApiHolder;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.RoomApi;
import com.zz.studyroom.utils.StudyRoomHelper;

import app.holders.MultiRoleHolder;

import app.handlers.MultiActionHandler;
import app.handlers.RoomUserTransferRankCallback;

import java.util.ArrayList;

public class RoomUserTransferAct extends BaseActivity implements View.OnClickListener {

    public final static int NO_FLAG = 0;

    public Room room;
    public MultiRoleHolder binding;
    public MixedListAdapter adapter;
    /**
     * Final, and shared with the adapter as its items, so any code that fills the list must change
     * this same instance.
     */
    public final ArrayList userList = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.act_room_user_transfer, null, false);
        int id = R.id.layout_refresh;
        SwipeRefreshLayout layoutRefresh = (SwipeRefreshLayout) ViewFinder.findChildViewById(id, view);
        if (layoutRefresh != null) {
            id = R.id.rv_main;
            RecyclerView rvMain = (RecyclerView) ViewFinder.findChildViewById(id, view);
            if (rvMain != null) {
                LinearLayout root = (LinearLayout) view;
                binding = new MultiRoleHolder(root, layoutRefresh, rvMain, 8);
                setContentView(root);
                // Requires extras holding a "ROOM" serializable; without them this throws before
                // the title bar is set.
                room = (Room) getIntent().getExtras().getSerializable("ROOM");
                initTitleBar("按 本周自习时长 从多到少");
                adapter = new MixedListAdapter(6);
                adapter.extra = ListProgressState.PROGRESS_GONE;
                adapter.items = userList;
                adapter.context = this;
                adapter.state = room;
                ((RecyclerView) binding.secondary).setAdapter(adapter);
                ((RecyclerView) binding.secondary).setLayoutManager(new LinearLayoutManager(this));
                // The refresh layout is the holder's primary view and the list is its secondary
                // view.
                CommonUtils.initRefreshLayout((SwipeRefreshLayout) binding.primary);
                ((SwipeRefreshLayout) binding.primary).setOnRefreshListener(new MultiActionHandler(7, this));
                ((SwipeRefreshLayout) binding.primary).setRefreshing(true);
                loadUsers();
                return;
            }
        }
        String s = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(s);
    }

    public final void loadUsers() {
        // When no user is logged in, this returns without sending any request.
        if (!StudyRoomHelper.isUserLoggedIn()) { return; }
        RoomApi api = ApiHolder.apiFactory.retrofit.create(RoomApi.class);
        RoomJoin ru = new RoomJoin();
        ru.setUserID(StudyRoomHelper.getUserId());
        ru.setRoomID(room.getRoomID());
        RequestMsg req = new RequestMsg();
        req.setData(ru);
        // The request is signed by getSign over the same RoomJoin that is sent in the body. The
        // call is enqueued asynchronously, and RoomUserTransferRankCallback receives the reply.
        api.getRankByUserId(CommonUtils.getSign(ru), req).enqueue(new RoomUserTransferRankCallback(this));
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

}
