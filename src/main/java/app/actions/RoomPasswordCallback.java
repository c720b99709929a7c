package app.actions;

import com.zz.studyroom.adapter.RoomListAdapter;
import com.zz.studyroom.bean.Room;
import com.zz.studyroom.utils.StringCallback;

/**
 * The room-password dialog's callback (kind 2): joins the room at index with the typed password.
 */
public final class RoomPasswordCallback implements StringCallback {
    public final int index;
    public final int kind;
    public final RoomListAdapter adapter;

    public RoomPasswordCallback(int index, int kind, RoomListAdapter adapter) {
        this.index = index;
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public void accept(String password) {
        RoomListAdapter.sendJoinRequest(adapter, (Room) adapter.rooms.get(index), password);
    }
}
