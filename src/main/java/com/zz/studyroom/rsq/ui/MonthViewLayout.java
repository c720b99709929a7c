package com.zz.studyroom.rsq.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fenvevex.event.MonthViewExpandStateEvent;
import com.zz.studyroom.base.BaseApplication;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.rsq.utils.DateFormatUtils;
import com.zz.studyroom.rsq.view.MonthViewDay;
import com.zz.studyroom.utils.StudyRoomHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.calendar.GlobalLayoutHandler;
import app.calendar.MultiPageAdapter;
import app.listeners.ClickDispatcher;
import app.monthview.MonthViewConfig;
import app.monthview.DayInfo;
import app.monthview.MonthViewState;
import app.monthview.MonthPageCallback;
import app.monthview.MonthViewSelectTask;
import app.monthview.WeekDataRefresher;

/**
 * One month page of the calendar tab (root of rsq_fragment_month_tt): a grid of 5 or 6 week rows
 * whose cells list that day's plans. Page 24 is the current month. Tapping a day moves its row to
 * the top and opens below it a pager of the seven days of that week (detailView); tapping the
 * selected day again closes it.
 */
public class MonthViewLayout extends FrameLayout {
    public MonthViewConfig config;
    public final MonthViewState state = new MonthViewState();
    /** The 42 cells shown, from the Sunday on or before the 1st. */
    public ArrayList days = new ArrayList();
    public DayInfo selectedDay;
    /** The first day of the month shown. */
    public Calendar calendar;
    public final View decorView;
    public final View contentView;
    public final LinearLayout gridLayout;
    /** The week pager of the opened day; also the area GlobalLayoutHandler sizes. */
    public final View detailView;
    public final View topView;
    public final MultiPageAdapter weekAdapter;
    public long lastExpandTime;
    public int pageIndex;
    private final Map<String, List<Plan>> plansByDate = new HashMap<>();

