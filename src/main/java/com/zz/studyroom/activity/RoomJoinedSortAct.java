/*
 * Fetches the rooms the signed-in user has joined and shows them in a vertical list that can be
 * reordered by dragging. onCreate builds the binding and wires the adapter over joinedRooms. It
 * then attaches an ItemTouchHelper driven by DragSwipeCallback, adds a DragSortCallback touch
 * listener and calls loadJoinedRooms. The server reply goes to RoomJoinedSortCallback; with no
 * user logged in, showEmptyMessage shows a prompt instead.
 */
package com.zz.studyroom.activity;

import lockbg.ActRoomJoinedSortBinding;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.SharedClickListener;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import views.ViewFinder;

import com.zz.studyroom.R;
import com.zz.studyroom.adapter.MultiTypeAdapter;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.bean.RoomJoin;
import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.fragment.DragSortCallback;
import com.zz.studyroom.utils.ApiHolder;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.RoomApi;
import com.zz.studyroom.utils.StudyRoomHelper;

import app.callback.ActivityCallbackDispatcher;
import app.handlers.RoomJoinedSortCallback;

import java.util.ArrayList;

import touch.DragSwipeCallback;

import layouts.LayoutUtils;

/**
 * Lists the user's joined rooms and lets them be reordered by long-press drag. ActivityCallbackDispatcher
 * with code 17 receives the end of each drag.
 */
public class RoomJoinedSortAct extends BaseActivity {
    public ActRoomJoinedSortBinding binding;
    public MultiTypeAdapter adapter;
    /**
     * Final list handed to the adapter in onCreate. showEmptyMessage clears it in place before
     * notifying the adapter.
     */
    public final ArrayList joinedRooms = new ArrayList();

    /**
     * Needs the binding and adapter to exist, since both branches touch views and the logged-out
     * branch also notifies the adapter. When a user is logged in, the progress bar is shown and
     * the empty text hidden before the asynchronous findRoomByUserId request is sent with the user
     * ID.
     */
    public final void loadJoinedRooms() {
        if (!StudyRoomHelper.isUserLoggedIn()) {
            showEmptyMessage("登录后可调整已加入自习室的顺序");
            return;
        }
        this.binding.progressBar.setVisibility(View.VISIBLE);
        this.binding.tvEmpty.setVisibility(View.GONE);
        RoomApi api = ApiHolder.apiFactory.retrofit.create(RoomApi.class);
        RoomJoin reqJoin = new RoomJoin();
        reqJoin.setUserID(StudyRoomHelper.getUserId());
        RequestMsg requMsg = new RequestMsg();
        requMsg.setData(reqJoin);
        api.findRoomByUserId(CommonUtils.encodeParams(reqJoin), requMsg).enqueue(new RoomJoinedSortCallback(this));
    }

    /**
     * Clears the list, tells the adapter, then shows the message. A tap on the message goes to the
     * SharedClickListener handler.
     */
    public final void showEmptyMessage(String message) {
        RoomJoinedSortAct.this.joinedRooms.clear();
        RoomJoinedSortAct.this.adapter.notifyDataSetChanged();
        RoomJoinedSortAct.this.binding.tvEmpty.setText(message);
        RoomJoinedSortAct.this.binding.tvEmpty.setVisibility(View.VISIBLE);
        RoomJoinedSortAct.this.binding.tvEmpty.setOnClickListener(new SharedClickListener(21, RoomJoinedSortAct.this));
    }

    /**
     * Looks up the views in order with i holding the ID being searched, so the final exception
     * names whichever view is missing.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(R.layout.act_room_joined_sort, null, false);
        int i = R.id.layout_top;
        View topView = ViewFinder.findView(i, rootView);
        if (topView != null) {
            // The top area is adjusted for the status bar as soon as it is found, before the other
            // lookups.
            LayoutUtils.adjustForStatusBar(topView);
            i = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewFinder.findView(i, rootView);
            if (progressBar != null) {
                i = R.id.recycler_view;
                RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(i, rootView);
                if (recyclerView != null) {
                    i = R.id.tv_empty;
                    TextView emptyTextView = (TextView) ViewFinder.findView(i, rootView);
                    if (emptyTextView != null) {
                        LinearLayout linearLayout2 = (LinearLayout) rootView;
                        this.binding = new ActRoomJoinedSortBinding(linearLayout2, progressBar, recyclerView, emptyTextView);
                        setContentView(linearLayout2);
                        initTitleBar("已加入的个人自习室可长按排序");
                        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(this, this.joinedRooms);
                        this.adapter = multiTypeAdapter;
                        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
                        this.binding.recyclerView.setAdapter(this.adapter);
                        // The drag callback wraps the adapter, and its dragEndListener is the
                        // dispatcher with code 17.
                        DragSwipeCallback dragSwipeCallback = new DragSwipeCallback(this.adapter);
                        dragSwipeCallback.dragEndListener = new ActivityCallbackDispatcher(17, this);
                        ItemTouchHelper touchHelper = new ItemTouchHelper(dragSwipeCallback);
                        touchHelper.attachToRecyclerView(this.binding.recyclerView);
                        RecyclerView recyclerView2 = this.binding.recyclerView;
                        // Adds a DragSortCallback, built from this activity, the list, the touch
                        // helper and 3, as an item touch listener alongside the helper.
                        recyclerView2.addOnItemTouchListener(new DragSortCallback(this, recyclerView2, touchHelper, 3));
                        // Called last, after the adapter exists, because the logged-out path calls
                        // adapter.notifyDataSetChanged.
                        loadJoinedRooms();
                        return;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
