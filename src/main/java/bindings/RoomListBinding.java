package bindings;

import android.view.View;

/**
 * Views of the room list page (frag_room_list): RoomListFragment fills the fields itself after looking the views up; the root is the refresh layout.
 */
public final class RoomListBinding {
    public View root;
    public View createRoomCard;
    public View searchRoomCard;
    public View refreshLayout;
    public View roomList;
}
