/*
 * Lets the user add one back-dated check-in record for a task and save it to the local database.
 * onCreate inflates and binds the form and reads the task and an optional start date from the
 * intent extras. It then clicks one of the three date options so that taskRecord starts with a
 * click date. onClick routes every tap by view id. Each date option goes through
 * highlightDateOption, which restyles the options and then calls updateClickDate to store the
 * date. The time controls open a picker dialog. Save checks the input, merges the date with the
 * time of day, fills the remaining fields, inserts the record, posts two events and closes the
 * screen.
 */
package com.zz.studyroom.activity;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.calendar.MultiTextWatcher;

import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.bean.TaskRecord;
import com.zz.studyroom.calendar.CustomDate;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.TaskRecordDao;
import com.fenvevex.event.TaskRefreshEvent;
import com.fenvevex.event.UpdateTaskRecordEvent;
import com.zz.studyroom.fragment.PermissionTipsDismissListener;
import com.zz.studyroom.utils.UiTaskRunnable;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TextHelper;
import com.zz.studyroom.utils.CommonUtils;


import app.binding.CallbackAdapter;

import format.PickerFormatter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import binding.ActTaskRecordAddBinding;

import app.ui.SelectDateDialog;
import app.ui.TimePickDialog;

import listener.TimeSelectListener;


import views.ViewFinder;

import org.greenrobot.eventbus.EventBus;


import org.jaaksi.pickerview.picker.BasePicker;
import org.jaaksi.pickerview.widget.BasePickerView;
import org.jaaksi.pickerview.widget.DefaultCenterDecoration;
import org.jaaksi.pickerview.widget.PickerView;

import org.jaaksi.pickerview.picker.TimePicker;

/**
 * Adds one back-dated check-in record for a single task. The caller must pass a Task under "TASK";
 * a com.haibin.calendarview.Calendar under "CAL" is optional and sets the initial date.
 */
public class TaskRecordAddAct extends BaseActivity implements View.OnClickListener {
    //定义binding
    public ActTaskRecordAddBinding binding;
    /**
     * Obtained once in onCreate and used only by the save branch to insert the record.
     */
    public TaskRecordDao taskRecordDao;
    /**
     * The record being built on this screen. It starts empty, each date handler overwrites its
     * clickDate, the time-delete button clears clickTime, and save fills the other fields. Its
     * localID stays null until the insert, and save returns early once it is set, so one screen
     * inserts at most once.
     */
    public TaskRecord taskRecord;
    /**
     * Read from the "TASK" extra. Its title, unit and default number fill the form, and its id
     * becomes the record's task id when saving.
     */
    public Task task;
    /**
     * Set to true only around the synchronous insert and back to false afterwards. The save branch
     * does nothing while it is true.
     */
    public Boolean isSaving = false;
    /**
     * Created once in onCreate and handed to every time picker dialog opened from this screen.
     */
    public CallbackAdapter timeCallback;



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化布局
        View root = getLayoutInflater().inflate(R.layout.act_task_record_add, null, false);
        // Each child is looked up in the inflated tree before setContentView. requireView throws
        // with the resource name when one is absent, so a layout mismatch fails here and not at a
        // later click.
        EditText editContent = (EditText) requireView(R.id.edit_content, root);
        EditText editNum = (EditText) requireView(R.id.edit_num, root);
        EditText editTitle = (EditText) requireView(R.id.edit_title, root);
        ImageView ivTime = (ImageView) requireView(R.id.iv_time, root);
        ImageView ivTimeDelete = (ImageView) requireView(R.id.iv_time_delete, root);
        LinearLayout llDateSelect = (LinearLayout) requireView(R.id.ll_date_select, root);
        // Only checked for presence; the result is not kept.
        requireView(R.id.ll_task, root);
        ProgressBar pbLoading = (ProgressBar) requireView(R.id.pb_loading, root);
        RelativeLayout rlSave = (RelativeLayout) requireView(R.id.rl_save, root);
        TextView tvDateSelect = (TextView) requireView(R.id.tv_date_select, root);
        TextView tvDateToday = (TextView) requireView(R.id.tv_date_today, root);
        TextView tvDateYesterday = (TextView) requireView(R.id.tv_date_yesterday, root);
        TextView tvFinished = (TextView) requireView(R.id.tv_finished, root);
        TextView tvTask = (TextView) requireView(R.id.tv_task, root);
        TextView tvTime = (TextView) requireView(R.id.tv_time, root);
        TextView tvUnit = (TextView) requireView(R.id.tv_unit, root);
        LinearLayout rootLayout = (LinearLayout) root;
        // The binding is assembled by hand from the views found above and shares the same root.
        binding = new ActTaskRecordAddBinding(rootLayout, editContent, editNum, editTitle, ivTime, ivTimeDelete,
                llDateSelect, pbLoading, rlSave, tvDateSelect, tvDateToday, tvDateYesterday, tvFinished,
                tvTask, tvTime, tvUnit);
        setContentView(rootLayout);

