package widget;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import com.suke.widget.SwitchButton;

/**
 * Views of the room edit screen (act_room_edit), in the order RoomEditAct looks them up.
 */
public final class ActRoomEditBinding {
    public final LinearLayout root;
    public final EditText editContent;
    public final EditText editPassword;
    public final EditText editTitle;
    public final RelativeLayout layoutUpdate;
    public final ProgressBar pbLoading;
    public final SwitchButton swIsPublic;
    /** The spinner under the name the update callback uses. */
    public final ProgressBar progressBar;

    public ActRoomEditBinding(LinearLayout root, EditText editContent, EditText editPassword, EditText editTitle, RelativeLayout layoutUpdate, ProgressBar pbLoading, SwitchButton swIsPublic) {
        this.root = root;
        this.editContent = editContent;
        this.editPassword = editPassword;
        this.editTitle = editTitle;
        this.layoutUpdate = layoutUpdate;
        this.pbLoading = pbLoading;
        this.swIsPublic = swIsPublic;
        this.progressBar = pbLoading;
    }
}
