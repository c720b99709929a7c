package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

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
}
