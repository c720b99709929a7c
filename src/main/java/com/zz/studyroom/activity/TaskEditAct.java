/*
 * Edits one stored task on a form screen. It loads the task passed in the launching intent, swaps
 * in the database copy when one exists, and fills the labels and sections from its fields. Clicks
 * on the rows open dialogs or the colour picker, and these receive this activity or its task. The
 * public update methods rebuild the matching labels from the task and can also be called from
 * outside this class. The create row copies the title, content and selected type into the task,
 * marks it for update, saves it, posts refresh events and leaves the screen; the delete controls
 * remove the task after a confirmation.
 */
package com.zz.studyroom.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.bean.TaskGroup;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.TaskDao;
import com.zz.studyroom.db.TaskGroupDao;
import com.fenvevex.event.TaskRefreshEvent;
import com.fenvevex.event.TaskUpdateEvent;
import com.zz.studyroom.fragment.DialogDismissListener;
import com.zz.studyroom.utils.AppUtils;
import com.zz.studyroom.utils.NotificationHelper;
import com.zz.studyroom.utils.TextHelper;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.view.ColorCircleView;
import com.zz.studyroom.view.SlidingSegmentedControl;

import databinding.ActTaskEditBinding;

import app.ui.IntStringCallback;
import app.ui.ReminderAction;
import app.ui.SelectListDialog;
import app.ui.TaskDialog;
import app.ui.TaskDateTimesRecordDialog;
import app.ui.TaskDueDateDialog;
import app.ui.TaskLockDialog;
import app.ui.TaskRepeatDialog;
import app.ui.UnitChangeCallback;

import app.handlers.TaskEditCallback;
import app.handlers.TaskEditDismissListener;
import app.handlers.TaskEditLockListener;
import app.handlers.TaskEditNumCallback;
import app.handlers.TaskGroupCallback;

import java.util.Arrays;

import me.grantland.widget.AutofitTextView;

import org.greenrobot.eventbus.EventBus;

import views.ViewFinder;

/**
 * Acts as the click listener for every editable row and as the colour picker's result listener, so
 * both routes end in methods of this class.
 */
public class TaskEditAct extends BaseActivity implements View.OnClickListener, ColorPickerDialogListener {

