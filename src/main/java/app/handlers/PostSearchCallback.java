/*
 * Bridges two UI events to a PostSearchActivity: a swipe-to-refresh reruns the search, and a
 * position choice stores that position as the scope filter and rebuilds the result list.
 */
package app.handlers;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zz.studyroom.activity.PostSearchActivity;

public final class PostSearchCallback implements app.calendar.PositionFilter, SwipeRefreshLayout.OnRefreshListener {
    public final PostSearchActivity activity;

    public PostSearchCallback(PostSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        int i = PostSearchActivity.SCOPE_ALL;
        this.activity.runSearch();
    }

    @Override
    public boolean matches(int i) {
        this.activity.scopeFilter = i;
        this.activity.updateResultList(true);
        // Returns true for every position.
        return true;
    }
}
