/*
 * Shows focus-time statistics read from the local lock-record database: a pie chart and total for
 * a chosen day, week or month, a recent-days line chart, a monthly line chart, and tiles that
 * compare each period with the one before it. onCreate opens the DAOs and sets the scope to today,
 * onCreateView binds every view and wires the listeners, and onViewCreated calls refreshStats for
 * the first draw. The scope fields and the stored record signature link the date arrows, the pie
 * and the event handlers. Every figure comes from queryDailyRecords or a direct DAO query, and
 * both shift day boundaries by four hours when midnight mode is on. Record-update, login and
 * logout events arrive on the main thread and redraw or reset this state.
 */
package com.zz.studyroom.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zz.studyroom.base.BaseFragment;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.razerdp.widget.animatedpieview.AnimatedPieView;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.ShareLockRecordsAct;
import com.zz.studyroom.bean.LockRecord;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.LockRecordDao;
import com.zz.studyroom.db.TaskDao;
import com.zz.studyroom.dialog.LoginQuickDialog;
import com.fenvevex.event.LoginSuccessEvent;
import com.fenvevex.event.LogoutEvent;
import com.fenvevex.event.UpdateLockRecordEvent;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.HourMinute;
import com.zz.studyroom.utils.PieChartHelper;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.view.ChartMarkerView;
import com.zz.studyroom.view.SlidingSegmentedControl;

import app.viewbinding.LockStatBinding;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Random;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.apmem.tools.layouts.FlowLayout;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Handles clicks on its own views, so every clickable view registered with this in onCreateView is
 * sent to onClick. The fields below hold the state shared by onClick, refreshStats and the event
 * handlers.
 */
