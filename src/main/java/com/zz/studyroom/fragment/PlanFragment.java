/*
 * Calendar-based plan screen: the day picked in a CalendarView decides which plans fill the
 * RecyclerView, and each day of the shown month gets a marker with its count of undone plans.
 * Plans come from PlanDao in AppDatabase, and repeat plans from
 * StudyRoomHelper.getRepeatPlansForDate are added when the settings allow. refreshPlanList and
 * refreshMonthStats are the two reload paths; clicks, drag end, sort, login, logout and refresh
 * events all end in one or both of them, and when no user is logged in both clear their output.
 * onCreateView must build binding and planDao before onViewCreated creates the adapter, and
 * refreshPlanList needs that adapter. The EventBus registration spans onCreate to onDestroy, so
 * handlers check getActivity and isAdded before touching views.
 */
package com.zz.studyroom.fragment;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.zz.studyroom.R;
import com.zz.studyroom.adapter.PlanAdapter;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.bean.PlanMonthStat;
import com.zz.studyroom.calendar.CustomDate;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.PlanDao;
import com.zz.studyroom.dialog.LoginQuickDialog;
import com.zz.studyroom.dialog.PlanSortPopup;
import com.fenvevex.event.CrossDayEvent;
import com.fenvevex.event.LoginSuccessEvent;
import com.fenvevex.event.LogoutEvent;
import com.fenvevex.event.PlanFragRefreshEvent;
import com.fenvevex.event.PlanFragSortEvent;
import com.fenvevex.event.TabPlanRefreshEvent;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.PlanSyncUtil;
import com.zz.studyroom.utils.StudyRoomHelper;
import holder.FragPlanBinding;
import touch.DragSwipeCallback;
import app.ui.PlanAddDialog;
import app.ui.TaskSelectDialog;
import views.ViewFinder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 计划页
 */
