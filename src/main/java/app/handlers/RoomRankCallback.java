/*
 * Handles the reply to a room member-ranking request for RoomDetailAct: both outcomes stop the
 * pull-to-refresh spinner, errors are shown in a long toast, and a successful body refills the
 * activity's userRankList, sorts it and asks the activity to redraw the list.
 */
package app.handlers;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zz.studyroom.activity.RoomDetailAct;
import com.zz.studyroom.adapter.MixedListAdapter;
import com.zz.studyroom.bean.api.BaseCallback;
import com.zz.studyroom.bean.api.RespRoomUserRank;
import com.zz.studyroom.utils.StudyRoomHelper;

import java.util.ArrayList;
import java.util.Collections;

import retrofit2.Response;

public final class RoomRankCallback extends BaseCallback {
    public final RoomDetailAct activity;

    public RoomRankCallback(RoomDetailAct activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onError(String message) {
        ((SwipeRefreshLayout) this.activity.binding.swipeRefreshLayout).setRefreshing(false);
        StudyRoomHelper.showLongToast(this.activity, message);
    }

    @Override
    public final void onSuccess(Response response) {
        ((SwipeRefreshLayout) activity.binding.swipeRefreshLayout).setRefreshing(false);
        // A missing body, or one not marked successful, returns without change, so the list
        // already shown stays on screen.
        if (response.body() == null || !((RespRoomUserRank) response.body()).isSuccess()) {
            return;
        }
        RespRoomUserRank.Data data = ((RespRoomUserRank) response.body()).getData();
        // An empty ranking sets the adapter's items to a new empty list directly, without touching
        // userRankList or calling refreshUserList.
        if (StudyRoomHelper.isEmptyList(data.getRoomUserRankList())) {
            MixedListAdapter roomUserAdapter = activity.roomUserAdapter;
            roomUserAdapter.items = new ArrayList<>();
            roomUserAdapter.notifyDataSetChanged();
            return;
        }
        // clear then addAll keeps the same list object the activity holds, so other readers of
        // userRankList see the new entries.
        activity.userRankList.clear();
        activity.userRankList.addAll(data.getRoomUserRankList());
        // Sorting happens before refreshUserList, so the redraw sees the final order.
        Collections.sort(activity.userRankList, new androidx.viewpager2.widget.ListOrderComparator(28));
        activity.refreshUserList();
    }
}
