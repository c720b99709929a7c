/*
 * Screen for creating a task: it inflates the layout, checks that every needed child view is
 * present, wraps them in a RoomLockBinding, and then fills one shared Task object as the user
 * works through the dialogs. Click handling sends each row to its dialog, and each dialog gets
 * this activity through a listener or callback so it can write into the task. The static and
 * instance refresh methods then rebuild the row labels from the task's current fields. The create
 * button validates the title, fills in the remaining fields, inserts the task through the Room
 * DAO, posts two EventBus events and closes the screen.
 */
package com.zz.studyroom.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import views.ViewFinder;

import app.viewbinding.RoomLockBinding;

import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.bean.TaskGroup;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.TaskDao;
import com.fenvevex.event.TaskRefreshEvent;
import com.fenvevex.event.TaskUpdateEvent;
import com.zz.studyroom.fragment.DialogDismissListener;
import com.zz.studyroom.utils.AppUtils;
import com.zz.studyroom.utils.NotificationHelper;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.view.ColorCircleView;
import com.zz.studyroom.view.SlidingSegmentedControl;

import app.handlers.TaskCreateCallback;
import app.handlers.TaskCreateDismissListener;
import app.handlers.TaskCreateTargetListener;
import app.handlers.TaskGroupListener;
import app.handlers.TaskCreateLockListener;

import java.util.Arrays;

import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

import app.ui.TaskDialog;
import app.ui.TaskRepeatDialog;
import app.ui.TaskLockDialog;
import app.ui.IntStringCallback;
import app.ui.ScoreListener;
import app.ui.UnitChangeCallback;
import app.ui.TaskDueDateDialog;
import app.ui.DefaultNumSetListener;
import app.ui.ReminderAction;
import app.ui.TaskDateTimesRecordDialog;
import app.ui.SelectListDialog;

import me.grantland.widget.AutofitTextView;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the click listener for every row and as the colour picker's listener, so all user input
 * ends up in the single task field.
 */
public class TaskCreateAct extends BaseActivity implements ColorPickerDialogListener, View.OnClickListener {

    /**
     * Guard flag that is set while an insert is in progress. A second tap on create during that
     * time only shows a toast.
     */
    public boolean tobeSubmit = false;
    /**
     * The one Task this screen builds. Dialogs and refresh methods read and change it in place,
     * and the same instance is what gets inserted.
     */
    public final Task task = new Task();

    public RoomLockBinding binding;
    /**
     * Value 0 selects the first segment and shows the timer rows in refreshTypeVisibility. Any
     * other value counts as the habit type, though only 1 selects the second segment.
     */
    public int taskType = 0;
    /**
     * Stays null when the intent carries no TASK_GROUP extra. In that case the group label and
     * group ID are left unset.
     */
    public TaskGroup taskGroup;
    /**
     * Set in onCreate before any click can happen, so the create branch can use it without a null
     * check.
     */
    public TaskDao taskDao;

