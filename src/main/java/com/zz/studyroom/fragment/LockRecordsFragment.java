/*
 * Shows a calendar of screen-lock records with a timeline of the selected day's records and month
 * totals. onCreate picks the user to show and registers for EventBus events. onCreateView builds
 * the binding and wires listeners, and onViewCreated opens the DAO and adapter and loads the month
 * and the day. Calendar selection, month paging and events call refreshDay or refreshMonth, which
 * query the local database or, for another user's records opened from a room, the server. Local
 * results go to showRecords and showMonthStats, which fill the timeline, the hour and minute
 * labels and the calendar marks.
 */
package com.zz.studyroom.fragment;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.EventBus;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zz.studyroom.base.BaseFragment;
import databinding.FragLockRecordsBinding;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.LockRecordAddAct;
import com.zz.studyroom.activity.ShareLockRecordsAct;
import com.zz.studyroom.adapter.LockRecordTimelineAdapter;
import com.zz.studyroom.bean.LockRecord;
import com.zz.studyroom.bean.User;
import com.zz.studyroom.bean.api.RequGetLockRecordByDate;
import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.calendar.CustomDate;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.LockRecordDao;
import com.zz.studyroom.dialog.LoginQuickDialog;
import com.fenvevex.event.LockRecordTimelineSortChangeEvent;
import com.fenvevex.event.LoginSuccessEvent;
import com.fenvevex.event.LogoutEvent;
import com.fenvevex.event.UpdateLockRecordEvent;
import com.zz.studyroom.utils.ApiHolder;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.HourMinute;
import com.zz.studyroom.utils.LockRecordApi;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TextHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own listener for the calendar view and for every clickable control, so onClick tells
 * the sources apart by view id.
 */
public class LockRecordsFragment extends BaseFragment implements CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener, CalendarView.OnMonthChangeListener, CalendarView.OnCalendarLongClickListener, View.OnClickListener {

    /**
     * Built by hand in onCreateView and null before it, so any method that touches the views must
     * run after the view exists.
     */
    public FragLockRecordsBinding binding;

    /**
     * The adapter is handed this reference, but showRecords can swap in another list object, so
     * every change also reassigns adapter.records.
     */
    public ArrayList<LockRecord> records = new ArrayList<LockRecord>();

    public LockRecordTimelineAdapter adapter;

    public LockRecordDao lockRecordDao;

    /**
     * Only the user ID is read in this class. It stays null with no arguments and no login, and
     * logout sets it back to null; the load and fetch methods then return without doing anything.
     */
    public User user;

    /**
     * When true, the add controls are hidden, the adapter gets mode 1 instead of 0, and another
     * user's records are fetched from the server.
     */
    public boolean isFromRoom = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments win over the login state; only when there are none is a User built from the
        // logged-in ID.
        if (getArguments() != null) {
            user = (User) getArguments().getSerializable("USER");
            isFromRoom = getArguments().getBoolean("IS_FROM_ROOM");
        } else if (StudyRoomHelper.isUserLoggedIn()) {
            user = new User();
            user.setUserID(StudyRoomHelper.getUserId());
        }

        // Registration lasts until onDestroy, longer than the view, so each subscriber first
        // checks that the fragment is still attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and not attached; the root is later cast to LinearLayout, so the
        // layout's root must be one.
        View view = getLayoutInflater().inflate(R.layout.frag_lock_records, null, false);

