package refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Kind 8: pull-to-refresh of the public room page, which only shows the room it was opened with,
 * so there is nothing to reload.
 */
public final class RoomRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final int kind;

    public RoomRefreshListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onRefresh() {
    }
}
