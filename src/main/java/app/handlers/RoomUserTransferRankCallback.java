/*
 * Handles the room user rank reply on the transfer screen. Both error and success first stop the
 * pull-to-refresh spinner, and an error also shows its message as a long toast. On a successful
 * body, an empty rank list clears the adapter. Otherwise the activity's userList is replaced with
 * the new ranks, sorted by RoomUserRankComparator and handed to the adapter. A null body or an
 * unsuccessful reply leaves the list as it was.
 */
package app.handlers;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zz.studyroom.activity.RoomUserTransferAct;
import com.zz.studyroom.adapter.MixedListAdapter;
import com.zz.studyroom.bean.api.BaseCallback;
import com.zz.studyroom.bean.api.RespRoomUserRank;
import com.zz.studyroom.utils.StudyRoomHelper;

import java.util.ArrayList;
import java.util.Collections;

import retrofit2.Response;

public final class RoomUserTransferRankCallback extends BaseCallback {
    public final RoomUserTransferAct activity;

    public RoomUserTransferRankCallback(RoomUserTransferAct roomUserTransferAct) {
        this.activity = roomUserTransferAct;
    }

    @Override
    public void onError(String msg) {
        ((SwipeRefreshLayout) activity.binding.primary).setRefreshing(false);
        StudyRoomHelper.showLongToast(activity, msg);
    }

    @Override
    public void onSuccess(Response response) {
        ((SwipeRefreshLayout) activity.binding.primary).setRefreshing(false);
        if (!(response.body() == null || !((RespRoomUserRank) response.body()).isSuccess())) {
            RespRoomUserRank.Data data = ((RespRoomUserRank) response.body()).getData();
            if (StudyRoomHelper.isEmptyList(data.getRoomUserRankList())) {
                MixedListAdapter mixedListAdapter = activity.adapter;
                // The empty case gives the adapter a fresh list but leaves userList holding the
                // previous ranks.
                mixedListAdapter.items = new ArrayList<>();
                mixedListAdapter.notifyDataSetChanged();
                return;
            }
            activity.userList.clear();
            activity.userList.addAll(data.getRoomUserRankList());
            ArrayList arrayList = activity.userList;
            // Sorting happens in place on userList, and the adapter then shares that same list
            // object.
            Collections.sort(arrayList, new com.google.android.material.button.RoomUserRankComparator(1, "DESC"));
            MixedListAdapter mixedListAdapter2 = activity.adapter;
            mixedListAdapter2.items = arrayList;
            mixedListAdapter2.notifyDataSetChanged();
        }
    }
}
