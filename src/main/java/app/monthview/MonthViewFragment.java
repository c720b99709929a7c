/*
 * Shows one month page as a MonthViewLayout and keeps it in step with app events. onCreateView
 * inflates the layout, wraps it in a holder and builds its days for this fragment's page index.
 * EventBus handlers, registered in onCreate and removed in onDestroy, refresh or rebuild the
 * layout after login, logout, plan edits and calendar changes. When the page stops being visible
 * while a day is expanded, it replays a click on that day.
 */
package app.monthview;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zz.studyroom.R;
import com.fenvevex.event.CalendarRefreshEvent;
import com.fenvevex.event.LoginSuccessEvent;
import com.fenvevex.event.LogoutEvent;
import com.fenvevex.event.PlanFragRefreshEvent;
import com.fenvevex.event.UpdatePlanEventForEdit;
import com.zz.studyroom.rsq.ui.MonthViewLayout;
import com.zz.studyroom.rsq.view.MonthViewDay;

import app.handlers.MultiActionHandler;

import com.zz.studyroom.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class MonthViewFragment extends BaseFragment {
    /**
     * The month page this fragment shows, applied to the layout before every rebuild of its days.
     */
    public int pageIndex;
    /**
     * Its target is the fragment's MonthViewLayout. It stays null until onCreateView runs, which
     * is why most handlers check it first.
     */
    public MultiActionHandler monthHolder;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccessEvent(LoginSuccessEvent mainEvent) {
        if (this.getActivity() != null && this.isAdded()) {
            (new Handler()).postDelayed((Runnable) (new MonthViewTask(this, 0)), 3600L);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logout(LogoutEvent logoutEvent) {
        if (this.getActivity() != null && this.isAdded() && this.monthHolder != null) {
            ((MonthViewLayout) this.monthHolder.target).refreshData();
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        if (this.monthHolder != null) {
            ((MonthViewLayout) this.monthHolder.target).post((Runnable) (new MonthViewTask(this, 1)));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registering here and unregistering in onDestroy keeps the subscription for the
        // fragment's whole life, not only while its view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View view = this.getLayoutInflater().inflate(R.layout.rsq_fragment_month_tt, null, false);
        if (view == null) {
            // The layout is inflated with no parent, so a null root means inflation failed, and
            // this fails loudly.
            throw new NullPointerException("rootView");
        } else {
            MonthViewLayout monthViewLayout = (MonthViewLayout) view;
            this.monthHolder = new MultiActionHandler(monthViewLayout, monthViewLayout, 20);
            // The page index has to be set before initMonthDays, because the days are built for
            // whatever page the layout holds.
            monthViewLayout.setPageIndex(this.pageIndex);
            ((MonthViewLayout) this.monthHolder.target).initMonthDays();
            ((MonthViewLayout) this.monthHolder.target).reloadWeekViews(false);
            return (View) monthViewLayout;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void planFragRefreshEvent(PlanFragRefreshEvent noopEvent) {
        if (this.getActivity() != null && this.isAdded() && this.monthHolder != null) {
            ((MonthViewLayout) this.monthHolder.target).refreshData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(UpdatePlanEventForEdit refreshEvent) {
        if (this.getActivity() != null && this.isAdded() && this.monthHolder != null) {
            ((MonthViewLayout) this.monthHolder.target).refreshData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMonthViewFragEvent(final CalendarRefreshEvent baseEvent) {
        if (this.getActivity() != null && this.isAdded()) {
            // Unlike a plain refresh, a calendar change also resets the page index and rebuilds
            // the days before reloading data.
            if (this.monthHolder != null) {
                ((MonthViewLayout) this.monthHolder.target)
                        .setPageIndex(this.pageIndex);
                ((MonthViewLayout) this.monthHolder.target).initMonthDays();
                ((MonthViewLayout) this.monthHolder.target).refreshData();
            }

        }
    }

    @Override
    public final void setUserVisibleHint(boolean userVisibleHint) {
        super.setUserVisibleHint(userVisibleHint);
        // Only a change to hidden matters, and only once the view exists.
        if (!userVisibleHint && this.monthHolder != null) {
            MonthViewLayout monthViewLayout = (MonthViewLayout) this.monthHolder.target;
            if (!userVisibleHint) {
                View view = monthViewLayout.detailView;
                if (view != null && view.getVisibility() == View.VISIBLE) {
                    MonthViewState state = monthViewLayout.state;
                    // A click is only replayed when the detail view is visible, the state is
                    // expanded and a real day is selected.
                    if (state.expanded) {
                        int position = state.selectedPosition;
                        if (position != -1) {
                            // The grid is rows of seven cells, so position 17 is row 17 / 7 = 2,
                            // column 17 % 7 = 3.
                            MonthViewDay dayView = (MonthViewDay) ((ViewGroup) monthViewLayout.gridLayout
                                    .getChildAt(position / 7)).getChildAt(position % 7);
                            monthViewLayout.onDayClick(dayView);
                        }
                    }
                }
            }
        }
    }
}
