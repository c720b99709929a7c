/*
 * Handles the room-and-join response for RoomMyDialog. On success it copies each join's owner flag
 * onto its matching room. It replaces the dialog's current room and join with the fresh server
 * copies whose IDs match, then rebinds the room view. A non-null but unsuccessful body posts
 * RoomJoinEvent(false) on the default EventBus instead. Both callbacks return early once the
 * dialog has no context.
 */
package app.ui;

import org.greenrobot.eventbus.EventBus;

import com.zz.studyroom.bean.Room;
import com.zz.studyroom.bean.RoomJoin;
import com.zz.studyroom.bean.api.BaseCallback;
import com.zz.studyroom.bean.api.RespRoomAndRoomJoin;
import com.fenvevex.event.RoomJoinEvent;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;

import retrofit2.Response;

/**
 * 自习室回调
 */
public final class RoomJoinCallback extends BaseCallback {

    public final RoomMyDialog fragment;

    public RoomJoinCallback(RoomMyDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(String errorString) {
        // A null context means the dialog is detached, so the error toast is skipped.
        if (fragment.getContext() == null) {
            return;
        }
        StudyRoomHelper.showLongToast(fragment.getContext(), errorString);
    }

    @Override
    public final void onSuccess(Response response) {
        RoomMyDialog fragment = this.fragment;
        if (fragment.getContext() == null) {
            return;
        }
        // A null body does nothing at all: no rebind and no event.
        if (response.body() != null && ((RespRoomAndRoomJoin) response.body()).isSuccess()) {
            CommonUtils.logMessage(response.body().toString());
            RespRoomAndRoomJoin data = (RespRoomAndRoomJoin) response.body();
            RespRoomAndRoomJoin.Data realData = data.getData();
            // With an empty room list, neither room nor roomJoin is replaced, but bindRoomInfo
            // still runs with the old values.
            if (StudyRoomHelper.isNotEmptyList(realData.getRoomList())) {
                for (Room room : realData.getRoomList()) {
                    // The join list is scanned once per room, so the owner flag is matched by room
                    // ID. The current-join replacement below repeats each pass with the same
                    // result.
                    for (RoomJoin roomJoin : realData.getRoomJoinList()) {
                        if (room.getRoomID().equals(roomJoin.getRoomID())) {
                            room.setIsOwner(roomJoin.getIsOwner());
                        }
                        // 更新当前自习室加入的信息
                        if (roomJoin.getRoomID().equals(fragment.roomJoin.getRoomID())) {
                            fragment.roomJoin = roomJoin;
                        }
                    }
                }
                // 更新当前自习室的信息
                for (Room room : realData.getRoomList()) {
                    if (room.getRoomID().equals(fragment.room.getRoomID())) {
                        fragment.room = room;
                    }
                }
            }
            fragment.bindRoomInfo();
        } else if (response.body() != null) {
            // Only reached when a body exists but isSuccess is false.
            EventBus.getDefault().post(new RoomJoinEvent(false));
            CommonUtils.logMessage(response.body().toString());
        }
    }
}
