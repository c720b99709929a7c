/*
 * Each kind casts target to one screen, reads that screen's more-pages and loading flags, sets the
 * loading flag and calls the screen's page loader with false. Until the screen clears its loading
 * flag, later idle events at the bottom of the list do nothing, so one page request runs at a time
 * per screen.
 */
package androidx.recyclerview.widget;

import com.zz.studyroom.activity.BBSPostDetailActivity;
import com.zz.studyroom.activity.PlanAbandonActivity;
import com.zz.studyroom.activity.PlanIsDoneActivity;
import com.zz.studyroom.activity.PlanSearchActivity;
import com.zz.studyroom.fragment.PostListFragment;
import com.zz.studyroom.fragment.NetPostListFragment;
import com.zz.studyroom.fragment.RecommendedPostListFragment;
import com.zz.studyroom.fragment.PostReplyFragment;
import com.zz.studyroom.fragment.RemindFragment;
import com.zz.studyroom.fragment.ReplyListFragment;
import com.zz.studyroom.fragment.ReplySecondDialog;
import com.zz.studyroom.fragment.RoomSearchFragment;
import com.zz.studyroom.fragment.UserPostListFragment;
import com.zz.studyroom.fragment.UserReplyFragment;
import com.zz.studyroom.fragment.MyReplyFragment;

/**
 * Load-more scroll listener of the paged lists: once scrolling stops at the end of the list, the
 * screen (kind) loads its next page unless it has no more pages or is already loading.
 */
public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Picks which class target is cast to and which flags and loader are used. Values with no
     * case, such as 6, 9 or 13, make the listener do nothing.
     */
    public final int kind;
    /**
     * Must be of the class its kind casts to. Otherwise a ClassCastException is thrown the first
     * time scrolling stops at the end.
     */
    public final Object target;

    public LoadMoreScrollListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // canScrollVertically(1) is false only when no content is left below. So only an idle
        // state at the bottom goes on; dragging, settling, or a fling that stops mid-list returns
        // early.
        if (newState != RecyclerView.SCROLL_STATE_IDLE || recyclerView.canScrollVertically(1)) {
            return;
        }
        switch (kind) {
            case 1: {
                PostListFragment f = (PostListFragment) target;
                // Both checks come before the flag is set. If hasMore is false or loading is
                // already true, nothing happens: a second idle event while the next page is still
                // loading is dropped.
                if (!f.hasMore || f.loading) return;
                // The flag is set before the load call, so an idle event raised during that call
                // already sees loading as true.
                f.loading = true;
                // Only kinds 1, 2, 4, 10 and 12 show the adapter's progress row before loading.
                // The other kinds call their loader directly.
                f.adapter.showProgress();
                f.loadPosts(false);
                break;
            }
            case 2: {
                NetPostListFragment f = (NetPostListFragment) target;
                if (!f.hasMore || f.loading) return;
                f.loading = true;
                f.adapter.showProgress();
                f.loadPosts(false);
                break;
            }
            case 3: {
                RemindFragment f = (RemindFragment) target;
                if (!f.hasMore || f.loading) return;
                f.loading = true;
                f.loadRemindPage(false);
                break;
            }
            case 4: {
                UserPostListFragment f = (UserPostListFragment) target;
                if (!f.hasMore || f.loading) return;
                f.loading = true;
                f.adapter.showProgress();
                f.loadUserPosts(false);
                break;
            }
            case 5: {
                PostReplyFragment f = (PostReplyFragment) target;
                if (!f.hasMore || f.loading) return;
                f.loading = true;
                f.loadReplies(false);
                break;
            }
            case 7: {
                RoomSearchFragment f = (RoomSearchFragment) target;
                // Room search keeps the same rule under other names: canLoadMore stands in for
                // hasMore and isLoading for loading.
                if (!f.canLoadMore || f.isLoading) return;
                f.isLoading = true;
                f.loadSearchResult(false);
                break;
            }
            case 8: {
                ReplySecondDialog f = (ReplySecondDialog) target;
                if (!f.hasMore || f.loading) return;
                f.loading = true;
                f.loadReplies(false);
                break;
            }
            case 10: {
                ReplyListFragment f = (ReplyListFragment) target;
                if (!f.hasMore || f.loading) return;
                f.loading = true;
                f.adapter.showProgress();
                f.loadPage(false);
                break;
            }
            case 11: {
                UserReplyFragment f = (UserReplyFragment) target;
                if (!f.hasMore || f.loading) return;
                f.loading = true;
                f.loadReplies(false);
                break;
            }
            case 12: {
                RecommendedPostListFragment f = (RecommendedPostListFragment) target;
                if (!f.hasMore || f.loading) return;
                f.loading = true;
                f.adapter.showProgress();
                f.loadPosts(false);
                break;
            }
            case 14: {
                MyReplyFragment f = (MyReplyFragment) target;
                if (!f.hasMore || f.loading) return;
                f.loading = true;
                f.loadReplies(false);
                break;
            }
            case 15: {
                BBSPostDetailActivity act = (BBSPostDetailActivity) target;
                // Kinds 15 and 18 guard with isLoading, while 16 and 17 use loading. The flag that
                // is checked must be the same one that is set, or the guard would never block.
                if (!act.hasMore || act.isLoading) return;
                act.isLoading = true;
                act.loadReplies(false);
                break;
            }
            case 16: {
                PlanAbandonActivity act = (PlanAbandonActivity) target;
                if (!act.hasMore || act.loading) return;
                act.loading = true;
                act.loadPlans(false);
                break;
            }
            case 17: {
                PlanIsDoneActivity act = (PlanIsDoneActivity) target;
                if (!act.hasMore || act.loading) return;
                act.loading = true;
                act.loadPlans(false);
                break;
            }
            case 18: {
                PlanSearchActivity act = (PlanSearchActivity) target;
                if (!act.hasMore || act.isLoading) return;
                act.isLoading = true;
                act.loadPlans(false);
                break;
            }
            default:
                break;
        }
    }
}