public class PlanFragment extends com.zz.studyroom.base.BaseFragment implements CalendarView.OnCalendarSelectListener, CalendarView.OnCalendarLongClickListener,
        CalendarView.OnMonthChangeListener, CalendarView.OnYearChangeListener, View.OnClickListener {

    /**
     * Built in onCreateView only when every required child view is found; it stays null before
     * that.
     */
    public FragPlanBinding binding;
    public PlanAdapter adapter;
    /**
     * Replaced by a new list on every refresh, with adapter.plans reassigned to match; the sort
     * handler reorders whatever this list holds at that moment.
     */
    public ArrayList<Plan> plans = new ArrayList<>();
    /**
     * Obtained in onCreateView; its queries return lists directly, so callers here block until
     * results are back, on the main thread for the event handlers.
     */
    public PlanDao planDao;

    ///////////////////////////////////////////////////////////////////////////
    // fragment lifecycle start
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any view exists and released in onDestroy, so events can arrive while
        // the view is gone; handlers guard with isAdded.
        EventBus.getDefault().register(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the returned root is the FrameLayout handed to
        // FragPlanBinding.
        View root = getLayoutInflater().inflate(R.layout.frag_plan, null, false);
        // id always holds the last view id looked up, so if a lookup fails the exception at the
        // end names exactly that view.
        int id = R.id.calendarLayout;
        CalendarLayout calendarLayout = (CalendarLayout) ViewFinder.findChildViewById(id, root);
        if (calendarLayout != null) {
            id = R.id.calendarView;
            CalendarView calendarView = (CalendarView) ViewFinder.findChildViewById(id, root);
            if (calendarView != null) {
                id = R.id.fl_add;
                FrameLayout flAdd = (FrameLayout) ViewFinder.findChildViewById(id, root);
                if (flAdd != null) {
                    id = R.id.fl_template;
                    // fl_template, ll_content, nestedScrollView and tv_template_2 are only checked
                    // for presence and are not stored in the binding.
                    if ((FrameLayout) ViewFinder.findChildViewById(id, root) != null) {
                        id = R.id.iv_drag;
                        ImageView ivDrag = (ImageView) ViewFinder.findChildViewById(id, root);
                        if (ivDrag != null) {
                            id = R.id.iv_month_last;
                            ImageView ivMonthLast = (ImageView) ViewFinder.findChildViewById(id, root);
                            if (ivMonthLast != null) {
                                id = R.id.iv_month_next;
                                ImageView ivMonthNext = (ImageView) ViewFinder.findChildViewById(id, root);
                                if (ivMonthNext != null) {
                                    id = R.id.iv_refresh;
                                    ImageView ivRefresh = (ImageView) ViewFinder.findChildViewById(id, root);
                                    if (ivRefresh != null) {
                                        id = R.id.iv_template;
                                        ImageView ivTemplate = (ImageView) ViewFinder.findChildViewById(id, root);
                                        if (ivTemplate != null) {
                                            id = R.id.ll_content;
                                            if ((LinearLayout) ViewFinder.findChildViewById(id, root) != null) {
                                                id = R.id.nestedScrollView;
                                                if ((NestedScrollView) ViewFinder.findChildViewById(id, root) != null) {
                                                    id = R.id.pb_loading;
                                                    ProgressBar pbLoading = (ProgressBar) ViewFinder.findChildViewById(id, root);
                                                    if (pbLoading != null) {
                                                        id = R.id.recycler_view;
                                                        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(id,
                                                                root);
                                                        if (recyclerView != null) {
                                                            id = R.id.tv_drag;
                                                            TextView tvDrag = (TextView) ViewFinder.findChildViewById(id, root);
                                                            if (tvDrag != null) {
                                                                id = R.id.tv_month;
                                                                TextView tvMonth = (TextView) ViewFinder.findChildViewById(id,
                                                                        root);
                                                                if (tvMonth != null) {
                                                                    id = R.id.tv_template;
                                                                    TextView tvTemplate = (TextView) ViewFinder.findChildViewById(id,
                                                                            root);
                                                                    if (tvTemplate != null) {
                                                                        id = R.id.tv_template_2;
                                                                        if ((TextView) ViewFinder.findChildViewById(id, root)
                                                                                != null) {
                                                                            id = R.id.tv_year;
                                                                            TextView tvYear = (TextView) ViewFinder.findChildViewById(id,
                                                                                    root);
                                                                            if (tvYear != null) {
                                                                                // Argument order must match FragPlanBinding's
                                                                                // constructor; the ids found above are passed in the
                                                                                // same sequence.
                                                                                binding = new FragPlanBinding((FrameLayout) root, calendarLayout,
                                                                                        calendarView, flAdd, ivDrag, ivMonthLast, ivMonthNext,
                                                                                        ivRefresh, ivTemplate, pbLoading, recyclerView, tvDrag, tvMonth,
                                                                                        tvTemplate, tvYear);
                                                                                // DAO is fetched once here and reused by every later
                                                                                // refresh and sort.
                                                                                planDao = AppDatabase.getInstance(getActivity()).planDao();

                                                                                // The header texts, refresh icon and month arrows
                                                                                // all route to onClick, which dispatches by view id.
                                                                                binding.tvMonth.setOnClickListener(this);
                                                                                binding.tvYear.setOnClickListener(this);
                                                                                binding.ivRefresh.setOnClickListener(this);
                                                                                binding.ivMonthLast.setOnClickListener(this);
                                                                                binding.ivMonthNext.setOnClickListener(this);

                                                                                //选择某一天回调
                                                                                binding.calendarView
                                                                                        .setOnCalendarSelectListener(this);
                                                                                // Day selection goes to onCalendarSelect (list
                                                                                // only), month change to onMonthChange (markers
                                                                                // only).
                                                                                binding.calendarView
                                                                                        .setOnYearChangeListener(this);
                                                                                //月份切换回调
                                                                                binding.calendarView
                                                                                        .setOnMonthChangeListener(this);
                                                                                binding.calendarView
                                                                                        .setOnCalendarLongClickListener(this, false);
                                                                                // Header starts as the current month number plus
                                                                                // "月", e.g. "5月"; onCalendarSelect later replaces it
                                                                                // with a formatted day.
                                                                                binding.tvMonth.setText(
                                                                                        binding.calendarView.getCurMonth() + "月");

                                                                                // 设置加载圈的颜色
                                                                                binding.pbLoading.getIndeterminateDrawable()
                                                                                        .setColorFilter(ContextCompat.getColor(getActivity(),
                                                                                        R.color.gray_efefef), PorterDuff.Mode.MULTIPLY);

                                                                                // The add button, both template views and both drag
                                                                                // views also go to onClick.
                                                                                binding.flAdd.setOnClickListener(this);
                                                                                binding.tvTemplate.setOnClickListener(this);
                                                                                binding.ivTemplate.setOnClickListener(this);
                                                                                binding.tvDrag.setOnClickListener(this);
                                                                                binding.ivDrag.setOnClickListener(this);
                                                                                // Returned only when every lookup above succeeded;
                                                                                // any null falls through to the exception below.
                                                                                return binding.root;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; id still holds that view's id, so the message
        // names e.g. the tv_year resource.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Adapter starts over the current plans list; refreshes later replace the list and
        // reassign adapter.plans.
        adapter = new PlanAdapter(getActivity(), plans);
        binding.recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(layoutManager);

        //拖动排序
        DragSwipeCallback dragSwipeCallback = new DragSwipeCallback(adapter);
        // After a drag ends, markers and the day's list are both reloaded for the selected date so
        // the view matches what was saved.
        dragSwipeCallback.dragEndListener = () -> {
            refreshMonthStats(binding.calendarView.getSelectedCalendar());
            refreshPlanList(binding.calendarView.getSelectedCalendar());
        };
        ItemTouchHelper touchHelper = new ItemTouchHelper(dragSwipeCallback);
        // The same touchHelper is passed to DragSortCallback below, which is added as an item
        // touch listener on the list.
        touchHelper.attachToRecyclerView(binding.recyclerView);
        //点击item监听
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.addOnItemTouchListener(new DragSortCallback(this, recyclerView, touchHelper, 0));

        // First load for the calendar's selected date; both calls need the adapter created above.
        refreshMonthStats(binding.calendarView.getSelectedCalendar());
        refreshPlanList(binding.calendarView.getSelectedCalendar());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the bus no longer holds this fragment.
        EventBus.getDefault().unregister(this);
    }
    ///////////////////////////////////////////////////////////////////////////
    // fragment lifecycle end
    ///////////////////////////////////////////////////////////////////////////


    ///////////////////////////////////////////////////////////////////////////
    // eventBus start
    ///////////////////////////////////////////////////////////////////////////
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void planFragRefreshEvent(PlanFragRefreshEvent event) {
        // Skips the reload when the fragment is detached, since binding and the adapter may be
        // unusable then.
        if (getActivity() != null && isAdded()) {
            refreshPlanList(binding.calendarView.getSelectedCalendar());
            refreshMonthStats(binding.calendarView.getSelectedCalendar());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void planFragSortEvent(PlanFragSortEvent event) {
        if (getActivity() != null && isAdded()) {
            // Sort type 0 puts undone plans (isDone 0) first, keeping each group in its current
            // list order.
            if (event.getSortType() == 0) {
                //未完成的在前
                ArrayList<Plan> undonePlans = new ArrayList<>();
                ArrayList<Plan> donePlans = new ArrayList<>();
                for (Plan plan : plans) {
                    if (plan.getIsDone() == 0) {
                        undonePlans.add(plan);
                    } else {
                        donePlans.add(plan);
                    }
                }
                undonePlans.addAll(donePlans);
                for (int i = 0; i < undonePlans.size(); i++) {
                    Plan p = undonePlans.get(i);
                    // Positions are renumbered 1000, 2000, 3000 and so on; e.g. [done A, undone B,
                    // undone C] becomes B=1000, C=2000, A=3000.
                    p.setSortInDate((i + 1) * 1000);
                    p.setNeedUpdate(1);
                    // Each plan is written one by one with needUpdate set to 1; the list can also
                    // contain repeat plans added by refreshPlanList, and they go through
                    // updatePlan too.
                    planDao.updatePlan(p);
                }
            } else if (event.getSortType() == 1) {
                //时间排序
                ArrayList<Plan> planTimes = new ArrayList<>();
                ArrayList<Plan> planNoTimes = new ArrayList<>();
                for (Plan plan : plans) {
                    // A null or 0 start time counts as untimed and goes after all timed plans.
                    if (plan.getStartTime() == null || plan.getStartTime() == 0) {
                        planNoTimes.add(plan);
                    } else {
                        planTimes.add(plan);
                    }
                }
                // Ascending start time, and Collections.sort keeps equal times in their current
                // order; nulls were filtered out above, so unboxing cannot fail here.
                Collections.sort(planTimes, (o1, o2) -> Long.compare(o1.getStartTime(), o2.getStartTime()));
                planTimes.addAll(planNoTimes);
                for (int i = 0; i < planTimes.size(); i++) {
                    Plan p = planTimes.get(i);
                    p.setSortInDate((i + 1) * 1000);
                    p.setNeedUpdate(1);
                    planDao.updatePlan(p);
                }
            }

            // Only the list is reloaded: reordering within a day does not change the per-day
            // counts shown on the calendar.
            refreshPlanList(binding.calendarView.getSelectedCalendar());

            // Sync is started only with a context and a logged-in user.
            if (getContext() != null && StudyRoomHelper.isUserLoggedIn()) {
                PlanSyncUtil.triggerSync(getContext());
            }

            // Other subscribers are told to refresh after the new order is saved.
            EventBus.getDefault().post(new TabPlanRefreshEvent());

        }
    }

    /**
     * 登录成功
     * 刷新计划
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccessEvent(LoginSuccessEvent event) {
        if (getActivity() != null && isAdded()) {
            // Reload runs 3600 ms later on a Handler created on the main thread, as this
            // subscriber runs there.
            new Handler().postDelayed(() -> {
                //刷新计划
                refreshPlanList(binding.calendarView.getSelectedCalendar());
                refreshMonthStats(binding.calendarView.getSelectedCalendar());
            }, 3600L);
        }
    }

    /**
     * 登出成功
     * 刷新计划
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logout(LogoutEvent event) {
        // After logout both refresh methods see no logged-in user and clear the list and the
        // calendar markers.
        if (getActivity() != null && isAdded()) {
            refreshPlanList(binding.calendarView.getSelectedCalendar());
            refreshMonthStats(binding.calendarView.getSelectedCalendar());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void crossDayEvent(CrossDayEvent event) {
        if (getActivity() != null && isAdded()) {
            //跨天后更新日历中今天的标记
            binding.calendarView.updateCurrentDate();
        }
    }
    ///////////////////////////////////////////////////////////////////////////
    // eventBus end
    ///////////////////////////////////////////////////////////////////////////


    //选择日期回调
    @Override
    public final void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        // A null selection is ignored and leaves the header and list as they were.
        if (calendar == null) {
            return;
        }
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(calendar.getTimeInMillis());
        // Header shows the selected day in dayFormat; tvYear appears only for days other than
        // today and shows ymdFormat.
        String dayTime = com.zz.studyroom.rsq.utils.DateFormatUtils.dayFormat.format(c.getTime());
        binding.tvMonth.setText(dayTime);

        //不是当天  显示年月日
        if (CommonUtils.isSameDay(new Date(), c.getTime())) {
            binding.tvYear.setVisibility(View.GONE);
        } else {

            binding.tvYear.setVisibility(View.VISIBLE);
            String curYMd = com.zz.studyroom.rsq.utils.DateFormatUtils.ymdFormat.format(c.getTime());
            binding.tvYear.setText(curYMd);
        }

        // Only the list is reloaded; the markers are left to onMonthChange, which fires when the
        // month changes.
        refreshPlanList(calendar);
    }

    @Override
    public final void onMonthChange(int year, int month) {
        // Builds a calendar for day 1 of the new month so refreshMonthStats can derive that
        // month's range from it.
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(1);
        refreshMonthStats(calendar);
    }


    /**
     * 重复任务按日期组装成月计划统计
     */
    public final ArrayList buildMonthStats(String yYMM) {
        ArrayList list = new ArrayList();
        List<String> monthDates = CommonUtils.listDates(yYMM);
        for (String date : monthDates) {
            ArrayList<Plan> rps = StudyRoomHelper.getRepeatPlansForDate(getContext(), date);
            if (StudyRoomHelper.isNotEmptyList(rps)) {
                PlanMonthStat s = new PlanMonthStat();
                s.setStartDate(date);
                s.setUnDoneNum(rps.size());
                list.add(s);
            }
        }
        return list;
    }


    /**
     * 计划的统计 和重复任务的统计 合并成月计划统计，只保留有未完成计划的日期
     * @param list01 重复
     * @param list02 计划的统计
     * @param yYMM 所在月份的日期
     */
    public static ArrayList mergePlanStats(ArrayList list01, ArrayList list02, String yYMM) {
        ArrayList rt = new ArrayList();
        List<String> monthDates = CommonUtils.listDates(yYMM);
        for (String day : monthDates) {
            PlanMonthStat r = new PlanMonthStat();
            r.setStartDate(day);
            r.setIsDoneNum(0);
            r.setUnDoneNum(0);
            for (PlanMonthStat st : (ArrayList<PlanMonthStat>) list02) {
                if (day.equals(st.getStartDate())) {
                    r.setIsDoneNum(st.getIsDoneNum());
                    r.setUnDoneNum(st.getUnDoneNum());
                }
            }
            for (PlanMonthStat st : (ArrayList<PlanMonthStat>) list01) {
                if (day.equals(st.getStartDate())) {
                    r.setUnDoneNum(r.getUnDoneNum() + st.getUnDoneNum());
                }
            }
            if (r.getUnDoneNum() > 0) {
                rt.add(r);
            }
        }
        return rt;
    }

    /**
     * 刷新日历上的月计划标记
     * @param selectedDate
     */
    public final synchronized void refreshMonthStats(com.haibin.calendarview.Calendar selectedDate) {
        // Logged out, this clears the calendar's existing markers and returns.
        if (!StudyRoomHelper.isUserLoggedIn()) {
            // setSchemeDates with an empty list replaces the calendar's whole marker map.
            setSchemeDates(new ArrayList());
            return;
        }

        // The dash-formatted date of the selected calendar is turned into month start and end
        // bounds for the DB count.
        String yYM = CustomDate.formatDash(selectedDate);
        String yMStart = CommonUtils.monthStart(yYM);
        String yMEnd = CommonUtils.monthEnd(yYM);

        // Per-day counts from the database for the month range.
        ArrayList monthStats = (ArrayList) planDao.countPlansSomeMonth(yMStart, yMEnd);
        boolean isShowRepeat = StudyRoomHelper.getBooleanSetting("PLAN_FRAG_IS_SHOW_REPEAT", true);
        boolean isShowRps = StudyRoomHelper.getBooleanSetting("PLAN_FRAG_IS_SHOW_REPEAT_FLAG_IN_CAL", true);
        // Repeat counts are merged only when both settings are true; both default to true when
        // unset.
        if (isShowRepeat && isShowRps) {
            // 当月每天的重复任务统计
            ArrayList buildStats = buildMonthStats(yYM);
            // 标记在界面上
            ArrayList etc = mergePlanStats(buildStats, monthStats, yYM);
            setSchemeDates(etc);
            return;
        }
        // Here the database stats are used as returned, with no filter on the undone count, so any
        // day the query returns gets a marker, even one showing 0.
        setSchemeDates(monthStats);

    }

    /**
     * 展示在日历上
     * @param sts
     */
    public final void setSchemeDates(ArrayList sts) {
        // Map is keyed by calendar.toString(), so two stats for the same date leave only the later
        // one.
        Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
        Iterator days = sts.iterator();

        while (days.hasNext()) {
            PlanMonthStat st = (PlanMonthStat) days.next();
            com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
            try {
                // startDate is split on "-" and read as year, month, day; if parsing throws, the
                // exception is printed and the partly filled calendar is still put into the map.
                String[] dayStr = st.getStartDate().split("-");
                calendar.setYear(Integer.parseInt(dayStr[0]));
                calendar.setMonth(Integer.parseInt(dayStr[1]));
                calendar.setDay(Integer.parseInt(dayStr[2]));
                calendar.setSchemeColor(getResources().getColor(R.color.blue_dida));
                // Marker text is the undone count as a string, e.g. "3".
                calendar.setScheme("" + st.getUnDoneNum());
            } catch (Exception e) {
                e.printStackTrace();
            }
            map.put(calendar.toString(), calendar);
        }
        // setSchemeDate takes the whole map, so days absent from sts lose their markers.
        binding.calendarView.setSchemeDate(map);
    }

    /**
     * 刷新计划列表展示
     * @param selectedDate
     */
    public final synchronized void refreshPlanList(com.haibin.calendarview.Calendar selectedDate) {
        // Logged out: the list is emptied instead of querying.
        if (!StudyRoomHelper.isUserLoggedIn()) {
            plans = new ArrayList<>();
            // plans now points to a new list, so the adapter must be pointed at it too.
            adapter.plans = plans;
            try {
                // notifyDataSetChanged is wrapped so an exception is only printed and the method
                // still returns.
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        String cur = CustomDate.formatDash(selectedDate);
        // Plans stored for the selected day, keyed by its dash-formatted date.
        ArrayList<Plan> plansSomeDay = (ArrayList<Plan>) planDao.getPlanSomeDay(cur);
        boolean isShowRepeat = StudyRoomHelper.getBooleanSetting("PLAN_FRAG_IS_SHOW_REPEAT", true);
        if (isShowRepeat) {
            ArrayList<Plan> rpPlans = StudyRoomHelper.getRepeatPlansForDate(getContext(), cur);
            // Repeat plans are appended whenever PLAN_FRAG_IS_SHOW_REPEAT is on; unlike the month
            // markers, the calendar flag setting is not checked.
            plansSomeDay.addAll(rpPlans);
        }
        // 按排序值排列
        Collections.sort(plansSomeDay, (p1, p2) -> Long.compare(p1.getSortInDate(), p2.getSortInDate()));
        plans = plansSomeDay;
        if (plans == null) {
            plans = new ArrayList<>();
        }
        // The adapter is pointed at the new list before it is notified.
        adapter.plans = plans;
        try {
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public final void onClick(View v) {
        // One handler serves every clickable view; the view id picks the action.
        int vId = v.getId();
        if (vId == R.id.iv_month_last) {
            //点击返回上个月
            binding.calendarView.scrollToPre();
        } else if (vId == R.id.iv_month_next) {
            //点击进入下个月
            binding.calendarView.scrollToNext();
        } else if (vId == R.id.tv_month || vId == R.id.tv_year) {
            //点击回到今天
            binding.calendarView.scrollToCurrent();
            StudyRoomHelper.showShortToast(getContext(), "跳转到今天");
        } else if (vId == R.id.iv_template || vId == R.id.tv_template) {

            // Templates and adding a plan both need a logged-in user; otherwise the quick login
            // dialog opens and nothing else happens.
            if (!StudyRoomHelper.isUserLoggedIn()) {
                LoginQuickDialog dialog = new LoginQuickDialog(getActivity());
                dialog.show();
                return;
            }
            //选择模板
            TaskSelectDialog taskSelectDialog = new TaskSelectDialog(getActivity(),
                    R.style.AppBottomSheetDialogTheme , true, false, new TaskCallback() {
                @Override
                public void success(ArrayList selected) {

                    // After a template selection succeeds, both the list and the markers are
                    // reloaded; failure is ignored.
                    refreshPlanList(binding.calendarView.getSelectedCalendar());
                    refreshMonthStats(binding.calendarView.getSelectedCalendar());

                }

                @Override
                public void fail(String failMsg) {
                }
            });
            taskSelectDialog.show();
        } else if (vId == R.id.fl_add) {

            if (!StudyRoomHelper.isUserLoggedIn()) {
                LoginQuickDialog dialog = new LoginQuickDialog(getActivity());
                dialog.show();
                return;
            }

            //添加计划
            PlanAddDialog addDialog = new PlanAddDialog(getActivity(), R.style.AppBottomSheetDialogTheme,
                    binding.calendarView.getSelectedCalendar(), null);
            addDialog.show();
        } else if (vId == R.id.iv_drag || vId == R.id.tv_drag) {

            //排序
            XPopup.Builder builder = new XPopup.Builder(getActivity());
            builder.isDestroyOnDismiss(true);
            builder.atView(binding.ivDrag);
            builder.hasShadowBg(false);
            BasePopupView popupView = new PlanSortPopup(getActivity());
            builder.asCustom(popupView);
            popupView.show();
        } else if (vId == R.id.iv_refresh) {

            //刷新
            if (getContext() != null && StudyRoomHelper.isUserLoggedIn()) {
                PlanSyncUtil.triggerSync(getContext());
            }

            refreshMonthStats(binding.calendarView.getSelectedCalendar());
            refreshPlanList(binding.calendarView.getSelectedCalendar());
        }
    }
}