        // 逐个查找布局中的控件，缺少任何一个都抛出异常
        if ((CalendarLayout) views.ViewFinder.findChildViewById(R.id.calendarLayout, view) == null) throw missingView(view, R.id.calendarLayout);
        CalendarView calendarView = (CalendarView) views.ViewFinder.findChildViewById(R.id.calendarView, view);
        if (calendarView == null) throw missingView(view, R.id.calendarView);
        ImageView ivAdd = (ImageView) views.ViewFinder.findChildViewById(R.id.iv_add, view);
        if (ivAdd == null) throw missingView(view, R.id.iv_add);
        ImageView ivCloseTips = (ImageView) views.ViewFinder.findChildViewById(R.id.iv_close_tips, view);
        if (ivCloseTips == null) throw missingView(view, R.id.iv_close_tips);
        ImageView ivMonthLast = (ImageView) views.ViewFinder.findChildViewById(R.id.iv_month_last, view);
        if (ivMonthLast == null) throw missingView(view, R.id.iv_month_last);
        ImageView ivMonthNext = (ImageView) views.ViewFinder.findChildViewById(R.id.iv_month_next, view);
        if (ivMonthNext == null) throw missingView(view, R.id.iv_month_next);
        LinearLayout layoutTips = (LinearLayout) views.ViewFinder.findChildViewById(R.id.layout_tips, view);
        if (layoutTips == null) throw missingView(view, R.id.layout_tips);
        if ((LinearLayout) views.ViewFinder.findChildViewById(R.id.ll_content, view) == null) throw missingView(view, R.id.ll_content);
        if ((NestedScrollView) views.ViewFinder.findChildViewById(R.id.nestedScrollView, view) == null) throw missingView(view, R.id.nestedScrollView);
        ProgressBar pbLoading = (ProgressBar) views.ViewFinder.findChildViewById(R.id.pb_loading, view);
        if (pbLoading == null) throw missingView(view, R.id.pb_loading);
        RecyclerView rvRecord = (RecyclerView) views.ViewFinder.findChildViewById(R.id.rv_record, view);
        if (rvRecord == null) throw missingView(view, R.id.rv_record);
        TextView tvAdd = (TextView) views.ViewFinder.findChildViewById(R.id.tv_add, view);
        if (tvAdd == null) throw missingView(view, R.id.tv_add);
        TextView tvDate = (TextView) views.ViewFinder.findChildViewById(R.id.tv_date, view);
        if (tvDate == null) throw missingView(view, R.id.tv_date);
        TextView tvDateLockHour = (TextView) views.ViewFinder.findChildViewById(R.id.tv_date_lock_hour, view);
        if (tvDateLockHour == null) throw missingView(view, R.id.tv_date_lock_hour);
        TextView tvDateLockMinute = (TextView) views.ViewFinder.findChildViewById(R.id.tv_date_lock_minute, view);
        if (tvDateLockMinute == null) throw missingView(view, R.id.tv_date_lock_minute);
        TextView tvLockDays = (TextView) views.ViewFinder.findChildViewById(R.id.tv_lock_days, view);
        if (tvLockDays == null) throw missingView(view, R.id.tv_lock_days);
        TextView tvLockHour = (TextView) views.ViewFinder.findChildViewById(R.id.tv_lock_hour, view);
        if (tvLockHour == null) throw missingView(view, R.id.tv_lock_hour);
        TextView tvLockMinute = (TextView) views.ViewFinder.findChildViewById(R.id.tv_lock_minute, view);
        if (tvLockMinute == null) throw missingView(view, R.id.tv_lock_minute);
        TextView tvMonth = (TextView) views.ViewFinder.findChildViewById(R.id.tv_month, view);
        if (tvMonth == null) throw missingView(view, R.id.tv_month);
        TextView tvStatMonthLockDaysDesc = (TextView) views.ViewFinder.findChildViewById(R.id.tv_stat_month_lock_days_desc, view);
        if (tvStatMonthLockDaysDesc == null) throw missingView(view, R.id.tv_stat_month_lock_days_desc);
        TextView tvStatMonthLockMinuteDesc = (TextView) views.ViewFinder.findChildViewById(R.id.tv_stat_month_lock_minute_desc, view);
        if (tvStatMonthLockMinuteDesc == null) throw missingView(view, R.id.tv_stat_month_lock_minute_desc);
        TextView tvToShareStat = (TextView) views.ViewFinder.findChildViewById(R.id.tv_to_share_stat, view);
        if (tvToShareStat == null) throw missingView(view, R.id.tv_to_share_stat);
        TextView tvYear = (TextView) views.ViewFinder.findChildViewById(R.id.tv_year, view);
        if (tvYear == null) throw missingView(view, R.id.tv_year);

