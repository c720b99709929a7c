/*
 * Shows a room's members in a list built from act_room_user_kick, using an ActInviteFillOutBinding
 * assembled by hand. A MixedListAdapter displays userList, and loadUsers requests a rank list for
 * the logged-in user and this room. The reply goes to a RoomUserRankCallback that holds this
 * activity. Pull-to-refresh is handled by an ActionDispatcher built with 12 and this activity.
 * When destroyed, the activity posts an UpdateRoomEvent of type UPDATE_ROOM_INFO to the default
 * EventBus.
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
import com.zz.studyroom.adapter.MixedListAdapter;
import com.zz.studyroom.adapter.KickUserProgressState;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.bean.Room;
import com.zz.studyroom.bean.RoomJoin;
import com.zz.studyroom.bean.api.RequestMsg;
import com.fenvevex.event.RoomUpdateType;
import com.fenvevex.event.UpdateRoomEvent;
import com.zz.studyroom.utils.ApiHolder;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.RoomApi;
import com.zz.studyroom.utils.StudyRoomHelper;

import app.viewbinding.ActInviteFillOutBinding;

import app.callback.ActionDispatcher;

import app.handlers.RoomUserRankCallback;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class RoomUserKickAct extends BaseActivity implements View.OnClickListener {

    public final static int NO_FLAG = 0;

    public Room room;
    public MixedListAdapter adapter;
    public ActInviteFillOutBinding binding;
    /**
     * Final, and shared with the adapter as its items, so any code that fills the list must change
     * this same instance.
     */
    public final ArrayList userList = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.act_room_user_kick, null, false);
        int id = R.id.layout_refresh;
        SwipeRefreshLayout layoutRefresh = (SwipeRefreshLayout) ViewFinder.findChildViewById(id, view);
        if (layoutRefresh != null) {
            id = R.id.rv_main;
            RecyclerView rvMain = (RecyclerView) ViewFinder.findChildViewById(id, view);
            if (rvMain != null) {
                LinearLayout root = (LinearLayout) view;
                binding = new ActInviteFillOutBinding(root, layoutRefresh, rvMain, 9);
                setContentView(root);
                // Requires extras holding a "ROOM" serializable; loadUsers later reads its room
                // ID, and the adapter receives the same room as its state.
                room = (Room) getIntent().getExtras().getSerializable("ROOM");
                initTitleBar("按 本周自习时长 从少到多");
                // All of the adapter's fields are assigned before it is attached to the
                // RecyclerView.
                adapter = new MixedListAdapter(4);
                adapter.extra = KickUserProgressState.PROGRESS_GONE;
                adapter.items = userList;
                adapter.context = this;
                adapter.state = room;
                ((RecyclerView) binding.rvMain).setAdapter(adapter);
                ((RecyclerView) binding.rvMain).setLayoutManager(new LinearLayoutManager(this));
                CommonUtils.initRefreshLayout((SwipeRefreshLayout) binding.layoutRefresh);
                ((SwipeRefreshLayout) binding.layoutRefresh).setOnRefreshListener(new ActionDispatcher(12, this));
                ((SwipeRefreshLayout) binding.layoutRefresh).setRefreshing(true);
                loadUsers();
                return;
            }
        }
        String s = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(s);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Posted on every destroy, whatever happened on the screen.
        EventBus.getDefault().post(new UpdateRoomEvent(RoomUpdateType.UPDATE_ROOM_INFO));
    }

    public final void loadUsers() {
        // When no user is logged in, this returns without sending any request.
        if (!StudyRoomHelper.isUserLoggedIn()) { return; }
        // A new service proxy is created on each call from the shared Retrofit instance.
        RoomApi api = ApiHolder.apiFactory.retrofit.create(RoomApi.class);
        RoomJoin ru = new RoomJoin();
        ru.setUserID(StudyRoomHelper.getUserId());
        ru.setRoomID(room.getRoomID());
        RequestMsg req = new RequestMsg();
        req.setData(ru);
        // The request is signed by getSign over the same RoomJoin that is placed in the body.
        // enqueue runs it asynchronously, and RoomUserRankCallback handles the reply.
        api.getRankByUserId(CommonUtils.getSign(ru), req).enqueue(new RoomUserRankCallback(this));
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }
}