public class LockStatFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Used only in the task-grouped pie path that draws with AnimatedPieView, where the helper
     * receives it to build the chart entries.
     */
    public TaskDao taskDao;
    public LockRecordDao lockRecordDao;
    /**
     * Rebuilt on every updatePie call that uses the AnimatedPieView path, then passed to the
     * freshly created pie view's start call.
     */
    public app.pie.PieConfig pieDataSource;
    /**
     * Palette that pie slices draw their colours from. It is loaded in onCreateView, so it is set
     * before the first refreshStats reaches updatePie.
     */
    public ArrayList colors;
    /**
     * Filled only by onCreateView. Every other method reads views through it, so none of them may
     * run before the view is created.
     */
    public LockStatBinding binding;
    public final ArrayList records = new ArrayList<>();
    /**
     * scopeStart and scopeEnd bound the pie and total scope as a half-open range [start, end).
     * That is why labels format scopeEnd - 1 to show the last included day, and one day spans
     * exactly 86,400,000 ms.
     */
    public long scopeStart;
    public long scopeEnd;
    /**
     * Holds one of "DAY", "WEEK", "MONTH" or "CUSTOM". onClick and updateScopeLabel switch on it,
     * and applyScopeType is the only place that changes it.
     */
    public String scopeType = "DAY";
    /**
     * Window length of the recent-days line chart. refreshStats redraws the chart only for 7, 15
     * or 30, and loadLineChart stores the days value it was given.
     */
    public int chartDays = 30;
    /**
     * Month currently shown by the monthly chart. It starts at today's start, and shiftMonth(0)
     * moves it back to the first instant of that month.
     */
    public long monthCursor = com.zz.studyroom.utils.CommonUtils.toDayStartMillis(CommonUtils.getTodayString());
    /**
     * Days of the longest run of consecutive focus days, as found by the last refreshStats.
     * onClick reads its first and last entries for the toast.
     */
    public ArrayList streakGroups = new ArrayList<>();
    /**
     * lastWeekMinutes, lastMonthMinutes, last7Minutes and last15Minutes each hold the total of the
     * preceding comparison window from the last refreshStats. The stat tiles show them in toasts
     * and they stay 0 until the first refresh.
     */
    public int lastWeekMinutes = 0;
    public int lastMonthMinutes = 0;
    public int last7Minutes = 0;
    public int last15Minutes = 0;
    /**
     * Fingerprint of the scope's records as of the last reloadRecords. updateLockRecordEvent
     * compares against it to skip refreshes that would change nothing.
     */
    public String recordsSignature = "";


    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has set binding and colors, so every chart and tile is drawn
        // once the view exists.
        this.refreshStats();
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy. Subscriptions therefore cover the whole
        // fragment lifetime, including times when the view is destroyed.
        EventBus.getDefault().register(this);
        // Both DAOs come from the same shared database instance. They must exist before any view
        // callback, because refreshStats and reloadRecords query them directly.
        lockRecordDao = AppDatabase.getInstance(this.getContext()).lockRecordDao();
        taskDao = AppDatabase.getInstance(this.getContext()).taskDao();
        // 默认查询今天
        scopeStart = todayStart();
        // One fixed day length gives the half-open range [todayStart, todayStart + 24h).
        scopeEnd = scopeStart + 86400000L;
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with the fragment's own getLayoutInflater and no parent, so the container
        // argument is not used and the root's layout params from XML are not applied.
        final View view = getLayoutInflater().inflate(R.layout.frag_lock_stat, null, false);
        // 逐个查找子控件，缺失时跳出并抛出异常
        int missingId;
        // Each break jumps past the return at the end of the block straight to the exception. A
        // layout missing any of these ids therefore fails at once instead of leaving null fields
        // in the binding.
        bindViews:
        {
            missingId = R.id.chart_last;
            LineChart chartLast = (LineChart) views.ViewFinder.findChildViewById(missingId, view);
            if (chartLast == null) break bindViews;
            missingId = R.id.chart_month;
            LineChart chartMonth = (LineChart) views.ViewFinder.findChildViewById(missingId, view);
            if (chartMonth == null) break bindViews;
            missingId = R.id.expandLayout;
            ExpandableLayout expandLayout = (ExpandableLayout) views.ViewFinder.findChildViewById(missingId, view);
            if (expandLayout == null) break bindViews;
            missingId = R.id.fl_pie;
            FrameLayout flPie = (FrameLayout) views.ViewFinder.findChildViewById(missingId, view);
            if (flPie == null) break bindViews;
            missingId = R.id.iv_date_left;
            ImageView ivDateLeft = (ImageView) views.ViewFinder.findChildViewById(missingId, view);
            if (ivDateLeft == null) break bindViews;
            missingId = R.id.iv_date_right;
            ImageView ivDateRight = (ImageView) views.ViewFinder.findChildViewById(missingId, view);
            if (ivDateRight == null) break bindViews;
            missingId = R.id.iv_month_last;
            ImageView ivMonthLast = (ImageView) views.ViewFinder.findChildViewById(missingId, view);
            if (ivMonthLast == null) break bindViews;
            missingId = R.id.iv_month_next;
            ImageView ivMonthNext = (ImageView) views.ViewFinder.findChildViewById(missingId, view);
            if (ivMonthNext == null) break bindViews;
            missingId = R.id.iv_stat_last_15;
            ImageView ivStatLast15 = (ImageView) views.ViewFinder.findChildViewById(missingId, view);
            if (ivStatLast15 == null) break bindViews;
            missingId = R.id.iv_stat_last_7;
            ImageView ivStatLast7 = (ImageView) views.ViewFinder.findChildViewById(missingId, view);
            if (ivStatLast7 == null) break bindViews;
            missingId = R.id.iv_stat_month;
            ImageView ivStatMonth = (ImageView) views.ViewFinder.findChildViewById(missingId, view);
            if (ivStatMonth == null) break bindViews;
            missingId = R.id.iv_stat_today_trend;
            ImageView ivStatTodayTrend = (ImageView) views.ViewFinder.findChildViewById(missingId, view);
            if (ivStatTodayTrend == null) break bindViews;
            missingId = R.id.iv_stat_week;
            ImageView ivStatWeek = (ImageView) views.ViewFinder.findChildViewById(missingId, view);
            if (ivStatWeek == null) break bindViews;
            // The inflated root itself must be the SwipeRefreshLayout. This cast throws
            // ClassCastException if the layout's root is a different type.
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) view;
            missingId = R.id.layout_to_share_stat;
            LinearLayout layoutToShareStat = (LinearLayout) views.ViewFinder.findChildViewById(missingId, view);
            if (layoutToShareStat == null) break bindViews;
            missingId = R.id.ll_legends;
            FlowLayout llLegends = (FlowLayout) views.ViewFinder.findChildViewById(missingId, view);
            if (llLegends == null) break bindViews;
            missingId = R.id.ll_stat_last_15;
            LinearLayout llStatLast15 = (LinearLayout) views.ViewFinder.findChildViewById(missingId, view);
            if (llStatLast15 == null) break bindViews;
            missingId = R.id.ll_stat_last_7;
            LinearLayout llStatLast7 = (LinearLayout) views.ViewFinder.findChildViewById(missingId, view);
            if (llStatLast7 == null) break bindViews;
            missingId = R.id.ll_stat_max_continuous;
            LinearLayout llStatMaxContinuous = (LinearLayout) views.ViewFinder.findChildViewById(missingId, view);
            if (llStatMaxContinuous == null) break bindViews;
            missingId = R.id.ll_stat_month;
            LinearLayout llStatMonth = (LinearLayout) views.ViewFinder.findChildViewById(missingId, view);
            if (llStatMonth == null) break bindViews;
            missingId = R.id.ll_stat_today;
            LinearLayout llStatToday = (LinearLayout) views.ViewFinder.findChildViewById(missingId, view);
            if (llStatToday == null) break bindViews;
            missingId = R.id.ll_stat_week;
            LinearLayout llStatWeek = (LinearLayout) views.ViewFinder.findChildViewById(missingId, view);
            if (llStatWeek == null) break bindViews;
            missingId = R.id.ll_stat_yesterday;
            LinearLayout llStatYesterday = (LinearLayout) views.ViewFinder.findChildViewById(missingId, view);
            if (llStatYesterday == null) break bindViews;
            missingId = R.id.mp_pie_chart;
            PieChart mpPieChart = (PieChart) views.ViewFinder.findChildViewById(missingId, view);
            if (mpPieChart == null) break bindViews;
            missingId = R.id.segment_group_mode;
            SlidingSegmentedControl segmentGroupMode = (SlidingSegmentedControl) views.ViewFinder.findChildViewById(missingId, view);
            if (segmentGroupMode == null) break bindViews;
            missingId = R.id.segment_last_type;
            SlidingSegmentedControl segmentLastType = (SlidingSegmentedControl) views.ViewFinder.findChildViewById(missingId, view);
            if (segmentLastType == null) break bindViews;
            missingId = R.id.segment_pie_type;
            SlidingSegmentedControl segmentPieType = (SlidingSegmentedControl) views.ViewFinder.findChildViewById(missingId, view);
            if (segmentPieType == null) break bindViews;
            missingId = R.id.tv_date;
            TextView tvDate = (TextView) views.ViewFinder.findChildViewById(missingId, view);
            if (tvDate == null) break bindViews;
            missingId = R.id.tv_last_title;
            TextView tvLastTitle = (TextView) views.ViewFinder.findChildViewById(missingId, view);
            if (tvLastTitle == null) break bindViews;
            missingId = R.id.tv_lock_hour;
            TextView tvLockHour = (TextView) views.ViewFinder.findChildViewById(missingId, view);
            if (tvLockHour == null) break bindViews;
            missingId = R.id.tv_lock_minute;
            TextView tvLockMinute = (TextView) views.ViewFinder.findChildViewById(missingId, view);
            if (tvLockMinute == null) break bindViews;
            missingId = R.id.tv_month_title;
            TextView tvMonthTitle = (TextView) views.ViewFinder.findChildViewById(missingId, view);
            if (tvMonthTitle == null) break bindViews;
            missingId = R.id.tv_stat_continuous;
            TextView tvStatContinuous = (TextView) views.ViewFinder.findChildViewById(missingId, view);
            if (tvStatContinuous == null) break bindViews;
            missingId = R.id.tv_stat_continuous_tips;
            TextView tvStatContinuousTips = (TextView) views.ViewFinder.findChildViewById(missingId, view);
            if (tvStatContinuousTips == null) break bindViews;
            missingId = R.id.tv_stat_last_15;
            TextView tvStatLast15 = (TextView) views.ViewFinder.findChildViewById(missingId, view);
            if (tvStatLast15 == null) break bindViews;
            missingId = R.id.tv_stat_last_15_percent;
            TextView tvStatLast15Percent = (TextView) views.ViewFinder.findChildViewById(missingId, view);
            if (tvStatLast15Percent == null) break bindViews;
            missingId = R.id.tv_stat_last_7;
            TextView tvStatLast7 = (TextView) views.ViewFinder.findChildViewById(missingId, view);
            if (tvStatLast7 == null) break bindViews;
            missingId = R.id.tv_stat_last_7_percent;
            TextView tvStatLast7Percent = (TextView) views.ViewFinder.findChildViewById(missingId, view);
            if (tvStatLast7Percent == null) break bindViews;
            missingId = R.id.tv_stat_max_continuous;
            TextView tvStatMaxContinuous = (TextView) views.ViewFinder.findChildViewById(missingId, view);
            if (tvStatMaxContinuous == null) break bindViews;
            missingId = R.id.tv_stat_month;
            TextView tvStatMonth = (TextView) views.ViewFinder.findChildViewById(missingId, view);
            if (tvStatMonth == null) break bindViews;
            missingId = R.id.tv_stat_month_percent;
            TextView tvStatMonthPercent = (TextView) views.ViewFinder.findChildViewById(missingId, view);
            if (tvStatMonthPercent == null) break bindViews;
            missingId = R.id.tv_stat_more;
            TextView tvStatMore = (TextView) views.ViewFinder.findChildViewById(missingId, view);
            if (tvStatMore == null) break bindViews;
            missingId = R.id.tv_stat_today;
            TextView tvStatToday = (TextView) views.ViewFinder.findChildViewById(missingId, view);
            if (tvStatToday == null) break bindViews;
            missingId = R.id.tv_stat_today_percent;
            TextView tvStatTodayPercent = (TextView) views.ViewFinder.findChildViewById(missingId, view);
            if (tvStatTodayPercent == null) break bindViews;
            missingId = R.id.tv_stat_total;
            TextView tvStatTotal = (TextView) views.ViewFinder.findChildViewById(missingId, view);
            if (tvStatTotal == null) break bindViews;
            missingId = R.id.tv_stat_week;
            TextView tvStatWeek = (TextView) views.ViewFinder.findChildViewById(missingId, view);
            if (tvStatWeek == null) break bindViews;
            missingId = R.id.tv_stat_week_percent;
            TextView tvStatWeekPercent = (TextView) views.ViewFinder.findChildViewById(missingId, view);
            if (tvStatWeekPercent == null) break bindViews;
            missingId = R.id.tv_stat_yesterday;
            TextView tvStatYesterday = (TextView) views.ViewFinder.findChildViewById(missingId, view);
            if (tvStatYesterday == null) break bindViews;
            // The root view is passed twice, once as the binding root and once as refreshLayout.
            // Both names therefore point at the same swipe layout.
            binding = new LockStatBinding(refreshLayout, chartLast, chartMonth, expandLayout,
                    flPie, ivDateLeft, ivDateRight, ivMonthLast, ivMonthNext,
                    ivStatLast15, ivStatLast7, ivStatMonth, ivStatTodayTrend, ivStatWeek,
                    refreshLayout, layoutToShareStat, llLegends, llStatLast15,
                    llStatLast7, llStatMaxContinuous, llStatMonth, llStatToday,
                    llStatWeek, llStatYesterday, mpPieChart, segmentGroupMode,
                    segmentLastType, segmentPieType, tvDate, tvLastTitle,
                    tvLockHour, tvLockMinute, tvMonthTitle, tvStatContinuous, tvStatContinuousTips,
                    tvStatLast15, tvStatLast15Percent, tvStatLast7, tvStatLast7Percent, tvStatMaxContinuous,
                    tvStatMonth, tvStatMonthPercent, tvStatMore, tvStatToday, tvStatTodayPercent,
                    tvStatTotal, tvStatWeek, tvStatWeekPercent, tvStatYesterday);
            // Reads binding.refreshLayout, so it must come after binding is assigned.
            prepareSwipeRefresh(refreshLayout);
            // Must be set before any updatePie call, because the colour loops divide work over
            // colors.size().
            colors = StudyRoomHelper.getChartColorList(this.getContext());
            binding.ivDateLeft.setOnClickListener(this);
            binding.ivDateRight.setOnClickListener(this);
            binding.tvDate.setOnClickListener(this);
            // Index 0 to 3 of these options maps to DAY, WEEK, MONTH and CUSTOM in the listener.
            // The same index order is used by updateScopeLabel when it reselects the tab.
            binding.segmentPieType.setOptions(Arrays.asList("日", "周", "月", "自选"));
            binding.segmentPieType.setOnSegmentClickListener(idx -> {
                switch (idx) {
                    case 0:
                        applyScopeType(this, "DAY");
                        break;
                    case 1:
                        applyScopeType(this, "WEEK");
                        break;
                    case 2:
                        applyScopeType(this, "MONTH");
                        break;
                    case 3:
                        applyScopeType(this, "CUSTOM");
                        break;
                }
                // Returning true lets the control accept the clicked segment.
                return true;
            });
            // Shows the label for the scope set in onCreate. This is the first point where both
            // binding and scopeStart exist.
            updateScopeLabel();
            binding.layoutToShareStat.setOnClickListener(this);
            binding.segmentGroupMode.setOptions(Arrays.asList("标题", "项目"));
            binding.segmentGroupMode.setOnSegmentClickListener(id -> {
                // Index 1 means group the pie by task and index 0 by title. The setting is saved
                // before reloadRecords because updatePie reads it back.
                StudyRoomHelper.putSettingValue("IS_ROOM_LOCK_GROUP_TASK", id == 1);
                reloadRecords();
                return true;
            });
            // Restores the saved grouping mode as the selected segment. A missing setting defaults
            // to title grouping.
            binding.segmentGroupMode.setSelectedIndex(
                    StudyRoomHelper.getBooleanSetting("IS_ROOM_LOCK_GROUP_TASK", false) ? 1 : 0,
                    true
            );
            // Both line charts get identical styling. Only their data and titles differ later.
            styleLineChart(binding.chartLast);
            styleXAxis(binding.chartLast);
            styleLeftAxis(binding.chartLast);
            styleLineChart(binding.chartMonth);
            styleXAxis(binding.chartMonth);
            styleLeftAxis(binding.chartMonth);
            // 折线图
            binding.segmentLastType.setOptions(Arrays.asList("7天", "15天", "30天", "自选"));
            // Each case ends the window at the end of today. The window reaches back 7, 15 or 30
            // whole days: 604,800,000 ms, 1,296,000,000 ms and 2,592,000,000 ms.
            binding.segmentLastType.setOnSegmentClickListener(i -> {
                switch (i) {
                    case 0:
                        long todayEnd2 = todayEnd();
                        loadLineChart(
                                todayEnd2 - 604800000L, todayEnd2, 7);
                        break;
                    case 1:
                        long todayEnd = todayEnd();
                        loadLineChart(
                                todayEnd - 1296000000L, todayEnd, 15);
                        break;
                    case 2:
                        long todayEnd3 = todayEnd();
                        loadLineChart(
                                todayEnd3 - 2592000000L, todayEnd3, 30);
                        break;
                    case 3:
                        // The custom range has no chart. Only a toast is shown, and chartDays and
                        // the chart stay as they were.
                        showToast("敬请期待");
                        break;
                }
                return true;
            });
            binding.ivMonthLast.setOnClickListener(this);
            binding.ivMonthNext.setOnClickListener(this);
            // 统计
            binding.tvStatMore.setOnClickListener(this);
            binding.llStatToday.setOnClickListener(this);
            binding.llStatYesterday.setOnClickListener(this);
            binding.llStatWeek.setOnClickListener(this);
            binding.llStatMonth.setOnClickListener(this);
            binding.llStatLast7.setOnClickListener(this);
            binding.llStatLast15.setOnClickListener(this);
            binding.llStatMaxContinuous.setOnClickListener(this);
            // 统计展开
            boolean isExpand = StudyRoomHelper.getBooleanSetting("LOCK_STAT_IS_EXPAND", true);
            // Restores the expanded or collapsed state of the extra stats, defaulting to expanded.
            // tv_stat_more toggles it and saves it again.
            binding.expandLayout.setExpanded(isExpand);
            // Success path. The exception below is reached only through a break out of bindViews.
            return binding.root;
        }
        // Turns the numeric id into its resource name so the error shows which view is missing.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // ==================== 业务办法 ====================
    /**
     * 设置下拉刷新控件的样式与刷新监听。
     */
    private void prepareSwipeRefresh(SwipeRefreshLayout refreshLayout) {
        // Runs before the listener is set. Both refer to the same SwipeRefreshLayout, since the
        // parameter and binding.refreshLayout are that one root view.
        com.zz.studyroom.utils.CommonUtils.applySwipeRefreshStyle(refreshLayout);
        // refreshStats runs synchronously on the main thread, so the spinner is hidden only after
        // every statistic has been redrawn.
        binding.refreshLayout.setOnRefreshListener(() -> {
            refreshStats();
            binding.refreshLayout.setRefreshing(false);
        });
    }

    /**
     * Switches the pie scope to the current day, week or month, recomputing the start and end from
     * today. The method is static and takes the fragment, so the segment listener passes this
     * explicitly.
     */
    public static void applyScopeType(LockStatFragment fragment, String type) {
        fragment.scopeType = type;
        switch (type) {
            case "DAY":
                fragment.scopeStart = todayStart();
                fragment.scopeEnd = fragment.scopeStart + 86400000L;
                break;
            case "WEEK":
                fragment.scopeStart = weekStart();
                fragment.scopeEnd = fragment.scopeStart + 604800000L;
                break;
            case "MONTH":
                String today = CommonUtils.getTodayString();
                // periodStart gives the first instant of today's month and periodEnd the first
                // instant after its last day. In midnight mode both are shifted four hours.
                fragment.scopeStart = periodStart(today);
                fragment.scopeEnd = periodEnd(fragment.scopeStart);
                break;
            // CUSTOM, and any other value, changes only scopeType. The previous start and end
            // remain, so the custom label shows whatever range was last in effect.
            default:
                break;
        }
        // The label is updated before the records are reloaded. Both read the fields set above.
        fragment.updateScopeLabel();
        fragment.reloadRecords();
    }

    /**
     * Builds the date text for the current scope and reselects the matching segment. A relative
     * word is added only where the comparison result falls in the ranges below.
     */
    public final void updateScopeLabel() {
        String text = "";
        int tab = 0;
        switch (scopeType) {
            case "DAY":
                String dateStr = CommonUtils.formatDateMillis(scopeStart);
                text = dateStr;
                tab = 0;
                // Per its uses here, compareWithToday returns 0 for today, -1 for the day before
                // and -2 for two days back. Other results add no word.
                int compare = CommonUtils.compareWithToday(CommonUtils.formatDate(scopeStart));
                if (compare == 0) {
                    text = text + " 今天";
                } else if (compare == -1) {
                    text = text + " 昨天";
                } else if (compare == -2) {
                    text = text + " 前天";
                }
                break;
            case "WEEK":
                String start = CommonUtils.formatDateMillis(scopeStart);
                // scopeEnd is exclusive, so the label subtracts 1 ms to show the week's last day.
                // For example, a week starting Monday shows Monday to Sunday, not the following
                // Monday.
                String end = CommonUtils.formatDateMillis(scopeEnd - 1);
                text = start + " - " + end;
                tab = 1;
                int weekDiff = CommonUtils.compareWithToday(CommonUtils.formatDate(scopeStart));
                // A week start 0 to 6 days back counts as this week and one 7 to 13 days back as
                // last week. Older or future weeks get no word.
                if (weekDiff > -7 && weekDiff <= 0) {
                    text = text + " 本周";
                } else if (weekDiff > -14 && weekDiff <= -7) {
                    text = text + " 上周";
                }
                break;
            case "MONTH":
                text = CommonUtils.formatMonthLabel(scopeStart);
                tab = 2;
                if (StudyRoomHelper.isInCurrentMonth(CommonUtils.formatDate(Long.valueOf(scopeStart)))) {
                    text = text + " 本月";
                }
                break;
            case "CUSTOM":
                String s = CommonUtils.formatShortDate(scopeStart);
                // Unlike the week label, this uses scopeEnd itself, not scopeEnd - 1.
                String e = CommonUtils.formatShortDate(scopeEnd);
                text = s + " - " + e;
                tab = 3;
                break;
        }
        // Keeps the segment control in step when the scope changes from somewhere other than a
        // segment click, such as onCreateView.
        binding.segmentPieType.setSelectedIndex(tab, true);
        binding.tvDate.setText(text);
    }

    // 选中的日期信息
    public final void reloadRecords() {
        // Synchronizes on the fragment, like the blocks in refreshStats. All of them run on the
        // main thread here.
        synchronized (this) {
            // Half-open scope [scopeStart, scopeEnd) as used throughout. The list passed on here
            // is the one updatePie may change in place.
            ArrayList latest = (ArrayList) lockRecordDao.getRecordWithScopeTime(scopeStart, scopeEnd);
            // The signature is taken before updatePie can merge durations into these same record
            // objects, so it reflects the stored values.
            recordsSignature = buildRecordSignature(latest);
            updateTotalDuration(latest);
            updatePie(latest);
        }
    }

    public final void updateTotalDuration(ArrayList list) {
        // A null lockMinute counts as zero, so a record without a duration does not break the
        // total.
        int total = 0;
        for (int i = 0; i < list.size(); i++) {
            LockRecord r = (LockRecord) list.get(i);
            total = total + (r.getLockMinute() == null ? 0 : r.getLockMinute());
        }
        // Splits the total into hours and minutes. For example, 135 minutes would show as 2 and
        // 15.
        HourMinute value = CommonUtils.toHourMinute(total);
        binding.tvLockHour.setText(value.hour + "");
        binding.tvLockMinute.setText(value.minute + "");
    }

    public final void updatePie(ArrayList list) {
        // Read once to choose which pie view is visible. The branches below read the same setting
        // again to choose how to fill it.
        boolean useMpaChart = StudyRoomHelper.getBooleanSetting("IS_USE_MPACHART", true);
        if (useMpaChart) {
            binding.mpPieChart.setVisibility(View.VISIBLE);
            binding.flPie.setVisibility(View.GONE);
        } else {
            binding.mpPieChart.setVisibility(View.GONE);
            binding.flPie.setVisibility(View.VISIBLE);
        }
        // true groups slices by task. Otherwise the else branch groups by title.
        if (StudyRoomHelper.getBooleanSetting("IS_ROOM_LOCK_GROUP_TASK", false)) {
            ArrayList mergedTaskRecords = StudyRoomHelper.mergeLockRecordsByTask(list);
            // The deep copy keeps every task's total for the legend before small records may be
            // folded together for the chart.
            ArrayList mergedTaskAllRecord = (ArrayList) StudyRoomHelper.deepCopySerializable(mergedTaskRecords);
            // When enabled, the chart shows the merged list while the legend still gets the full
            // copy.
            if (StudyRoomHelper.getBooleanSetting("IS_MERGE_LITTLE_RECORD", false)) {
                mergedTaskRecords = StudyRoomHelper.mergeSmallRecords(mergedTaskRecords);
            }
            ArrayList taskColors = new ArrayList<>();
            for (int i = 0; i < mergedTaskRecords.size(); i++) {
                // colors must hold at least one entry, because nextInt needs a positive bound.
                // Colours are drawn at random on every reload, so the same title can change colour
                // between refreshes.
                int colorIndex = new Random().nextInt(colors.size());
                taskColors.add(colors.get(colorIndex));
            }
            // The last argument is true on the task path and false on the title path.
            if (StudyRoomHelper.getBooleanSetting("IS_USE_MPACHART", true)) {
                PieChartHelper.bindPieChart(getContext(), binding.mpPieChart, mergedTaskRecords, taskColors, true);
            } else {
                // A new config is built for each reload, so an earlier chart's entries are never
                // reused.
                pieDataSource = StudyRoomHelper.createChartConfig(getContext());
                StudyRoomHelper.buildTaskChartEntries(taskDao, pieDataSource, mergedTaskRecords, taskColors);
            }
            // Receives both the full and the possibly merged list, together with colours that
            // match the merged list index for index.
            StudyRoomHelper.fillChartLegends(
                    getContext(),
                    mergedTaskAllRecord,
                    mergedTaskRecords,
                    taskColors,
                    binding.llLegends,
                    true
            );
        } else {
            // Folds records with equal titles into the first record seen with that title. For
            // example, "Math" 30, "Art" 20 and "Math" 15 become "Math" 45 and "Art" 20, in
            // first-seen order.
            ArrayList mergedRecords = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                LockRecord item = (LockRecord) list.get(i);
                boolean match = false;
                for (int j = 0; j < mergedRecords.size(); j++) {
                    LockRecord merged = (LockRecord) mergedRecords.get(j);
                    if (merged.getTitle().equals(item.getTitle())) {
                        match = true;
                        int duration = merged.getLockMinute();
                        duration = duration + item.getLockMinute();
                        // Changes the first matching record in place. That object is an element of
                        // the list returned by the DAO.
                        merged.setLockMinute(duration);
                        break;
                    }
                }
                if (!match) {
                    mergedRecords.add(item);
                }
            }
            // Deep copy taken after title merging, so the legend keeps per-title totals even if
            // small records are merged next.
            ArrayList mergedAllRecord = (ArrayList) StudyRoomHelper.deepCopySerializable(mergedRecords);
            if (StudyRoomHelper.getBooleanSetting("IS_MERGE_LITTLE_RECORD", false)) {
                mergedRecords = StudyRoomHelper.mergeSmallRecords(mergedRecords);
            }
            // One random palette colour per slice, as on the task path. Two slices can get the
            // same colour.
            ArrayList titleColors = new ArrayList<>();
            for (int i = 0; i < mergedRecords.size(); i++) {
                int colorIndex = new Random().nextInt(colors.size());
                titleColors.add(colors.get(colorIndex));
            }
            if (StudyRoomHelper.getBooleanSetting("IS_USE_MPACHART", true)) {
                PieChartHelper.bindPieChart(getContext(), binding.mpPieChart, mergedRecords, titleColors, false);
            } else {
                pieDataSource = StudyRoomHelper.createChartConfig(getContext());
                StudyRoomHelper.buildChartEntries(pieDataSource, mergedRecords, titleColors);
            }
            StudyRoomHelper.fillChartLegends(
                    getContext(),
                    mergedAllRecord,
                    mergedRecords,
                    titleColors,
                    binding.llLegends,
                    false
            );
        }
        // The AnimatedPieView is replaced on every reload. The old one is removed first so views
        // do not pile up in flPie.
        if (!useMpaChart) {
            binding.flPie.removeAllViews();
            AnimatedPieView pieView = new AnimatedPieView(getContext());
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            pieView.setLayoutParams(lp);
            binding.flPie.addView(pieView);
            pieView.start(pieDataSource);
        }
    }

    /**
     * Builds one point per day from start to end, valued by that day's focus minutes. It also sets
     * the chart's x-axis labels and marker as a side effect.
     */
    public final LineData buildLineData(long start, long end, LineChart chart) {
        ArrayList<Entry> values = new ArrayList<>();
        // One entry per date that has records. Dates with no records are missing, and the loop
        // below plots them as 0.
        ArrayList dailyRecords = queryDailyRecords(start, end);
        long diff = end - start;
        int count = 0;
        // A range of whole 24-hour days gives the count directly. For example, todayEnd minus 7
        // days to todayEnd is 604,800,000 ms, which is exactly 7 days.
        long mod = diff % 86400000L;
        if (mod == 0) {
            count = (int) (diff / 86400000L);
        } else {
            Date d1 = new Date();
            d1.setTime(start);
            Date d2 = new Date();
            d2.setTime(end);
            // Fallback when the span is not a whole number of days. The count becomes the
            // calendar-day difference plus one, taken from DAY_OF_YEAR.
            Calendar cal1 = Calendar.getInstance();
            cal1.setTime(d1);
            Calendar cal2 = Calendar.getInstance();
            cal2.setTime(d2);
            int day1 = cal1.get(Calendar.DAY_OF_YEAR);
            int day2 = cal2.get(Calendar.DAY_OF_YEAR);
            int year1 = cal1.get(Calendar.YEAR);
            int year2 = cal2.get(Calendar.YEAR);
            int delta = day2 - day1;
            // Across a year boundary, the lengths of each full year from year1 to year2 - 1 are
            // added, then the day-of-year difference.
            if (year1 != year2) {
                int i = year1;
                delta = 0;
                while (i < year2) {
                    // Gregorian leap-year rule: divisible by 4 and not by 100, or divisible by
                    // 400.
                    if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0) {
                        delta = delta + 366;
                    } else {
                        delta = delta + 365;
                    }
                    i = i + 1;
                }
                // Example: from 30 Dec 2023 (day 364) to 2 Jan 2024 (day 2) gives 365 + (2 - 364)
                // = 3, and the count below becomes 4.
                delta = delta + (day2 - day1);
            } else {
                delta = day2 - day1;
                System.out.println("判断day2 - day1 : " + delta);
            }
            // The +1 counts both the first and last calendar day.
            count = delta + 1;
        }
        ArrayList ticks = new ArrayList<>();
        long i2 = 0;
        while (i2 < count) {
            // The i2-th day counted from start, in fixed 24-hour steps.
            long item = start + i2 * 86400000L;
            int mins = 0;
            try {
                for (Iterator it = dailyRecords.iterator(); it.hasNext(); ) {
                    LockRecord r = (LockRecord) it.next();
                    // In midnight mode four hours are taken off before formatting, as
                    // queryDailyRecords does. This lets the tick's date match the startDate keys
                    // that method produced.
                    String day = CommonUtils.formatDate(item - (isMidnightMode() ? 4 : 0) * 3600000L);
                    String sd = r.getStartDate();
                    // The daily list has at most one entry per date, so this finds that day's
                    // total or leaves 0.
                    if (day.equals(sd)) {
                        mins = r.getLockMinute();
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // The x value is the day index, which the IndexAxisValueFormatter below maps back to a
            // label.
            Entry e = new Entry(i2, mins);
            values.add(e);
            // Month-day labels without leading zeros, such as "3-7". They do not include a year.
            SimpleDateFormat fmt = new SimpleDateFormat("M-d");
            String label = fmt.format(item);
            ticks.add(label);
            i2 = i2 + 1;
        }
        XAxis xAxis = chart.getXAxis();
        // Label i belongs to entry x = i. This only holds because ticks and values are filled in
        // the same loop.
        String[] ticks1 = (String[]) ticks.toArray(new String[ticks.size()]);
        IndexAxisValueFormatter vf = new IndexAxisValueFormatter(ticks1);
        xAxis.setValueFormatter(vf);
        // The marker needs a context to inflate its layout. When the fragment has none, the chart
        // keeps its previous marker.
        if (getContext() != null) {
            // The marker gets the same label list, so a highlighted point can show its date.
            ChartMarkerView mv = new ChartMarkerView(getContext(), R.layout.chart_mark_view);
            mv.labels = ticks;
            mv.labelView = (TextView) mv.findViewById(R.id.tv_date);
            mv.unitView = (TextView) mv.findViewById(R.id.tv_content);
            chart.setMarker(mv);
        }
        // A curved, filled line with dots and value texts turned off. The legend that would show
        // the label is disabled in styleLineChart.
        LineDataSet set = new LineDataSet(values, "最近");
        set.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set.setLineWidth(1.25f);
        set.setCircleRadius(2.5f);
        set.setCircleHoleRadius(1);
        set.setDrawCircles(false);
        set.setDrawCircleHole(false);
        // 线条颜色
        int lineColor = this.getResources().getColor(R.color.red_d66767);
        set.setColor(lineColor);
        // 圆点颜色
        int circleColor = this.getResources().getColor(R.color.red_d66767);
        set.setCircleColor(circleColor);
        set.setHighLightColor(this.getResources().getColor(R.color.red_b72f2f));
        set.setDrawValues(false);
        set.setDrawFilled(true);
        set.setFillColor(this.getResources().getColor(R.color.red_d66767));
        // Fill alpha is on a 0 to 255 scale, so 10 gives a faint tint under the line.
        set.setFillAlpha(10);
        return new LineData(new LineDataSet[]{set});
    }

    /**
     * Draws the recent-days chart for [start, end) and records which window it shows. It does
     * nothing unless the fragment is attached to an activity.
     */
    public final void loadLineChart(long start, long end, int days) {
        if (this.getActivity() != null && isAdded()) {
            LineData data = buildLineData(start, end, binding.chartLast);
            // The chart has a single data set, so index 0 is always the one built above.
            data.getDataSetByIndex(0).setCircleHoleColor(getResources().getColor(R.color.translate));
            binding.chartLast.setData(data);
            // postInvalidate asks for a redraw on the UI thread after the new data is set.
            binding.chartLast.postInvalidate();
            String s = CommonUtils.formatShortDate(start);
            // end - 1 makes the title show the last included day rather than the exclusive end.
            String e = CommonUtils.formatShortDate(end - 1);
            binding.tvLastTitle.setText(s + "-" + e);
            chartDays = days;
            // Maps the window length to its segment. A length outside the listed values falls back
            // to the 30-day segment.
            int tabIndex = 2;
            if (days == 7) {
                tabIndex = 0;
            } else if (days == 15) {
                tabIndex = 1;
            } else if (days == 30) {
                tabIndex = 2;
            } else if (days == 0) {
                tabIndex = 3;
            }
            binding.segmentLastType.setSelectedIndex(tabIndex, true);
        }
    }

    /**
     * Moves the monthly chart one month back for a negative step, one month forward for a positive
     * step, or redraws the current month for 0. Each time it redraws and retitles the chart.
     */
    public final void shiftMonth(int step) {
        if (this.getActivity() == null || !isAdded()) {
            return;
        }
        if (step < 0) {
            // monthCursor is a month start, so one day earlier lands in the previous month.
            // periodStart below then snaps back to that month's first instant.
            monthCursor = monthCursor - 86400000L;
        } else if (step != 0) {
            // 2,764,800,000 ms is 32 days. From a month start that passes the end of any month of
            // up to 31 days and lands early in the next month.
            monthCursor = monthCursor + 2764800000L;
        }
        long start = periodStart(CommonUtils.formatDate(monthCursor));
        long end = periodEnd(start);
        // Stores the snapped month start so the next shift begins from a month boundary.
        monthCursor = start;
        LineData data = buildLineData(start, end, binding.chartMonth);
        data.getDataSetByIndex(0).setCircleHoleColor(getResources().getColor(R.color.translate));
        binding.chartMonth.setData(data);
        binding.chartMonth.postInvalidate();
        String label = CommonUtils.formatMonthLabel(start);
        binding.tvMonthTitle.setText("月度数据 " + label);
    }

    /**
     * Static because it uses only the chart. Dragging stays on but scaling and pinch zoom are off,
     * and the extra offsets leave room for labels.
     */
    public static void styleLineChart(LineChart chart) {
        chart.getDescription().setEnabled(false);
        chart.setTouchEnabled(true);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(false);
        chart.setPinchZoom(false);
        chart.setExtraBottomOffset(20);
        chart.setExtraTopOffset(20);
        chart.setExtraLeftOffset(12);
        chart.setExtraRightOffset(12);
        chart.setNoDataText("专注记录为空");
        chart.getLegend().setEnabled(false);
    }

    /**
     * Needs an attached fragment, because colours are read from resources.
     */
    public final void styleXAxis(LineChart chart) {
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(11.0f);
        xAxis.setTextColor(getResources().getColor(R.color.gray_757575));
        xAxis.setDrawGridLines(false);
        xAxis.setDrawGridLinesBehindData(false);
        xAxis.setAxisLineColor(getResources().getColor(R.color.gray_aaaaaa));
        xAxis.setAxisLineWidth(1);
    }

    /**
     * The right axis is hidden. The left axis starts at 0, since minutes are never negative, and
     * shows five labels with dashed grid lines.
     */
    public final void styleLeftAxis(LineChart chart) {
        YAxis leftAxis = chart.getAxisLeft();
        chart.getAxisRight().setEnabled(false);
        leftAxis.setLabelCount(5);
        leftAxis.setAxisMinimum(0.0f);
        leftAxis.enableGridDashedLine(10, 10, 0);
        leftAxis.setGridColor(getResources().getColor(R.color.gray_aaaaaa));
    }

    /**
     * Total focus minutes in [start, end), summed from the daily totals.
     */
    public final int sumMinutes(long start, long end) {
        ArrayList list = queryDailyRecords(start, end);
        int sum = 0;
        for (int i = 0; i < list.size(); i++) {
            LockRecord r = (LockRecord) list.get(i);
            int mins = (r.getLockMinute() == null ? 0 : r.getLockMinute());
            sum = sum + mins;
        }
        return sum;
    }

    /**
     * Groups the records in [start, end) into one record per date, holding the date as startDate
     * and the summed minutes as lockMinute.
     */
    public final ArrayList queryDailyRecords(long start, long end) {
        ArrayList records = (ArrayList) lockRecordDao.getRecordWithScopeTime(start, end);
        ArrayList days = new ArrayList<>();
        // Returns a new empty list, so callers can always iterate the result.
        if (StudyRoomHelper.isEmptyList(records)) {
            return days;
        }
        // The map finds a date's entry, while the days list keeps the order in which dates first
        // appear in the DAO result.
        LinkedHashMap map = new LinkedHashMap<>();
        for (LockRecord r : (ArrayList<LockRecord>) records) {
            String date = "";
            if (r != null && r.getStartTime() != null) {
                // In midnight mode the start time is moved back four hours first. For example, a
                // session starting at 02:00 on the 5th counts toward the 4th.
                date = CommonUtils.formatDate(r.getStartTime() - (isMidnightMode() ? 4 : 0) * 3600000L);
            }
            // A null record or one without a start time leaves date empty and is skipped.
            if (StudyRoomHelper.isNullOrBlank(date)) {
                continue;
            }
            LockRecord day = (LockRecord) map.get(date);
            // The first record of a date creates its entry at 0 minutes. Later records of that
            // date add to it.
            if (day == null) {
                day = new LockRecord();
                day.setStartDate(date);
                day.setLockMinute(0);
                map.put(date, day);
                days.add(day);
            }
            int add = r.getLockMinute() == null ? 0 : r.getLockMinute();
            int merged = day.getLockMinute() + add;
            day.setLockMinute(merged);
        }
        // Every returned entry has a non-null lockMinute, so callers add these values without null
        // checks.
        return days;
    }

    /**
     * Redraws everything in order: the pie scope, the recent chart, the month the monthly chart is
     * on (not always the current month), then the stat tiles. The tiles are today versus
     * yesterday, the total and current streak, the longest streak, week versus last week, month
     * versus last month, and the last 7 and last 15 days against the windows before them.
     */
    public final void refreshStats() {
        // 统计与已选日期范围联动的专注
        reloadRecords();
        // 近X天统计与折线
        long todayEnd = todayEnd();
        // Only the three fixed windows are redrawn. Any other chartDays value leaves the chart as
        // it was.
        if (chartDays == 7) {
            loadLineChart(todayEnd - 604800000L, todayEnd, 7);
        } else if (chartDays == 15) {
            loadLineChart(todayEnd - 1296000000L, todayEnd, 15);
        } else if (chartDays == 30) {
            loadLineChart(todayEnd - 2592000000L, todayEnd, 30);
        }
        // 月度数据
        shiftMonth(0);
        synchronized (this) {
            // 统计今天专注多长时间
            long start = todayStart();
            // Today as one fixed 24-hour range from todayStart, matching the DAY scope.
            long end = start + 86400000L;
            int totalDuration = sumMinutes(start, end);
            if (totalDuration > 0) {
                String s = CommonUtils.formatDuration(totalDuration);
                binding.tvStatToday.setText(s);
            } else {
                binding.tvStatToday.setText("0分钟");
            }
            // 统计昨天专注多长时间
            start = start - 86400000L;
            // The same window moved back one day gives yesterday.
            end = end - 86400000L;
            int lastDayDuration = sumMinutes(start, end);
            if (lastDayDuration > 0) {
                String text = CommonUtils.formatDuration(lastDayDuration);
                binding.tvStatYesterday.setText(text);
            } else {
                binding.tvStatYesterday.setText("0分钟");
            }
            // 今日专注对比昨日涨幅
            if (totalDuration == 0) {
                // The zero checks come first because formatPercent divides by the base. Since
                // today is checked first, when both days are 0 the tile shows -100% with the down
                // arrow.
                binding.tvStatTodayPercent.setText("-100%");
                binding.ivStatTodayTrend.setImageResource(R.drawable.ic_down_red);
            } else if (lastDayDuration == 0) {
                binding.tvStatTodayPercent.setText("100%");
                binding.ivStatTodayTrend.setImageResource(R.drawable.ic_up_green);
            } else {
                // Yesterday is non-zero here, so the division is defined. For example, 90 against
                // 60 minutes shows "50%".
                String percent = formatPercent(totalDuration, lastDayDuration);
                binding.tvStatTodayPercent.setText(percent);
                if (totalDuration < lastDayDuration) {
                    // 下降
                    binding.ivStatTodayTrend.setImageResource(R.drawable.ic_down_red);
                } else {
                    // 上升
                    binding.ivStatTodayTrend.setImageResource(R.drawable.ic_up_green);
                }
            }
        }
        synchronized (this) {
            // 统计总共专注了多久.
            ArrayList totals = queryDailyRecords(0, todayEnd());
            if (StudyRoomHelper.isNotEmptyList(totals)) {
                int overall = 0;
                for (LockRecord d : (ArrayList<LockRecord>) totals) {
                    overall = overall + d.getLockMinute();
                }
                String text = CommonUtils.formatDuration(overall);
                binding.tvStatTotal.setText(text);
            } else {
                binding.tvStatTotal.setText("0分钟");
            }
            // 连续专注天数
            if (StudyRoomHelper.isNotEmptyList(totals)) {
                // The current streak is measured from the list's first entry.
                LockRecord first = (LockRecord) totals.get(0);
                // 今天断了
                if (CommonUtils.daysBetween(first.getStartDate(), CommonUtils.getTodayString()) != 0) {
                    // The tip shows whenever the first day is a day other than today.
                    binding.tvStatContinuousTips.setVisibility(View.VISIBLE);
                } else {
                    binding.tvStatContinuousTips.setVisibility(View.INVISIBLE);
                }
                int continuity = 0;
                // A streak is counted only when the first entry is within -1 of today by
                // daysBetween. Otherwise the current streak is 0.
                if (CommonUtils.daysBetween(first.getStartDate(), CommonUtils.getTodayString()) >= -1) {
                    int count = 1;
                    // Walks adjacent pairs from the first entry and counts days until two
                    // neighbours are more than one day apart. For example, three entries one day
                    // apart each give 3.
                    for (int i = 0; i < totals.size(); ) {
                        LockRecord recordI = (LockRecord) totals.get(i);
                        i = i + 1;
                        // On the last element the index is already at the end, so continue exits
                        // the loop without a further comparison.
                        if (i >= totals.size()) {
                            continue;
                        }
                        LockRecord recordNext = (LockRecord) totals.get(i);
                        long interval = CommonUtils.daysBetween(recordI.getStartDate(), recordNext.getStartDate());
                        if (interval > 1) {
                            break;
                        }
                        count = count + 1;
                    }
                    // A list with a single entry gives a streak of 1.
                    continuity = count;
                } else {
                    continuity = 0;
                }
                binding.tvStatContinuous.setText(continuity + "天");
            } else {
                binding.tvStatContinuous.setText("0天");
            }
        }
        synchronized (this) {
            // 最长连续
            ArrayList history = queryDailyRecords(0, todayEnd());
            if (StudyRoomHelper.isEmptyList(history)) {
                binding.tvStatMaxContinuous.setText("0天");
                streakGroups = new ArrayList<>();
            } else {
                // Splits the daily list into runs, starting a new run wherever two neighbours are
                // more than one day apart.
                ArrayList groups = new ArrayList<>();
                ArrayList current = new ArrayList<>();
                for (int i = 0; i < history.size(); i++) {
                    LockRecord ci = (LockRecord) history.get(i);
                    current.add(ci);
                    if ((i + 1) < history.size()) {
                        LockRecord ni = (LockRecord) history.get(i + 1);
                        if (CommonUtils.daysBetween(ci.getStartDate(), ni.getStartDate()) > 1) {
                            groups.add(current);
                            current = new ArrayList<>();
                        }
                    }
                }
                // The last run never reaches a split, so it is added here.
                if (StudyRoomHelper.isNotEmptyList(current)) {
                    groups.add(current);
                }
                ArrayList best = new ArrayList<>();
                for (ArrayList g : (ArrayList<ArrayList>) groups) {
                    // Strictly greater, so among runs of equal length the first one found is kept.
                    if (g.size() > best.size()) {
                        best = g;
                    }
                }
                // Kept for the toast in onClick, which shows the first and last dates of this run.
                streakGroups = best;
                binding.tvStatMaxContinuous.setText(best.size() + "天");
            }
        }
        synchronized (this) {
            // 本周
            long ws = weekStart();
            // This week counts from the week start to the end of today.
            long we = todayEnd();
            ArrayList weekRecords = queryDailyRecords(ws, we);
            int weekMinutes = 0;
            if (StudyRoomHelper.isNotEmptyList(weekRecords)) {
                for (LockRecord d : (ArrayList<LockRecord>) weekRecords) {
                    weekMinutes = weekMinutes + d.getLockMinute();
                }
                String text = CommonUtils.formatDuration(weekMinutes);
                binding.tvStatWeek.setText(text);
            } else {
                binding.tvStatWeek.setText("0分钟");
            }
            // 上周
            long lws = ws - 604800000L;
            long lwe = ws;
            // Last week is the 7 days just before this week's start, [ws - 7d, ws). The total is
            // kept for the week tile's toast.
            lastWeekMinutes = sumMinutes(lws, lwe);
            // 与上周对比
            if (weekMinutes == 0) {
                // Same order of zero checks as the day tile. Zero this week shows -100% even when
                // last week was also zero.
                binding.tvStatWeekPercent.setText("-100%");
                binding.ivStatWeek.setImageResource(R.drawable.ic_down_red);
            } else if (lastWeekMinutes == 0) {
                binding.tvStatWeekPercent.setText("100%");
                binding.ivStatWeek.setImageResource(R.drawable.ic_up_green);
            } else {
                // Example: 50 against 60 minutes gives -16.7%.
                String percent = formatPercent(weekMinutes, lastWeekMinutes);
                binding.tvStatWeekPercent.setText(percent);
                if (weekMinutes < lastWeekMinutes) {
                    binding.ivStatWeek.setImageResource(R.drawable.ic_down_red);
                } else {
                    binding.ivStatWeek.setImageResource(R.drawable.ic_up_green);
                }
            }
        }
        synchronized (this) {
            // 本月
            String today = CommonUtils.getTodayString();
            // Start of the current month, in midnight mode if it is on. The month total runs from
            // here to the end of today.
            long ms = periodStart(today);
            long me = todayEnd();
            ArrayList monthDays = queryDailyRecords(ms, me);
            int monthMinutes = 0;
            if (StudyRoomHelper.isNotEmptyList(monthDays)) {
                for (LockRecord d : (ArrayList<LockRecord>) monthDays) {
                    monthMinutes = monthMinutes + d.getLockMinute();
                }
                String text = CommonUtils.formatDuration(monthMinutes);
                binding.tvStatMonth.setText(text);
            } else {
                binding.tvStatMonth.setText("0分钟");
            }
            // 上个月
            String today2 = CommonUtils.formatDate(ms - 86400000L);
            // One day before this month's start falls in the previous month. Its period start and
            // this month's start bound the previous month.
            long lms = periodStart(today2);
            long lme = ms;
            // Kept for the month tile's toast.
            lastMonthMinutes = sumMinutes(lms, lme);
            // 与上月对比
            if (monthMinutes == 0) {
                // The same comparison rules as the week and day tiles.
                binding.tvStatMonthPercent.setText("-100%");
                binding.ivStatMonth.setImageResource(R.drawable.ic_down_red);
            } else if (lastMonthMinutes == 0) {
                binding.tvStatMonthPercent.setText("100%");
                binding.ivStatMonth.setImageResource(R.drawable.ic_up_green);
            } else {
                String percent = formatPercent(monthMinutes, lastMonthMinutes);
                binding.tvStatMonthPercent.setText(percent);
                if (monthMinutes < lastMonthMinutes) {
                    binding.ivStatMonth.setImageResource(R.drawable.ic_down_red);
                } else {
                    binding.ivStatMonth.setImageResource(R.drawable.ic_up_green);
                }
            }
        }
        synchronized (this) {
            // 上一个7天
            long end = todayEnd();
            // The last 7 days are [todayEnd - 7d, todayEnd), the same window as the 7-day line
            // chart.
            long start = end - 604800000L;
            ArrayList last7Days = queryDailyRecords(start, end);
            // This local variable hides the field of the same name. Here it holds the current
            // window's total, while this.last7Minutes gets the preceding window's total.
            int last7Minutes = 0;
            if (StudyRoomHelper.isNotEmptyList(last7Days)) {
                for (LockRecord d : (ArrayList<LockRecord>) last7Days) {
                    last7Minutes = last7Minutes + d.getLockMinute();
                }
                String text = CommonUtils.formatDuration(last7Minutes);
                binding.tvStatLast7.setText(text);
            } else {
                binding.tvStatLast7.setText("0分钟");
            }
            // 上两个7天
            int last14Minutes = sumMinutes(end - 1209600000L, start);
            // The field stores the sum of the 7 days before the current window, [todayEnd - 14d,
            // start). The 7-day tile's toast shows that value.
            this.last7Minutes = last14Minutes;
            // 与前一个7天对比
            if (last7Minutes == 0) {
                // Zero in the current window is checked before the preceding one, as on the other
                // tiles.
                binding.tvStatLast7Percent.setText("-100%");
                binding.ivStatLast7.setImageResource(R.drawable.ic_down_red);
            } else if (this.last7Minutes == 0) {
                binding.tvStatLast7Percent.setText("100%");
                binding.ivStatLast7.setImageResource(R.drawable.ic_up_green);
            } else {
                String percent = formatPercent(last7Minutes, this.last7Minutes);
                binding.tvStatLast7Percent.setText(percent);
                if (last7Minutes < this.last7Minutes) {
                    binding.ivStatLast7.setImageResource(R.drawable.ic_down_red);
                } else {
                    binding.ivStatLast7.setImageResource(R.drawable.ic_up_green);
                }
            }
        }
        synchronized (this) {
            // 上一个15天
            long end = todayEnd();
            // 1,296,000,000 ms is 15 days, the same window as the 15-day line chart.
            long start = end - 1296000000L;
            ArrayList last15Days = queryDailyRecords(start, end);
            // This local hides the field. The field receives the preceding 15-day total below.
            int last15Minutes = 0;
            if (StudyRoomHelper.isNotEmptyList(last15Days)) {
                for (LockRecord d : (ArrayList<LockRecord>) last15Days) {
                    last15Minutes = last15Minutes + d.getLockMinute();
                }
                String text = CommonUtils.formatDuration(last15Minutes);
                binding.tvStatLast15.setText(text);
            } else {
                binding.tvStatLast15.setText("0分钟");
            }
            // 上上个15天
            int last30Minutes = sumMinutes(end - 2592000000L, start);
            // The preceding 15 days are [todayEnd - 30d, start), and the 15-day tile's toast shows
            // their total.
            this.last15Minutes = last30Minutes;
            // 与前一个15天对比
            if (last15Minutes == 0) {
                // Same comparison rules as the 7-day tile.
                binding.tvStatLast15Percent.setText("-100%");
                binding.ivStatLast15.setImageResource(R.drawable.ic_down_red);
            } else if (this.last15Minutes == 0) {
                binding.tvStatLast15Percent.setText("100%");
                binding.ivStatLast15.setImageResource(R.drawable.ic_up_green);
            } else {
                String percent = formatPercent(last15Minutes, this.last15Minutes);
                binding.tvStatLast15Percent.setText(percent);
                if (last15Minutes < this.last15Minutes) {
                    binding.ivStatLast15.setImageResource(R.drawable.ic_down_red);
                } else {
                    binding.ivStatLast15.setImageResource(R.drawable.ic_up_green);
                }
            }
        }
    }

    /**
     * The setting is read on every call, so every date calculation picks up a change the next time
     * it runs.
     */
    public static boolean isMidnightMode() {
        return com.zz.studyroom.utils.StudyRoomHelper.getBooleanSetting("LOCK_RECORD_MIDNIGHT_MODE", false);
    }

    /**
     * Start of today. Per the comment on parseDayStart, that is 04:00 in midnight mode.
     */
    public static long todayStart() {
        String today = CommonUtils.getTodayString();
        return parseDayStart(today);
    }

    /**
     * Adds a fixed 24 hours to today's start, giving the exclusive end of today.
     */
    public static long todayEnd() {
        return todayStart() + 86400000L;
    }

    /**
     * In midnight mode it finds the Monday of the current week, then takes that day's start with
     * the four-hour offset.
     */
    public static long weekStart() {
        if (!isMidnightMode()) {
            return CommonUtils.getWeekStartMillis();
        }
        Calendar cal = Calendar.getInstance();
        Date today = CommonUtils.parseDate(CommonUtils.getTodayString());
        cal.setTime(today);
        // Renumbers Calendar's Sunday = 1 ... Saturday = 7 as Monday = 1 ... Sunday = 7.
        int weekday = cal.get(Calendar.DAY_OF_WEEK);
        if (weekday == Calendar.SUNDAY) {
            weekday = 7;
        } else {
            weekday = weekday - 1;
        }
        // Moves back weekday - 1 days. For example, Wednesday is 3, so it moves back 2 days to
        // Monday, and Sunday is 7, so it moves back 6.
        cal.add(Calendar.DATE, -weekday + 1);
        String date = CommonUtils.formatDate(cal.getTimeInMillis());
        return parseDayStart(date);
    }

    /**
     * Gives the percentage change of current over base, rounded half-up to at most one decimal.
     * For example, 45 against 30 gives "50%" and 25 against 30 gives "-16.7%". base must be
     * non-zero, and every caller checks for zero first.
     */
    public static String formatPercent(int current, int base) {
        DecimalFormat df = new DecimalFormat("0.#");
        df.setRoundingMode(RoundingMode.HALF_UP);
        // The cast to double avoids integer division, which would round every change below 100% to
        // 0.
        double percent = (current - base) / (double) base;
        return df.format(percent * 100) + "%";
    }

    // 凌晨模式下以 4 点作为一天的开始
    public static long parseDayStart(String date) {
        // Passes a 4-hour or 0-hour offset to the parser for the given date.
        int offset = isMidnightMode() ? 4 : 0;
        return CommonUtils.parseMillisWithOffset(offset, date);
    }

    /**
     * First instant of the month containing dateStr. In midnight mode the date is shifted first,
     * then the month's first day is taken with the four-hour offset.
     */
    public static long periodStart(String dateStr) {
        if (!isMidnightMode()) {
            return CommonUtils.getMonthStart(dateStr);
        }
        String shifted = CommonUtils.getMonthFirstDay(CommonUtils.toMidnightShiftDate(dateStr));
        return parseDayStart(shifted);
    }

    /**
     * Exclusive end of the month that begins at start. In midnight mode it is the start of the
     * month's last day plus 24 hours.
     */
    public static long periodEnd(long start) {
        if (!isMidnightMode()) {
            return CommonUtils.getMonthEnd(CommonUtils.formatDate(start));
        }
        String shifted = CommonUtils.getMonthLastDay(CommonUtils.shiftDate(CommonUtils.formatDate(start)));
        return parseDayStart(shifted) + 86400000L;
    }

    /**
     * Builds a text fingerprint from the count and each record's title, task id and minutes, in
     * list order. A change to other fields leaves it the same, while a reordered list produces a
     * different one.
     */
    public static String buildRecordSignature(ArrayList list) {
        if (StudyRoomHelper.isEmptyList(list)) {
            // An empty list gives "count=0". Every signature begins with "count=", so the empty
            // string set on logout never matches one.
            return "count=0";
        }
        StringBuilder builder = new StringBuilder("count=");
        builder.append(list.size());
        for (int i = 0; i < list.size(); i++) {
            LockRecord record = (LockRecord) list.get(i);
            builder.append("|title=").append(record.getTitle());
            builder.append("|taskID=").append(record.getTaskID());
            builder.append("|lockMinute=").append(record.getLockMinute());
        }
        return builder.toString();
    }

    /**
     * Handles every view registered with this. The date arrows move the pie scope, the month
     * arrows move the monthly chart, and the stat tiles open records or show toasts.
     */
    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // The left arrow moves the scope back by one period. The scope type decides the period.
        if (id == R.id.iv_date_left) {
            switch (scopeType) {
                case "DAY":
                    scopeStart = scopeStart - 86400000L;
                    scopeEnd = scopeEnd - 86400000L;
                    break;
                case "WEEK":
                    scopeStart = scopeStart - 604800000L;
                    scopeEnd = scopeEnd - 604800000L;
                    break;
                case "MONTH":
                    // One day before a month start lands in the previous month. periodStart snaps
                    // to its first instant and periodEnd closes it.
                    scopeStart = scopeStart - 86400000L;
                    scopeStart = periodStart(CommonUtils.formatDate(scopeStart));
                    scopeEnd = periodEnd(scopeStart);
                    break;
                case "CUSTOM":
                    // The custom range is not shifted, but the label and pie are still refreshed
                    // below.
                    showToast("自选时间段 不支持左右切换");
                    break;
            }
            // Relabel and reload happen for every scope type, CUSTOM included.
            updateScopeLabel();
            reloadRecords();
        } else if (id == R.id.iv_date_right) {
            switch (scopeType) {
                case "DAY":
                    scopeStart = scopeStart + 86400000L;
                    scopeEnd = scopeEnd + 86400000L;
                    break;
                case "WEEK":
                    scopeStart = scopeStart + 604800000L;
                    scopeEnd = scopeEnd + 604800000L;
                    break;
                case "MONTH":
                    // Adds 32 days to the month start so it lands in the next month, then snaps to
                    // that month's start. This is the same step shiftMonth uses.
                    scopeStart = scopeStart + 2764800000L;
                    scopeStart = periodStart(CommonUtils.formatDate(scopeStart));
                    scopeEnd = periodEnd(scopeStart);
                    break;
                case "CUSTOM":
                    showToast("自选时间段 不支持左右切换");
                    break;
            }
            updateScopeLabel();
            reloadRecords();
        } else if (id == R.id.tv_date) {
            // 点击日期文本暂无操作
        } else if (id == R.id.iv_month_last) {
            shiftMonth(-1);
        } else if (id == R.id.iv_month_next) {
            shiftMonth(1);
        } else if (id == R.id.tv_stat_more) {
            // The new expanded state is saved, so onCreateView restores it next time.
            binding.expandLayout.toggle();
            StudyRoomHelper.putSettingValue("LOCK_STAT_IS_EXPAND", binding.expandLayout.isExpanded());
        } else if (id == R.id.ll_stat_today) {
            // Passes today's half-open range to the records screen under the SCOPE_START and
            // SCOPE_END keys.
            Bundle bundle = new Bundle();
            long start = todayStart();
            long end = start + 86400000L;
            bundle.putLong("SCOPE_START", start);
            bundle.putLong("SCOPE_END", end);
            StudyRoomHelper.startActivityFromContext(
                    getContext(),
                    ShareLockRecordsAct.class,
                    bundle
            );
        } else if (id == R.id.ll_stat_yesterday) {
            Bundle bundle = new Bundle();
            // Yesterday is the day ending where today starts.
            long end = todayStart();
            long start = end - 86400000L;
            bundle.putLong("SCOPE_START", start);
            bundle.putLong("SCOPE_END", end);
            StudyRoomHelper.startActivityFromContext(
                    getContext(),
                    ShareLockRecordsAct.class,
                    bundle
            );
        } else if (id == R.id.ll_stat_week) {
            // These toasts show the previous-period totals saved by the last refreshStats, not
            // values queried now.
            if (lastWeekMinutes == 0) {
                showToast("上周：无专注记录");
            } else {
                String text = CommonUtils.formatDuration(lastWeekMinutes);
                showToast("上周专注时长：" + text);
            }
        } else if (id == R.id.ll_stat_month) {
            if (lastMonthMinutes == 0) {
                showToast("上个月：无专注记录");
            } else {
                String text = CommonUtils.formatDuration(lastMonthMinutes);
                showToast("上个月专注时长：" + text);
            }
        } else if (id == R.id.ll_stat_last_7) {
            // Shows the field, which holds the 7 days before the current 7-day window.
            if (last7Minutes == 0) {
                showToast("上一个7天：无专注记录");
            } else {
                String text = CommonUtils.formatDuration(last7Minutes);
                showToast("上一个7天专注时长：" + text);
            }
        } else if (id == R.id.ll_stat_last_15) {
            if (last15Minutes == 0) {
                showToast("上一个15天：无专注记录");
            } else {
                String text = CommonUtils.formatDuration(last15Minutes);
                showToast("上一个15天专注时长：" + text);
            }
        } else if (id == R.id.ll_stat_max_continuous) {
            // Empty until refreshStats finds at least one day with records.
            if (StudyRoomHelper.isEmptyList(streakGroups)) {
                showToast("无专注记录");
            } else {
                // The first and last entries of the longest run are shown. The text puts the last
                // entry's date first and the first entry's date second.
                String maxEnd = CommonUtils.formatDateMillis(CommonUtils.parseDate(((LockRecord) streakGroups.get(0)).getStartDate()).getTime());
                String last = CommonUtils.formatDateMillis(CommonUtils.parseDate(((LockRecord) streakGroups.get(streakGroups.size() - 1)).getStartDate()).getTime());
                String text = last + " 至 " + maxEnd;
                showToast("最长连续天数：" + text);
            }
        } else if (id == R.id.layout_to_share_stat) {
            // Sharing needs a logged-in user. Otherwise the quick login dialog opens and nothing
            // is started.
            if (!StudyRoomHelper.isUserLoggedIn()) {
                new LoginQuickDialog(getContext()).show();
                return;
            }
            Bundle bundle = new Bundle();
            // Shares the pie's current scope, whatever its type.
            bundle.putLong("SCOPE_START", scopeStart);
            bundle.putLong("SCOPE_END", scopeEnd);
            StudyRoomHelper.startActivityFromContext(
                    getContext(),
                    ShareLockRecordsAct.class,
                    bundle
            );
        }
    }

    // ==================== 事件订阅 ====================

    /**
     * 专注记录变化时，若当前范围内的记录有变动则刷新统计。
     *
     * @param event 专注记录更新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateLockRecordEvent(UpdateLockRecordEvent event) {
        // Only reacts while attached. The DAO query runs here on the main thread, because of
        // ThreadMode.MAIN.
        if (this.getActivity() != null && isAdded()) {
            ArrayList latest = (ArrayList) lockRecordDao.getRecordWithScopeTime(scopeStart, scopeEnd);
            // Skips the full refresh when the scope's records have the same signature as at the
            // last reload. A change outside the scope does not redraw the other tiles.
            if (buildRecordSignature(latest).equals(recordsSignature)) {
                return;
            }
            refreshStats();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccessEvent(LoginSuccessEvent event) {
        // A Handler made without a looper uses the current thread's looper, which is the main
        // thread here.
        if (this.getActivity() != null && isAdded()) {
            // The refresh runs 3600 ms later. Attachment is checked when the event arrives and
            // again when the delayed task runs.
            new Handler().postDelayed(() -> {
                if (this.getActivity() != null && isAdded()) {
                    refreshStats();
                }
            }, 3600L);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logout(LogoutEvent event) {
        // Clearing the signature means the next record-update event always fails the comparison
        // and runs a full refreshStats.
        if (this.getActivity() != null && isAdded()) {
            recordsSignature = "";
            records.clear();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Undoes the register from onCreate, so the bus stops sending events to this fragment.
        EventBus.getDefault().unregister(this);
    }
}
