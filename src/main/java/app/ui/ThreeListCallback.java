package app.ui;

import com.zz.studyroom.bean.RoomUserRank;
import com.zz.studyroom.bean.api.BaseCallback;
import com.zz.studyroom.bean.api.ResponseRoomPublicDetail;
import com.zz.studyroom.utils.StudyRoomHelper;

import java.util.ArrayList;

import retrofit2.Response;

/**
 * Fills the list of RoomPublicRecentDialog from getThreeList of the room detail response.
 */
public final class ThreeListCallback extends BaseCallback {

    public final RoomPublicRecentDialog owner;

    public ThreeListCallback(RoomPublicRecentDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onError(String errorMsg) {
        RoomPublicRecentDialog.hideLoading(owner);
        StudyRoomHelper.showLongToast(owner.getContext(), errorMsg);
    }

    @Override
    public void onSuccess(Response response) {
        // Loading is hidden before any check; a null or unsuccessful body leaves the list
        // unchanged.
        RoomPublicRecentDialog.hideLoading(owner);
        if (response.body() != null && ((ResponseRoomPublicDetail) response.body()).isSuccess()) {
            ResponseRoomPublicDetail t = (ResponseRoomPublicDetail) response.body();
            ResponseRoomPublicDetail.Data d = t.getData();
            ArrayList<RoomUserRank> list = d.getThreeList();
            ArrayList<RoomUserRank> unique = RoomPublicRecentDialog.distinctByUser(owner, list);

            // An empty result passes a fresh empty list; pendingRanks is refilled in place only
            // when there is data.
            if (StudyRoomHelper.isEmptyList(unique)) {
                owner.adapter.setData(owner.orderType, new ArrayList());
            } else {
                owner.pendingRanks.clear();
                owner.pendingRanks.addAll(unique);
                owner.adapter.setData(owner.orderType, owner.pendingRanks);
            }
        }
    }
}
