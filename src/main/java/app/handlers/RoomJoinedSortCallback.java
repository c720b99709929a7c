/*
 * Receives the joined-rooms response for the room sort screen and fills its list. Both outcomes
 * hide the progress bar first. An error shows a retry prompt and a toast with the message, while
 * success replaces the list, reorders it by the saved order and stores the result.
 */
package app.handlers;

import android.view.View;
import com.zz.studyroom.activity.RoomJoinedSortAct;
import com.zz.studyroom.bean.api.BaseCallback;
import com.zz.studyroom.bean.api.RespRoomAndRoomJoin;
import com.zz.studyroom.utils.AppUtils;
import com.zz.studyroom.utils.RoomSortUtil;

import retrofit2.Response;

public final class RoomJoinedSortCallback extends BaseCallback {
    public final RoomJoinedSortAct activity;

    public RoomJoinedSortCallback(RoomJoinedSortAct roomJoinedSortAct) {
        this.activity = roomJoinedSortAct;
    }

    @Override
    public final void onError(String str) {
        RoomJoinedSortAct roomJoinedSortAct = this.activity;
        roomJoinedSortAct.binding.progressBar.setVisibility(View.GONE);
        roomJoinedSortAct.showEmptyMessage("加载失败，点击重试");
        AppUtils.showLongToast(roomJoinedSortAct, str);
    }

    @Override
    public final void onSuccess(Response response) {
        boolean isEmptyList;
        RoomJoinedSortAct roomJoinedSortAct = this.activity;
        roomJoinedSortAct.binding.progressBar.setVisibility(View.GONE);
        // A missing body, a failed flag, absent data or an empty room list all fall through to the
        // same empty message below.
        if (response.body() != null && ((RespRoomAndRoomJoin) response.body()).isSuccess() && ((RespRoomAndRoomJoin) response.body()).getData() != null) {
            isEmptyList = AppUtils.isEmptyList(((RespRoomAndRoomJoin) response.body()).getData().getRoomList());
            if (!isEmptyList) {
                // Clearing first means a repeat load replaces the rooms rather than appending to
                // them.
                roomJoinedSortAct.joinedRooms.clear();
                roomJoinedSortAct.joinedRooms.addAll(((RespRoomAndRoomJoin) response.body()).getData().getRoomList());
                // The saved order is applied first, then the resulting order is saved, so rooms
                // joined since the last sort keep their place.
                RoomSortUtil.sortRooms(roomJoinedSortAct.joinedRooms);
                RoomSortUtil.saveJoinedRoomOrder(roomJoinedSortAct.joinedRooms);
                roomJoinedSortAct.adapter.notifyDataSetChanged();
                roomJoinedSortAct.binding.tvEmpty.setVisibility(View.GONE);
                return;
            }
        }
        roomJoinedSortAct.showEmptyMessage("暂未加入自习室");
    }
}
