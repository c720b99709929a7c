/*
 * Handles the public room list response by showing the rooms in a three-column grid in
 * RoomFragment. Responses that arrive after the fragment is detached, or that are missing,
 * unsuccessful or empty, change nothing. Failures are only logged.
 */
package com.zz.studyroom.fragment;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.zz.studyroom.adapter.SharedListAdapter;
import com.zz.studyroom.adapter.ListLoadState;
import com.zz.studyroom.bean.RoomPublic;
import com.zz.studyroom.bean.api.RespRoomPublicList;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PublicRoomListCallback implements Callback<RespRoomPublicList> {
    public final RoomFragment fragment;

    public PublicRoomListCallback(RoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<RespRoomPublicList> call, Response<RespRoomPublicList> response) {
        // Checked first so that a late response never touches the views of a fragment that is no
        // longer attached.
        if (fragment.getActivity() == null || !fragment.isAdded() || response.body() == null) {
            return;
        }
        if (!response.body().isSuccess()) {
            return;
        }
        RespRoomPublicList.Data data = response.body().getData();
        ArrayList<RoomPublic> roomPublicMsgList = data.getRoomList();
        if (StudyRoomHelper.isEmptyList(roomPublicMsgList)) {
            return;
        }
        // The list is kept on the fragment, and the adapter is created only once, then reused with
        // the new items on later responses.
        fragment.pendingRanks = roomPublicMsgList;
        if (fragment.roomAdapter == null) {
            FragmentActivity context = fragment.getActivity();
            final ArrayList<RoomPublic> items = fragment.pendingRanks;
            SharedListAdapter adapter = new SharedListAdapter(3);
            adapter.loadState = ListLoadState.PROGRESS_GONE;
            adapter.items = items;
            adapter.context = context;
            fragment.roomAdapter = adapter;
        }
        fragment.roomAdapter.items = fragment.pendingRanks;
        fragment.roomAdapter.notifyDataSetChanged();
        // The adapter and a new three-column GridLayoutManager are set on every successful
        // response.
        fragment.binding.roomListView.setAdapter(fragment.roomAdapter);
        GridLayoutManager layoutManager = new GridLayoutManager(fragment.getActivity(), 3);
        fragment.binding.roomListView.setLayoutManager(layoutManager);
    }

    @Override
    public void onFailure(Call<RespRoomPublicList> call, Throwable t) {
        // Only logs; the grid keeps whatever it showed before.
        CommonUtils.printError("getPageLastIsCanJoin--failure");
    }
}