    /**
     * Binding must exist before the refresh calls below run, because they write straight into
     * binding fields.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 查找布局中的控件并生成绑定
        View rootView = getLayoutInflater().inflate(R.layout.act_task_create, null, false);
        // The return value is dropped. The call is only there so a missing view fails fast with a
        // named exception.
        requireView(rootView, R.id.color_view_bg);
        ColorCircleView colorViewTx = (ColorCircleView) requireView(rootView, R.id.color_view_tx);
        EditText editContent = (EditText) requireView(rootView, R.id.edit_content);
        EditText editTitle = (EditText) requireView(rootView, R.id.edit_title);
        RelativeLayout layoutCreate = (RelativeLayout) requireView(rootView, R.id.layout_create);
        LinearLayout llAboutDate = (LinearLayout) requireView(rootView, R.id.ll_about_date);
        LinearLayout llAboutNum = (LinearLayout) requireView(rootView, R.id.ll_about_num);
        requireView(rootView, R.id.ll_bg_color);
        LinearLayout llDefaultLockMinute = (LinearLayout) requireView(rootView, R.id.ll_default_lock_minute);
        LinearLayout llDefaultNum = (LinearLayout) requireView(rootView, R.id.ll_default_num);
        LinearLayout llDueDate = (LinearLayout) requireView(rootView, R.id.ll_due_date);
        LinearLayout llForLockType = (LinearLayout) requireView(rootView, R.id.ll_for_lock_type);
        LinearLayout llGroup = (LinearLayout) requireView(rootView, R.id.ll_group);
        requireView(rootView, R.id.ll_not_only_show);
        LinearLayout llNotifyPermission = (LinearLayout) requireView(rootView, R.id.ll_notify_permission);
        LinearLayout llOneDayNum = (LinearLayout) requireView(rootView, R.id.ll_one_day_num);
        LinearLayout llRepeat = (LinearLayout) requireView(rootView, R.id.ll_repeat);
        LinearLayout llRunBackground = (LinearLayout) requireView(rootView, R.id.ll_run_background);
        LinearLayout llSetDate = (LinearLayout) requireView(rootView, R.id.ll_set_date);
        LinearLayout llSetTargetTotalHour = (LinearLayout) requireView(rootView, R.id.ll_set_target_total_hour);
        LinearLayout llSetTargetTotalNum = (LinearLayout) requireView(rootView, R.id.ll_set_target_total_num);
        LinearLayout llTxColor = (LinearLayout) requireView(rootView, R.id.ll_tx_color);
        LinearLayout llUnit = (LinearLayout) requireView(rootView, R.id.ll_unit);
        ProgressBar pbLoading = (ProgressBar) requireView(rootView, R.id.pb_loading);
        SlidingSegmentedControl segmentTaskType = (SlidingSegmentedControl) requireView(rootView, R.id.segment_task_type);
        requireView(rootView, R.id.sw_is_public);
        requireView(rootView, R.id.tv_create);
        AutofitTextView tvDatePeriod = (AutofitTextView) requireView(rootView, R.id.tv_date_period);
        TextView tvDefaultNum = (TextView) requireView(rootView, R.id.tv_default_num);
        TextView tvDueDate = (TextView) requireView(rootView, R.id.tv_due_date);
        TextView tvGroup = (TextView) requireView(rootView, R.id.tv_group);
        TextView tvLockMinute = (TextView) requireView(rootView, R.id.tv_lock_minute);
        TextView tvOneDayNum = (TextView) requireView(rootView, R.id.tv_one_day_num);
        TextView tvRepeat = (TextView) requireView(rootView, R.id.tv_repeat);
        TextView tvTargetTotalHour = (TextView) requireView(rootView, R.id.tv_target_total_hour);
        TextView tvTargetTotalNum = (TextView) requireView(rootView, R.id.tv_target_total_num);
        requireView(rootView, R.id.tv_tips_not_only_show);
        TextView tvUnit = (TextView) requireView(rootView, R.id.tv_unit);
        // The cast assumes the layout's root element is a LinearLayout. Any other root type would
        // throw ClassCastException here.
        LinearLayout root = (LinearLayout) rootView;
        binding = new RoomLockBinding(root, colorViewTx, editContent, editTitle,
                layoutCreate, llAboutDate, llAboutNum, llDefaultLockMinute,
                llDefaultNum, llDueDate, llForLockType, llGroup,
                llNotifyPermission, llOneDayNum, llRepeat, llRunBackground,
                llSetDate, llSetTargetTotalHour, llSetTargetTotalNum, llTxColor,
                llUnit, pbLoading, segmentTaskType, tvDatePeriod, tvDefaultNum,
                tvDueDate, tvGroup, tvLockMinute, tvOneDayNum, tvRepeat,
                tvTargetTotalHour, tvTargetTotalNum, tvUnit);
        // Must run after the binding is built so the inflated tree becomes the visible content.
        setContentView(root);

        // Extras are optional. Without them the screen creates a task that belongs to no group.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            taskGroup = (TaskGroup) bundle.getSerializable("TASK_GROUP");
        }
        // Gets the DAO from the shared database instance. The create branch of onClick needs it.
        taskDao = AppDatabase.getInstance(this).taskDao();

        //初始化标题栏
        initTitleBar("新建项目");

        // All of these routes go to the single onClick below, which dispatches on the clicked
        // view's ID.
        binding.permissionTipsLayout.setOnClickListener(this);

        binding.timeCText.setOnClickListener(this);

        binding.expandableLayout.setOnClickListener(this);
        binding.shareStatLayout.setOnClickListener(this);
        binding.pieChart.setOnClickListener(this);
        binding.vipTipsIcon.setOnClickListener(this);
        binding.lockMinuteLayout.setOnClickListener(this);
        binding.legendsLayout.setOnClickListener(this);
        binding.vipTipsCloseIcon.setOnClickListener(this);
        binding.refreshLayout.setOnClickListener(this);
        ((SlidingSegmentedControl) binding.segmentControl).setOptions(Arrays.asList("锁机计时", "习惯打卡"));
        ((SlidingSegmentedControl) binding.segmentControl).setOnSegmentClickListener(new TaskGroupListener(this));
        binding.recommendVipLayout.setOnClickListener(this);
        binding.vipTipsRightIcon.setOnClickListener(this);
        binding.forbidQuitLayout.setOnClickListener(this);
        binding.timingText.setOnClickListener(this);
        binding.seekBar.setOnClickListener(this);

        ((SlidingSegmentedControl) binding.segmentControl).setSelectedIndex(taskType == 1 ? 1 : 0, false);

        // A new Task has no unit or target number yet, so these calls show the bare placeholder
        // labels.
        refreshTypeVisibility();
        refreshUnit();
        refreshTargetTotal();

        // Default text colour. It must be set here because the colour-picker branch parses
        // task.getTxColor(), and a null value there would throw.
        task.setTxColor("#FF6F61");
        ((ColorCircleView) binding.expandableLayout).setSolidColorStr("#FF6F61");
        // When a group was passed in, its name is shown and its ID is stored so the inserted task
        // belongs to it.
        if (taskGroup != null) {
            binding.dateLockLabelText.setText("项目分组：" + taskGroup.getGroupName());
            task.setGroupID(taskGroup.getId());
        }
    }

    // 查找必需的子控件，缺失时抛出异常
    private static View requireView(View rootView, int id) {
        // Returns the child view or null, and only null is handled below.
        View child = ViewFinder.findChildViewById(id, rootView);
        if (child == null) {
            // The message uses the full resource name in the form package:id/entry, which makes
            // the missing view easy to find.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return child;
    }

    @Override
    public final void onDialogDismissed(int dialogId) {
    }

    @Override
    public final void onColorSelected(int dialogId, int color) {
        // Integer.toHexString writes the colour in ARGB form, so opaque red 0xFFFF0000 becomes
        // "#ffff0000". Color.parseColor can read that back when the picker opens again.
        String colorStr = "#" + Integer.toHexString(color);
        // 101 is the dialog id set on the text-colour click and updates both the
        // task and the preview; 102 only records a background colour; any other id is ignored.
        switch (dialogId) {
            case 101:
                task.setTxColor(colorStr);
                ((ColorCircleView) binding.expandableLayout).setSolidColorStr(colorStr);
                break;
            case 102:
                task.setBgColor(colorStr);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches purely on the view ID. An ID that matches none of the branches does nothing.
        int id = view.getId();
        if (id == R.id.layout_create) {
            // Login is checked first, so a logged-out user is sent to log in even when the title
            // is empty.
            if (!AppUtils.isUserLoggedIn()) {
                // 未登录用户，登录
                AppUtils.startActivityWithBundle(TaskCreateAct.this, LoginActivity.class, null);
                return;
            }
            // 名字不能为空
            String name = ((EditText) binding.closeEditTimeTipsIcon).getText().toString().trim();
            // A title that is blank after trimming stops creation before the submit guard is
            // touched.
            if (AppUtils.isNullOrBlankText(name)) {
                AppUtils.showLongToast(this, "项目名不能为空~");
                return;
            }
            // Locks on the activity so the flag check and the flag set happen as one step.
            synchronized (this) {
                if (!tobeSubmit) {
                    tobeSubmit = true;
                    // Shows the loading indicator while the insert runs. It is hidden again once
                    // the insert returns.
                    binding.toLockText.setVisibility(View.VISIBLE);
                    String taskTitle = ((EditText) binding.closeEditTimeTipsIcon).getText().toString().trim();
                    task.setTitle(taskTitle);

                    String taskContent = ((EditText) binding.pieFrame).getText().toString().trim();
                    if (AppUtils.isNonBlankString(taskContent)) {
                        task.setContent(taskContent);
                    }

                    // Stores the type from the segment so the saved task matches the rows the user
                    // saw.
                    task.setType(taskType);

                    task.setUserID(AppUtils.getUserId());
                    // Marks the new row as not deleted and not done, and as needing an update,
                    // before the insert.
                    task.setNeedUpdate(1);
                    task.setIsDeleted(0);
                    task.setIsDone(0);
                    taskDao.insertTask(task);

                    tobeSubmit = false;
                    binding.toLockText.setVisibility(View.GONE);

                    // 通知刷新
                    EventBus.getDefault().post(new TaskRefreshEvent());
                    EventBus.getDefault().post(new TaskUpdateEvent());
                    TaskCreateAct.this.onBackPressed();
                } else {
                    AppUtils.showShortToast(this, "正在提交...");
                }
            }
        } else if (id == R.id.ll_tx_color || id == R.id.color_view_tx) {
            // Opens the picker on the current text colour under dialog ID 101, which
            // onColorSelected then routes to the text colour.
            int currColor1 = Color.parseColor(task.getTxColor());
            ColorPickerDialog.Builder request = ColorPickerDialog.newBuilder();
            request.setDialogId(101);
            request.setColor(currColor1);
            request.show(this);
        } else if (id == R.id.ll_default_lock_minute) {
            new TaskLockDialog(this, task, new TaskCreateLockListener(TaskCreateAct.this)).show();
        } else if (id == R.id.ll_set_target_total_hour) {
            // The cast picks which TaskDialog constructor overload is called. The same callback
            // class is passed as different interfaces with different integer arguments.
            TaskDialog dialog = new TaskDialog(this, task, (IntStringCallback) new TaskCreateCallback(TaskCreateAct.this, 1));
            dialog.show();
        } else if (id == R.id.ll_set_target_total_num) {
            TaskDialog dialog = new TaskDialog(this, task, (ScoreListener) new TaskCreateTargetListener(TaskCreateAct.this, 1));
            dialog.show();
        } else if (id == R.id.ll_group) {
            // 选择项目分组
            TaskGroupListener selectListener = new TaskGroupListener(TaskCreateAct.this);
            new SelectListDialog(TaskCreateAct.this, selectListener).show();
        } else if (id == R.id.ll_repeat) {
            TaskRepeatDialog repeatDialog = new TaskRepeatDialog(this, com.zz.studyroom.R.style.AppBottomSheetDialogTheme, task, new TaskCreateLockListener(TaskCreateAct.this));
            repeatDialog.show();
        } else if (id == R.id.ll_one_day_num) {
            TaskDialog dialog = new TaskDialog(this, task, (ReminderAction) new TaskCreateCallback(TaskCreateAct.this, 2));
            // Dismiss listeners are attached here so the related labels can be refreshed when the
            // dialog closes.
            dialog.setOnDismissListener(new DialogDismissListener(3));
            dialog.show();
        } else if (id == R.id.ll_default_num) {
            TaskDialog dialog = new TaskDialog(this, task, (DefaultNumSetListener) new TaskCreateTargetListener(TaskCreateAct.this, 2));
            dialog.setOnDismissListener(new DialogDismissListener(2));
            dialog.show();
        } else if (id == R.id.ll_unit) {
            TaskDialog unitDialog = new TaskDialog(this, task, (UnitChangeCallback) new TaskCreateCallback(TaskCreateAct.this, 0));
            unitDialog.setOnDismissListener(new TaskCreateDismissListener(TaskCreateAct.this, 0));
            unitDialog.show();
        } else if (id == R.id.ll_due_date) {
            TaskDueDateDialog dueDateDialog = new TaskDueDateDialog(TaskCreateAct.this, task, new TaskCreateTargetListener(TaskCreateAct.this, 0));
            dueDateDialog.setOnDismissListener(new TaskCreateDismissListener(TaskCreateAct.this, 1));
            dueDateDialog.show();
        } else if (id == R.id.ll_set_date) {
            TaskDateTimesRecordDialog dialog = new TaskDateTimesRecordDialog(TaskCreateAct.this, task);
            dialog.setOnDismissListener(new TaskCreateDismissListener(TaskCreateAct.this, 2));
            dialog.show();
        } else if (id == R.id.ll_notify_permission) {
            // Shows a hint on which notification settings to enable, then opens the notification
            // permission screen.
            AppUtils.showLongToast(this, "允许通知，开启 悬浮/横幅通知，锁屏通知");
            AppUtils.startActivityFromContext(this, NotifyPermissionActivity.class, null);
        } else if (id == R.id.ll_run_background) {
            AppUtils.startActivityWithBundle(TaskCreateAct.this, SettingTipsActivity.class, null);
        }
    }

    /**
     * A static method that reaches the activity's task and binding through its parameter. It shows
     * a plain label when no target hour is set.
     */
    public static void refreshTargetHour(TaskCreateAct TaskCreateAct) {
        Task localTask = TaskCreateAct.task;
        if (localTask.getTargetHour() != null) {
            String text = "目标时长：";
            // The date part is optional. With target hour 100 and a date set, the text reads
            // "目标时长：至<date>  累计100小时", and without a date it is "目标时长：累计100小时".
            if (AppUtils.isNonBlankString(localTask.getTargetDate())) {
                text += "至" + localTask.getTargetDate() + "  ";
            }
            text += "累计" + localTask.getTargetHour() + "小时";
            ((TextView) TaskCreateAct.binding.midnightModeTipsText).setText(text);
        } else {
            ((TextView) TaskCreateAct.binding.midnightModeTipsText).setText("目标时长");
        }
    }

