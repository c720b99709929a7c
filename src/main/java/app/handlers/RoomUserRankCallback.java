/*
 * Receives the room's user ranking for the kick screen. Both outcomes stop the pull-to-refresh
 * spinner. An error shows a toast with its message, and success loads the ranking into the
 * adapter, sorted by a RoomUserRankComparator.
 */
package app.handlers;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zz.studyroom.activity.RoomUserKickAct;
import com.zz.studyroom.adapter.MixedListAdapter;
import com.zz.studyroom.bean.api.BaseCallback;
import com.zz.studyroom.bean.api.RespRoomUserRank;
import com.zz.studyroom.utils.AppUtils;

import java.util.ArrayList;
import java.util.Collections;

import retrofit2.Response;

public final class RoomUserRankCallback extends BaseCallback {
    public final RoomUserKickAct activity;

    public RoomUserRankCallback(RoomUserKickAct roomUserKickAct) {
        this.activity = roomUserKickAct;
    }

    @Override
    public final void onError(String str) {
        RoomUserKickAct roomUserKickAct = this.activity;
        ((SwipeRefreshLayout) roomUserKickAct.binding.swipeRefreshLayout).setRefreshing(false);
        AppUtils.showLongToast(roomUserKickAct, str);
    }

    @Override
    public final void onSuccess(Response response) {
        boolean isEmptyList;
        RoomUserKickAct roomUserKickAct = this.activity;
        ((SwipeRefreshLayout) roomUserKickAct.binding.swipeRefreshLayout).setRefreshing(false);
        // A null body or an unsuccessful response ends here, leaving the list as it was and
        // showing no message.
        if (response.body() != null && ((RespRoomUserRank) response.body()).isSuccess()) {
            RespRoomUserRank.Data data = ((RespRoomUserRank) response.body()).getData();
            isEmptyList = AppUtils.isEmptyList(data.getRoomUserRankList());
            // An empty ranking gives the adapter a new empty list; userList itself is not cleared
            // in this case.
            if (isEmptyList) {
                MixedListAdapter adapter = roomUserKickAct.adapter;
                adapter.items = new ArrayList();
                adapter.notifyDataSetChanged();
                return;
            }
            roomUserKickAct.userList.clear();
            roomUserKickAct.userList.addAll(data.getRoomUserRankList());
            ArrayList arrayList = roomUserKickAct.userList;
            // Sorting happens in place on userList, and the adapter then shares that same list
            // object.
            Collections.sort(arrayList, new com.google.android.material.button.RoomUserRankComparator(1, "ASC"));
            MixedListAdapter adapter2 = roomUserKickAct.adapter;
            adapter2.items = arrayList;
            adapter2.notifyDataSetChanged();
        }
    }
}
