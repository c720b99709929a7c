/*
 * Keeps six views of the room privacy settings layout in final fields: the root, two expandable
 * sections, two LinearLayout rows and the privacy switch.
 */
package settings;

import android.widget.LinearLayout;
import com.suke.widget.SwitchButton;
import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Views of the room privacy settings screen (act_room_settings), in the order RoomSettingsAct looks them up.
 */
public final class ActRoomSettingsBinding {
    public final LinearLayout root;
    public final ExpandableLayout expandRoomGone;
    public final ExpandableLayout expandStudyInRoom;
    public final LinearLayout llHowToStudyInRoom;
    public final LinearLayout llRoomGone;
    public final SwitchButton swIsPrivacy;

    /**
     * Arguments are stored by position; the two ExpandableLayout and the two LinearLayout
     * parameters sit side by side, so swapping either pair still compiles but binds the wrong
     * view.
     */
    public ActRoomSettingsBinding(LinearLayout root, ExpandableLayout expandRoomGone, ExpandableLayout expandStudyInRoom, LinearLayout llHowToStudyInRoom, LinearLayout llRoomGone, SwitchButton swIsPrivacy) {
        this.root = root;
        this.expandRoomGone = expandRoomGone;
        this.expandStudyInRoom = expandStudyInRoom;
        this.llHowToStudyInRoom = llHowToStudyInRoom;
        this.llRoomGone = llRoomGone;
        this.swIsPrivacy = swIsPrivacy;
    }
}
