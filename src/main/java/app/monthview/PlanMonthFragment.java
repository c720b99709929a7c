/*
 * Hosts the month-plan screen: a pager of MonthViewFragment pages, a month and year header, an
 * add-plan button, a VIP banner and a one-time sorting tip. The pager starts on page 24, and
 * pageListener turns each page change into header text through MonthPageCallback. Resume, logout
 * and calendar-refresh events trigger a sync and rebuild every month page the adapter has created.
 * EventBus handlers also react to login, VIP purchase and grid expand events, and delayed work
 * goes through one handler that is cleared on destroy.
 */
package app.monthview;

import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zz.studyroom.R;
import com.zz.studyroom.activity.VipChargeActivity;
import com.zz.studyroom.adapter.MainPagerAdapter;
import com.zz.studyroom.base.BaseApplication;
import com.zz.studyroom.dialog.LoginQuickDialog;
import com.fenvevex.event.BackFromVipChargeEvent;
import com.fenvevex.event.CalendarRefreshEvent;
import com.fenvevex.event.MonthViewExpandStateEvent;
import com.fenvevex.event.LoginSuccessEvent;
import com.fenvevex.event.LogoutEvent;
import com.zz.studyroom.rsq.ui.MonthViewLayout;
import com.zz.studyroom.rsq.view.CustomViewPager;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.PlanSyncUtil;
import com.zz.studyroom.utils.StudyRoomHelper;

import com.haibin.calendarview.Calendar;

import com.zz.studyroom.base.BaseFragment;

import app.viewbinding.StudyRoomBinding;

