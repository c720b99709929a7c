package app.viewbinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * View binding shared by several screens; each constructor fills the fields its own screen reads.
 */
public final class ActInviteFillOutBinding {
    public View root;

    /** act_task_group_manage (TaskGroupManageAct): the add row and the group list. */
    public View llAddCollection, rvInfo;

    public ActInviteFillOutBinding(LinearLayout root, LinearLayout llAddCollection, RecyclerView rvInfo, int kind) {
        this.root = root;
        this.llAddCollection = llAddCollection;
        this.rvInfo = rvInfo;
    }

    /** act_room_user_kick (RoomUserKickAct); its callback calls the refresh layout swipeRefreshLayout. */
    public View layoutRefresh, swipeRefreshLayout, rvMain;

    public ActInviteFillOutBinding(LinearLayout root, SwipeRefreshLayout layoutRefresh, RecyclerView rvMain, int kind) {
        this.root = root;
        this.layoutRefresh = layoutRefresh;
        this.swipeRefreshLayout = layoutRefresh;
        this.rvMain = rvMain;
    }

    /** act_invite_fill_out (InviteFillOutAct): the invite code field and the submit row. */
    public View editInviteCode, layoutUpdate;

    public ActInviteFillOutBinding(LinearLayout root, EditText editInviteCode, RelativeLayout layoutUpdate, int kind) {
        this.root = root;
        this.editInviteCode = editInviteCode;
        this.layoutUpdate = layoutUpdate;
    }

    /** frag_permission (PermissionFragment): the two buttons; secondButton is the settings one. */
    public View firstButton, secondButton;

    public ActInviteFillOutBinding(ScrollView root, Button btnPhoneManager, Button btnToSetting) {
        this.root = root;
        this.firstButton = btnPhoneManager;
        this.secondButton = btnToSetting;
    }
}