    /**
     * Shows a plain label when there is no reminder interval. Otherwise it shows the interval and
     * decides whether the notification-permission rows are visible.
     */
    public static void refreshDueDate(TaskCreateAct TaskCreateAct) {
        Task currLocalTask = TaskCreateAct.task;
        if (currLocalTask.getDueDateMinute() == null) {
            TaskCreateAct.binding.dateLockHourUnitText.setText("多久未打卡提醒");
        } else {
            // Converts minutes to milliseconds for the formatter, so 90 minutes becomes 5,400,000
            // ms.
            String duration = CommonUtils.formatDuration(currLocalTask.getDueDateMinute() * 60000L);
            TaskCreateAct.binding.dateLockHourUnitText.setText("多久未打卡提醒：" + duration);
            // Both rows are hidden first, so they end up visible only for a logged-in VIP user
            // whose notifications are turned off.
            TaskCreateAct.binding.vipTipsCloseIcon.setVisibility(View.GONE);
            TaskCreateAct.binding.refreshLayout.setVisibility(View.GONE);
            if (AppUtils.isUserLoggedIn() && AppUtils.isVipActive()) {
                boolean canPermission = NotificationHelper.areNotificationsEnabled(TaskCreateAct);
                if (!canPermission && currLocalTask.getDueDateMinute() != null) {
                    TaskCreateAct.binding.vipTipsCloseIcon.setVisibility(View.VISIBLE);
                    TaskCreateAct.binding.refreshLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * A blank repeat flag counts as "随意记录". Otherwise the label is built from the parsed repeat
     * type.
     */
    public static void refreshRepeat(TaskCreateAct TaskCreateAct) {
        String repeatTxt2 = "重复周期：";
        String repeatFlag = TaskCreateAct.task.getRepeatFlag();
        if (AppUtils.isNullOrBlank(repeatFlag)) {
            repeatTxt2 += "随意记录";
            ((TextView) TaskCreateAct.binding.lockMinuteText).setText(repeatTxt2);
        } else {
            String repeatType = CommonUtils.getRepeatType(repeatFlag);
            String txt = CommonUtils.formatRepeatText(repeatFlag);
            // WEEK and MONTH use the formatted text as it is, the X_DAYS and X_TIMES kinds add a
            // 每周 or 每月 prefix, and an unknown type leaves only the prefix.
            switch (repeatType) {
                case "DAY":
                    repeatTxt2 += "每天";
                    break;
                case "WEEK":
                case "MONTH":
                    repeatTxt2 += txt;
                    break;
                case "WEEK_X_DAYS":
                case "WEEK_X_TIMES":
                    repeatTxt2 += "每周" + txt;
                    break;
                case "MONTH_X_TIMES":
                case "MONTH_X_DAYS":
                    repeatTxt2 += "每月" + txt;
                    break;
            }
            ((TextView) TaskCreateAct.binding.lockMinuteText).setText(repeatTxt2);
        }
    }

    /**
     * Refreshes the unit label first, then the default-increase and one-day-count labels, and
     * finally the target total. All of these labels depend on the unit.
     */
    public static void refreshCountViews(TaskCreateAct taskCreateAct) {
        taskCreateAct.refreshUnit();

        Task localTask = taskCreateAct.task;
        // 设置默认增加数量
        if (localTask.getDefaultNum() == null || localTask.getDefaultNum() == 0) {
            taskCreateAct.binding.dateLockHourText.setText("默认增加");
        } else {
            String unit = "次";
            StringBuilder sb = new StringBuilder();
            if (AppUtils.isNonBlankString(localTask.getUnitStr())) {
                unit = localTask.getUnitStr();
            }
            if (localTask.getDefaultNum() != null) {
                String numStr = AppUtils.formatDoubleNumber(localTask.getDefaultNum());
                sb.append("默认增加：").append(numStr).append(unit);
            }
            taskCreateAct.binding.dateLockHourText.setText(sb.toString());
        }

        // 设置单天打卡数量
        if (localTask.getIsNeedOneDayNum() == null || localTask.getIsNeedOneDayNum() == 0) {
            ((TextView) taskCreateAct.binding.forbidQuitText).setText("单天数量：完成打卡");
        } else {
            // This runs only when the one-day count is turned on. The unit falls back to 次 when
            // unitStr is blank.
            String unit = "次";
            StringBuilder sb = new StringBuilder();
            if (AppUtils.isNonBlankString(localTask.getUnitStr())) {
                unit = localTask.getUnitStr();
            }
            if (localTask.getOneDayNum() != null) {
                String numStr = AppUtils.formatDoubleNumber(localTask.getOneDayNum());
                sb.append("单天数量：").append(numStr + unit);
            } else {
                // When the one-day count is on but no number has been set, it is shown as 1 of the
                // unit.
                sb.append("单天数量：").append("1" + unit);
            }
            ((TextView) taskCreateAct.binding.forbidQuitText).setText(sb.toString());
        }

        // The target total label includes the unit, so it is rebuilt last to pick up any change to
        // the unit.
        taskCreateAct.refreshTargetTotal();
    }

    /**
     * Shows a plain label when there is no target number. Otherwise it shows the optional end date
     * plus the cumulative number and unit.
     */
    public final void refreshTargetTotal() {
        Task taskRes = task;
        if (taskRes.getTargetNum() == null) {
            ((TextView) binding.timeAText).setText("目标总数");
        } else {
            double targetNum = taskRes.getTargetNum();
            String text = "目标总数：";
            if (AppUtils.isNonBlankString(taskRes.getTargetDate())) {
                text += "至" + taskRes.getTargetDate() + "  ";
            }
            // Takes the unit from AppUtils.getTaskUnit rather than from unitStr directly. The
            // number is formatted by formatDoubleNumber, so a target of 30 shows as "累计" followed
            // by the formatted 30 and the unit.
            String unit = AppUtils.getTaskUnit(taskRes);
            text += "累计" + AppUtils.formatDoubleNumber(targetNum) + unit;
            ((TextView) binding.timeAText).setText(text);
        }
    }

    /**
     * A blank unitStr shows the bare label. Otherwise the stored unit text is appended after
     * "计量单位：".
     */
    public final void refreshUnit() {
        Task localTask = task;
        if (AppUtils.isNullOrBlank(localTask.getUnitStr())) {
            ((TextView) binding.timeBText).setText("计量单位");
        } else {
            String text = "计量单位：";
            if (AppUtils.isNonBlankString(localTask.getUnitStr())) {
                text += localTask.getUnitStr();
            } else {
                text += "次";
            }
            ((TextView) binding.timeBText).setText(text);
        }
    }

    /**
     * Type 0 shows the first layout and hides the other two. Any other value swaps that, so the
     * rows for the other type appear instead.
     */
    public final void refreshTypeVisibility() {
        if (taskType == 0) {
            binding.todayLayout.setVisibility(View.VISIBLE);
            binding.rootLayout.setVisibility(View.GONE);
            binding.editTimeTipsLayout.setVisibility(View.GONE);
        } else {
            binding.todayLayout.setVisibility(View.GONE);
            binding.rootLayout.setVisibility(View.VISIBLE);
            binding.editTimeTipsLayout.setVisibility(View.VISIBLE);
        }
    }
}