import app.ui.MultiActionDialog;
import app.ui.PlanAddDialog;
import app.ui.MultiActionHandler;
import app.ui.TaskRunnable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class PlanMonthFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Null until onCreateView runs, so handlers that can fire earlier test it first.
     */
    public StudyRoomBinding binding;
    public MainPagerAdapter pagerAdapter;
    /**
     * Every delayed task goes through this handler, so onDestroy can drop them all at once.
     */
    public final Handler handler = new Handler();
    /**
     * Mode 1 sends page changes to MonthPageCallback's month-title branch, with this fragment as
     * its target.
     */
    public final MonthPageCallback pageListener = new MonthPageCallback(1, this);

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void BackFromVipChargeEvent(BackFromVipChargeEvent noopEvent) {
        updateVipVisibility();
    }

    public final void updateVipVisibility() {
        // The banner is hidden for VIP users and for accounts created within the last 15 days.
        if (StudyRoomHelper.isVipActive() || StudyRoomHelper.isUserCreatedWithinDays(15)) {
            ((FrameLayout) binding.cardThree).setVisibility(View.GONE);
        } else {
            ((FrameLayout) binding.cardThree).setVisibility(View.VISIBLE);
        }
        // This check runs last, so a logged-out user never sees the banner, whatever the checks
        // above decided.
        if (!StudyRoomHelper.isUserLoggedIn()) {
            ((FrameLayout) binding.cardThree).setVisibility(View.GONE);
        }
    }

    public final void refreshAllMonthViews() {
        if (getContext() != null && StudyRoomHelper.isUserLoggedIn()) {
            // Syncing only happens with a context and a logged-in user.
            PlanSyncUtil.triggerSync(getContext());
        }
        if (pagerAdapter != null) {
            // The loop walks the SparseArray by position with valueAt, so it covers only the pages
            // the adapter has built and kept.
            for (int i = 0; i < ((SparseArray) pagerAdapter.fragments).size(); i++) {
                MonthViewFragment fragment = (MonthViewFragment) ((SparseArray) pagerAdapter.fragments).valueAt(i);
                // Pages whose view isn't built yet have no holder and are skipped.
                if (fragment != null && fragment.monthHolder != null) {
                    ((MonthViewLayout) fragment.monthHolder.target).setPageIndex(fragment.pageIndex);
                    ((MonthViewLayout) fragment.monthHolder.target).initMonthDays();
                    ((MonthViewLayout) fragment.monthHolder.target).refreshData();
                }
            }
        }

        handler.postDelayed(new TaskRunnable(25, this), 600);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccessEvent(LoginSuccessEvent mainEvent) {
        updateVipVisibility();
        if (getContext() != null) {
            PlanSyncUtil.triggerSync(getContext());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logout(LogoutEvent logoutEvent) {
        updateVipVisibility();
        refreshAllMonthViews();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void monthViewExpandStateEvent(MonthViewExpandStateEvent bean) {
        if (getActivity() != null && isAdded()) {
            // A true flag, meaning the grid is expanded, turns pull-to-refresh off, and false
            // turns it back on.
            boolean enabled = !bean.flag;
            if (binding != null) {
                ((SwipeRefreshLayout) binding.rowTwo).setEnabled(enabled);
            }
        }
    }

    @Override
    public final void onClick(View view) {
        int viewId = view.getId();

        if (viewId == R.id.iv_month_last) {
            int currentItem = ((CustomViewPager) binding.rowFive).getCurrentItem();
            int newPage;
            // From page 5 this goes to 4. From page 1 it goes to 0, and page 0 stays at 0.
            if (currentItem - 2 < 0) {
                newPage = 0;
            } else {
                newPage = currentItem - 1;
            }
            ((CustomViewPager) binding.rowFive).setCurrentItem(newPage);
        } else if (viewId == R.id.iv_month_next) {
            int currentItem = ((CustomViewPager) binding.rowFive).getCurrentItem();
            int newPage = currentItem + 1;
            ((CustomViewPager) binding.rowFive).setCurrentItem(newPage);
        } else if (viewId == R.id.fl_add) {
            // Adding a plan needs an account, so logged-out users get the login dialog instead.
            if (!StudyRoomHelper.isUserLoggedIn()) {
                new LoginQuickDialog(getActivity()).show();
                return;
            }

            // The new plan defaults to today unless a day was chosen in the grid.
            // MonthPageCallback stores that choice app-wide.
            Calendar selectedMonthDisplayed = CommonUtils.today();
            String currentSelectDate = BaseApplication.getInstance().getCurrentSelectDate();
            if (StudyRoomHelper.isNonBlankString(currentSelectDate)) {
                selectedMonthDisplayed = CommonUtils.parseCalendarDay(currentSelectDate);
            }

            PlanAddDialog dialog = new PlanAddDialog(getActivity(), R.style.AppBottomSheetDialogTheme, selectedMonthDisplayed, null);
            dialog.show();
        } else if (viewId == R.id.ll_go_to_vip) {
            // A user who is already VIP only has the banner hidden. Otherwise logged-in users go
            // to the charge screen and logged-out users are asked to log in.
            if (StudyRoomHelper.isVipActive()) {
                ((FrameLayout) binding.cardThree).setVisibility(View.GONE);
            } else if (StudyRoomHelper.isUserLoggedIn()) {
                StudyRoomHelper.startActivityFromContext(getActivity(), VipChargeActivity.class, null);
            } else {
                LoginQuickDialog loginDialog = new LoginQuickDialog(getActivity());
                loginDialog.show();
            }
        } else if (viewId == R.id.layout_long_click_sort_tips) {
            String tipPrefix = "请查看GIF动图，长按某一行任务，即可自由排序";

            try {
                MultiActionDialog window = new MultiActionDialog(getContext(), "长按即可拖动排序", tipPrefix, "tips_plan_long_click_to_sort_month_view.gif");
                window.show();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The tip is marked as shown and hidden even if the dialog threw, so it is not offered
            // again.
            StudyRoomHelper.putSettingValue("HAS_SHOW_TIPS_LONG_CLICK_SORT_MONTH_VIEW", Boolean.TRUE);
            ((LinearLayout) binding.headerView).setVisibility(View.GONE);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // rsq_activity_main: cardOne root, cardTwo fl_add, cardThree fl_need_vip (VIP banner), cardFour
        // iv_month_last, rowOne iv_month_next, headerView layout_long_click_sort_tips, rowTwo
        // layout_refresh, scrollContainer ll_go_to_vip, rowThree tv_month, rowFour tv_year, rowFive
        // vp_monthView.
        binding = StudyRoomBinding.inflateActivityMain(this.getLayoutInflater());

        // onCreateView can run more than once on the same fragment while onDestroy unregisters
        // only once, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        pagerAdapter = new MainPagerAdapter(getChildFragmentManager(), 1);
        ((CustomViewPager) binding.rowFive).setCustomViewPagerParam(1, pagerAdapter, pageListener, 24);

        ((ImageView) binding.cardFour).setOnClickListener(this);
        ((ImageView) binding.rowOne).setOnClickListener(this);
        ((FrameLayout) binding.cardTwo).setOnClickListener(this);
        ((LinearLayout) binding.scrollContainer).setOnClickListener(this);

        CommonUtils.setupSwipeRefresh((SwipeRefreshLayout) binding.rowTwo);
        ((SwipeRefreshLayout) binding.rowTwo).setOnRefreshListener(new MultiActionHandler(14, this));

        updateVipVisibility();

        // The sorting tip is only offered after more than 30 app entries, and only while it has
        // not been shown before.
        int enterAppTimes = StudyRoomHelper.getIntSetting("ENTER_APP_TIMES", 0);
        if (enterAppTimes > 30) {
            boolean showTips = StudyRoomHelper.getBooleanSetting("HAS_SHOW_TIPS_LONG_CLICK_SORT_MONTH_VIEW", false);
            if (showTips) {
                ((LinearLayout) binding.headerView).setVisibility(View.GONE);
            } else {
                ((LinearLayout) binding.headerView).setVisibility(View.VISIBLE);
                ((LinearLayout) binding.headerView).setOnClickListener(this);
            }
        }

        return (FrameLayout) binding.cardOne;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pending delayed tasks are dropped so none of them runs against a destroyed fragment.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // On the first resume the binding already exists, so this also gives the initial sync and
        // rebuild.
        if (binding != null && this.isAdded()) {
            refreshAllMonthViews();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Starts a sync as soon as the view exists, for logged-in users only.
        if (getContext() != null && StudyRoomHelper.isUserLoggedIn()) {
            PlanSyncUtil.triggerSync(getContext());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMonthViewFragEvent(CalendarRefreshEvent baseEvent) {
        if (getActivity() != null && isAdded()) {
            refreshAllMonthViews();
        }
    }
}