    /**
     * Type 0 is the value a task gets when its type is null and matches the first segment;
     * updateTaskTypeView treats every other value as the second kind.
     */
    public static final int DEFAULT_TYPE = 0;//type=0的时候
    /**
     * Guard against saving twice while a save is in progress; it is read and set only inside a
     * block synchronized on this activity.
     */
    public boolean submitting = false;
    /**
     * The task being edited; onCreate replaces it with the database copy, it is handed to the
     * dialogs, and the save and delete actions act on this one instance.
     */
    public Task task;
    public ActTaskEditBinding binding;
    /**
     * Mirrors the selected segment and is written back into the task only when the create row is
     * pressed.
     */
    public int taskType = DEFAULT_TYPE;
    /**
     * Both DAOs come from the shared AppDatabase instance in onCreate, so nothing may use them
     * before onCreate runs.
     */
    public TaskDao taskDao;
    public TaskGroupDao taskGroupDao;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent and each view is then looked up by ID, so a
        // missing view fails here at start-up rather than at first use.
        View rootView = getLayoutInflater().inflate(R.layout.act_task_edit, null, false);
        // The result is not kept, but the lookup still throws when the view is absent.
        findRequiredView(rootView, R.id.color_view_bg);
        ColorCircleView colorViewTx = findRequiredView(rootView, R.id.color_view_tx);
        EditText editContent = findRequiredView(rootView, R.id.edit_content);
        EditText editTitle = findRequiredView(rootView, R.id.edit_title);
        ImageView ivBack = findRequiredView(rootView, R.id.iv_back);
        ImageView ivDelete = findRequiredView(rootView, R.id.iv_delete);
        RelativeLayout layoutCreate = findRequiredView(rootView, R.id.layout_create);
        LinearLayout llAboutDate = findRequiredView(rootView, R.id.ll_about_date);
        LinearLayout llAboutNum = findRequiredView(rootView, R.id.ll_about_num);
        findRequiredView(rootView, R.id.ll_bg_color);
        LinearLayout llDefaultLockMinute = findRequiredView(rootView, R.id.ll_default_lock_minute);
        LinearLayout llDefaultNum = findRequiredView(rootView, R.id.ll_default_num);
        LinearLayout llDueDate = findRequiredView(rootView, R.id.ll_due_date);
        LinearLayout llForLockType = findRequiredView(rootView, R.id.ll_for_lock_type);
        LinearLayout llGroup = findRequiredView(rootView, R.id.ll_group);
        findRequiredView(rootView, R.id.ll_not_only_show);
        LinearLayout llNotifyPermission = findRequiredView(rootView, R.id.ll_notify_permission);
        LinearLayout llOneDayNum = findRequiredView(rootView, R.id.ll_one_day_num);
        LinearLayout llRepeat = findRequiredView(rootView, R.id.ll_repeat);
        LinearLayout llRunBackground = findRequiredView(rootView, R.id.ll_run_background);
        LinearLayout llSetDate = findRequiredView(rootView, R.id.ll_set_date);
        LinearLayout llSetTargetTotalHour = findRequiredView(rootView, R.id.ll_set_target_total_hour);
        LinearLayout llSetTargetTotalNum = findRequiredView(rootView, R.id.ll_set_target_total_num);
        LinearLayout llTxColor = findRequiredView(rootView, R.id.ll_tx_color);
        LinearLayout llUnit = findRequiredView(rootView, R.id.ll_unit);
        findRequiredView(rootView, R.id.pb_loading);
        SlidingSegmentedControl segmentTaskType = findRequiredView(rootView, R.id.segment_task_type);
        findRequiredView(rootView, R.id.sw_is_public);
        findRequiredView(rootView, R.id.tv_create);
        AutofitTextView tvDatePeriod = findRequiredView(rootView, R.id.tv_date_period);
        TextView tvDefaultNum = findRequiredView(rootView, R.id.tv_default_num);
        TextView tvDelete = findRequiredView(rootView, R.id.tv_delete);
        TextView tvDeleteBottom = findRequiredView(rootView, R.id.tv_delete_bottom);
        TextView tvDueDate = findRequiredView(rootView, R.id.tv_due_date);
        TextView tvGroup = findRequiredView(rootView, R.id.tv_group);
        TextView tvLockMinute = findRequiredView(rootView, R.id.tv_lock_minute);
        TextView tvOneDayNum = findRequiredView(rootView, R.id.tv_one_day_num);
        TextView tvRepeat = findRequiredView(rootView, R.id.tv_repeat);
        TextView tvTargetTotalHour = findRequiredView(rootView, R.id.tv_target_total_hour);
        TextView tvTargetTotalNum = findRequiredView(rootView, R.id.tv_target_total_num);
        findRequiredView(rootView, R.id.tv_tips_not_only_show);
        findRequiredView(rootView, R.id.tv_title);
        TextView tvUnit = findRequiredView(rootView, R.id.tv_unit);

        // The cast requires the layout's root to be a LinearLayout; any other root type makes it
        // throw.
        LinearLayout rootLayout = (LinearLayout) rootView;
        // The binding is the only reference the other methods keep to these views; the arguments
        // must follow its constructor's order.
        binding = new ActTaskEditBinding(rootLayout, colorViewTx, editContent, editTitle, ivBack,
                ivDelete, layoutCreate, llAboutDate, llAboutNum,
                llDefaultLockMinute, llDefaultNum, llDueDate, llForLockType,
                llGroup, llNotifyPermission, llOneDayNum, llRepeat,
                llRunBackground, llSetDate, llSetTargetTotalHour, llSetTargetTotalNum,
                llTxColor, llUnit, segmentTaskType, tvDatePeriod,
                tvDefaultNum, tvDelete, tvDeleteBottom, tvDueDate, tvGroup,
                tvLockMinute, tvOneDayNum, tvRepeat, tvTargetTotalHour, tvTargetTotalNum,
                tvUnit);
        setContentView(rootLayout);

