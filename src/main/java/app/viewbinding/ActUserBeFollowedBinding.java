/*
 * Holds the three views of the followed-users list screen (root, refresh layout and list) in final
 * fields. The constructor sets each field once, does no lookup and checks no argument.
 */
package app.viewbinding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** View binding of act_user_be_followed (UserFollowPageActivity). */
public final class ActUserBeFollowedBinding {
    public final LinearLayout root;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    public ActUserBeFollowedBinding(LinearLayout root, SwipeRefreshLayout refreshLayout, RecyclerView recyclerView) {
        this.root = root;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
}