    public MonthViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        FrameLayout content = new FrameLayout(context);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        contentView = content;
        gridLayout = new LinearLayout(context);
        gridLayout.setOrientation(LinearLayout.VERTICAL);
        content.addView(gridLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ClickDispatcher dayClick = new ClickDispatcher(20, this);
        for (int row = 0; row < 6; row++) {
            LinearLayout rowLayout = new LinearLayout(context);
            for (int column = 0; column < 7; column++) {
                MonthViewDay cell = new MonthViewDay(context, row * 7 + column);
                cell.setOnClickListener(dayClick);
                rowLayout.addView(cell, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            }
            gridLayout.addView(rowLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        }
        ViewPager pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        pager.setBackgroundColor(Color.WHITE);
        pager.setVisibility(View.GONE);
        weekAdapter = new MultiPageAdapter(new ArrayList<View>(), 6);
        pager.setAdapter(weekAdapter);
        // Turning the pager selects that weekday of the opened row.
        pager.addOnPageChangeListener(new MonthPageCallback(0, this));
        content.addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        detailView = pager;
        topView = pager;
        decorView = this;
        getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutHandler(11, this));
    }

    /** Tells PlanMonthFragment a day was opened or closed: pull-to-refresh is off while one is open. */
    public static void setExpanded(boolean expanded) {
        EventBus.getDefault().post(new MonthViewExpandStateEvent(expanded));
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    /** Works out the 42 cells of the page's month and whether it needs 5 or 6 rows. */
    public void initMonthDays() {
        Calendar month = Calendar.getInstance();
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.add(Calendar.MONTH, pageIndex - 24);
        calendar = (Calendar) month.clone();
        int offset = month.get(Calendar.DAY_OF_WEEK) - 1;
        state.rowCount = month.getActualMaximum(Calendar.DAY_OF_MONTH) + offset <= 35 ? 5 : 6;
        Calendar day = (Calendar) month.clone();
        day.add(Calendar.DAY_OF_MONTH, -offset);
        ArrayList list = new ArrayList();
        for (int i = 0; i < 42; i++) {
            list.add(new DayInfo(DateFormatUtils.dateFormat.format(day.getTime()), day.get(Calendar.DAY_OF_MONTH),
                    day.get(Calendar.MONTH) == month.get(Calendar.MONTH)));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        days = list;
        gridLayout.getChildAt(5).setVisibility(state.rowCount == 6 ? View.VISIBLE : View.GONE);
        if (state.selectedPosition != -1) {
            selectedDay = (DayInfo) days.get(state.selectedPosition);
        }
    }

    /**
     * Reads the plans of the 42 days; done plans and plans made by a repeat are left out when the
     * calendar tab's options (TabCalAttachPopup) say so.
     */
    public void refreshData() {
        if (days.size() != 42) return;
        plansByDate.clear();
        List<Plan> plans = AppDatabase.getInstance(getContext()).planDao().getPlansInDateRange(
                ((DayInfo) days.get(0)).date, ((DayInfo) days.get(41)).date);
        boolean showDone = StudyRoomHelper.getBooleanSetting("MONTH_VIEW_NEED_SHOW_IS_DONE_PLAN", true);
        boolean showRepeat = StudyRoomHelper.getBooleanSetting("MONTH_VIEW_NEED_SHOW_REPEAT_PLAN", true);
        for (Plan plan : plans) {
            if (!showDone && plan.getIsDone() != null && plan.getIsDone() == 1) continue;
            if (!showRepeat && plan.getIsFromRepeat() != null && plan.getIsFromRepeat() == 1) continue;
            List<Plan> dayPlans = plansByDate.get(plan.getStartDate());
            if (dayPlans == null) {
                dayPlans = new ArrayList<>();
                plansByDate.put(plan.getStartDate(), dayPlans);
            }
            dayPlans.add(plan);
        }
        refreshSelectedDay();
    }

    /** Redraws the cells with the selection, and the seven pages of the opened week. */
    public void refreshSelectedDay() {
        if (days.size() != 42) return;
        String today = DateFormatUtils.getToday();
        for (int i = 0; i < 42; i++) {
            DayInfo day = (DayInfo) days.get(i);
            MonthViewDay cell = (MonthViewDay) ((ViewGroup) gridLayout.getChildAt(i / 7)).getChildAt(i % 7);
            cell.bind(day, plansByDate.get(day.date), day.date.equals(today), i == state.selectedPosition);
        }
        ArrayList pages = (ArrayList) weekAdapter.data;
        for (int i = 0; i < pages.size() && state.selectedRow != -1; i++) {
            DayInfo day = (DayInfo) days.get(Math.min(state.selectedRow * 7 + i, 41));
            ViewGroup page = (ViewGroup) pages.get(i);
            page.removeAllViews();
            TextView title = new TextView(getContext());
            title.setText(day.date);
            title.setTextSize(15);
            page.addView(title);
            List<Plan> dayPlans = plansByDate.get(day.date);
            for (int p = 0; dayPlans != null && p < dayPlans.size(); p++) {
                TextView planText = new TextView(getContext());
                planText.setText(dayPlans.get(p).getTitle());
                page.addView(planText);
            }
        }
    }

    /** Refills the week pager with the shared week views and reloads the plans. */
    public void reloadWeekViews(boolean scrollToSelected) {
        post(new WeekDataRefresher(this, scrollToSelected, state.selectedRow, state.selectedWeekDay));
    }

    /** Places the week pager right under the opened row (the last row stays one row down). */
    public void updateDetailLayout() {
        int rowHeight = rowHeight();
        int top = (state.selectedRow == state.rowCount - 1 ? 2 : 1) * rowHeight;
        LayoutParams params = (LayoutParams) detailView.getLayoutParams();
        params.topMargin = top;
        params.height = Math.max(contentView.getHeight() - top, rowHeight);
        detailView.setLayoutParams(params);
    }

    /**
     * Moves each week row to the slot given in rows (first offsets for a 5-row month, the other six
     * for 6 rows): 0 is the top, negative slots are above the page and slots past the detail pager
     * below it.
     */
    public void animateRows(boolean fiveRows, int row, int f0, int f1, int f2, int f3, int f4,
                            int s0, int s1, int s2, int s3, int s4, int s5) {
        int[] slots = fiveRows ? new int[]{f0, f1, f2, f3, f4} : new int[]{s0, s1, s2, s3, s4, s5};
        int rowHeight = rowHeight();
        for (int i = 0; i < slots.length; i++) {
            gridLayout.getChildAt(i).animate().translationY((slots[i] - i) * rowHeight).setDuration(200).start();
        }
        updateDetailLayout();
    }

    /** The click listener of the day cells (ClickDispatcher kind 20). */
    public void onDayCellClick(View view) {
        onDayClick((MonthViewDay) view);
    }

    /**
     * Opens the tapped day with its week. While open, another day of the row turns the pager to it
     * and the opened day closes the view again.
     */
    public void onDayClick(MonthViewDay dayView) {
        int position = dayView.position;
        if (state.expanded && position == state.selectedPosition) {
            for (int i = 0; i < 6; i++) {
                gridLayout.getChildAt(i).animate().translationY(0).setDuration(200).start();
            }
            detailView.setVisibility(View.GONE);
            state.expanded = false;
            state.selectedPosition = -1;
            setExpanded(false);
            refreshSelectedDay();
            return;
        }
        selectDay(position);
        ((ViewPager) detailView).setCurrentItem(state.selectedWeekDay, false);
        if (!state.expanded) {
            post(new MonthViewSelectTask(this, state.selectedRow, 0));
        }
    }

    private void selectDay(int position) {
        state.selectedPosition = position;
        state.selectedRow = state.selectedPosition / 7;
        state.selectedWeekDay = state.selectedPosition % 7;
        selectedDay = (DayInfo) days.get(state.selectedPosition);
        state.selectedDate = selectedDay.date;
        BaseApplication.getInstance().setCurrentSelectDate(selectedDay.date);
        refreshSelectedDay();
    }

    private int rowHeight() {
        int height = gridLayout.getChildAt(0).getHeight();
        return height > 0 || config == null ? height : config.rowHeight;
    }
}
