/*
 * Pull-to-refresh listener that casts target to RoomRankFragment and calls its joinRoom on each
 * pull.
 */
package app.refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zz.studyroom.fragment.RoomRankFragment;

/**
 * Kind 21: pulling the room's rank list down requests it again.
 */
public final class RefreshDispatcher implements SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final Object target;

    public RefreshDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * target must be a RoomRankFragment or the cast throws ClassCastException.
     */
    @Override
    public void onRefresh() {
        ((RoomRankFragment) target).joinRoom();
    }
}
