/*
 * Shows per-task statistics for a week or a month range: the group tabs pick which unfinished
 * tasks go into `tasks`, then either a seven-cube week grid or one three-month heat map per task
 * is drawn, with totals below. The shared fields `typeFilter`, `selectedGroup`, `viewMode`,
 * `scopeStart` and `scopeEnd` carry the choice between these steps. A tab click always runs
 * loadTasks, which ends in refreshStatistics. The date arrows and the week/month switch only run
 * refreshStatistics on the current list. Without an active VIP, nine built-in demo tasks with
 * random fills replace database data, and EventBus events trigger the matching reloads.
 */
package com.zz.studyroom.fragment;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.work.impl.OpcodeRunnable;

import com.zz.studyroom.base.BaseFragment;

import databinding.FragTaskStatBinding;

import app.time.DateFormatter;

import views.ViewFinder;

import com.zz.studyroom.R;
import app.ui.TaskDetailDialog;
import app.ui.CheckInTaskDetailDialog;
import com.zz.studyroom.activity.VipChargeActivity;
import com.zz.studyroom.bean.LockRecord;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.bean.TaskGroup;
import com.zz.studyroom.bean.TaskRecord;
import com.zz.studyroom.calendar.CustomDate;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.LockRecordDao;
import com.zz.studyroom.db.TaskDao;
import com.zz.studyroom.db.TaskGroupDao;
import com.zz.studyroom.db.TaskRecordDao;
import com.zz.studyroom.dialog.LoginQuickDialog;
import com.fenvevex.event.BackFromVipChargeEvent;
import com.fenvevex.event.LoginSuccessEvent;
import com.fenvevex.event.LogoutEvent;
import com.fenvevex.event.TaskGroupUpdateEvent;
import com.fenvevex.event.TaskRecordNetAllEvent;
import com.fenvevex.event.TaskRefreshEvent;
import com.fenvevex.event.TaskUpdateEvent;
import com.fenvevex.event.UpdateTaskRecordEvent;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.HourMinute;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TextHelper;
import com.zz.studyroom.view.SlidingSegmentedControl;
import com.zz.studyroom.view.contributGraph.ThreeMonthView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import me.grantland.widget.AutofitTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskStatFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Assigned only in onCreateView, after every required child view has been found, so each
     * method that reads it expects the view to exist.
     */
    public FragTaskStatBinding binding;

    public TaskDao taskDao;
    public TaskGroupDao taskGroupDao;
    public LockRecordDao lockRecordDao;
    public TaskRecordDao taskRecordDao;
    /**
     * The VIP path replaces this list with the DAO result; the demo path clears it and refills it
     * in place. The builders and updateSummary all iterate whichever list is current.
     */
    public ArrayList<Task> tasks = new ArrayList<>();
    public ArrayList<TaskGroup> groups = new ArrayList<>();

    /**
     * Non-null only when a user-created group tab is chosen. With typeFilter "GROUP", null means
     * the "未分组" tab, so only uncataloged tasks are loaded.
     */
    public TaskGroup selectedGroup;
    /**
     * One of "ALL", "NUM", "LOCK" or "GROUP", set by the tab listener and read by loadTasks to
     * choose the query or demo subset.
     */
    public String typeFilter = "ALL";
    /**
     * Either "WEEK" or "MONTH"; any other value matches no case in the builders, so nothing would
     * be drawn.
     */
    public String viewMode = "WEEK";
    /**
     * Range bounds in milliseconds. The week label shows scopeEnd - 1, so the week end is treated
     * as exclusive.
     */
    public long scopeStart;
    public long scopeEnd;
    /**
     * If set, onDestroy removes it from the segment control's callbacks before the view goes away.
     */
    public OpcodeRunnable pendingRunnable;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the fragment returns the root itself at the end, and the cast
        // to FrameLayout below expects that root type.
        View rootView = getLayoutInflater().inflate(R.layout.frag_task_stat, null, false);
        // Holds the ID currently being looked up, so a lookup that returns null can name the
        // missing resource in the exception after the labelled block.
        int missingId;
        // Look up every required child view; a missing one aborts with its resource name
        bind:
        {
            missingId = R.id.iv_date_left;
            ImageView ivDateLeft = (ImageView) ViewFinder.findChildViewById(missingId, rootView);
            if (ivDateLeft == null) break bind;
            missingId = R.id.iv_date_right;
            ImageView ivDateRight = (ImageView) ViewFinder.findChildViewById(missingId, rootView);
            if (ivDateRight == null) break bind;
            missingId = R.id.layout_collection_select;
            // Some views are only checked for presence and are not passed into the binding;
            // removing one from the layout still aborts creation.
            if ((HorizontalScrollView) ViewFinder.findChildViewById(missingId, rootView) == null) break bind;
            missingId = R.id.ll_group_container;
            LinearLayout llGroupContainer = (LinearLayout) ViewFinder.findChildViewById(missingId, rootView);
            if (llGroupContainer == null) break bind;
            missingId = R.id.ll_login;
            LinearLayout llLogin = (LinearLayout) ViewFinder.findChildViewById(missingId, rootView);
            if (llLogin == null) break bind;
            missingId = R.id.ll_month_container;
            LinearLayout llMonthContainer = (LinearLayout) ViewFinder.findChildViewById(missingId, rootView);
            if (llMonthContainer == null) break bind;
            missingId = R.id.ll_skip_to_vip;
            LinearLayout llSkipToVip = (LinearLayout) ViewFinder.findChildViewById(missingId, rootView);
            if (llSkipToVip == null) break bind;
            missingId = R.id.ll_week_container;
            LinearLayout llWeekContainer = (LinearLayout) ViewFinder.findChildViewById(missingId, rootView);
            if (llWeekContainer == null) break bind;
            missingId = R.id.ll_week_header;
            LinearLayout llWeekHeader = (LinearLayout) ViewFinder.findChildViewById(missingId, rootView);
            if (llWeekHeader == null) break bind;
            missingId = R.id.segment_week_month;
            SlidingSegmentedControl segmentWeekMonth = (SlidingSegmentedControl) ViewFinder.findChildViewById(missingId, rootView);
            if (segmentWeekMonth == null) break bind;
            missingId = R.id.tv_date;
            AutofitTextView tvDate = (AutofitTextView) ViewFinder.findChildViewById(missingId, rootView);
            if (tvDate == null) break bind;
            missingId = R.id.tv_empty_tips;
            AutofitTextView tvEmptyTips = (AutofitTextView) ViewFinder.findChildViewById(missingId, rootView);
            if (tvEmptyTips == null) break bind;
            missingId = R.id.tv_group_template;
            if ((TextView) ViewFinder.findChildViewById(missingId, rootView) == null) break bind;
            missingId = R.id.tv_group_un_cataloged;
            if ((TextView) ViewFinder.findChildViewById(missingId, rootView) == null) break bind;
            missingId = R.id.tv_hours_unit;
            if ((TextView) ViewFinder.findChildViewById(missingId, rootView) == null) break bind;
            missingId = R.id.tv_lock_hours;
            TextView tvLockHours = (TextView) ViewFinder.findChildViewById(missingId, rootView);
            if (tvLockHours == null) break bind;
            missingId = R.id.tv_lock_minutes;
            TextView tvLockMinutes = (TextView) ViewFinder.findChildViewById(missingId, rootView);
            if (tvLockMinutes == null) break bind;
            missingId = R.id.tv_lock_times;
            TextView tvLockTimes = (TextView) ViewFinder.findChildViewById(missingId, rootView);
            if (tvLockTimes == null) break bind;
            missingId = R.id.tv_minutes_unit;
            if ((TextView) ViewFinder.findChildViewById(missingId, rootView) == null) break bind;
            missingId = R.id.tv_num_times;
            TextView tvNumTimes = (TextView) ViewFinder.findChildViewById(missingId, rootView);
            if (tvNumTimes == null) break bind;
            missingId = R.id.tv_total_times;
            TextView tvTotalTimes = (TextView) ViewFinder.findChildViewById(missingId, rootView);
            if (tvTotalTimes == null) break bind;

            // Reached only when every lookup succeeded; the argument order must match the binding
            // constructor's parameter order.
            binding = new FragTaskStatBinding((FrameLayout) rootView, ivDateLeft, ivDateRight, llGroupContainer,
                    llLogin, llMonthContainer, llSkipToVip, llWeekContainer, llWeekHeader, segmentWeekMonth,
                    tvDate, tvEmptyTips, tvLockHours, tvLockMinutes, tvLockTimes, tvNumTimes, tvTotalTimes);
            // EventBus throws if the same subscriber registers twice, so the guard keeps a
            // repeated onCreateView from failing.
            if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
            taskDao = AppDatabase.getInstance(getContext()).taskDao();
            taskGroupDao = AppDatabase.getInstance(getContext()).taskGroupDao();
            lockRecordDao = AppDatabase.getInstance(getContext()).lockRecordDao();
            taskRecordDao = AppDatabase.getInstance(getContext()).taskRecordDao();

            // Segment index 0 is the week view and index 1 is the month view, matching the mapping
            // in the listener below and in updateDateLabel.
            binding.segmentWeekMonth.setOptions(Arrays.asList(new String[]{"周", "月"}));
            binding.segmentWeekMonth.setOnSegmentClickListener(index -> {
                switchScope(index == 1 ? "MONTH" : "WEEK");
                return true;
            });

            binding.ivDateLeft.setOnClickListener(this);
            binding.ivDateRight.setOnClickListener(this);
            binding.llLogin.setOnClickListener(this);
            binding.llSkipToVip.setOnClickListener(this);

            // Order matters. refreshGroupTabs clicks a tab, which runs loadTasks before
            // switchScope has set the range. switchScope then sets the week range and forces the
            // week header visible. The final loadTasks hides that header again when there are no
            // tasks.
            refreshGroupTabs();
            refreshLoginViews();
            switchScope("WEEK");
            loadTasks();
            return binding.root;
        }
        // Only reached through a break out of the block, after missingId was set to the view that
        // was not found.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        // The binding check covers a destroy that runs when onCreateView threw before the binding
        // was built.
        if (pendingRunnable != null && binding != null) {
            binding.segmentWeekMonth.removeCallbacks(pendingRunnable);
            pendingRunnable = null;
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // ========================================================================
    // Tab 分组
    // ========================================================================

    public final void refreshGroupTabs() {
        // Event handlers and delayed posts can call this after detachment; without the guard the
        // inflater and DAO calls would run without a context.
        if (getActivity() == null || !isAdded()) return;
        // Clearing first lets the tabs be rebuilt on each group update or logout without
        // duplicates.
        binding.llGroupContainer.removeAllViews();
        groups = (ArrayList) taskGroupDao.findNoDeletedNoClosed();

        // Fixed tab order: "全部", "打卡" and "计时" take indexes 0–2, user groups take 3 to n+2, and
        // "未分组" comes last. The listener relies on this layout.
        TextView tabAll = createGroupTabView();
        tabAll.setText("全部");
        binding.llGroupContainer.addView(tabAll);

        TextView tabDaka = createGroupTabView();
        tabDaka.setText("打卡");
        binding.llGroupContainer.addView(tabDaka);

        TextView tabTiming = createGroupTabView();
        tabTiming.setText("计时");
        binding.llGroupContainer.addView(tabTiming);

        for (int i = 0; i < groups.size(); i++) {
            TextView tabNow = createGroupTabView();
            tabNow.setText(groups.get(i).getGroupName());
            binding.llGroupContainer.addView(tabNow);
        }

        TextView tabDefault = createGroupTabView();
        tabDefault.setText("未分组");
        binding.llGroupContainer.addView(tabDefault);

        // Includes the four fixed tabs, so with two user groups this is 6.
        int childCount = binding.llGroupContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final int index = i;
            final TextView tabNow = (TextView) binding.llGroupContainer.getChildAt(i);
            // The click persists the index so the same tab is reselected the next time the tabs
            // are rebuilt.
            tabNow.setOnClickListener(view -> {
                StudyRoomHelper.setIntSetting("TASK_STAT_FRAG_GROUP_SELECTED_INDEX", index);
                // The choice is made by label text, so a user group named like a fixed tab takes
                // that fixed tab's branch instead of the group branch.
                switch (tabNow.getText().toString()) {
                    case "全部": {
                        selectedGroup = null;
                        typeFilter = "ALL";
                        break;
                    }
                    case "打卡": {
                        selectedGroup = null;
                        typeFilter = "NUM";
                        break;
                    }
                    case "计时": {
                        selectedGroup = null;
                        typeFilter = "LOCK";
                        break;
                    }
                    case "未分组": {
                        selectedGroup = null;
                        typeFilter = "GROUP";
                        break;
                    }
                    default: {
                        // Subtracts the three leading fixed tabs. With two groups, tab 4 maps to
                        // groups.get(1).
                        selectedGroup = groups.get(index - 3);
                        typeFilter = "GROUP";
                        break;
                    }
                }
                loadTasks();
            });
        }

        // 选中上次选中的 Tab
        int lastIndex = StudyRoomHelper.getIntSetting("TASK_STAT_FRAG_GROUP_SELECTED_INDEX", 0);
        // The stored index can outlast a deleted group. With 5 tabs left and 5 stored, the index
        // falls back to 0, the "全部" tab.
        if (lastIndex >= childCount) lastIndex = 0;
        // performClick runs the listener above, so every call of this method ends by setting the
        // filter and running loadTasks.
        binding.llGroupContainer.getChildAt(lastIndex).performClick();
    }

    public final TextView createGroupTabView() {
        // The parent supplies layout params, but attachToRoot is false, so the caller must add the
        // view itself.
        return (TextView) LayoutInflater.from(getContext()).inflate(R.layout.view_group, binding.llGroupContainer, false);
    }

    // ========================================================================
    // 加载数据
    // ========================================================================

    public final void loadTasks() {
        // Guarded because event handlers call this and it inflates views and queries the database.
        if (getActivity() == null || !isAdded()) return;
        // Without an active VIP, no database tasks are shown; a fixed demo list stands in,
        // filtered by the same type rule.
        if (!StudyRoomHelper.isVipActive()) {
            tasks.clear();
            String[] titles = {"喝奶茶/咖啡几次了", "每天喝八杯水", "定时浇花", "洗头发", "今天早睡了吗", "上一次洗车/理发", "每周至少2次运动", "去自习室/图书馆", "自学乐器"};
            String[] colors = {"#fc6d61", "#9BBEA9", "#F07BA5", "#FFAD4F", "#6667AB", "#BA69A1", "#92B6D5", "#75c9c9", "#8FAB3A"};
            ArrayList<Task> demoTasks = new ArrayList<>();
            // Demo type is 0 (timed) for i = 0, 3 and 6 and 1 (check-in) for the rest. "NUM"
            // therefore keeps six tasks, "LOCK" keeps three, and "ALL" and "GROUP" keep all nine.
            for (int i = 0; i < 9; i++) {
                Task task = new Task();
                task.setId(i);
                task.setLocalID(i);
                task.setType(i % 3 == 0 ? 0 : 1);
                task.setTitle(titles[i]);
                task.setTxColor(colors[i]);
                demoTasks.add(task);
            }
            if ("NUM".equals(typeFilter)) {
                for (Task task : demoTasks) {
                    if (task.getType() == 1) {
                        tasks.add(task);
                    }
                }
            } else if ("LOCK".equals(typeFilter)) {
                for (Task task : demoTasks) {
                    // A null type counts as a timed task here, as it does in the statistics code.
                    if (task.getType() == null || task.getType() == 0) {
                        tasks.add(task);
                    }
                }
            } else {
                tasks.addAll(demoTasks);
            }
        } else {
            // In VIP mode each filter maps to its own DAO query. "GROUP" splits on selectedGroup,
            // choosing between uncataloged tasks and tasks of that group's ID.
            if ("ALL".equals(typeFilter)) {
                tasks = (ArrayList<Task>) taskDao.getAllUnDone();
            } else if ("NUM".equals(typeFilter)) {
                tasks = (ArrayList<Task>) taskDao.getAllUnDoneTypeNum();
            } else if ("LOCK".equals(typeFilter)) {
                tasks = (ArrayList<Task>) taskDao.getAllUnDoneTypeLock();
            } else {
                if (selectedGroup == null) {
                    tasks = (ArrayList<Task>) taskDao.getAllUnDoneUnCataloged();
                } else {
                    tasks = (ArrayList<Task>) taskDao.getAllUnDoneWithGroupID(selectedGroup.getId());
                }
            }
        }
        // This sets the empty hint from the task count each time, which overrides
        // refreshLoginViews' hiding of it.
        if (tasks.size() == 0) {
            binding.tvEmptyTips.setVisibility(View.VISIBLE);
        } else {
            binding.tvEmptyTips.setVisibility(View.GONE);
        }

        // 布局控制
        if (viewMode.equals("MONTH")) {
            binding.llWeekHeader.setVisibility(View.GONE);
        } else if (tasks.size() == 0) {
            binding.llWeekHeader.setVisibility(View.GONE);
        } else {
            binding.llWeekHeader.setVisibility(View.VISIBLE);
        }

        refreshStatistics();
    }

    // ========================================================================
    // 重建统计数据
    // ========================================================================

    public final synchronized void refreshStatistics() {
        // Demo mode still finishes with updateSummary, which queries records by the demo IDs 0 to
        // 8.
        if (!StudyRoomHelper.isVipActive()) {
            // 非VIP用户显示演示数据
            switch (viewMode) {
                case "WEEK":
                    buildDemoWeekCubes();
                    break;
                case "MONTH":
                    buildDemoMonthCharts();
                    break;
            }
            updateSummary();
            return;
        }
        // Only the active mode's container is rebuilt; the other keeps its old children while
        // hidden by switchScope.
        switch (viewMode) {
            case "WEEK":
                buildWeekCubes();
                break;
            case "MONTH":
                buildMonthCharts();
                break;
        }
        updateSummary();
    }

    public final void updateSummary() {
        // Check-in tasks add to numSum and timed tasks add to lockTimes and lockMinutesSum;
        // totalTimes counts both.
        int totalTimes = 0;
        int lockTimes = 0;
        int numSum = 0;
        int lockMinutesSum = 0;

        for (Task task : tasks) {
            // A non-null, non-zero type is a check-in task: only its record count in the range is
            // used. Null and 0 take the timed branch.
            if (task.getType() != null && task.getType() != 0) {
                int times = taskRecordDao.countWithScopeTimeAndTaskID(scopeStart, scopeEnd, task.getId());
                totalTimes += times;
                numSum += times;
            } else {
                // For a timed task, each lock record counts as one time and its minutes are
                // summed. Two records of 25 and 50 minutes give 2 times and 75 minutes.
                ArrayList<LockRecord> records = (ArrayList) lockRecordDao.findRecordsWithScopeTimeWithTaskID(scopeStart, scopeEnd, task.getId());
                int lockMinutes = 0;
                for (LockRecord lockRecord : records) {
                    lockMinutes += lockRecord.getLockMinute();
                }
                lockMinutesSum += lockMinutes;
                totalTimes += records.size();
                lockTimes += records.size();
            }
        }

        TextHelper.setTextWithPrefix(totalTimes, binding.tvTotalTimes, "");
        TextHelper.setTextWithPrefix(lockTimes, binding.tvLockTimes, "");
        binding.tvNumTimes.setText("" + numSum);

        // The summed minutes, such as 75 from two sessions, are split by toHourMinute into the
        // separate hour and minute fields shown.
        HourMinute hm = CommonUtils.toHourMinute(lockMinutesSum);
        TextHelper.appendAndSetText(new StringBuilder(), hm.hour, "", binding.tvLockHours);
        TextHelper.appendAndSetText(new StringBuilder(), hm.minute, "", binding.tvLockMinutes);
    }

    // ========================================================================
    // 周视图网格
    // ========================================================================

    public final void buildWeekTitles() {
        if (getActivity() == null || !isAdded()) return;
        binding.llWeekHeader.removeAllViews();
        // A result of 0 is remapped to 7, so that day gets the seventh column instead of none.
        int weekDayIndex = StudyRoomHelper.getDayOfWeek(new Date()) - 1;
        if (weekDayIndex == 0) {
            weekDayIndex = 7;
        }
        // Columns are labelled 1–7 through numberToChineseDigit, in the same order as the cube
        // columns built in buildWeekCubes.
        for (int i = 1; i <= 7; i++) {
            TextView weekTitle = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.view_task_week_title, binding.llWeekHeader, false);
            String weekDueStr = StudyRoomHelper.numberToChineseDigit(i);
            long scopeS = this.scopeStart;
            // "今" replaces today's digit only while the shown range starts inside the current
            // week; after browsing to another week, all seven digits show.
            if (scopeS >= CommonUtils.getWeekStartTime() &&
                    scopeS <= CommonUtils.getWeekEndTime()) {
                if (weekDayIndex == i) {
                    weekDueStr = "今";
                }
            }
            weekTitle.setText(weekDueStr);

            binding.llWeekHeader.addView(weekTitle);
        }
    }

    public final void buildWeekCubes() {
        // The titles are rebuilt with each grid so the "今" marker follows the current range.
        buildWeekTitles();
        binding.llWeekContainer.removeAllViews();
        for (Task task : tasks) {
            LinearLayout weekPumLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_task_stat_week, binding.llWeekContainer, false);
            AutofitTextView tvTitle = weekPumLayout.findViewById(R.id.tv_title);
            LinearLayout weekLayout = weekPumLayout.findViewById(R.id.ll_week);

            bindTaskClick(tvTitle, task);
            tvTitle.setText(task.getTitle());

            for (int i = 1; i <= 7; i++) {
                FrameLayout weekCube = (FrameLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_task_week_cube, weekLayout, false);
                View squareView = weekCube.findViewById(R.id.view_square);
                // Column i is the day (i - 1) × 86,400,000 ms after scopeStart, so column 3 is
                // scopeStart plus two days.
                String dateStr = CommonUtils.formatDate(this.scopeStart + (i - 1) * 86400000L);

                boolean isFill = false;
                // A timed task fills a day if it has any lock record that day; a check-in task
                // fills it if it has any record with that click date.
                if (task.getType() == null || task.getType() == 0) {
                    ArrayList<LockRecord> records = StudyRoomHelper.getLockRecordsOnDay(lockRecordDao, task, dateStr);
                    isFill = StudyRoomHelper.isNotEmptyList(records);
                } else {
                    ArrayList<TaskRecord> records = (ArrayList<TaskRecord>) taskRecordDao.findLastByTaskIDAndClickDate(task.getId(), dateStr);
                    isFill = StudyRoomHelper.isNotEmptyList(records);
                }
                // The color is applied to the square's background, which must be a
                // GradientDrawable for the cast to work.
                int cubeFillColor = getTaskColor(task, isFill);
                ((GradientDrawable) squareView.getBackground()).setColor(cubeFillColor);
                weekLayout.addView(weekCube);
            }
            binding.llWeekContainer.addView(weekPumLayout);
        }
    }

    // ========================================================================
    // 月视图 - 热力图
    // ========================================================================

    public final void buildMonthCharts() {
        // Each call replaces every chart; one three-month view is built per task in the current
        // list.
        binding.llMonthContainer.removeAllViews();
        for (Task task : tasks) {
            FrameLayout monthLayout = (FrameLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_task_stat_three_month, binding.llMonthContainer, false);
            AutofitTextView titleView = monthLayout.findViewById(R.id.tv_title);
            ThreeMonthView threeMonthView = monthLayout.findViewById(R.id.cc_chart);

            threeMonthView.setTask(task);
            // The chart's three-month window is placed from scopeEnd, while the data below comes
            // only from the scopeStart to scopeEnd range.
            threeMonthView.setThreeMonthByScopeEnd(scopeEnd);

            titleView.setText(task.getTitle());

            bindTaskClick(titleView, task);

            // Timed tasks feed the chart one value per date: the lock minutes grouped by date.
            if (task.getType() == null || task.getType() == 0) {
                ArrayList<LockRecord> records = (ArrayList<LockRecord>) lockRecordDao.findRecordsWithScopeTimeWithTaskID(scopeStart, scopeEnd, task.getId());
                Map<String, Integer> recordMap = StudyRoomHelper.groupLockMinutesByDate(records);
                Set<Map.Entry<String, Integer>> nset = recordMap.entrySet();
                for (Map.Entry<String, Integer> entry : nset) {
                    threeMonthView.setData(entry.getKey(), entry.getValue().intValue());
                }
            } else {
                // Check-in tasks feed summed per-date records with the task's unit; records with a
                // blank click date are skipped, since they cannot be placed on a day.
                ArrayList<TaskRecord> records = (ArrayList<TaskRecord>) taskRecordDao.sumRecordsWithIntervalTimeAndTaskID(scopeStart, scopeEnd, task.getId());
                for (TaskRecord record : records) {
                    if (StudyRoomHelper.isNonBlankString(record.getClickDate())) {
                        String unit = StudyRoomHelper.getTaskUnit(task);
                        threeMonthView.setData(record.getClickDate(), record.getNumD(), 1, unit);
                    }
                }
            }

            binding.llMonthContainer.addView(monthLayout);
        }
    }

    // ========================================================================
    // 演示数据（非VIP）
    // ========================================================================

    public final void buildDemoWeekCubes() {
        buildWeekTitles();
        binding.llWeekContainer.removeAllViews();
        for (Task task : tasks) {
            LinearLayout weekPumLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_task_stat_week, binding.llWeekContainer, false);
            AutofitTextView tvTitle = weekPumLayout.findViewById(R.id.tv_title);
            LinearLayout weekLayout = weekPumLayout.findViewById(R.id.ll_week);

            bindTaskClick(tvTitle, task);
            tvTitle.setText(task.getTitle());

            for (int i = 1; i <= 7; i++) {
                FrameLayout weekCube = (FrameLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_task_week_cube, weekLayout, false);
                View squareView = weekCube.findViewById(R.id.view_square);
                // nextInt(10) < 5 is true for 0–4, so each demo cube is filled with a chance of
                // one half.
                boolean isFill = new Random().nextInt(10) < 5;
                int cubeFillColor = getTaskColor(task, isFill);
                ((GradientDrawable) squareView.getBackground()).setColor(cubeFillColor);
                weekLayout.addView(weekCube);
            }
            binding.llWeekContainer.addView(weekPumLayout);
        }
    }

    public final void buildDemoMonthCharts() {
        binding.llMonthContainer.removeAllViews();
        for (Task task : tasks) {
            FrameLayout monthLayout = (FrameLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_task_stat_three_month, binding.llMonthContainer, false);
            AutofitTextView titleView = monthLayout.findViewById(R.id.tv_title);
            ThreeMonthView threeMonthView = monthLayout.findViewById(R.id.cc_chart);

            threeMonthView.setTask(task);
            threeMonthView.setThreeMonthByScopeEnd(scopeEnd);

            titleView.setText(task.getTitle());

            bindTaskClick(titleView, task);

            // Only check-in demo tasks get random data; timed demo tasks show an empty chart.
            if (task.getType() != null && task.getType() != 0) {
                ArrayList<TaskRecord> records = new ArrayList<>();
                for (int i = 0; i < 50; i++) {
                    // nextInt(93) - 1 gives a day offset from -1 to 91, so a draw of 0 lands on
                    // the day before scopeStart. The fifty draws can repeat a date.
                    String dateStr = CommonUtils.formatDate(scopeStart + (new Random().nextInt(93) - 1) * 86400000L);
                    TaskRecord taskRecord = new TaskRecord();
                    taskRecord.setClickDate(dateStr);
                    // Values are whole numbers from 0 to 5, converted to double through a string.
                    taskRecord.setNumD(Double.parseDouble("" + new Random().nextInt(6)));
                    records.add(taskRecord);
                }
                for (TaskRecord record : records) {
                    if (StudyRoomHelper.isNonBlankString(record.getClickDate())) {
                        String unit = StudyRoomHelper.getTaskUnit(task);
                        threeMonthView.setData(record.getClickDate(), record.getNumD(), 1, unit);
                    }
                }
            }

            binding.llMonthContainer.addView(monthLayout);
        }
    }

    // ========================================================================
    // 事件总线
    // ========================================================================

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccessEvent(LoginSuccessEvent event) {
        if (getActivity() == null || !isAdded()) return;
        refreshLoginViews();
        // The no-argument Handler binds to the current thread's looper, which is the main thread
        // here. refreshGroupTabs checks attachment itself when the delayed call runs 3.6 s later.
        new Handler().postDelayed(this::refreshGroupTabs, 3600L);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void BackFromVipChargeEvent(BackFromVipChargeEvent event) {
        if (getActivity() == null || !isAdded()) return;
        refreshLoginViews();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logout(LogoutEvent event) {
        if (getActivity() == null || !isAdded()) return;
        // refreshGroupTabs already ends in a tab click that runs loadTasks. The explicit loadTasks
        // then runs again before the prompts update.
        refreshGroupTabs();
        loadTasks();
        refreshLoginViews();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void taskRefreshEvent(TaskRefreshEvent event) {
        if (getActivity() == null || !isAdded()) return;
        loadTasks();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void taskRecordNetAllEvent(TaskRecordNetAllEvent event) {
        if (getActivity() == null || !isAdded()) return;
        // Record sync changes only the statistics, so the current task list is reused without a
        // new query.
        refreshStatistics();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void taskUpdateEvent(TaskUpdateEvent event) {
        if (getActivity() == null || !isAdded()) return;
        loadTasks();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateTaskRecordEvent(UpdateTaskRecordEvent event) {
        if (getActivity() == null || !isAdded()) return;
        loadTasks();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void groupUpdateEvent(TaskGroupUpdateEvent event) {
        if (getActivity() == null || !isAdded()) return;
        // Rebuilding the tabs also reselects the stored tab, which reloads the tasks for it.
        refreshGroupTabs();
    }

    // ========================================================================
    // 点击事件
    // ========================================================================

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_date_left) {
            switch (viewMode) {
                case "WEEK":
                    // One week is 604,800,000 ms, so both bounds move back by seven days together.
                    scopeStart -= 604800000L;
                    scopeEnd -= 604800000L;
                    break;
                case "MONTH":
                    // One day before the start falls in the previous month, which then snaps to
                    // that month's start. 2,764,800,000 ms is 32 days: 32 days back from the end
                    // of March is February 27, so the end snaps to February's end.
                    scopeStart -= 86400000L;
                    scopeStart = CommonUtils.getMonthStartTime(CommonUtils.toCustomDate(scopeStart));
                    scopeEnd -= 2764800000L;
                    scopeEnd = CommonUtils.getMonthEndTime(CommonUtils.toCustomDate(scopeEnd));
                    break;
            }
            // Only the label and statistics are rebuilt; the task list stays as it is, since
            // moving the range does not change which tasks exist.
            updateDateLabel();
            refreshStatistics();
        } else if (id == R.id.iv_date_right) {
            switch (viewMode) {
                case "WEEK":
                    scopeStart += 604800000L;
                    scopeEnd += 604800000L;
                    break;
                case "MONTH":
                    // 32 days after a month's start always falls in the next month, and one day
                    // past a month's end reaches the next month. Snapping both moves the range
                    // forward by one month.
                    scopeStart += 2764800000L;
                    scopeStart = CommonUtils.getMonthStartTime(CommonUtils.toCustomDate(scopeStart));
                    scopeEnd += 86400000L;
                    scopeEnd = CommonUtils.getMonthEndTime(CommonUtils.toCustomDate(scopeEnd));
                    break;
            }
            updateDateLabel();
            refreshStatistics();
        } else if (id == R.id.ll_skip_to_vip) {
            // Opens the VIP page; BackFromVipChargeEvent later updates the prompts when the user
            // returns.
            StudyRoomHelper.startActivityFromContext(getActivity(), VipChargeActivity.class, null);
        } else if (id == R.id.ll_login) {
            new LoginQuickDialog(getActivity()).show();
        }
    }

    // ========================================================================
    // 辅助方法
    // ========================================================================

    public final void updateDateLabel() {
        String dateStr = "";
        switch (viewMode) {
            case "WEEK":
                // scopeEnd - 1 shows the last day inside the range rather than the day after it.
                dateStr = TextHelper.concatThree(
                        CommonUtils.formatShortDate(scopeStart),
                        " - ",
                        CommonUtils.formatShortDate(scopeEnd - 1)
                );
                // An offset in (-7, 0] appends "本周" and one in (-14, -7] appends "上周". An offset
                // of -10 gives "上周"; other offsets get no suffix.
                int offIntervalWeek = CommonUtils.getDayOffsetFromToday(CommonUtils.toCustomDate(scopeStart));
                if (-7 < offIntervalWeek && offIntervalWeek <= 0) {
                    dateStr = TextHelper.concatTwo(dateStr, " 本周");
                } else if (-14 < offIntervalWeek && offIntervalWeek <= -7) {
                    dateStr = TextHelper.concatTwo(dateStr, " 上周");
                }
                break;
            case "MONTH":
                dateStr = TextHelper.concatThree(
                        CommonUtils.formatYearMonth(scopeStart),
                        " - ",
                        CommonUtils.formatYearMonth(scopeEnd)
                );
                break;
        }
        // Keeps the segment control in step with viewMode when the mode changes from code rather
        // than from a tap.
        binding.segmentWeekMonth.setSelectedIndex(viewMode.equals("MONTH") ? 1 : 0, true);
        binding.tvDate.setText(dateStr);
    }

    public final synchronized void bindTaskClick(AutofitTextView tvTitle, Task task) {
        // The task is looked up again on click, so changes made after the grid was built are
        // reflected in the dialog.
        tvTitle.setOnClickListener(view -> {
            // Opens the stored task's detail, as a task row click does. Demo tasks carry the demo IDs
            // 0 to 8, which are not stored, so nothing opens for them.
            Task stored = taskDao.findTaskByID(task.getId());
            // Check-in tasks, with a non-null non-zero type, get the check-in detail dialog; other
            // stored tasks get the general one.
            if (stored != null && stored.getType() != null && stored.getType() != 0) {
                new CheckInTaskDetailDialog(getActivity(), stored).show();
            } else if (stored != null) {
                new TaskDetailDialog(getActivity(), stored).show();
            }
        });
    }

    public final int getTaskColor(Task task, boolean isFill) {
        int cubeFillColor;
        boolean isNightMode = StudyRoomHelper.isNightMode(getContext());
        if (isFill) {
            // A blank task color falls back to a fixed default. A non-blank string that
            // Color.parseColor cannot read makes it throw IllegalArgumentException.
            int bgColor = Color.parseColor(StudyRoomHelper.isNonBlankString(task.getTxColor()) ? task.getTxColor() : "#FF6F61");
            // Filled cubes use the task color at 0.8 alpha by day and 0.58 at night; empty cubes
            // use a fixed grey for each theme.
            cubeFillColor = CommonUtils.adjustAlpha(bgColor, isNightMode ? 0.58f : 0.8f);
        } else {
            cubeFillColor = Color.parseColor(isNightMode ? "#3A3A3A" : "#EDEDED");
        }
        return cubeFillColor;
    }

    public final void switchScope(String mode) {
        // The mode is stored before the range is computed, because refreshStatistics below reads
        // viewMode to pick its builder.
        viewMode = mode;
        switch (mode) {
            case "WEEK":
                scopeStart = CommonUtils.getWeekStartTime();
                scopeEnd = CommonUtils.getWeekEndTime();
                break;
            case "MONTH":
                // The month range starts from DateFormatter's scope start and ends at the end of
                // today's month; the arrows then move both ends one month at a time.
                scopeStart = DateFormatter.getScopeStartTime(new Date());
                scopeEnd = CommonUtils.getMonthEndTime(CustomDate.today());
                break;
        }
        updateDateLabel();
        refreshStatistics();
        // Visibility is applied after the rebuild. In week mode the header is shown even with no
        // tasks until loadTasks sets it by task count.
        switch (mode) {
            case "WEEK":
                binding.llWeekHeader.setVisibility(View.VISIBLE);
                binding.llWeekContainer.setVisibility(View.VISIBLE);
                binding.llMonthContainer.setVisibility(View.GONE);
                break;
            case "MONTH":
                binding.llWeekHeader.setVisibility(View.GONE);
                binding.llWeekContainer.setVisibility(View.GONE);
                binding.llMonthContainer.setVisibility(View.VISIBLE);
                break;
        }
    }

    public final void refreshLoginViews() {
        // A logged-out user sees only the login prompt; the empty hint is hidden until the next
        // loadTasks sets it again.
        if (!StudyRoomHelper.isUserLoggedIn()) {
            binding.tvEmptyTips.setVisibility(View.GONE);
            binding.llSkipToVip.setVisibility(View.GONE);
            binding.llLogin.setVisibility(View.VISIBLE);
        } else {
            binding.llLogin.setVisibility(View.GONE);
            // A logged-in user without an active VIP gets the VIP prompt; an active VIP sees
            // neither prompt.
            if (StudyRoomHelper.isVipActive()) {
                binding.llSkipToVip.setVisibility(View.GONE);
            } else {
                binding.llSkipToVip.setVisibility(View.VISIBLE);
            }
        }
    }
}
