/*
 * Handles the room public-detail response for RoomPublicRecentDialog: on success it shows the two
 * counts and lists the recent users deduplicated by distinctByUser, and on error it toasts the
 * message. Loading is hidden first on both paths.
 */
package app.ui;

import android.widget.TextView;

import com.zz.studyroom.bean.RoomUserRank;
import com.zz.studyroom.bean.api.BaseCallback;
import com.zz.studyroom.bean.api.ResponseRoomPublicDetail;
import com.zz.studyroom.utils.StudyRoomHelper;

import java.util.ArrayList;

import retrofit2.Response;

public final class RoomDetailCallback extends BaseCallback {

    public final RoomPublicRecentDialog owner;

    public RoomDetailCallback(RoomPublicRecentDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onError(String errorMsg) {
        RoomPublicRecentDialog.hideLoading(owner);
        StudyRoomHelper.showLongToast(owner.getContext(), errorMsg);
    }

    @Override
    public void onSuccess(Response response) {
        RoomPublicRecentDialog.hideLoading(owner);
        // A null body or one whose isSuccess is false only hides loading; labels and list stay as
        // they were.
        if (response.body() != null && ((ResponseRoomPublicDetail) response.body()).isSuccess()) {
            ResponseRoomPublicDetail t = (ResponseRoomPublicDetail) response.body();
            ResponseRoomPublicDetail.Data d = t.getData();
            ArrayList<RoomUserRank> recentList = d.getRecentList();

            ((TextView) owner.viewHolder.fifth).setText(d.getThreeNum() + "人");
            ((TextView) owner.viewHolder.fourth).setText(d.getSixNum() + "人");

            ArrayList<RoomUserRank> unique = RoomPublicRecentDialog.distinctByUser(owner, recentList);
            // An empty result gives the adapter a new empty list and leaves rankUsers untouched;
            // otherwise rankUsers is refilled in place and handed to the adapter.
            if (StudyRoomHelper.isEmptyList(unique)) {
                owner.adapter.setData(owner.orderType, new ArrayList());
            } else {
                owner.rankUsers.clear();
                owner.rankUsers.addAll(unique);
                owner.adapter.setData(owner.orderType, owner.rankUsers);
            }
        }
    }
}