        initTitleBar("添加打卡记录");
        // This view is looked up through the activity, not through root, so the call has to come
        // after setContentView.
        findViewById(R.id.view_vip_flag).setVisibility(View.VISIBLE);

        // A new empty record is made for each opening of the screen.
        taskRecord = new TaskRecord();
        taskRecordDao = AppDatabase.getInstance(this).taskRecordDao();

        //接收传值
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            com.haibin.calendarview.Calendar cal = (com.haibin.calendarview.Calendar) extras.getSerializable("CAL");
            if (cal != null) {

                com.haibin.calendarview.Calendar today = CommonUtils.getTodayCalendar();
                // A passed date that is later than today is stored as today, so a record can never
                // be dated in the future.
                int diff = today.differ(cal);
                if (diff <= 0) {
                    //cal 等于或大于今天时，设置成今日
                    taskRecord.setClickDate(CustomDate.formatDash(today));
                } else {
                    taskRecord.setClickDate(CustomDate.formatDash(cal));
                }
                //更新日期显示
                updateClickDate(binding.tvDateSelect);
                //选中该按钮
                highlightDateOption(binding.tvDateSelect);
            }
            task = (Task) extras.getSerializable("TASK");
        }

        //事件响应处理
        //时间选择图标
        binding.ivTime.setOnClickListener(this);
        //时间选择
        binding.tvTime.setOnClickListener(this);
        //时间删除
        binding.ivTimeDelete.setOnClickListener(this);
        //时间回调
        timeCallback = new CallbackAdapter(19, this);

        //日期选择
        binding.tvDateToday.setOnClickListener(this);
        binding.tvDateYesterday.setOnClickListener(this);
        binding.llDateSelect.setOnClickListener(this);
        //未传入日期时默认选中昨日
        if (StudyRoomHelper.isNullOrBlank(taskRecord.getClickDate())) {
            // performClick runs onClick, which calls highlightDateOption and then updateClickDate,
            // and that computes yesterday's date. The listeners registered just above must be in
            // place first, or this click would set no date.
            binding.tvDateYesterday.performClick();
        } else {

            // Built with the same helpers as the today branch of updateClickDate, so the string
            // comparison below matches when the passed date is today.
            String today = CustomDate.formatDash(CommonUtils.getTodayCalendar());
            //默认添加调用方传入的日期
            if (taskRecord.getClickDate().equals(today)) {
                binding.tvDateToday.performClick();
            } else {
                // Highlights the picked-date option again and keeps the passed date as clickDate.
                binding.tvDateSelect.performClick();
            }
        }

        // Tapping the unit label moves focus into the number field.
        binding. tvUnit.setOnClickListener(this);
        binding.rlSave.setOnClickListener(this);
        //显示任务名
        binding.tvTask.setText("项目：" + task.getTitle());
        String unit = StudyRoomHelper.getUnitText(task);
        binding.tvUnit.setText(unit);
        //设置默认值
        String num = StudyRoomHelper.formatNum(StudyRoomHelper.getDefaultNum(task));
        binding.editNum.setText(num);

        //设置值的改变事件
        binding.editNum.addTextChangedListener(new MultiTextWatcher(0, binding.editNum));



    }

    /**
     * 更新已选日期状态
     */
    public final void highlightDateOption(TextView textView) {
        // All three date options are first reset to the gray style, so only the option passed in
        // is left highlighted after the call.
        Drawable textBgNor = getResources().getDrawable(R.drawable.shape_conner_gray_big_radius);
        int normalColor = getResources().getColor(R.color.gray_999999);
        binding.tvDateYesterday.setBackground(textBgNor);
        binding.tvDateYesterday.setTextColor(normalColor);
        binding.tvDateToday.setBackground(textBgNor);
        binding.tvDateToday.setTextColor(normalColor);
        binding.llDateSelect.setBackground(textBgNor);
        binding.tvDateSelect.setTextColor(normalColor);

        Drawable textBg = getResources().getDrawable(R.drawable.shape_conner_pink_big_radius);
        int selectedColor = getResources().getColor(R.color.white);
        //刷新
        if (textView == binding.tvDateSelect) {
            binding.llDateSelect.setBackground(textBg);
        } else {
            textView.setBackground(textBg);
        }
        textView.setTextColor(selectedColor);

        // Styling and storing the date happen together, so every date selection path updates
        // taskRecord through this call.
        updateClickDate(textView);
    }

    /**
     * 更新日期
     */
    public final void updateClickDate(TextView textView) {
        // The date stays null for any view id other than the three options, and the write at the
        // end then clears clickDate.
        String date = null;
        int id = textView.getId();
        if (id == R.id.tv_date_yesterday) {
            //昨日
            com.haibin.calendarview.Calendar yesterdayCal = new com.haibin.calendarview.Calendar();
            // Yesterday is taken as the current moment minus 24 hours. It is formatted into
            // separate year, month and day strings, and those are parsed back into numbers for the
            // calendar object.
            long todayMillis = (new Date()).getTime();
            Date yesterday = new Date(todayMillis - 1000 * 60 * 60 * 24);
            String ayear = CommonUtils.formatDate("yyyy", yesterday);
            String amonth = CommonUtils.formatDate("MM", yesterday);
            String aday = CommonUtils.formatDate("dd", yesterday);

            yesterdayCal.setYear(Integer.parseInt(ayear));
            yesterdayCal.setMonth(Integer.parseInt(amonth));
            yesterdayCal.setDay(Integer.parseInt(aday));
            yesterdayCal.setCurrentMonth(true);
            date = CustomDate.formatDash(yesterdayCal);
        } else if (id == R.id.tv_date_today) {
            com.haibin.calendarview.Calendar calendarDay = CommonUtils.getTodayCalendar();
            String day = CustomDate.formatDash(calendarDay);
            date = day;
        } else if (id == R.id.tv_date_select) {
            //已选日期
            date = taskRecord.getClickDate();
            if (StudyRoomHelper.isNonBlankString(taskRecord.getClickDate())) {
                textView.setText(taskRecord.getClickDate());
            }
        }
        // Every branch ends here, so the stored date always matches the highlighted option.
        taskRecord.setClickDate(date);
    }

    @Override
    public void onClick(View view) {
        int  resID = view.getId();
        // The back icon is handled the same way as the system back key.
        if (resID == R.id.iv_back) {
            onBackPressed();
        } else if (resID == R.id.iv_time || resID == R.id.tv_time) {
            //选择时间
            com.haibin.calendarview.Calendar selectCal = null;
            // The picker opens on the stored date, or on today if none is set. The stored date is
            // in the dash form that save parses as yyyy-MM-dd, so removing the dashes gives an
            // eight-digit string for toDateObject.
            if (StudyRoomHelper.isNullOrBlank(this.taskRecord.getClickDate())) {
                selectCal = CommonUtils.getTodayCalendar();
            } else {
                String dateStr = this.taskRecord.getClickDate();
                dateStr = dateStr.replaceAll("-", "");
                selectCal = CustomDate.toDateObject(dateStr);
            }
            TimePickDialog timeDialog = new TimePickDialog(this, R.style.bgTranslateDialogTheme);
            // One Handler is shared by the dialog and by the init task posted below.
            Handler handler = new Handler();
            timeDialog.handler = handler;
            timeDialog.callback = this.timeCallback;
            // The dialog's own views are looked up with the same required-view check as the
            // activity's layout.
            View dialogView = timeDialog.getLayoutInflater().inflate(R.layout.dialog_start_time_picker, null, false);
            LinearLayout pickerContainer = (LinearLayout) requireView(R.id.ll_time_picker_start, dialogView);
            TextView tvCancel = (TextView) requireView(R.id.tv_cancel, dialogView);
            TextView tvConfirm = (TextView) requireView(R.id.tv_confirm, dialogView);
            timeDialog.setContentView(dialogView);
            if (timeDialog.getWindow() != null) {
                // A transparent window background lets the rounded shapes of the layout show
                // instead of the default dialog frame.
                timeDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }
            timeDialog.setCancelable(true);
            timeDialog.setCanceledOnTouchOutside(true);

            //选择器全局样式
            BasePickerView.sDefaultVisibleItemCount = 3;
            BasePickerView.sDefaultIsCirculation = true;
            PickerView.sOutTextSize = 18;
            PickerView.sCenterColor = timeDialog.getContext().getResources().getColor(R.color.blue_dida);
            // 20 dp and 10 dp are converted to pixels for the current screen density. The negative
            // 2 dp offset pulls the centre lines slightly inward vertically.
            int padding = CommonUtils.dpToPx(20, timeDialog.getContext());
            BasePicker.sDefaultPaddingRect = new Rect(padding, padding, padding, padding);
            DefaultCenterDecoration.sDefaultLineColor = timeDialog.getContext().getResources().getColor(R.color.blue_dida);
            int lineMargin = CommonUtils.dpToPx(10, timeDialog.getContext());
            int lineOffset = -CommonUtils.dpToPx(2, timeDialog.getContext());
            DefaultCenterDecoration.sDefaultMarginRect = new Rect(lineMargin, lineOffset, lineMargin, lineOffset);
            TimeSelectListener selectListener = new TimeSelectListener(24, timeDialog);

            //初始时间，不超过今日
            if (CommonUtils.daysFromToday(selectCal) == 0) {
                timeDialog.selectedTime = new Date().getTime();
            } else {
                timeDialog.selectedTime = CommonUtils.parseDateMillis(8, CustomDate.formatDash(selectCal));
            }
            // Clamps the start time to the last millisecond of today. For example, a start value
            // at or after tomorrow's first millisecond becomes that value minus one.
            if (timeDialog.selectedTime >= CommonUtils.getTomorrowStartMillis()) {
                timeDialog.selectedTime = CommonUtils.getTomorrowStartMillis() - 1L;
            }

            //构建时间选择器
            Context dialogContext = timeDialog.getContext();
            long initTime = timeDialog.selectedTime;
            // Hour and minute columns (TYPE_HOUR | TYPE_MINUTE), minutes by 1, within [0, 4133865600000].
            TimePicker picker = new TimePicker.Builder(dialogContext, 24, selectListener)
                    .setRangDate(0L, 4133865600000L)
                    .setTimeMinuteOffset(1)
                    .setFormatter(new PickerFormatter(13))
                    .create();
            // A negative initial time selects nothing.
            if (initTime >= 0L) {
                picker.setSelectedDate(initTime);
            }
            // The dialog keeps a reference to the picker it shows.
            timeDialog.timePicker = picker;

            //放入弹窗布局
            View pickerView = picker.view();
            // A View can have only one parent, and addView throws if it is still attached, so it is
            // detached first.
            if (pickerView.getParent() != null) {
                ((ViewGroup) pickerView.getParent()).removeView(pickerView);
            }
            // The picker view is placed inside the container from the dialog layout, so it appears
            // between the cancel and confirm buttons.
            pickerContainer.addView(pickerView);
            UiTaskRunnable initTask = new UiTaskRunnable(28, timeDialog);
            // Posting defers the init task to a later pass of the message queue, after the
            // dialog's views exist. The same task object is also handed to the dismiss listener.
            handler.post(initTask);
            timeDialog.setOnDismissListener(new PermissionTipsDismissListener(timeDialog, initTask, 29));
            // Both buttons send their clicks to the dialog itself, which acts as their click
            // listener.
            tvConfirm.setOnClickListener(timeDialog);
            tvCancel.setOnClickListener(timeDialog);
            timeDialog.show();

        } else if (resID == R.id.iv_time_delete) {
            //删除时间
            taskRecord.setClickTime(null);
            // With the time cleared the label goes back to its placeholder text and gray colour.
            // Save will then refuse until a new time is picked.
            binding.tvTime.setText("开始时间");
            binding.tvTime.setTextColor(getResources().getColor(R.color.gray_999999));
            //删除按钮
            binding.ivTimeDelete.setVisibility(View.GONE);
        } else if (resID == R.id.tv_unit) {
            //设置焦点
            binding.editNum.requestFocus();
            String content = binding.editNum.getText().toString();
            // Moving the cursor to the end lets the user append to the current number.
            binding.editNum.setSelection(content.length());
            //显示键盘
            binding.editNum.postDelayed(new UiTaskRunnable(16, this), 160);

        } else if (resID == R.id.tv_date_today) {
            //今日日期
            highlightDateOption(binding.tvDateToday);
        } else if (resID == R.id.tv_date_yesterday) {
            //昨天日期
            highlightDateOption(binding.tvDateYesterday);
        } else if (resID == R.id.ll_date_select) {
            //日期选择
            // The dialog opens with the picked-date option already highlighted, so clickDate keeps
            // its previous value until the dialog changes it.
            highlightDateOption(binding.tvDateSelect);

            // The date dialog is constructed with today's calendar.
            com.haibin.calendarview.Calendar today = CommonUtils.getTodayCalendar();
            SelectDateDialog dialog = new SelectDateDialog(this, R.style.AppBottomSheetDialogTheme, today);
            // The dismiss listener is given this activity and the dialog.
            dialog.setOnDismissListener(new PermissionTipsDismissListener(this, dialog, 16));
            dialog.show();
        } else if (resID == R.id.rl_save) {
            // Save checks in this order: date, time, number, then membership. The first check that
            // fails shows a toast and stops.
            if (StudyRoomHelper.isNullOrBlank(this.taskRecord.getClickDate())) {
                StudyRoomHelper.showLongToast(this, "请先选择日期~");
                return;
            } else {
                if (this.taskRecord.getClickTime() == null) {
                    StudyRoomHelper.showLongToast(this, "请先选择打卡时间~");
                    // A missing time also opens the time picker directly.
                    binding.tvTime.performClick();
                    return;
                }
                if (StudyRoomHelper.isNullOrBlank(binding.editNum.getText().toString().trim())) {
                    StudyRoomHelper.showLongToast(this, "请输入数值");
                    return;
                }
                if (!StudyRoomHelper.isVipActive()) {
                    StudyRoomHelper.showLongToast(this, "补打卡为会员独享功能\n平均1.3元/月，支持永久买断");
                    // Users without an active membership are sent to the membership purchase
                    // screen, and nothing is saved.
                    StudyRoomHelper.startActivityFromContext(this, VipChargeActivity.class, null);
                    return;
                }

                //添加记录
                if (!isSaving) {

                    // A non-null localID means this record was already inserted, so a repeated tap
                    // does nothing.
                    if (taskRecord.getLocalID() != null) {
                        return;
                    }
                    //合并日期与时间
                    String date = taskRecord.getClickDate();
                    // Only the hour, minute and second of clickTime are kept; its date part is
                    // replaced by clickDate.
                    Long timeMill = taskRecord.getClickTime();

                    Long dateTime = null;

                    try {
                        // For example, a clickDate in yyyy-MM-dd form plus a time formatting as
                        // 08:30:00 gives "yyyy-MM-dd 08:30:00", which is parsed to milliseconds in
                        // the default time zone. On any exception dateTime stays null.
                        SimpleDateFormat sdf =   new SimpleDateFormat("HH:mm:ss" );
                        String time = sdf.format(timeMill);
                        String dateTimeStr = date + " " + time;
                        SimpleDateFormat sdf2 =   new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        dateTime= sdf2.parse(dateTimeStr).getTime();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The merged value replaces clickTime, so a failed parse leaves it null and
                    // the check below stops the save.
                    this.taskRecord.setClickTime(dateTime);

                    if (StudyRoomHelper.isNullOrBlank(this.taskRecord.getClickDate())) {
                        StudyRoomHelper.showLongToast(this, "缺少日期");
                        return;
                    }

                    if (this.taskRecord.getClickTime() == null) {
                        StudyRoomHelper.showLongToast(this, "缺少打卡时间");
                        return;
                    }

                    //获取标题和内容
                    String taskTitle = TextHelper.getTrimmedText(binding.editTitle);
                    String taskContent = TextHelper.getTrimmedText(binding.editContent);
                    String personNum = TextHelper.getTrimmedText(binding.editNum);
                    // The number was only checked for being non-blank; Double.parseDouble throws
                    // NumberFormatException on any text it cannot parse, which is refused here.
                    try {
                        // For example, "1.5" is stored as 1.5.
                        this.taskRecord.setNumD(Double.parseDouble(personNum));
                    } catch (NumberFormatException e) {
                        StudyRoomHelper.showLongToast(this, "请输入数值");
                        return;
                    }
                    if (StudyRoomHelper.isNonBlankString(taskTitle)) {
                        this.taskRecord.setTitle(taskTitle);
                    }
                    if (StudyRoomHelper.isNonBlankString(taskContent)) {
                        this.taskRecord.setContent(taskContent);
                    }


                    //最后，设置其它属性
                    this.taskRecord.setUserID(StudyRoomHelper.getUserId());
                    this.taskRecord.setTaskID(this.task.getId());
                    Long now = CommonUtils.getCurrentTimeMillis();
                    // createTime is the moment of saving, while clickTime holds the back-dated
                    // moment the user picked.
                    this.taskRecord.setCreateTime(now);
                    this.taskRecord.setIsDeleted(0);

                    this.taskRecord.setNeedUpdate(1);
                    //开始保存
                    isSaving = true;
                    // The insert runs synchronously on this thread and returns the new row id.
                    long localID = taskRecordDao.insertRecord(this.taskRecord);
                    // Storing the id makes any later save tap return early at the localID check.
                    taskRecord.setLocalID(localID);

                    isSaving = false;

                    //成功
                    binding.tvFinished.setText("保存");
                    // Restores the save button's label and hides its progress bar.
                    binding.pbLoading.setVisibility(View.GONE);


                    //通知数据改变了
                    EventBus.getDefault().post(new TaskRefreshEvent());

                    EventBus.getDefault().post(new UpdateTaskRecordEvent());

                    StudyRoomHelper.showLongToast(this, "添加记录成功");

                    finish();
                }
            }
        }
    }

    /**
     * 查找必需的子控件，缺失时抛出异常
     */
    private static View requireView(int id, View root) {
        // Searches the given root's tree, not the activity window, so it works before
        // setContentView.
        View child = ViewFinder.findById(id, root);
        if (child == null) {
            // The message includes the resource name of the missing id, found through the root's
            // resources.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(id)));
        }
        return child;
    }
}
