/*
 * Handles the room user-rank response for RoomMyDialog. Whenever the dialog still has a context,
 * it hides fragment.views.a for both outcomes. On an error it shows a toast. On success it either
 * empties the adapter or refills rankList and calls sortRanks.
 */
package app.ui;

import android.view.View;
import android.widget.ProgressBar;

import com.zz.studyroom.bean.api.BaseCallback;
import com.zz.studyroom.bean.api.RespRoomUserRank;
import com.zz.studyroom.utils.StudyRoomHelper;

import java.util.ArrayList;

import retrofit2.Response;

/**
 * 自习室排行回调
 */
public final class UserRankCallback extends BaseCallback {

    public final RoomMyDialog fragment;

    public UserRankCallback(RoomMyDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(String errorMessage) {
        if (fragment.getContext() == null) {
            return;
        }
        ((ProgressBar) fragment.views.a).setVisibility(View.GONE);
        StudyRoomHelper.showLongToast(fragment.getContext(), errorMessage);
    }

    @Override
    public final void onSuccess(Response response) {
        // A null context means the dialog is detached, so neither the view nor the lists are
        // touched.
        if (fragment.getContext() == null) {
            return;
        }
        ((ProgressBar) fragment.views.a).setVisibility(View.GONE);
        RespRoomUserRank roomUserRank = (RespRoomUserRank) response.body();
        if (roomUserRank != null && roomUserRank.isSuccess()) {
            RespRoomUserRank.Data data = roomUserRank.getData();
            // An empty result gives the adapter a new empty list and refreshes it, but leaves
            // fragment.rankList unchanged.
            if (StudyRoomHelper.isEmptyList(data.getRoomUserRankList())) {
                fragment.rankAdapter.items = new ArrayList<>();
                fragment.rankAdapter.notifyDataSetChanged();
                return;
            }
            // rankList is cleared before refilling, so repeated responses never accumulate
            // duplicates; sortRanks then runs on the new entries.
            fragment.rankList.clear();
            fragment.rankList.addAll(data.getRoomUserRankList());
            fragment.sortRanks();
        }
    }
}
