/*
 * Applies a rooms-and-memberships reply to RoomDetailAct. With a successful, non-empty room list,
 * it swaps in the server's copy of the current room and its membership, matched by room ID, then
 * refreshes the room and owner views. A successful empty list, or any non-null unsuccessful body,
 * shows a fixed toast and posts RoomJoinEvent(false). Errors show their message as a long toast.
 */
package app.handlers;

import com.zz.studyroom.activity.RoomDetailAct;
import com.zz.studyroom.bean.Room;
import com.zz.studyroom.bean.RoomJoin;
import com.zz.studyroom.bean.api.BaseCallback;
import com.zz.studyroom.bean.api.RespRoomAndRoomJoin;
import com.fenvevex.event.RoomJoinEvent;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public final class RoomDetailCallback extends BaseCallback {
    public final RoomDetailAct activity;

    public RoomDetailCallback(RoomDetailAct activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(String errorMsg) {
        StudyRoomHelper.showLongToast(activity, errorMsg);
    }

    @Override
    public final void onSuccess(Response response) {
        RoomDetailAct roomDetailAct = activity;
        if (response.body() != null && ((RespRoomAndRoomJoin) response.body()).isSuccess()) {
            CommonUtils.log(response.body().toString());
            RespRoomAndRoomJoin.Data data = ((RespRoomAndRoomJoin) response.body()).getData();
            if (StudyRoomHelper.isNotEmptyList(data.getRoomList())) {
                ArrayList<Room> roomList = data.getRoomList();
                for (Room room : roomList) {
                    // If no room matches, the current room is kept. If several match, the last one
                    // wins.
                    if (room.getRoomID().equals(roomDetailAct.room.getRoomID())) {
                        roomDetailAct.room = room;
                    }
                }
                // Matching uses the room ID just refreshed above. roomJoin keeps its old value
                // when no entry matches.
                ArrayList<RoomJoin> roomJoinList = data.getRoomJoinList();
                for (RoomJoin roomJoin : roomJoinList) {
                    if (roomJoin.getRoomID().equals(roomDetailAct.room.getRoomID())) {
                        roomDetailAct.roomJoin = roomJoin;
                    }
                }
                int i = RoomDetailAct.defaultValue;
                // Both view updates run only after room and roomJoin have been replaced, so they
                // read the new data.
                roomDetailAct.refreshRoomInfo();
                roomDetailAct.updateOwnerViews();
                return;
            }
            StudyRoomHelper.showLongToast(roomDetailAct, "未加入任何自习室,或可能被移出自习室，请返回上级页面刷新~");
            EventBus.getDefault().post(new RoomJoinEvent(false));
            return;
        }
        // Reached with a successful-but-empty list already handled above, so this covers
        // unsuccessful bodies. A null body gets no toast and no event.
        if (response.body() != null) {
            StudyRoomHelper.showLongToast(roomDetailAct, "未加入任何自习室,或可能被移出自习室，请返回上级页面刷新~");
            EventBus.getDefault().post(new RoomJoinEvent(false));
            CommonUtils.log(response.body().toString());
        }
    }
}
