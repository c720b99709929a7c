/*
 * Deferred work on a MonthViewFragment's month layout. Action 0 only reloads its data. Any other
 * code first sets the fragment's page index and rebuilds the month days, then reloads data. The
 * fragment's holder must already exist when this runs.
 */
package app.monthview;

import com.zz.studyroom.rsq.ui.MonthViewLayout;

public final class MonthViewTask implements Runnable {
    public final int action;
    public final MonthViewFragment fragment;

    public MonthViewTask(MonthViewFragment orderFragment, int action) {
        super();
        this.action = action;
        this.fragment = orderFragment;
    }

    @Override
    public final void run() {
        switch (this.action) {
            default: {
                MonthViewFragment orderFragment = this.fragment;
                ((MonthViewLayout) orderFragment.monthHolder.target).setPageIndex(orderFragment.pageIndex);
                ((MonthViewLayout) orderFragment.monthHolder.target).initMonthDays();
                ((MonthViewLayout) orderFragment.monthHolder.target).refreshData();
                return;
            }
            case 0: {
                ((MonthViewLayout) this.fragment.monthHolder.target)
                        .refreshData();
            }

        }
    }
}