        // The launching intent is expected to carry the task as a Serializable under the key TASK.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            task = (Task) bundle.getSerializable("TASK");
        }
        taskDao = AppDatabase.getInstance(this).taskDao();
        taskGroupDao = AppDatabase.getInstance(this).taskGroupDao();

        // Looks the task up by local ID so the form shows the stored state; when no row matches,
        // the task deserialized from the intent is kept as is.
        Task taskInDB = taskDao.findTaskByLocalID(task.getLocalID());
        if (taskInDB != null) {
            task = taskInDB;
        }

        // All of these rows go to onClick, which dispatches on the view ID.
        binding.layoutCreate.setOnClickListener(this);
        binding.llTxColor.setOnClickListener(this);
        binding.colorViewTx.setOnClickListener(this);
        binding.llDefaultLockMinute.setOnClickListener(this);
        binding.llSetTargetTotalHour.setOnClickListener(this);
        binding.llDueDate.setOnClickListener(this);
        binding.llSetDate.setOnClickListener(this);
        binding.llNotifyPermission.setOnClickListener(this);
        binding.llRunBackground.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        binding.ivDelete.setOnClickListener(this);
        binding.tvDelete.setOnClickListener(this);
        binding.tvDeleteBottom.setOnClickListener(this);
        binding.llGroup.setOnClickListener(this);

        // Index 0 of the segment control stands for type 0 and index 1 for type 1, matching the
        // mapping used just below.
        binding.segmentTaskType.setOptions(Arrays.asList("锁机计时", "习惯打卡"));
        binding.segmentTaskType.setOnSegmentClickListener(new TaskGroupCallback(this));


        binding.llRepeat.setOnClickListener(this);
        binding.llOneDayNum.setOnClickListener(this);
        binding.llDefaultNum.setOnClickListener(this);
        binding.llUnit.setOnClickListener(this);
        binding.llSetTargetTotalNum.setOnClickListener(this);

        // A null type becomes 0 and is stored back into the task, so later reads never unbox null.
        // Any type other than 1 selects the first segment: a stored 2 shows segment 0 while
        // taskType stays 2.
        if (task.getType() == null) {
            task.setType(DEFAULT_TYPE);
        }
        taskType = task.getType();
        binding.segmentTaskType.setSelectedIndex(taskType == 1 ? 1 : 0, false);

        // Each update method reads the task, so they run after the database copy and the type
        // default are in place. updateDueDateText already calls updateReminderVisibility when a
        // due time is set; the explicit call after it covers a null due time.
        updateTaskTypeView();
        updateTimeRangeText();
        updateDueDateText();
        updateUnitAndDefaultText();
        updateReminderVisibility();

        //基础信息回显
        if (AppUtils.isNonBlankString(task.getTitle())) {
            binding.editTitle.setText(task.getTitle());
        }
        if (AppUtils.isNonBlankString(task.getContent())) {
            binding.editContent.setText(task.getContent());
        }

        // A group ID whose row no longer exists falls back to the plain label, the same as having
        // no group.
        if (task.getGroupID() != null) {
            TaskGroup group = taskGroupDao.findByID(task.getGroupID());
            if (group != null) {
                binding.tvGroup.setText("项目分组：" + group.getGroupName());
            } else {
                binding.tvGroup.setText("项目分组");
            }
        } else {
            binding.tvGroup.setText("项目分组");
        }

        // Count type 0 shows the countdown length in minutes and 1 shows the count-up wording; any
        // other value, like null, leaves the inflated text.
        if (task.getCountType() != null) {
            if (task.getCountType() == 0) {
                binding.tvLockMinute.setText("默认锁机时长：倒计时 " + task.getLockMinute() + "分钟");
            } else if (task.getCountType() == 1) {
                binding.tvLockMinute.setText("默认锁机时长：正计时 ");
            }
        }

        // Only a non-null target hour updates the label. With target date D and 5 hours, the text
        // names D, then two spaces, then the 5-hour total; updateTargetHourText builds nearly the
        // same text for later changes.
        if (task.getTargetHour() != null) {
            String text2 = "";
            if (AppUtils.isNonBlankString(task.getTargetDate())) {
                text2 += "目标时长：至" + task.getTargetDate() + "  " + "累计" + task.getTargetHour() + "小时";
            } else {
                text2 += "目标时长：" + "累计" + task.getTargetHour() + "小时";
            }
            binding.tvTargetTotalHour.setText(text2);
        }

        // The text colour swatch shows the stored colour string only when one is set.
        if (AppUtils.isNonBlankString(task.getTxColor())) {
            binding.colorViewTx.setSolidColorStr(task.getTxColor());
        }
        // Runs last, though it depends only on the repeat flag.
        updateRepeatText();
    }

    // Looks up a view of the inflated layout and throws when it is missing.
    @SuppressWarnings("unchecked")
    private static <T extends View> T findRequiredView(View rootView, int id) {
        // ViewFinder does the search; a null result becomes an exception whose message carries the
        // resource name of the missing ID.
        View found = ViewFinder.findById(id, rootView);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast is unchecked, so a view whose class differs from the caller's target type fails
        // with ClassCastException at the caller's assignment.
        return (T) found;
    }


    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's ID; any ID not matched below is ignored.
        int id = view.getId();
        if (id == R.id.layout_create) {
            // Saving needs a logged-in user; otherwise the login screen opens and nothing is
            // saved.
            if (!AppUtils.isUserLoggedIn()) {
                AppUtils.startActivityWithBundle(this, LoginActivity.class, null);
                return;
            }
            String title = binding.editTitle.getText().toString().trim();
            // A title that is empty after trimming blocks the save with a toast.
            if (AppUtils.isNullOrBlankText(title)) {
                AppUtils.showLongToast(this, "项目名不能为空~");
                return;
            }
            // While submitting is true, a second press only shows a toast. The flag is set before
            // the writes and cleared after the update.
            synchronized (this) {
                if (submitting) {
                    AppUtils.showShortToast(this, "正在提交...");
                } else {
                    submitting = true;
                    // The title is read again inside the guarded block and stored trimmed; blank
                    // content is saved as null rather than as an empty string.
                    title = binding.editTitle.getText().toString().trim();
                    task.setTitle(title);
                    String content = binding.editContent.getText().toString().trim();
                    if (AppUtils.isNonBlankString(content)) {
                        task.setContent(content);
                    } else {
                        task.setContent(null);
                    }
                    task.setType(taskType);

                    // The need-update flag is set to 1 before the database write, so the saved row
                    // carries it.
                    task.setNeedUpdate(1);
                    taskDao.updateTask(task);

                    submitting = false;
                    // Both events go out after the write, so subscribers that reload from the
                    // database see the new values.
                    EventBus.getDefault().post(new TaskRefreshEvent());
                    EventBus.getDefault().post(new TaskUpdateEvent());
                    onBackPressed();
                }
            }
        } else if (id == R.id.ll_tx_color || id == R.id.color_view_tx) {
            // A task without a text colour opens the picker preset to a fixed default. A stored
            // string that Color.parseColor cannot read makes it throw IllegalArgumentException.
            String sourceTxColorStr = (task.getTxColor());
            if (AppUtils.isNullOrBlank(sourceTxColorStr)) {
                sourceTxColorStr = ("#ed7899");
            }
            ColorPickerDialog.Builder colorPickRequest = ColorPickerDialog.newBuilder();
            // Request ID 101 routes the result to the text colour in onColorSelected, and 102 routes
            // it to the background colour.
            colorPickRequest.setDialogId(101);
            colorPickRequest.setColor(Color.parseColor(sourceTxColorStr));//预设的颜色值，int
            colorPickRequest.show(this);
        } else if (id == R.id.ll_default_lock_minute) {
            // The lock dialog receives the task and a listener that wraps this activity.
            TaskEditLockListener lockListener = new TaskEditLockListener(this);
            TaskLockDialog dialog = new TaskLockDialog(this, task, lockListener);
            dialog.show();
        } else if (id == R.id.ll_set_target_total_hour) {
            // Target hours and target count both open TaskDialog; the cast on the callback picks
            // which TaskDialog constructor overload runs.
            TaskEditCallback timeCallback = new TaskEditCallback(this, 1);
            Dialog dialog = new TaskDialog((BaseActivity) this, task, (IntStringCallback) timeCallback);
            dialog.show();
        } else if (id == R.id.ll_set_target_total_num) {
            Dialog dialog = new TaskDialog(this, task, new TaskEditNumCallback(this));
            dialog.show();
        } else if (id == R.id.iv_back) {
            // Back goes through onBackPressed, like the save path, whereas delete calls finish
            // directly.
            onBackPressed();
        } else if (id == R.id.iv_delete || R.id.tv_delete == id || R.id.tv_delete_bottom == id) {
            // All three delete controls share one confirmation, which shows the task title on its
            // second line. The task is deleted and a refresh is posted only when the user
            // confirms.
            AppUtils.showSimpleConfirmDialog(this, v -> {
                taskDao.deleteTask(task);
                EventBus.getDefault().post(new TaskRefreshEvent());
                finish();
            }, "删除此项目？\n" + (task.getTitle()), "删除");
        } else if (id == R.id.ll_group) {
            // The group chooser uses TaskGroupCallback, the same listener type that is given to
            // the segment control.
            TaskGroupCallback chooseGroupListener = new TaskGroupCallback(this);
            Dialog dialog = new SelectListDialog(this, chooseGroupListener);
            dialog.show();
        } else if (id == R.id.ll_repeat) {
            TaskEditLockListener lockListener = new TaskEditLockListener(this);
            TaskRepeatDialog dialog = new TaskRepeatDialog(this, R.style.AppBottomSheetDialogTheme, task, lockListener);
            // Each dismiss listener carries its own integer: 3 here, 0 for unit, 1 for due date
            // and 2 for the date records, while DialogDismissListener gets 4 and 5.
            dialog.setOnDismissListener(new TaskEditDismissListener(this, 3));
            dialog.show();
        } else if (id == R.id.ll_one_day_num) {
            TaskEditCallback timeCallback = new TaskEditCallback(this, 2);
            // Cast to ReminderAction, the same TaskEditCallback class selects a different
            // TaskDialog overload than in the target hours case.
            TaskDialog dialog = new TaskDialog((BaseActivity) this, task, (ReminderAction) timeCallback);
            dialog.setOnDismissListener(new DialogDismissListener(4));
            dialog.show();
        } else if (id == R.id.ll_default_num) {
            TaskEditLockListener lockListener = new TaskEditLockListener(this);
            TaskDialog dialog = new TaskDialog(this, task, lockListener);
            dialog.setOnDismissListener(new DialogDismissListener(5));
            dialog.show();
        } else if (id == R.id.ll_unit) {
            TaskEditCallback unitCallback = new TaskEditCallback(this, 0);
            TaskDialog dialog = new TaskDialog((BaseActivity) this, task, (UnitChangeCallback) unitCallback);
            dialog.setOnDismissListener(new TaskEditDismissListener(this, 0));
            dialog.show();
        } else if (id == R.id.ll_due_date) {
            TaskEditNumCallback callback = new TaskEditNumCallback(this);
            TaskDueDateDialog dialog = new TaskDueDateDialog(this, task, callback);
            dialog.setOnDismissListener(new TaskEditDismissListener(this, 1));
            dialog.show();
        } else if (id == R.id.ll_set_date) {
            TaskDateTimesRecordDialog dialog = new TaskDateTimesRecordDialog(this, task);
            dialog.setOnDismissListener(new TaskEditDismissListener(this, 2));
            dialog.show();
        } else if (id == R.id.ll_notify_permission) {
            // Shows a toast naming the settings to enable, then opens the notification permission
            // screen.
            AppUtils.showLongToast(this, "允许通知，开启 悬浮/横幅通知，锁屏通知");
            AppUtils.startActivityFromContext(this, NotifyPermissionActivity.class, null);
        } else if (id == R.id.ll_run_background) {
            AppUtils.startActivityWithBundle(this, SettingTipsActivity.class, null);
        }
    }

    /**
     * Static, so code that holds the activity can refresh the target hour label; a null target
     * resets it to the plain label. With 3 hours and no date, the prefix is followed by one space
     * and then the 3-hour total; a date adds itself before two spaces.
     */
    public static void updateTargetHourText(TaskEditAct act) {
        if (act.task.getTargetHour() == null) {
            act.binding.tvTargetTotalHour.setText("目标时长");
        } else {
            String prefix = AppUtils.isNonBlankString(act.task.getTargetDate())
                    ? "目标时长：至" + act.task.getTargetDate() + " "
                    : "目标时长：";
            act.binding.tvTargetTotalHour.setText(prefix + " 累计" + act.task.getTargetHour() + "小时");
        }
    }

    /**
     * Required by ColorPickerDialogListener; a dismissal without a choice changes nothing.
     */
    @Override
    public final void onDialogDismissed(int requestId) {
    }

    @Override
    public final void onColorSelected(int requestId, int intColor) {
        // Integer.toHexString drops leading zeros and keeps alpha: opaque red 0xFFFF0000 becomes
        // #ffff0000, but a fully transparent 0x00FF0000 becomes #ff0000.
        String colorStr = "#" + Integer.toHexString(intColor);
        // Only 101 is requested in this class. The colour is set on the task here and reaches the
        // database only when the create row is pressed.
        if (requestId == 101) {
            task.setTxColor(colorStr);
            binding.colorViewTx.setSolidColorStr(colorStr);
        } else if (requestId == 102) {
            task.setBgColor(colorStr);
        }
    }

    public final void updateReminderVisibility() {
        // Both rows start hidden. They reappear only when the user is logged in with an active
        // VIP, notifications are disabled, and the task has a due time.
        binding.llNotifyPermission.setVisibility(View.GONE);
        binding.llRunBackground.setVisibility(View.GONE);
        if ((AppUtils.isUserLoggedIn() && AppUtils.isVipActive()) && !NotificationHelper.areNotificationsEnabled(this)) {
            if (task.getDueDateMinute() != null) {
                binding.llNotifyPermission.setVisibility(View.VISIBLE);
                binding.llRunBackground.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void updateTaskTypeView() {
        // Type 0 shows the lock section and hides the date and count sections; every other value
        // does the reverse.
        if (taskType == 0) {
            binding.llForLockType.setVisibility(View.VISIBLE);
            binding.llAboutDate.setVisibility(View.GONE);
            binding.llAboutNum.setVisibility(View.GONE);
        } else {
            binding.llForLockType.setVisibility(View.GONE);
            binding.llAboutDate.setVisibility(View.VISIBLE);
            binding.llAboutNum.setVisibility(View.VISIBLE);
        }
    }

    public final void updateTimeRangeText() {
        // A blank end date shows the unlimited wording. Otherwise the label shows the day count
        // from CommonUtils.daysBetween and both dates in friendly form.
        if (AppUtils.isNullOrBlank(task.getEndDate())) {
            binding.tvDatePeriod.setText("时间段：永远");
        } else {
            if (AppUtils.isNullOrBlank(task.getEndDate())) {
                binding.tvDatePeriod.setText("时间段：永远");
            } else {
                int days = CommonUtils.daysBetween(task.getEndDate(), task.getStartDate());
                String friendlyStartDate = AppUtils.formatFriendlyDate(task.getStartDate());
                String friendlyEndDate = AppUtils.formatFriendlyDate(task.getEndDate());
                binding.tvDatePeriod.setText("时间段：" + days + "天 , " + friendlyStartDate + " - " + friendlyEndDate);
            }
        }
    }

    public final void updateDueDateText() {
        if (task.getDueDateMinute() == null) {
            binding.tvDueDate.setText("多久未打卡提醒");
        } else {
            // The long factor keeps the product from int overflow: 90 minutes gives 90 × 1000 × 60
            // = 5,400,000 ms before formatting.
            long millisecond = task.getDueDateMinute() * 1000L * 60;
            String duration = CommonUtils.formatDuration(millisecond);
            binding.tvDueDate.setText("多久未打卡提醒：" + duration);
            // Setting a due time can make the reminder rows visible, so their visibility is
            // checked again whenever one is set.
            updateReminderVisibility();
        }
    }

    public final void updateRepeatText() {
        StringBuilder builder = new StringBuilder("重复周期：");
        String repeatFlag = task.getRepeatFlag();
        // A blank flag shows the free-recording wording. Otherwise the type from CommonUtils picks
        // the wording: DAY ignores the description, WEEK_X_TIMES puts the weekly word before it,
        // and an unmatched type leaves only the leading label.
        if (AppUtils.isNullOrBlank(repeatFlag)) {
            builder.append("随意记录");
        } else {
            String repeatType = CommonUtils.getRepeatType(repeatFlag);
            String repeatTypeName = CommonUtils.getRepeatDesc(repeatFlag);
            switch (repeatType) {
                case "WEEK":
                case "MONTH":
                    builder.append(repeatTypeName);
                    break;
                case "DAY":
                    builder.append("每天");
                    break;
                case "WEEK_X_DAYS":
                case "WEEK_X_TIMES":
                    builder.append("每周").append(repeatTypeName);
                    break;
                case "MONTH_X_DAYS":
                case "MONTH_X_TIMES":
                    builder.append("每月").append(repeatTypeName);
                    break;
            }
        }
        binding.tvRepeat.setText(builder.toString());
    }

    public final void updateTargetNumText() {
        if (task.getTargetNum() == null) {
            binding.tvTargetTotalNum.setText("目标总数");
        } else {
            // Unboxed once here. The number is formatted with AppUtils.formatDoubleNumber and the
            // unit comes from AppUtils.getTaskUnit, not from the fallback used in
            // updateUnitAndDefaultText.
            double targetNum = task.getTargetNum();
            String text2 = "";
            if (AppUtils.isNonBlankString(task.getTargetDate())) {
                text2 = "目标总数：至" + task.getTargetDate() + "  ";
            } else {
                text2 = "目标总数：";
            }
            String unit = AppUtils.getTaskUnit(task);
            text2 += "累计" + AppUtils.formatDoubleNumber(targetNum) + unit;
            binding.tvTargetTotalNum.setText(text2);
        }
    }

    public final void updateUnitAndDefaultText() {
        // Three labels depend on the unit. A blank unit shows the plain label here, while the
        // labels below fall back to a default unit text.
        if (AppUtils.isNullOrBlank(task.getUnitStr())) {
            binding.tvUnit.setText("计量单位");
        } else {
            String unit = "次";
            if (AppUtils.isNonBlankString(task.getUnitStr())) {
                unit = task.getUnitStr();
            }
            String text = TextHelper.concat("计量单位：", unit);
            binding.tvUnit.setText(text);
        }

        // A null or zero default amount shows the plain label; 2.5 with unit U shows the formatted
        // 2.5 followed by U.
        if (task.getDefaultNum() == null || task.getDefaultNum() == 0) {
            binding.tvDefaultNum.setText("默认增加");
        } else {
            StringBuilder builder = new StringBuilder();
            String unit = "次";
            if (AppUtils.isNonBlankString(task.getUnitStr())) {
                unit = task.getUnitStr();
            }
            if (task.getDefaultNum() != null) {
                String doubleText = AppUtils.formatDoubleNumber(task.getDefaultNum());
                builder.append("默认增加：").append(doubleText).append(unit);
            }
            binding.tvDefaultNum.setText(builder.toString());
        }

        // When the one-day amount is switched on but has no value, 1 is shown as the amount.
        if (task.getIsNeedOneDayNum() == null || task.getIsNeedOneDayNum() == 0) {
            binding.tvOneDayNum.setText("单天数量：完成打卡");
        } else {
            StringBuilder builder = new StringBuilder();
            String unit = "次";
            if (AppUtils.isNonBlankString(task.getUnitStr())) {
                unit = task.getUnitStr();
            }
            if (task.getOneDayNum() != null) {
                String doubleText = AppUtils.formatDoubleNumber(task.getOneDayNum());
                builder.append("单天数量：").append(doubleText).append(unit);
            } else {
                builder.append("单天数量：").append("1").append(unit);
            }
            binding.tvOneDayNum.setText(builder.toString());
        }

        // The target count text includes the unit, so it is rebuilt whenever the unit labels are.
        updateTargetNumText();
    }

}
