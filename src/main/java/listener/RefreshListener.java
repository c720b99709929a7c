/*
 * Reloads the post list's first page on each swipe-to-refresh. target must be a PostListFragment,
 * or onRefresh throws a ClassCastException; kind is not consulted.
 */
package listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zz.studyroom.fragment.PostListFragment;

/**
 * Kind 14: pulling the post list down reloads its first page.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final Object target;

    public RefreshListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onRefresh() {
        ((PostListFragment) target).loadPosts(true);
    }
}