        // The argument order must match the binding constructor exactly, since many arguments
        // share a type and a swap would still compile.
        binding = new FragLockRecordsBinding((LinearLayout) view, calendarView, ivAdd, ivCloseTips, ivMonthLast,
                ivMonthNext, layoutTips, pbLoading, rvRecord, tvAdd, tvDate, tvDateLockHour, tvDateLockMinute,
                tvLockDays, tvLockHour, tvLockMinute, tvMonth, tvStatMonthLockDaysDesc, tvStatMonthLockMinuteDesc,
                tvToShareStat, tvYear);

        // The month arrows, share text and add controls all go to onClick; the close-tips icon
        // gets its listener only when showRecords shows the tips.
        ivMonthLast.setOnClickListener(this);
        binding.ivMonthNext.setOnClickListener(this);

        binding.calendarView.setOnCalendarSelectListener(this);
        binding.calendarView.setOnYearChangeListener(this);
        binding.calendarView.setOnMonthChangeListener(this);

        binding.calendarView.setOnCalendarLongClickListener(this, false);

        // Pads the month to two digits, so 3 becomes "03" and 11 stays "11"; the stat labels below
        // use the month without padding.
        String monthText = binding.calendarView.getCurMonth() < 10 ? "0" + binding.calendarView.getCurMonth() : "" + binding.calendarView.getCurMonth();
        binding.tvMonth.setText(monthText);
        binding.tvYear.setText(String.valueOf(binding.calendarView.getCurYear()));
        binding.tvStatMonthLockDaysDesc.setText(binding.calendarView.getCurMonth() + "月");
        binding.tvStatMonthLockMinuteDesc.setText(binding.calendarView.getCurMonth() + "月");

        binding.tvDate.setText(binding.calendarView.getCurMonth() + "月" + binding.calendarView.getCurDay() + "号");

