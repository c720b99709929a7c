/*
 * Shows a centred detail dialog for one check-in task. Its views are looked up with requireView
 * and packed into a ListPanelBinding. The constructor fills the title, content, date span, repeat
 * rule, quick-start label and today's weekday marker, then calls updateStatCounts,
 * updateDueDateView, loadTopRecords and updateCheckedDays. Each of those queries the local record
 * DAO by the task's id and writes into the binding. Clicks on the registered views all go to one
 * onClick, which opens activities, builds child dialogs, edits the shared Task object or writes to
 * TaskDao. The dialog registers with EventBus when built, unregisters in dismiss, and in between
 * re-runs three of the refresh methods whenever an UpdateTaskRecordEvent arrives.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.gzuliyujiang.wheelpicker.widget.NumberWheelLayout;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.TaskEditAct;
import com.zz.studyroom.activity.TaskNumStatAct;
import com.zz.studyroom.activity.TaskRecordAddAct;
import com.zz.studyroom.activity.WidgetTaskOneMonthSetAct;
import com.zz.studyroom.activity.WidgetTaskOneSmallSetAct;
import com.zz.studyroom.adapter.PlanTaskAdapter;
import com.zz.studyroom.adapter.TypedApiCallback;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.bean.TaskRecord;
import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.TaskDao;
import com.zz.studyroom.db.TaskRecordDao;
import com.fenvevex.event.TaskRefreshEvent;
import com.fenvevex.event.TaskUpdateEvent;
import com.fenvevex.event.UpdateTaskRecordEvent;
import com.zz.studyroom.utils.ApiHolder;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TaskApi;
import com.zz.studyroom.utils.TextHelper;
import com.zz.studyroom.view.EditTextWithScrollView;
import com.zz.studyroom.view.SmoothCheckBox;

import app.viewbinding.ActLockBgSettingBinding;
import app.holders.CallbackAdapter;
import app.viewbinding.ListPanelBinding;
import app.listeners.MinuteSelectListener;
import app.calendar.MultiTextWatcher;
import app.handlers.MultiActionHandler;
import app.handlers.SettingsDismissListener;
import views.ViewFinder;

import java.util.ArrayList;
import java.util.Date;

import me.grantland.widget.AutofitTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class CheckInTaskDetailDialog extends Dialog implements View.OnClickListener {
    /**
     * Every statistic, the short record list and the week boxes are read through this DAO, each
     * query keyed by the task's id.
     */
    public final TaskRecordDao taskRecordDao;
    /**
     * loadTopRecords reassigns this field, and does not only mutate it, so the adapter's items are
     * set from it after every reload rather than kept as a separate reference.
     */
    public ArrayList<TaskRecord> records;
    public final PlanTaskAdapter recordAdapter;
    public final Task task;
    /**
     * A value of -1 marks a dialog opened without a widget, which hides the widget settings row.
     * Any other value is passed to the widget settings activity in a bundle.
     */
    public final int widgetId;
    /**
     * Compared with TASK_ONE_SMALL and TASK_ONE_MONTH in onClick. Any other value, including the
     * empty string from the two-argument constructor, starts no activity.
     */
    public final String widgetType;
    public final ListPanelBinding binding;
    /**
     * Used here only to save the task after its due reminder is removed.
     */
    public final TaskDao taskDao;

    /**
     * Constructor for use outside a widget. It passes widgetId -1 and an empty type, so the widget
     * settings row stays hidden.
     */
    public CheckInTaskDetailDialog(Context context, Task task) {
        this(context, task, -1, "");
    }

    public CheckInTaskDetailDialog(Context context, Task task, final int widgetId, final String type) {
        super(context, R.style.bgTranslateDialogTheme);
        this.records = new ArrayList();
        this.task = task;
        this.widgetId = widgetId;
        this.widgetType = type;
        // Inflated without a parent. Every lookup that follows goes through requireView, so a
        // layout missing any of these ids fails here with an exception naming the id, not later
        // with a plain null.
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_task_detail_for_num, null, false);
        ImageView closeIcon = (ImageView) requireView(R.id.ic_close, dialogView);
        ImageView closeTipsIcon = (ImageView) requireView(R.id.iv_close_tips, dialogView);
        ImageView doneIcon = (ImageView) requireView(R.id.iv_done, dialogView);
        ImageView userNumToRightIcon = (ImageView) requireView(R.id.iv_user_num_to_right, dialogView);
        LinearLayout tipsLayout = (LinearLayout) requireView(R.id.layout_tips, dialogView);
        LinearLayout doneLayout = (LinearLayout) requireView(R.id.ll_done, dialogView);
        LinearLayout dueDateLayout = (LinearLayout) requireView(R.id.ll_due_date, dialogView);
        LinearLayout editLayout = (LinearLayout) requireView(R.id.ll_edit, dialogView);
        LinearLayout widgetSettingsLayout = (LinearLayout) requireView(R.id.ll_to_widget_settings, dialogView);
        RecyclerView recordRecyclerView = (RecyclerView) requireView(R.id.rv_record, dialogView);
        SmoothCheckBox fridayBox = (SmoothCheckBox) requireView(R.id.sc_friday, dialogView);
        SmoothCheckBox mondayBox = (SmoothCheckBox) requireView(R.id.sc_monday, dialogView);
        SmoothCheckBox saturdayBox = (SmoothCheckBox) requireView(R.id.sc_saturday, dialogView);
        SmoothCheckBox sundayBox = (SmoothCheckBox) requireView(R.id.sc_sunday, dialogView);
        SmoothCheckBox thursdayBox = (SmoothCheckBox) requireView(R.id.sc_thursday, dialogView);
        SmoothCheckBox tuesdayBox = (SmoothCheckBox) requireView(R.id.sc_tuesday, dialogView);
        SmoothCheckBox wednesdayBox = (SmoothCheckBox) requireView(R.id.sc_wednesday, dialogView);
        TextView addRecordView = (TextView) requireView(R.id.tv_add_record, dialogView);
        TextView contentView = (TextView) requireView(R.id.tv_content, dialogView);
        AutofitTextView dateView = (AutofitTextView) requireView(R.id.tv_date, dialogView);
        TextView doneTextView = (TextView) requireView(R.id.tv_done, dialogView);
        AutofitTextView dueDateView = (AutofitTextView) requireView(R.id.tv_due_date, dialogView);
        AutofitTextView dueDelayTimeView = (AutofitTextView) requireView(R.id.tv_due_delay_time, dialogView);
        AutofitTextView dueDiffLastTimeView = (AutofitTextView) requireView(R.id.tv_due_diff_last_time, dialogView);
        TextView extFridayView = (TextView) requireView(R.id.tv_ext_friday, dialogView);
        TextView extMondayView = (TextView) requireView(R.id.tv_ext_monday, dialogView);
        TextView extSaturdayView = (TextView) requireView(R.id.tv_ext_saturday, dialogView);
        TextView extSundayView = (TextView) requireView(R.id.tv_ext_sunday, dialogView);
        TextView extThursdayView = (TextView) requireView(R.id.tv_ext_thursday, dialogView);
        TextView extTuesdayView = (TextView) requireView(R.id.tv_ext_tuesday, dialogView);
        TextView extWednesdayView = (TextView) requireView(R.id.tv_ext_wednesday, dialogView);
        TextView fridayView = (TextView) requireView(R.id.tv_friday, dialogView);
        TextView mondayView = (TextView) requireView(R.id.tv_monday, dialogView);
        TextView monthDaysView = (TextView) requireView(R.id.tv_month_days, dialogView);
        TextView monthTimesView = (TextView) requireView(R.id.tv_month_times, dialogView);
        TextView moreRecordView = (TextView) requireView(R.id.tv_more_record, dialogView);
        TextView noDueView = (TextView) requireView(R.id.tv_no_due, dialogView);
        TextView quickStartView = (TextView) requireView(R.id.tv_quick_start, dialogView);
        AutofitTextView repeatView = (AutofitTextView) requireView(R.id.tv_repeat, dialogView);
        TextView saturdayView = (TextView) requireView(R.id.tv_saturday, dialogView);
        TextView startView = (TextView) requireView(R.id.tv_start, dialogView);
        TextView statView = (TextView) requireView(R.id.tv_stat, dialogView);
        TextView sundayView = (TextView) requireView(R.id.tv_sunday, dialogView);
        TextView thursdayView = (TextView) requireView(R.id.tv_thursday, dialogView);
        TextView titleView = (TextView) requireView(R.id.tv_title, dialogView);
        TextView toDelayDueReminderView = (TextView) requireView(R.id.tv_to_delay_due_reminder, dialogView);
        TextView totalDaysView = (TextView) requireView(R.id.tv_total_days, dialogView);
        TextView totalTimesView = (TextView) requireView(R.id.tv_total_times, dialogView);
        TextView tuesdayView = (TextView) requireView(R.id.tv_tuesday, dialogView);
        TextView wednesdayView = (TextView) requireView(R.id.tv_wednesday, dialogView);
        // Looked up only to require that it exists; the result is not kept.
        requireView(R.id.view_quick_start_margin, dialogView);
        // The binding receives the views in this argument order. Later methods reach them through
        // its field names and cast several back to their concrete view type before use, so the
        // order here and those casts must agree.
        binding = new ListPanelBinding(dialogView, closeIcon, closeTipsIcon, doneIcon, tipsLayout, doneLayout,
                dueDateLayout, editLayout, widgetSettingsLayout, recordRecyclerView, fridayBox, mondayBox,
                saturdayBox, sundayBox, thursdayBox, tuesdayBox, wednesdayBox, addRecordView, contentView, dateView,
                doneTextView, dueDateView, dueDelayTimeView, dueDiffLastTimeView, fridayView, mondayView,
                monthDaysView, monthTimesView, moreRecordView, noDueView, quickStartView, repeatView, saturdayView,
                startView, statView, sundayView, thursdayView, titleView, toDelayDueReminderView, totalDaysView,
                totalTimesView, tuesdayView, wednesdayView);
        setContentView(dialogView);
        Window window = getWindow();
        if (window != null) {
            // getWindow can be null before the dialog is attached, hence the check before making
            // the background transparent.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        // Back press and touches outside both cancel. Cancelling goes through dismiss, so the
        // refresh event is posted and the dialog unregisters either way.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // This registration is paired with the unregister in dismiss. The dialog must be
        // dismissed, not only hidden, for that pairing to complete.
        EventBus.getDefault().register(this);
        // Both DAOs come from the same database instance, and the refresh methods call them
        // directly on the calling thread.
        taskRecordDao = AppDatabase.getInstance(getContext()).taskRecordDao();
        taskDao = AppDatabase.getInstance(getContext()).taskDao();
        closeIcon.setOnClickListener(this);
        doneLayout.setOnClickListener(this);
        editLayout.setOnClickListener(this);
        toDelayDueReminderView.setOnClickListener(this);
        noDueView.setOnClickListener(this);
        statView.setOnClickListener(this);
        moreRecordView.setOnClickListener(this);
        addRecordView.setOnClickListener(this);
        startView.setOnClickListener(this);
        quickStartView.setOnClickListener(this);

        // The tips row shows by default, since the setting reads true when never written. It stays
        // hidden once the close-tips icon has stored false.
        if (StudyRoomHelper.getBooleanSetting("IS_SHOW_TIPS_TASK_DETAIL_DONE", true)) {
            tipsLayout.setVisibility(View.VISIBLE);
        } else {
            tipsLayout.setVisibility(View.GONE);
        }

        closeTipsIcon.setOnClickListener(this);
        // The widget settings row is shown for any widgetId other than -1, whatever the widget
        // type string is.
        if (widgetId==-1) {
            widgetSettingsLayout.setVisibility(View.GONE);
        } else {
            widgetSettingsLayout.setVisibility(View.VISIBLE);
        }
        widgetSettingsLayout.setOnClickListener(this);

        // This can run before the adapter exists because it writes only to binding text views, not
        // to the record list.
        updateStatCounts();
        // loadTopRecords writes into recordAdapter.items, so it can only run after this assignment.
        recordAdapter = new PlanTaskAdapter(getContext(), records, this.task);
        // The adapter was built with the current records list; loadTopRecords later swaps that
        // list and notifies it.
        recordRecyclerView.setAdapter(recordAdapter);
        recordRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The due panel decides its own visibility from the task and its last click record.
        updateDueDateView();

        // The date span shows only when both the start and end dates are non-blank. A task with
        // just one of them gets no span line.
        if (StudyRoomHelper.isNullOrBlank(task.getStartDate())) {
            dateView.setVisibility(View.GONE);
        } else if (StudyRoomHelper.isNullOrBlank(task.getEndDate())) {
            dateView.setVisibility(View.GONE);
        } else {
            dateView.setVisibility(View.VISIBLE);
            // The day count comes from CommonUtils.getDaysBetween with the end date passed first.
            // Both dates then follow in friendly form.
            dateView.setText("时间段：" + CommonUtils.getDaysBetween(task.getEndDate(), task.getStartDate()) + "天" + " , " + StudyRoomHelper.formatFriendlyDate(task.getStartDate()) + " - " + StudyRoomHelper.formatFriendlyDate(task.getEndDate()));
        }

        // The prefix is always written. When the task has no repeat flag, the whole line is hidden
        // and the free-record text is set on a view that is gone.
        StringBuilder sb = new StringBuilder("重复周期：");
        String taskRepeatFlag = task.getRepeatFlag();
        if (StudyRoomHelper.isNullOrBlank(taskRepeatFlag)) {
            sb.append("随意记录");
            repeatView.setVisibility(View.GONE);
        } else {
            repeatView.setVisibility(View.VISIBLE);
            // The flag is split into a type and a value. For example, type WEEK_X_TIMES with value
            // 3 yields 重复周期：每周3. WEEK and MONTH append the value alone, and an unknown type leaves
            // only the prefix.
            String type2 = CommonUtils.getRepeatType(taskRepeatFlag);
            String value = CommonUtils.getRepeatValue(taskRepeatFlag);
            switch (type2) {
                case "DAY":
                    sb.append("每天");
                    break;
                case "WEEK_X_DAYS":
                case "WEEK_X_TIMES":
                    sb.append("每周");
                    sb.append(value);
                    break;
                case "WEEK":
                case "MONTH":
                    sb.append(value);
                    break;
                case "MONTH_X_TIMES":
                case "MONTH_X_DAYS":
                    sb.append("每月");
                    sb.append(value);
                    break;
            }
        }
        repeatView.setText(sb.toString());
        // Only the archived state changes the done button. For an unarchived task, the layout's
        // own icon and label stay.
        if (task.getIsDone() == 1) {
            doneIcon.setImageResource(R.drawable.ic_import);
            doneTextView.setText("移出归档");
        }

        // 内容
        titleView.setText(task.getTitle());
        // Non-blank content is shown and scrolls inside its own text view. Blank content removes
        // the view from the layout.
        if (StudyRoomHelper.isNonBlankString(task.getContent())) {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(task.getContent());
            contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        } else {
            contentView.setVisibility(View.GONE);
        }

        // 记录
        loadTopRecords();

        // Falls back to + 1次 when either the default number or the unit is missing. Otherwise the
        // label is + followed by the formatted default number and the unit string, with no space
        // between them.
        quickStartView.setText(task.getDefaultNum() != null && StudyRoomHelper.isNonBlankString(task.getUnitStr()) ? "+ " + StudyRoomHelper.formatDoubleNumber(task.getDefaultNum().doubleValue()) + task.getUnitStr() :
                "+ 1次");

        // Converts the helper's weekday to 1 for Monday through 7 for Sunday. A raw 1 becomes 0
        // and is remapped to 7, so it marks Sunday, while a raw 2 becomes 1 and marks Monday.
        int currentDayOfWeek = StudyRoomHelper.getDayOfWeek(new Date()) - 1;
        if (currentDayOfWeek == 0) {
            currentDayOfWeek = 7;
        }
        // Only today's label is replaced with 今; the other six keep their layout text.
        switch (currentDayOfWeek) {
            case 1:
                mondayView.setText("今");
                break;
            case 2:
                tuesdayView.setText("今");
                break;
            case 3:
                wednesdayView.setText("今");
                break;
            case 4:
                thursdayView.setText("今");
                break;
            case 5:
                fridayView.setText("今");
                break;
            case 6:
                saturdayView.setText("今");
                break;
            case 7:
                sundayView.setText("今");
                break;
        }
        // Runs last, so the week boxes reflect records already in the database when the dialog
        // opens.
        updateCheckedDays();
    }

    // 查找必需的子视图，缺失时抛出异常
    private static View requireView(int id, View root) {
        // Searches under root through ViewFinder. The exception message carries the id's resource
        // entry name, so a crash log shows which view was missing.
        View view = ViewFinder.findChildView(id, root);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    /**
     * Replaces the adapter's items with the DAO's top records for this task and redraws the whole
     * list. An empty or null result keeps the list that was just cleared, so the list then shows
     * no rows.
     */
    public final void loadTopRecords() {
        Integer taskId = task.getId();
        ArrayList<TaskRecord> weekOrMonthList = (ArrayList<TaskRecord>) taskRecordDao.findTop10ByTaskID(taskId);
        // Clearing first matters when the query returns nothing. The old list is emptied in place
        // and kept, so earlier rows do not remain on screen.
        records.clear();
        if (StudyRoomHelper.isNotEmptyList(weekOrMonthList)) {
            records = weekOrMonthList;
        }
        // Reassigned on every call because records may now point at the new query result rather
        // than the list the adapter was built with.
        recordAdapter.items = records;
        recordAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the overdue panel only when three things hold: the task has a due interval in minutes,
     * a last record with a click time exists, and more than that interval has passed since that
     * click. In every other case the panel is hidden and its texts are left untouched.
     */
    public final void updateDueDateView() {
        Task currentTask = task;
        Integer currentDueDateMinute = currentTask.getDueDateMinute();
        if (currentDueDateMinute == null) {
            binding.gridView.setVisibility(View.GONE);
            return;
        }
        // The last record is chosen by click time, so the elapsed time below is measured from the
        // latest click.
        TaskRecord lastRecord = taskRecordDao.findLastByTaskIDOrderClickTime(currentTask.getId());
        if (lastRecord == null || lastRecord.getClickTime() == null) {
            binding.gridView.setVisibility(View.GONE);
            return;
        }
        Long lastClickTime = lastRecord.getClickTime();
        Integer dueDateMinute = task.getDueDateMinute();
        long diffTime = CommonUtils.getNowMillis() - lastClickTime;
        // A 90-minute interval is 5,400,000 ms. A last click 2 hours ago gives a diff of 7,200,000
        // ms, which exceeds it, so the panel appears. Equal values keep it hidden because the test
        // is strictly greater.
        if (diffTime > (dueDateMinute * 60 * 1000L)) {
            binding.gridView.setVisibility(View.VISIBLE);
            String diffHumanize = CommonUtils.formatDuration(diffTime);
            ((AutofitTextView) binding.refreshLayout).setText("距上次打卡已  " + diffHumanize);

            // The configured interval goes through the same duration formatter as the elapsed
            // time, after being converted from minutes to milliseconds.
            String configHumanize = CommonUtils.formatDuration(dueDateMinute * 60000L);
            ((AutofitTextView) binding.labelOne).setText("设定超过  " + configHumanize + "  未打卡则提醒");

            // The postponed-reminder line appears only for a delay time still in the future. A
            // past or absent delay hides it.
            if (task.getDueDelayReminderTime() == null) {
                binding.labelTwo.setVisibility(View.GONE);
            } else {
                Long delayReminderTime = task.getDueDelayReminderTime();
                long now = CommonUtils.getNowMillis();
                if (delayReminderTime > now) {
                    StringBuilder sbLastTime = new StringBuilder();
                    sbLastTime.append("已推迟 ");
                    // 6,000 ms is added to the remaining time before formatting; for example,
                    // 54,000 ms remaining is formatted as 60,000 ms. If the formatted result is
                    // blank, the relative part is dropped and only the absolute time is shown.
                    String timeStr = CommonUtils.formatDuration(delayReminderTime - now + 1000 * 6);
                    if (StudyRoomHelper.isNonBlankString(timeStr)) {
                        sbLastTime.append(timeStr + "后 ");
                    }
                    sbLastTime.append(CommonUtils.formatDateTime(delayReminderTime) + " 推送提醒");

                    ((AutofitTextView) binding.labelTwo).setText(sbLastTime.toString());
                    binding.labelTwo.setVisibility(View.VISIBLE);
                } else {
                    binding.labelTwo.setVisibility(View.GONE);
                }
            }
        } else {
            binding.gridView.setVisibility(View.GONE);
        }
    }

    /**
     * Fills four counters from the record DAO, each ending at the current time. They are the
     * click-date list size since time 0, the click-date list size since the start of today, the
     * total record count since time 0, and the record count since the start of today.
     */
    public final void updateStatCounts() {
        Long startTimeThisYear = 0L;
        Long endTime = CommonUtils.getNowMillis();
        Integer taskId = task.getId();
        ArrayList clickDates = (ArrayList) taskRecordDao.getWithScopeTimeAndTaskIDGroupClickDate(startTimeThisYear, endTime, taskId);
        ((TextView) binding.listView).setText(clickDates.size() + "");

        // Today's start is obtained by formatting now as a day-start string and parsing it back to
        // milliseconds. Both today counters begin at that parsed value.
        String todayStr = CommonUtils.getDayStart(endTime);
        Long todayTime = CommonUtils.parseMillis(todayStr);
        ArrayList clickDatesWeek = (ArrayList) taskRecordDao.getWithScopeTimeAndTaskIDGroupClickDate(todayTime, endTime, task.getId());
        binding.titleView.setText(clickDatesWeek.size() + "");

        // 累计次数统计
        int total = taskRecordDao.countWithScopeTimeAndTaskID(startTimeThisYear, endTime, task.getId());
        ((TextView) binding.checkOne).setText(total + "");
        // The today count goes through TextHelper with an empty prefix, while the other three
        // counters are set directly as strings.
        TextHelper.setTextWithPrefix(taskRecordDao.countWithScopeTimeAndTaskID(todayTime, endTime, task.getId()), (TextView) binding.subtitleView, "");
    }

    /**
     * Ticks one box for each day of the current week, Monday to Sunday, that has a record with a
     * matching click date. Boxes are only ever set checked here, never cleared, so a refresh
     * cannot untick one.
     */
    public final void updateCheckedDays() {
        // Same weekday conversion as in the constructor: 1 is Monday and 7 is Sunday.
        int dayOfWeek = StudyRoomHelper.getDayOfWeek(new Date()) - 1;
        if (dayOfWeek == 0) {
            dayOfWeek = 7;
        }
        // Steps back from today's start to this week's Monday. On a Wednesday (3) it subtracts 2 ×
        // 86,400,000 = 172,800,000 ms; on a Monday it subtracts nothing.
        Long todayStartTime = CommonUtils.getTodayStartMillis() - 86400000L * (dayOfWeek - 1);
        Integer taskId = task.getId();
        // Only records from this week's Monday onward are fetched.
        ArrayList<TaskRecord> recordsWeek = (ArrayList<TaskRecord>) taskRecordDao.getRecordsWithStartTimeAndTaskID(todayStartTime, taskId);

        Long todayStartTimeNow = todayStartTime;
        String daysString = CommonUtils.formatClickDate(todayStartTimeNow);
        // Each offset adds whole 86,400,000 ms days to the week's start. For example, +2 days adds
        // 172,800,000 ms.
        String daysString1 = CommonUtils.formatClickDate(todayStartTimeNow + 86400000L);
        String daysString2 = CommonUtils.formatClickDate(todayStartTimeNow + 86400000L * 2);
        String daysString3 = CommonUtils.formatClickDate(todayStartTimeNow + 86400000L * 3);
        String daysString4 = CommonUtils.formatClickDate(todayStartTimeNow + 86400000L * 4);
        String daysString5 = CommonUtils.formatClickDate(todayStartTimeNow + 86400000L * 5);
        String daysString6 = CommonUtils.formatClickDate(todayStartTimeNow + 86400000L * 6);

        // Every record is compared with all seven date strings. Several records on the same day
        // set the same box again. Monday maps to panelTwo, and offsets +1 to +6 map to panelSix,
        // panelSeven, panelFive, panelOne, panelThree and panelFour in that order.
        for (TaskRecord rec : recordsWeek) {
            if (rec.getClickDate().equals(daysString)) {
                ((SmoothCheckBox) binding.panelTwo).setChecked(true, false);
            }
            if (rec.getClickDate().equals(daysString1)) {
                ((SmoothCheckBox) binding.panelSix).setChecked(true, false);
            }
            if (rec.getClickDate().equals(daysString2)) {
                ((SmoothCheckBox) binding.panelSeven).setChecked(true, false);
            }
            if (rec.getClickDate().equals(daysString3)) {
                ((SmoothCheckBox) binding.panelFive).setChecked(true, false);
            }
            if (rec.getClickDate().equals(daysString4)) {
                ((SmoothCheckBox) binding.panelOne).setChecked(true, false);
            }
            if (rec.getClickDate().equals(daysString5)) {
                ((SmoothCheckBox) binding.panelThree).setChecked(true, false);
            }
            if (rec.getClickDate().equals(daysString6)) {
                ((SmoothCheckBox) binding.panelFour).setChecked(true, false);
            }
        }
    }

    @Override
    public final void dismiss() {
        // Every dismissal posts TaskRefreshEvent, including cancel and the dismiss calls inside
        // onClick. It then unregisters, so this dialog receives no further events.
        super.dismiss();
        EventBus.getDefault().post(new TaskRefreshEvent());
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onClick(View v) {
        // Dispatch is by view id alone, so each id in the chain below must belong to a view that
        // had this dialog set as its listener.
        int id = v.getId();

        if (id == R.id.ic_close) {
            dismiss();

        } else if (id == R.id.ll_done) {
            // Toggles the archive flag on the shared Task object at once. The toast text follows
            // the new state.
            if (task.getIsDone() == 1) {
                task.setIsDone(0);
                StudyRoomHelper.showShortToast(getContext(), "已移出归档");
            } else {
                task.setIsDone(1);
                StudyRoomHelper.showShortToast(getContext(), "已归档，\n页面右上角菜单可查看【已归档】");
            }
            // 异步更新任务信息
            synchronized (this) {
                // The request carries the current user id and the whole task, keyed by
                // CommonUtils.getTaskKey. enqueue returns immediately and the result reaches the
                // callback later, so the lock covers only building and queuing the call.
                TaskApi taskApi = ApiHolder.apiFactory.retrofit.create(TaskApi.class);

                task.setUserID(StudyRoomHelper.getUserId());
                RequestMsg taskMsg = new RequestMsg();
                taskMsg.setData(task);

                taskApi.updateTask(CommonUtils.getTaskKey(task), taskMsg).enqueue(new TypedApiCallback(19, this));
            }

        } else if (id == R.id.ll_edit) { // 修改
            Bundle intentUserEvent = new Bundle();
            intentUserEvent.putSerializable("TASK", task);
            // Edit passes the task serialized in the bundle, then closes this dialog.
            StudyRoomHelper.startActivityFromContext(getContext(), TaskEditAct.class, intentUserEvent);
            dismiss();

        } else if (id == R.id.tv_stat) { // 统计
            Bundle intent = new Bundle();
            intent.putSerializable("TASK", task);
            // Statistics and more-records open the same activity and differ only in the starting
            // page: 0 here and 1 for more records.
            intent.putInt("VIEWPAGER_CURRENT_ITEM", 0);
            StudyRoomHelper.startActivityFromContext(getContext(), TaskNumStatAct.class, intent);

        } else if (id == R.id.tv_more_record) { // 更多
            // 进入明细页面
            Bundle intent = new Bundle();
            intent.putSerializable("TASK", task);
            intent.putInt("VIEWPAGER_CURRENT_ITEM", 1);
            StudyRoomHelper.startActivityFromContext(getContext(), TaskNumStatAct.class, intent);

        } else if (id == R.id.tv_start) { // 添加记录
            Context context = getContext();
            // Builds the add-record dialog by hand. It inflates the dialog's layout, binds its
            // views, wires their clicks to that dialog, and fills title, content and unit from
            // this task before refreshView and show.
            AddTaskRecordDialog dialog = new AddTaskRecordDialog(context, R.style.bgTranslateDialogTheme);
            dialog.task = task;
            View recordView = dialog.getLayoutInflater().inflate(R.layout.dialog_task_record_create, null, false);
            EditTextWithScrollView editContent = (EditTextWithScrollView) requireView(R.id.edit_content, recordView);
            EditText editNum = (EditText) requireView(R.id.edit_num, recordView);
            EditText editTitle = (EditText) requireView(R.id.edit_title, recordView);
            LinearLayout cancelLayout = (LinearLayout) requireView(R.id.ll_cancel, recordView);
            TextView recordContentView = (TextView) requireView(R.id.tv_content, recordView);
            TextView recordStartView = (TextView) requireView(R.id.tv_start, recordView);
            TextView recordTitleView = (TextView) requireView(R.id.tv_title, recordView);
            TextView unitView = (TextView) requireView(R.id.tv_unit, recordView);
            // The inflated root must be a ScrollView, or this cast throws.
            ScrollView recordRoot = (ScrollView) recordView;
            dialog.binding = new ActLockBgSettingBinding(recordRoot, editContent, editNum, editTitle, cancelLayout,
                    recordContentView, recordStartView, recordTitleView, unitView);
            dialog.setContentView(recordRoot);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }
            dialog.setCancelable(true);
            // Unlike this dialog, the add-record dialog is not cancelled by a touch outside it;
            // back press still cancels it.
            dialog.setCanceledOnTouchOutside(false);
            cancelLayout.setOnClickListener(dialog);
            recordStartView.setOnClickListener(dialog);
            editNum.addTextChangedListener(new MultiTextWatcher(0, editNum));
            // Title, content and unit are copied from this same Task object, so an archive toggle
            // made earlier in this dialog is already reflected in it.
            recordTitleView.setText(task.getTitle());
            if (StudyRoomHelper.isNonBlankString(task.getContent())) {
                recordContentView.setVisibility(View.VISIBLE);
                recordContentView.setText(task.getContent());
            } else {
                recordContentView.setVisibility(View.GONE);
            }
            unitView.setText(StudyRoomHelper.getUnitLabel(task));
            unitView.setOnClickListener(dialog);
            dialog.refreshView();
            dialog.setOnDismissListener(new SettingsDismissListener(2, this));
            dialog.show();

        } else if (id == R.id.tv_quick_start) { // 自动填充
            // Quick start inserts one record with the task's default amount and no extra fields,
            // then closes this dialog.
            double taskDefaultNum = StudyRoomHelper.getTaskDefaultNum(task);
            StudyRoomHelper.insertTaskRecord(getContext(), task, taskDefaultNum, null, null);
            dismiss();

        } else if (id == R.id.iv_close_tips) { // 关闭tips
            // Storing false keeps the tips hidden in every later detail dialog, not only this one.
            StudyRoomHelper.putSettingValue("IS_SHOW_TIPS_TASK_DETAIL_DONE", false);
            binding.container.setVisibility(View.GONE);

        } else if (id == R.id.tv_add_record) { // 创建记录
            Bundle intent = new Bundle();
            intent.putSerializable("TASK", task);
            StudyRoomHelper.startActivityFromContext(getContext(), TaskRecordAddAct.class, intent);

        } else if (id == R.id.tv_to_delay_due_reminder) { // 推迟提醒
            // Builds the postpone dialog with a default of 0 days, 0 hours and 15 minutes before
            // its layout is inflated.
            MultiActionHandler callback = new MultiActionHandler(25, this);
            Context context = getContext();
            TaskDelayDialog dia = new TaskDelayDialog(context, R.style.bgTranslateDialogTheme);
            dia.days = 0;
            dia.hours = 0;
            dia.minutes = 15;
            View delayView = dia.getLayoutInflater().inflate(R.layout.dialog_task_due_delay_reminder, null, false);
            TextView tenMinuteView = (TextView) requireView(R.id.tv_10_minute, delayView);
            TextView twelveHourView = (TextView) requireView(R.id.tv_12_hour, delayView);
            TextView oneDayView = (TextView) requireView(R.id.tv_1_day, delayView);
            TextView oneHourView = (TextView) requireView(R.id.tv_1_hour, delayView);
            TextView twentyMinuteView = (TextView) requireView(R.id.tv_20_minute, delayView);
            TextView thirtyMinuteView = (TextView) requireView(R.id.tv_30_minute, delayView);
            TextView threeHourView = (TextView) requireView(R.id.tv_3_hour, delayView);
            TextView fortyFiveMinuteView = (TextView) requireView(R.id.tv_45_minute, delayView);
            TextView cancelView = (TextView) requireView(R.id.tv_cancel, delayView);
            TextView confirmView = (TextView) requireView(R.id.tv_confirm, delayView);
            TextView delayTimeView = (TextView) requireView(R.id.tv_delay_time, delayView);
            NumberWheelLayout dayWheel = (NumberWheelLayout) requireView(R.id.wheel_day, delayView);
            NumberWheelLayout hourWheel = (NumberWheelLayout) requireView(R.id.wheel_hour, delayView);
            NumberWheelLayout minuteWheel = (NumberWheelLayout) requireView(R.id.wheel_minute, delayView);
            LinearLayout delayRoot = (LinearLayout) delayView;
            ActLockBgSettingBinding delayBinding = new ActLockBgSettingBinding();
            delayBinding.delayLabel = delayTimeView;
            delayBinding.daysWheel = dayWheel;
            delayBinding.hoursWheel = hourWheel;
            delayBinding.minutesWheel = minuteWheel;
            dia.delayText = delayBinding;
            // The postpone dialog gets its own TaskDao, the callback and this task, so it can act
            // on the task without going through this dialog.
            dia.taskDao = AppDatabase.getInstance(dia.getContext()).taskDao();
            dia.callback = callback;
            dia.task = task;
            dia.setContentView(delayRoot);
            if (dia.getWindow() != null) {
                dia.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }
            dia.setCancelable(true);
            dia.setCanceledOnTouchOutside(true);
            cancelView.setOnClickListener(dia);
            confirmView.setOnClickListener(dia);
            tenMinuteView.setOnClickListener(dia);
            twentyMinuteView.setOnClickListener(dia);
            thirtyMinuteView.setOnClickListener(dia);
            fortyFiveMinuteView.setOnClickListener(dia);
            oneHourView.setOnClickListener(dia);
            threeHourView.setOnClickListener(dia);
            twelveHourView.setOnClickListener(dia);
            oneDayView.setOnClickListener(dia);
            // Wheel ranges: days 0 to 366, hours 0 to 23 and minutes 0 to 60, each in steps of 1.
            dayWheel.setRange(0, 366, 1);
            hourWheel.setRange(0, 23, 1);
            minuteWheel.setRange(0, 60, 1);
            dayWheel.setOnNumberSelectedListener(new MultiActionHandler(26, dia));
            hourWheel.setOnNumberSelectedListener(new CallbackAdapter(9, dia));
            minuteWheel.setOnNumberSelectedListener(new MinuteSelectListener(9, dia));
            // Clamps the default minutes into the minute wheel's 0 to 60 range before using them
            // as its initial value, so 15 stays 15. The day and hour wheels get no explicit
            // default here.
            dia.minutes = Math.min(60, Math.max(0, dia.minutes));
            minuteWheel.getWheelView().setDefaultValue(dia.minutes);
            dia.updateDelayText();
            dia.show();

        } else if (id == R.id.tv_no_due) { // 移除打卡提醒
            // Removes the reminder by clearing both the interval and any postponed time, flagging
            // the task for update and saving it locally. The final updateDueDateView then hides
            // the panel because the interval is now null.
            task.setDueDateMinute(null);
            task.setDueDelayReminderTime(null);
            task.setNeedUpdate(1);
            taskDao.updateTask(task);

            EventBus.getDefault().post(new TaskRefreshEvent());
            EventBus.getDefault().post(new TaskUpdateEvent());
            updateDueDateView();

        } else if (id == R.id.ll_to_widget_settings) { // 打开任务桌面小组件设置页

            // Dismissed before the type check, so an unrecognised type closes the dialog without
            // opening anything.
            dismiss();
            Bundle bd = new Bundle();
            if (widgetType.equals("TASK_ONE_SMALL")) {
                bd.putInt("TASK_ONE_SMALL_BUNDLE_", widgetId);
                StudyRoomHelper.startActivityFromContext(getContext(), WidgetTaskOneSmallSetAct.class, bd);
            } else if (widgetType.equals("TASK_ONE_MONTH")) {
                bd.putInt("TASK_ONE_MONTH_BUNDLE_", widgetId);
                StudyRoomHelper.startActivityFromContext(getContext(), WidgetTaskOneMonthSetAct.class, bd);
            }
        }
    }

    @Override
    public final void show() {
        // Window sizing is reapplied after super.show on every show call.
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();

        params.gravity = Gravity.CENTER;
        // Width is 90 percent of the screen width, truncated to an int. A screen width of 1080
        // gives 972.
        params.width = (int) (CommonUtils.getScreenWidth(getContext()) * 0.9);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // Horizontal decor padding of 5 on each side; vertical padding is zero.
        dialogWindow.getDecorView().setPadding(5, 0, 5, 0);
        dialogWindow.setAttributes(params);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateTaskRecordEvent(UpdateTaskRecordEvent event) {
        loadTopRecords();
        updateCheckedDays();
        updateStatCounts();
    }
}
