/*
 * Loads the next page of the follow list when scrolling stops at the end: it checks the last
 * visible row against the activity's dataList, shows or hides the adapter's progress footer, and
 * sets the activity's loading flag before calling loadPage(false). The activity's refresh state,
 * hasMore and loading fields decide whether a request is sent.
 */
package app.handlers;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.zz.studyroom.activity.UserFollowPageActivity;
import com.zz.studyroom.adapter.SharedListAdapter;
import com.zz.studyroom.adapter.ProgressFooterState;

public final class UserFollowScrollListener extends RecyclerView.OnScrollListener {
    public final UserFollowPageActivity activity;
    public final LinearLayoutManager layoutManager;

    public UserFollowScrollListener(UserFollowPageActivity activity, LinearLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        int findLastVisibleItemPosition = this.layoutManager.findLastVisibleItemPosition();
        // Scrolling in progress never triggers a load.
        if (i != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        // The last visible position must equal dataList.size(), one past the last data index; with
        // 10 items, position 10 is the row after the data. An empty list never loads.
        if (activity.dataList.size() <= 0 || findLastVisibleItemPosition != activity.dataList.size()) {
            return;
        }
        // While refreshing, with no more pages, or with a load already running, the footer is
        // hidden and nothing is requested.
        if (activity.binding.refreshLayout.isRefreshing() || !activity.hasMore || activity.loading) {
            SharedListAdapter adapter = activity.adapter;
            adapter.loadState = ProgressFooterState.PROGRESS_GONE;
            adapter.notifyDataSetChanged();
            return;
        }
        SharedListAdapter adapter = activity.adapter;
        adapter.loadState = ProgressFooterState.PROGRESS_SHOW;
        adapter.notifyDataSetChanged();
        // loading is set before loadPage, so another idle event at the bottom falls into the
        // hiding branch above until it is cleared.
        activity.loading = true;
        activity.loadPage(false);
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
    }
}
