package bindings;

import android.view.View;

/**
 * Views of the room list page (frag_room_list): RoomListFragment fills the fields itself after looking the views up; the root is the refresh layout.
 * The second constructor is the plan-priority widget settings screen (WidgetPlanPrioritySettingsAct).
 */
public final class RoomListBinding {
    public View root;
    public View createRoomCard;
    public View searchRoomCard;
    public View refreshLayout;
    public View roomList;

    public View llShowDone, llShowHeader, switchShowDone, switchShowHeader, tvDone;

    public RoomListBinding() {
    }

    public RoomListBinding(View root, View llShowDone, View llShowHeader, View switchShowDone, View switchShowHeader, View tvDone) {
        this.root = root;
        this.llShowDone = llShowDone;
        this.llShowHeader = llShowHeader;
        this.switchShowDone = switchShowDone;
        this.switchShowHeader = switchShowHeader;
        this.tvDone = tvDone;
    }
}
