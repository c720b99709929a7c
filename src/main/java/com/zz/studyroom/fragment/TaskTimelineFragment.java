/*
 * Shows one task's records on a month calendar: totals for the visible month with each day's sum
 * marked on its cell, plus the list and total for the selected day. onCreate reads the task from
 * the "TASK" argument and registers with EventBus. onCreateView checks and binds the views and
 * fills the header from the calendar's current date. onViewCreated gets the record DAO, builds the
 * list adapter and runs the first loads. After that, a month change reloads the month from its
 * first day, a day selection reloads that day, and an UpdateTaskRecordEvent reloads both for the
 * selected day, with every query run synchronously on the calling thread.
 */
package com.zz.studyroom.fragment;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.TaskRecordAddAct;
import com.zz.studyroom.adapter.LoadState;
import com.zz.studyroom.adapter.PlanTaskAdapter;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.bean.TaskRecord;
import com.zz.studyroom.calendar.CustomDate;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.TaskRecordDao;
import com.zz.studyroom.dialog.LoginQuickDialog;
import com.fenvevex.event.UpdateTaskRecordEvent;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TextHelper;

import com.zz.studyroom.base.BaseFragment;
import app.viewbinding.LockSettingBinding;
import com.haibin.calendarview.Calendar;
import androidx.core.content.ContextCompat;
import views.ViewFinder;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskTimelineFragment extends BaseFragment implements CalendarView.OnCalendarSelectListener, CalendarView.OnCalendarLongClickListener, CalendarView.OnMonthChangeListener, CalendarView.OnYearChangeListener, View.OnClickListener {

    public LockSettingBinding binding;

    public TaskRecordDao taskRecordDao;
    /**
     * Shared with the adapter as its items. showRecords clears it and may swap in a new list.
     */
    public ArrayList dayRecords = new ArrayList();
    public Task task;
    public PlanTaskAdapter adapter;


    @Override
    public void onMonthChange(int year, int month) {
        TextHelper.setTextWithPrefix(month, binding.tvStatMonthLockMinuteDesc, "月");
        TextHelper.setTextWithPrefix(month, binding.tvStatMonthLockDaysDesc, "月");
        // The counters go back to "0" before the new month's stats fill them. The day total is
        // reset too, although the day list itself is not reloaded here.
        binding.tvClickDays.setText("0");
        binding.tvNumTimes.setText("0");
        binding.tvDateNumTimes.setText("0");

        // Any day inside the month is enough for loadMonthStats, which derives the month bounds
        // from it; day 1 always exists.
        Calendar day = new Calendar();
        day.setYear(year);
        day.setMonth(month);
        day.setDay(1);

        loadMonthStats(day);
    }

    @Override
    public void onCalendarSelect(Calendar calendarDay, boolean isClick) {
        // A null day leaves the header and the list unchanged.
        if (calendarDay==null){
            return;
        }
        binding.tvYear.setText(String.valueOf(calendarDay.getYear()));
        // Zero-pads the month to two digits: month 3 shows "03" and month 11 shows "11".
        String monthNumber = calendarDay.getMonth()<10?"0"+calendarDay.getMonth():""+calendarDay.getMonth();
        binding.tvMonth.setText(monthNumber);
        loadDayRecords(calendarDay);
        binding.tvDate.setText(calendarDay.getMonth() + "月" + calendarDay.getDay() + "号");
    }

    /**
     * Formats the day with CustomDate.formatDash, fetches that day's records for this task and
     * hands them to showRecords. The task must already be set from the "TASK" argument and
     * taskRecordDao from onViewCreated, or this throws NullPointerException.
     */
    public void loadDayRecords(Calendar day) {
        synchronized (this) {
            synchronized (this) {
                String date = CustomDate.formatDash(day);
                ArrayList records =(ArrayList) taskRecordDao.getRecordSomeDayWithTaskID(date, task.getId());
                showRecords(records);
            }
        }
    }

    /**
     * Turns the date into the start and end values of its month with CommonUtils, then sums this
     * task's records over that interval. The rows go to showMonthStats, which treats each row as
     * one day.
     */
    public void loadMonthStats(final Calendar calendarDay) {
        synchronized (this) {
            synchronized (this) {
                String date = CustomDate.formatDash(calendarDay);
                Long startDate = CommonUtils.getMonthStart(date);
                Long endDate = CommonUtils.getMonthEnd(date);
                ArrayList list = (ArrayList)taskRecordDao.sumRecordsWithIntervalTimeAndTaskID(startDate,endDate, task.getId());
                showMonthStats(list);
            }
        }
    }

    public void showRecords(ArrayList records){
        // clear() empties the list the adapter currently holds, so an empty result still clears
        // the rows on screen. A non-empty result replaces the list instead.
        dayRecords.clear();
        if (StudyRoomHelper.isNotEmptyList(records)) {
            dayRecords = records;
        }

        adapter.items = dayRecords;
        adapter.notifyDataSetChanged();
        // The day total adds each record's number from getRecordNumOrDefault; for example, 2.5 and
        // 1 give 3.5, which is then formatted by formatDoubleNumber.
        double allNum = 0;
        for (Object record : records) {
            TaskRecord r = (TaskRecord) record;
            final double val = StudyRoomHelper.getRecordNumOrDefault(r);
            allNum +=val;
        }
        binding.tvDateNumTimes.setText(StudyRoomHelper.formatDoubleNumber(allNum));
        String unit = StudyRoomHelper.getTaskUnit(task);
        binding.tvDateUnit.setText(unit);
        // The edit tip appears only when the day has records, the user is logged in and the tip
        // flag is still false. Closing the tip in onClick stores the flag, so it stays hidden
        // afterwards.
        if (dayRecords.size()>0 && StudyRoomHelper.isUserLoggedIn() && !StudyRoomHelper.getBooleanSetting("LOCK_RECORD_EDIT_TIPS_HAS_SHOW",false)){
            ((LinearLayout) binding.layoutTips).setVisibility(View.VISIBLE);
            binding.ivCloseTips.setOnClickListener(this);
        }

    }
    public void showMonthStats(ArrayList records){
        // The days-with-records count equals the row count, since each row stands for one day.
        binding.tvClickDays.setText(""+ records.size());
        double allNum = 0;
        for (Object record : records) {
            TaskRecord r = (TaskRecord) record;
            final double val =  StudyRoomHelper.getRecordNumOrDefault(r);
            allNum += val;
        }
        binding.tvNumTimes.setText(StudyRoomHelper.formatDoubleNumber(allNum));
        binding.tvUnit.setText(StudyRoomHelper.getTaskUnit(task));


        // Each row becomes a calendar mark for its day, with that day's formatted total as the
        // scheme text, so the cell shows the number.
        HashMap<String, Calendar> map = new HashMap<>();
        for (Object o : records) {
            TaskRecord r = (TaskRecord) o;
            final double val = StudyRoomHelper.getRecordNumOrDefault(r);
            String date = r.getClickDate();
            Calendar calendarDay = new Calendar();
            try {
                // The click date is split on "-" into year, month and day. A date that is null or
                // lacks three integer parts reaches the catch before any field is set, and is
                // still put in the map as an unset calendar.
                String[] ss = date.split("-");
                int y = Integer.parseInt(ss[0]);
                int m = Integer.parseInt(ss[1]);
                int d = Integer.parseInt(ss[2]);
                calendarDay.setYear(y);
                calendarDay.setMonth(m);
                calendarDay.setDay(d);
                calendarDay.setScheme(StudyRoomHelper.formatDoubleNumber(val));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Keys come from the calendar's toString, so a later row with the same key replaces an
            // earlier one.
            map.put(calendarDay.toString(), calendarDay);
        }

        CalendarView calendarView = (CalendarView) binding.calendarView;
        // Hands the marks built from this month's rows to the calendar.
        calendarView.setSchemeDate(map);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_month_last) {
            ((CalendarView) binding.calendarView).scrollToPre();
        } else if (id == R.id.iv_month_next) {
            ((CalendarView) binding.calendarView).scrollToNext();
        } else if (id == R.id.ll_today_date) {
            ((CalendarView) binding.calendarView).scrollToCurrent();
            StudyRoomHelper.showShortToast(getContext(), "跳转到今天");
        } else if (id == R.id.iv_close_tips) {
            ((LinearLayout) binding.layoutTips).setVisibility(View.GONE);
            // Stores the flag that showRecords checks, so the tip stays hidden from now on.
            StudyRoomHelper.putSettingValue("LOCK_RECORD_EDIT_TIPS_HAS_SHOW", Boolean.TRUE);
        }else if (id == R.id.iv_add || id == R.id.tv_add){
            // Adding a record needs a signed-in user. Otherwise a quick login dialog opens and
            // nothing else happens.
            if (!StudyRoomHelper.isUserLoggedIn()){
                LoginQuickDialog d = new  LoginQuickDialog(getActivity());
                d.show();
                return;
            }
            Bundle bundle = new Bundle();
            // The add screen receives the calendar's selected day under "CAL" and the task under
            // "TASK".
            bundle.putSerializable("CAL",((CalendarView)binding.calendarView).getSelectedCalendar());
            bundle.putSerializable("TASK",task);
            StudyRoomHelper.startActivityFromContext(getContext(), TaskRecordAddAct.class,bundle);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            task = (Task) getArguments().getSerializable("TASK");
        }
        // Registering here, with the unregister in onDestroy, makes the subscription span the
        // fragment's whole life rather than each rebuilt view.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.frag_task_num_timeline, null, false);
        int id;
        // Leaves the block with the id of the first required view that is missing
        missingView:
        {
            // calendarLayout, ll_content and nestedScrollView are only checked for presence; they
            // are not passed into the binding.
            id = R.id.calendarLayout;
            if ((CalendarLayout) ViewFinder.find(id, view) == null) break missingView;
            id = R.id.calendarView;
            CalendarView calendarView = (CalendarView) ViewFinder.find(id, view);
            if (calendarView == null) break missingView;
            id = R.id.iv_add;
            ImageView ivAdd = (ImageView) ViewFinder.find(id, view);
            if (ivAdd == null) break missingView;
            id = R.id.iv_close_tips;
            ImageView ivCloseTips = (ImageView) ViewFinder.find(id, view);
            if (ivCloseTips == null) break missingView;
            id = R.id.iv_month_last;
            ImageView ivMonthLast = (ImageView) ViewFinder.find(id, view);
            if (ivMonthLast == null) break missingView;
            id = R.id.iv_month_next;
            ImageView ivMonthNext = (ImageView) ViewFinder.find(id, view);
            if (ivMonthNext == null) break missingView;
            id = R.id.layout_tips;
            LinearLayout layoutTips = (LinearLayout) ViewFinder.find(id, view);
            if (layoutTips == null) break missingView;
            id = R.id.ll_content;
            if ((LinearLayout) ViewFinder.find(id, view) == null) break missingView;
            id = R.id.nestedScrollView;
            if ((NestedScrollView) ViewFinder.find(id, view) == null) break missingView;
            id = R.id.pb_loading;
            ProgressBar pbLoading = (ProgressBar) ViewFinder.find(id, view);
            if (pbLoading == null) break missingView;
            id = R.id.rv_record;
            RecyclerView rvRecord = (RecyclerView) ViewFinder.find(id, view);
            if (rvRecord == null) break missingView;
            id = R.id.tv_add;
            TextView tvAdd = (TextView) ViewFinder.find(id, view);
            if (tvAdd == null) break missingView;
            id = R.id.tv_click_days;
            TextView tvClickDays = (TextView) ViewFinder.find(id, view);
            if (tvClickDays == null) break missingView;
            id = R.id.tv_date;
            TextView tvDate = (TextView) ViewFinder.find(id, view);
            if (tvDate == null) break missingView;
            id = R.id.tv_date_num_times;
            TextView tvDateNumTimes = (TextView) ViewFinder.find(id, view);
            if (tvDateNumTimes == null) break missingView;
            id = R.id.tv_date_unit;
            TextView tvDateUnit = (TextView) ViewFinder.find(id, view);
            if (tvDateUnit == null) break missingView;
            id = R.id.tv_month;
            TextView tvMonth = (TextView) ViewFinder.find(id, view);
            if (tvMonth == null) break missingView;
            id = R.id.tv_num_times;
            TextView tvNumTimes = (TextView) ViewFinder.find(id, view);
            if (tvNumTimes == null) break missingView;
            id = R.id.tv_stat_month_lock_days_desc;
            TextView tvStatMonthLockDaysDesc = (TextView) ViewFinder.find(id, view);
            if (tvStatMonthLockDaysDesc == null) break missingView;
            id = R.id.tv_stat_month_lock_minute_desc;
            TextView tvStatMonthLockMinuteDesc = (TextView) ViewFinder.find(id, view);
            if (tvStatMonthLockMinuteDesc == null) break missingView;
            id = R.id.tv_unit;
            TextView tvUnit = (TextView) ViewFinder.find(id, view);
            if (tvUnit == null) break missingView;
            id = R.id.tv_year;
            TextView tvYear = (TextView) ViewFinder.find(id, view);
            if (tvYear == null) break missingView;

            // Reached only when every lookup above has found its view.
            binding = new LockSettingBinding((LinearLayout) view, calendarView, ivAdd, ivCloseTips, ivMonthLast,
                    ivMonthNext, layoutTips, pbLoading, rvRecord, tvAdd, tvClickDays, tvDate, tvDateNumTimes,
                    tvDateUnit, tvMonth, tvNumTimes, tvStatMonthLockDaysDesc, tvStatMonthLockMinuteDesc, tvUnit,
                    tvYear);
            // Here only the month arrows and the add views get this fragment as their click
            // listener; the tip's close button gets it in showRecords.
            ivMonthLast.setOnClickListener(this);
            ((ImageView) binding.ivMonthNext).setOnClickListener(this);
            ((CalendarView) binding.calendarView).setOnCalendarSelectListener(this);
            ((CalendarView) binding.calendarView).setOnYearChangeListener(this);
            ((CalendarView) binding.calendarView).setOnMonthChangeListener(this);
            ((CalendarView) binding.calendarView).setOnCalendarLongClickListener(this, false);

            // The header starts on the calendar's current date, with the month zero-padded as in
            // onCalendarSelect.
            String month = ((CalendarView) binding.calendarView).getCurMonth()<10?"0"+((CalendarView) binding.calendarView).getCurMonth():""+((CalendarView) binding.calendarView).getCurMonth();
            binding.tvMonth.setText(month);
            binding.tvYear.setText(String.valueOf(((CalendarView) binding.calendarView).getCurYear()));
            binding.tvStatMonthLockMinuteDesc.setText(((CalendarView) binding.calendarView).getCurMonth() + "月");
            binding.tvStatMonthLockDaysDesc.setText(((CalendarView) binding.calendarView).getCurMonth() + "月");
            binding.tvDate.setText(((CalendarView) binding.calendarView).getCurMonth() + "月" + ((CalendarView) binding.calendarView).getCurDay() + "号");

            ((ProgressBar)binding.pbLoading).getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getActivity(), R.color.primary), PorterDuff.Mode.MULTIPLY);
            binding.ivAdd.setOnClickListener(this);
            binding.tvAdd.setOnClickListener(this);
            return binding.root;
        }
        // Reached only through a break, with id naming the first missing view.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The DAO must be set before the first loads below, because they query through it.
        taskRecordDao = AppDatabase.getInstance(getActivity()).taskRecordDao();
        FragmentActivity activity = getActivity();
        // The adapter is filled field by field, and its items are the shared dayRecords list. The
        // adapter must exist before loadDayRecords, because showRecords writes adapter.items.
        PlanTaskAdapter planTaskAdapter = new PlanTaskAdapter();
        planTaskAdapter.state = LoadState.PROGRESS_GONE;
        planTaskAdapter.items = dayRecords;
        planTaskAdapter.context = activity;
        planTaskAdapter.expandedGroups = task;
        planTaskAdapter.dataList = AppDatabase.getInstance(activity).taskDao();
        planTaskAdapter.selectedKeys = AppDatabase.getInstance(activity).taskRecordDao();
        adapter = planTaskAdapter;
        ((RecyclerView)binding.rvRecord).setAdapter(planTaskAdapter);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        ((RecyclerView)binding.rvRecord).setLayoutManager(mLayoutManager);

        // Loads the month first and then the day, both for the calendar's selected day.
        loadMonthStats(((CalendarView) binding.calendarView).getSelectedCalendar());
        loadDayRecords(((CalendarView) binding.calendarView).getSelectedCalendar());

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateTaskRecordEvent(UpdateTaskRecordEvent event) {
        // The subscription lasts from onCreate to onDestroy, which is longer than the fragment
        // stays added. Events that arrive while it is not added are ignored.
        if (getActivity() == null || !isAdded()){
            return;
        }
        // Reloads the day and then the month for the selected day, so both the list and the
        // calendar marks reflect the change.
        loadDayRecords(((CalendarView) binding.calendarView).getSelectedCalendar());
        loadMonthStats(((CalendarView) binding.calendarView).getSelectedCalendar());
    }

}
