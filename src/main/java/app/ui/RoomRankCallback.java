/*
 * Handles the room ranking response for a RoomRankDialog. Both outcomes hide the progress bar
 * first, and an error also shows a long toast. On success the rank list is reduced to the first
 * entry for each user ID. It then replaces the dialog's rankList and is re-sorted through
 * updateRanking. An empty result clears only the adapter.
 */
package app.ui;

import android.view.View;
import android.widget.ProgressBar;

import com.zz.studyroom.adapter.SharedListAdapter;
import com.zz.studyroom.bean.RoomUserRank;
import com.zz.studyroom.bean.api.BaseCallback;
import com.zz.studyroom.bean.api.RespRoomUserRank;
import com.zz.studyroom.utils.StudyRoomHelper;

import java.util.ArrayList;
import java.util.Iterator;

import retrofit2.Response;

public final class RoomRankCallback extends BaseCallback {
    public final RoomRankDialog dialog;

    public RoomRankCallback(RoomRankDialog roomRankDialog) {
        this.dialog = roomRankDialog;
    }

    @Override
    public final void onError(String str) {
        RoomRankDialog roomRankDialog = this.dialog;
        ((ProgressBar) roomRankDialog.binding.first).setVisibility(View.GONE);
        StudyRoomHelper.showLongToast(roomRankDialog.getContext(), str);
    }

    @Override
    public final void onSuccess(Response response) {
        RoomRankDialog roomRankDialog = this.dialog;
        ((ProgressBar) roomRankDialog.binding.first).setVisibility(View.GONE);
        // A missing body or a false success flag returns without touching the list, and the
        // spinner has already been hidden.
        if (response.body() == null) {
            return;
        }
        if (!((RespRoomUserRank) response.body()).isSuccess()) {
            return;
        }
        ArrayList<RoomUserRank> uniqueRanks = new ArrayList<>();
        ArrayList roomUserRankList = ((RespRoomUserRank) response.body()).getData().getRoomUserRankList();
        // Seen IDs are checked in order, so the first occurrence wins. For example, IDs a, b, a
        // keep the first a and b.
        ArrayList seenUserIds = new ArrayList();
        Iterator iterator = roomUserRankList.iterator();
        // keep only the first entry of each user
        while (iterator.hasNext()) {
            RoomUserRank roomUserRank = (RoomUserRank) iterator.next();
            String userID = roomUserRank.getUser().getUserID();
            if (!seenUserIds.contains(userID)) {
                seenUserIds.add(userID);
                uniqueRanks.add(roomUserRank);
            }
        }
        // The adapter gets a fresh empty list rather than rankList, so the dialog's rankList still
        // holds the previous results.
        if (StudyRoomHelper.isEmptyList(uniqueRanks)) {
            SharedListAdapter adapter = roomRankDialog.adapter;
            adapter.items = new ArrayList();
            adapter.notifyDataSetChanged();
            return;
        }
        roomRankDialog.rankList.clear();
        roomRankDialog.rankList.addAll(uniqueRanks);
        roomRankDialog.updateRanking();
    }
}