        // Tints the indeterminate spinner by multiplying its drawable with the primary colour.
        binding.pbLoading.getIndeterminateDrawable().
                setColorFilter(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.primary), PorterDuff.Mode.MULTIPLY);

        binding.tvToShareStat.setOnClickListener(this);
        binding.ivAdd.setOnClickListener(this);
        binding.tvAdd.setOnClickListener(this);

        // Adding records is hidden when viewing from a room, although onClick still handles the
        // add IDs.
        if (isFromRoom) {
            binding.ivAdd.setVisibility(View.GONE);
            binding.tvAdd.setVisibility(View.GONE);
        }

        return binding.rootView;
    }

    /**
     * getResourceName throws if the ID has no resource name, so a lookup must only pass IDs from
     * R.
     */
    private static NullPointerException missingView(View view, int id) {
        String resourceName = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The DAO is obtained here and not in onCreate, so the local load methods work only after
        // this point.
        lockRecordDao = AppDatabase.getInstance(getActivity()).lockRecordDao();

        // The adapter starts with the same list object as records; mode 1 is for room viewing, 0
        // otherwise.
        adapter = new LockRecordTimelineAdapter(getActivity(), records, isFromRoom ? 1 : 0, null);

        binding.rvRecord.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.rvRecord.setLayoutManager(linearLayoutManager);

        // First load for the calendar's preselected date: month stats and marks, then the day's
        // timeline.
        refreshMonth(binding.calendarView.getSelectedCalendar());
        refreshDay(binding.calendarView.getSelectedCalendar());
    }

    @Override
    public final void onCalendarSelect(Calendar calendar, boolean isClick) {
        if (calendar == null) {
            return;
        }


        binding.tvYear.setText(String.valueOf(calendar.getYear()));

        String monthText =
                calendar.getMonth() < 10 ? "0" + calendar.getMonth() : "" + calendar.getMonth();

        binding.tvMonth.setText(monthText);

        // Only the day is reloaded here; the month stats are reloaded by onMonthChange when paging
        // crosses a month.
        refreshDay(calendar);

        binding.tvDate.setText(calendar.getMonth() + "月" + calendar.getDay() + "号");
    }

    @Override
    public final void onMonthChange(int year, int month) {
        TextHelper.setTextWithPrefix(month, binding.tvStatMonthLockDaysDesc, "月");
        TextHelper.setTextWithPrefix(month, binding.tvStatMonthLockMinuteDesc, "月");

        // Zeroes the month counters first, so if the reload returns early or waits on the server
        // they show 0 rather than the previous month.
        binding.tvLockDays.setText("0");
        binding.tvLockHour.setText("0");
        binding.tvLockMinute.setText("0");

        // Any day in the month will do, because loadRecordsForMonth works out the first and last
        // day itself; day 1 is used.
        Calendar calendarDay = new Calendar();
        calendarDay.setYear(year);
        calendarDay.setMonth(month);
        calendarDay.setDay(1);

        refreshMonth(calendarDay);
    }

    /**
     * 从本地数据库查询当天锁屏记录（零点模式下以4点为一天的起点）
     */
    public final synchronized void loadRecordsForDay(Calendar calendarDay) {
        // Without a user the previous timeline stays as it is.
        if (user == null) return;
        String day = CustomDate.formatDash(calendarDay);
        // The window is 24 hours from the start hour: hour 4 to hour 28 in midnight mode, hour 0
        // to hour 24 otherwise, so in midnight mode a lock at 02:00 belongs to the previous day.
        int midnightHour = StudyRoomHelper.getBooleanSetting("LOCK_RECORD_MIDNIGHT_MODE", false) ? 4 : 0;
        Long start = CommonUtils.dateHourToTimestamp(midnightHour, day);
        Long end = CommonUtils.dateHourToTimestamp(midnightHour + 24, day);

        // The query runs synchronously on the caller's thread, and the cast requires the DAO to
        // return an ArrayList.
        ArrayList<LockRecord> result = (ArrayList<LockRecord>) lockRecordDao.getRecordWithScopeTime(start, end);
        showRecords(result);
    }

    public final synchronized void loadRecordsForMonth(Calendar calendarDay) {
        if (user == null) return;

        String dayDash = CustomDate.formatDash(calendarDay);
        String startDay = CommonUtils.getMonthFirstDay(dayDash);
        int midnightHour = StudyRoomHelper.getBooleanSetting("LOCK_RECORD_MIDNIGHT_MODE", false) ? 4 : 0;
        // Month window: the start hour on the first day through the start hour plus 24 on the last
        // day, so the midnight-mode shift applies at both ends.
        Long start = CommonUtils.dateHourToTimestamp(midnightHour, startDay);
        String endDay = CommonUtils.getMonthLastDay(dayDash);
        Long end = CommonUtils.dateHourToTimestamp(midnightHour + 24, endDay);

        ArrayList<LockRecord> result = (ArrayList<LockRecord>) lockRecordDao.getRecordWithScopeTime(start, end);

        //整合一下,将结果按天划分
        ArrayList<LockRecord> monthStatResult =  groupRecordsByDay(result);

        showMonthStats(monthStatResult);
    }

    /**
     * 计算此月份下有哪些日期有锁屏记录以及这些日期锁屏总时长
     */
    public static ArrayList<LockRecord> groupRecordsByDay(ArrayList<LockRecord> originalRecords) {

        ArrayList<LockRecord> returnRecords = new ArrayList<LockRecord>();

        HashMap<String, LockRecord> result = new HashMap<String, LockRecord>();

        // A null or empty input gives an empty list, so the caller shows zero days.
        if (StudyRoomHelper.isEmptyList(originalRecords)) return returnRecords;

        for(LockRecord lockRecord : originalRecords){
            String date = "";
            // Null records and records without a start time leave the date empty and are skipped
            // below.
            if(lockRecord != null && lockRecord.getStartTime() != null){
                boolean midnightMode = StudyRoomHelper.getBooleanSetting("LOCK_RECORD_MIDNIGHT_MODE", false);
                // Shifting the timestamp back 4 hours before formatting makes the 4:00 day
                // boundary match the query windows.
                date = CommonUtils.formatDate(lockRecord.getStartTime() - (midnightMode ? 4 : 0) * 3600000L);
            }

            if(StudyRoomHelper.isNullOrBlank(date)) continue;

            LockRecord statLockRecord = result.get(date);
            // An entry is created once per date and kept both in the map for lookup and in the
            // list for output, so the list never holds a date twice.
            if(statLockRecord == null){
                statLockRecord = new LockRecord();
                statLockRecord.setStartDate(date);
                statLockRecord.setLockMinute(0);
                result.put(date, statLockRecord);
                returnRecords.add(statLockRecord);
            }

            // A null lockMinute counts as 0.
            int lockTime = lockRecord.getLockMinute() != null ? lockRecord.getLockMinute() : 0;
            statLockRecord.setLockMinute(statLockRecord.getLockMinute() + lockTime);
        }

        Collections.sort(returnRecords, new androidx.viewpager2.widget.ListOrderComparator(11));

        return returnRecords;
    }

    /**
     * 加载月份上锁屏情况
     */
    public final synchronized void refreshMonth(Calendar calendarDay) {
        // Uses the local database unless opened from a room for an account other than the
        // logged-in one; in that case the server is asked.
        if (isFromRoom) {
            if (user != null && user.getUserID().equals(StudyRoomHelper.getUserId()))
                loadRecordsForMonth(calendarDay);
            else
                fetchMonthFromServer(calendarDay);
        }else{
            loadRecordsForMonth(calendarDay);
        }
    }

    /**
     * 加载当天锁屏情况
     */
    public final synchronized void refreshDay(Calendar calendarDay) {
        // Same routing as refreshMonth, but for the selected day's timeline.
        if (isFromRoom) {
            if (user != null && user.getUserID().equals(StudyRoomHelper.getUserId()))
                loadRecordsForDay(calendarDay);
            else
                fetchDayFromServer(calendarDay);
        }else{
            loadRecordsForDay(calendarDay);
        }
    }

    /**
     * 从云端查询某一天锁屏记录
     *
     */
    public final synchronized void fetchDayFromServer(Calendar calendarDay) {

        // The spinner is shown here; the response goes to LockRecordCallback, which holds this
        // fragment.
        if(user == null) return;

        binding.pbLoading.setVisibility(View.VISIBLE);

        LockRecordApi lockRecordApi = ApiHolder.apiFactory.retrofit.create(LockRecordApi.class);

        RequGetLockRecordByDate requModel = new RequGetLockRecordByDate();
        requModel.setUserID(user.getUserID());
        // The day is sent dash-formatted together with the user ID, and the request model is also
        // passed to CommonUtils.getSign for the call's first argument.
        requModel.setDay(CustomDate.formatDash(calendarDay));
        RequestMsg requestMsg = new RequestMsg();
        requestMsg.setData(requModel);

        lockRecordApi.getRecordsSomeDay(CommonUtils.getSign(requModel), requestMsg)
                .enqueue(new LockRecordCallback(this));
    }

    /**
     * 从云端查询某月锁屏记录
     */
    public final synchronized void fetchMonthFromServer(Calendar calendarDay) {

        if(user == null) return;

        binding.pbLoading.setVisibility(View.VISIBLE);

        LockRecordApi lockRecordApi = ApiHolder.apiFactory.retrofit.create(LockRecordApi.class);

        RequGetLockRecordByDate requModel = new RequGetLockRecordByDate();
        requModel.setUserID(user.getUserID());
        // Sends the same request shape as the day fetch, with the selected day; only the endpoint
        // and the callback differ.
        requModel.setDay(CustomDate.formatDash(calendarDay));
        RequestMsg requestMsg = new RequestMsg();
        requestMsg.setData(requModel);

        lockRecordApi.getRecordsByMonth(CommonUtils.getSign(requModel), requestMsg)
                .enqueue(new RecordsByMonthCallback(this));
    }

    /**
     * 显示记录
     */
    public final void showRecords(ArrayList<LockRecord> recs) {
        // Clears the current list, then adopts recs as the list itself when it has items, so the
        // in-place sort below also orders what the adapter shows.
        records.clear();
        if (StudyRoomHelper.isNotEmptyList(recs)) {
            records = recs;
            //按设置的时间线顺序排列
            boolean sortAscending = StudyRoomHelper.getBooleanSetting("LOCK_RECORD_TIMELINE_SORT_ASCENDING", false);
            Collections.sort(recs, new StartTimeComparator(sortAscending));
        }

        // Reassigned because records may now be a different object from the one the adapter held.
        adapter.records = records;
        adapter.notifyDataSetChanged();

        // Adds up the day's minutes with null counted as 0; for example 45 and 80 give 125, which
        // is split into the hour and minute labels.
        int dayLocks = 0;
        for (LockRecord temp : recs) {
            dayLocks += temp.getLockMinute() != null ? temp.getLockMinute() : 0;
        }

        HourMinute hm = CommonUtils.minutesToHourMinute(dayLocks);
        TextHelper.appendAndSetText(new StringBuilder(), hm.hour, "", binding.tvDateLockHour);
        TextHelper.appendAndSetText(new StringBuilder(), hm.minute, "", binding.tvDateLockMinute);

        //edit_tips_has_show
        if (records.size() > 0 && StudyRoomHelper.isUserLoggedIn() && user.getUserID().equals(StudyRoomHelper.getUserId())) {
            boolean tipsHasShow = StudyRoomHelper.getBooleanSetting("LOCK_RECORD_EDIT_TIPS_HAS_SHOW", false);
            if (!tipsHasShow) {
                binding.layoutTips.setVisibility(View.VISIBLE);
                binding.ivCloseTips.setOnClickListener(this);
            }
        }
    }

    /**
     * Builds short text for a calendar mark: hour 1 and minute 30 give "1h30m", hour 0 gives only
     * minutes such as "45m" (or "0m"), and minute 0 gives only hours such as "2h".
     */
    public static String formatDuration(int duration) {

        HourMinute mm = CommonUtils.minutesToHourMinute(duration);

        StringBuilder stringBuilder;
        if (mm.hour == 0) {
            stringBuilder = new StringBuilder();
            stringBuilder.append(mm.minute).append("m");
        } else if (mm.minute == 0) {
            stringBuilder = new StringBuilder();
            stringBuilder.append(mm.hour).append("h");
        } else {
            stringBuilder = new StringBuilder();
            stringBuilder.append(mm.hour).append("h");

            stringBuilder.append(mm.minute).append("m");
        }


        return stringBuilder.toString();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccessEvent(LoginSuccessEvent event) {
        if (getActivity() == null || !isAdded()) return;
        // The delayed task runs on the main looper 3600 ms later, because a Handler made on this
        // main-thread subscriber uses that looper.
        new Handler().postDelayed(new androidx.activity.DispatchRunnable(21, this), 3600L);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateLockRecordEvent(UpdateLockRecordEvent event) {
        if (getActivity() == null || !isAdded()) return;

        // A changed record can change both the day's timeline and the month totals, so both are
        // reloaded for the selected date.
        refreshDay(binding.calendarView.getSelectedCalendar());
        refreshMonth(binding.calendarView.getSelectedCalendar());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logout(LogoutEvent event) {

        if (getActivity() == null || !isAdded()) return;

        // With user null, later refreshes do nothing until a new user is set.
        user = null;
        records.clear();
        adapter.records = records;
        adapter.notifyDataSetChanged();

        //清空月份上的锁屏标志
        markSchemeDates(records);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void lockRecordTimelineSortChangeEvent(LockRecordTimelineSortChangeEvent event) {
        if (getActivity() == null || !isAdded()) return;

        // Re-sorts the records already loaded in place with the new setting, without querying
        // again.
        ArrayList<LockRecord> timelineData = records;

        boolean sortAsc = StudyRoomHelper.getBooleanSetting("LOCK_RECORD_TIMELINE_SORT_ASCENDING", false);

        Collections.sort(timelineData, new StartTimeComparator(sortAsc));

        adapter.records = records;
        adapter.notifyDataSetChanged();
    }

    public final void showMonthStats(ArrayList<LockRecord> monthRecords) {

        // Each entry from groupRecordsByDay is one distinct day, so the list size is the number of
        // days with locks.
        binding.tvLockDays.setText("" + monthRecords.size());

        int monthLocks = 0;
        for (LockRecord temp : monthRecords) {
            // Unboxed without a null check; entries from groupRecordsByDay always have a
            // lockMinute, since each starts at 0.
            monthLocks += temp.getLockMinute();
        }

        HourMinute hm = CommonUtils.minutesToHourMinute(monthLocks);
        TextHelper.appendAndSetText(new StringBuilder(), hm.hour, "", binding.tvLockHour);
        TextHelper.appendAndSetText(new StringBuilder(), hm.minute, "", binding.tvLockMinute);

        //日历图上添加标记
        markSchemeDates(monthRecords);
    }

    /**
     * Builds a fresh map keyed by each Calendar's toString and hands it all to the calendar view,
     * replacing the earlier marks. Each startDate is expected as year-month-day separated by
     * dashes.
     */
    public final void markSchemeDates(ArrayList<LockRecord> records) {

        HashMap<String, Calendar> schemeDates = new HashMap<String, Calendar>();

        for (LockRecord temp : records) {

            String date = temp.getStartDate();

            int lockTime = temp.getLockMinute();

            Calendar calendarDay = new Calendar();
            try {

                String[] array = date.split("-");

                calendarDay.setYear(Integer.parseInt(array[0]));
                calendarDay.setMonth(Integer.parseInt(array[1]));
                calendarDay.setDay(Integer.parseInt(array[2]));
                // The scheme text is the formatted total for that day, for example "1h30m".
                calendarDay.setScheme(formatDuration(lockTime));

            } catch (Exception e) {
                e.printStackTrace();
            }

            schemeDates.put(calendarDay.toString(), calendarDay);
        }
        binding.calendarView.setSchemeDate(schemeDates);
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if(id == R.id.iv_month_last){
            binding.calendarView.scrollToPre();
        }else if(id == R.id.iv_month_next){
            binding.calendarView.scrollToNext();
        }else if(id == R.id.ll_today_date){
            binding.calendarView.scrollToCurrent();
            StudyRoomHelper.showShortToast(getContext(), "跳转到今天");
        }else if(id == R.id.tv_to_share_stat){
            // Viewing from a room allows sharing without a login; otherwise the quick login dialog
            // is shown instead.
            if (!isFromRoom && !StudyRoomHelper.isUserLoggedIn()) {
                new LoginQuickDialog(getActivity()).show();
                return;
            }

            Bundle data = new Bundle();
            data.putSerializable("USER", user);

            //转到此日期下时间范围
            String day = CustomDate.formatDash(binding.calendarView.getSelectedCalendar());
            boolean midNightMode = StudyRoomHelper.getBooleanSetting("LOCK_RECORD_MIDNIGHT_MODE", false);

            // Uses the same day window as loadRecordsForDay, so the shared range covers the same
            // records as the timeline.
            int scopeStartHour = midNightMode ? 4 : 0;
            long start = CommonUtils.dateHourToTimestamp(scopeStartHour, day);
            long end = CommonUtils.dateHourToTimestamp(scopeStartHour + 24, day);

            data.putLong("SCOPE_START", start);
            data.putLong("SCOPE_END", end);

            StudyRoomHelper.startActivityFromContext(getContext(), ShareLockRecordsAct.class, data);
        }else if(id == R.id.iv_close_tips){

            binding.layoutTips.setVisibility(View.GONE);
            // Saving the flag stops showRecords from showing the tip again.
            StudyRoomHelper.putSettingValue("LOCK_RECORD_EDIT_TIPS_HAS_SHOW", Boolean.TRUE);
        }else if(id == R.id.iv_add || id == R.id.tv_add){
            // Adding a record requires a login, whatever the room state.
            if(!StudyRoomHelper.isUserLoggedIn()){
                new LoginQuickDialog(getActivity()).show();
                return;
            }

            Bundle bundle = new Bundle();
            // The add screen receives the selected Calendar under the key "CAL".
            bundle.putSerializable("CAL", binding.calendarView.getSelectedCalendar());
            StudyRoomHelper.startActivityFromContext(getContext(), LockRecordAddAct.class, bundle);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so the bus stops delivering events to this
        // fragment.
        EventBus.getDefault().unregister(this);
    }
}
