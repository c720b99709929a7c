package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import wc.PlanMonthFragment;

/**
 * Kind 14: pulling the month plan view down rebuilds its months (and syncs when logged in).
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
        ((PlanMonthFragment) target).refreshAllMonthViews();
    }
}
