/*
 * Renders a home-screen widget that tracks one task. It shows the task's title, whether it was
 * done today and how much, when it was last done, an all-time total, and a month calendar grid fed
 * by TaskOneMonthService. onUpdate builds every view from the database and from per-widget
 * settings, and wires each button to a broadcast back to this same provider. onReceive handles
 * those broadcasts: the previous, next and current month buttons rewrite a stored per-widget
 * timestamp, and the check-in button inserts a record. Each of these paths then calls
 * refreshAllWidgets, which reruns onUpdate on all instances. Lock tasks, detected by
 * CommonUtils.isLockTask, show timed minutes instead of check-ins and get no check-in button.
 */
package com.zz.studyroom.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.StringHelpers;
import android.view.View;
import android.widget.RemoteViews;

import com.zz.studyroom.R;
import com.zz.studyroom.activity.MainActivity;
import com.zz.studyroom.bean.LockRecord;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.bean.TaskRecord;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TextHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 单一打卡项 日历记录视图 任务 App Widget Provider
 */
public class WidgetTaskOneMonth extends AppWidgetProvider {
    /**
     * Action string that other senders can broadcast to force a refresh of every instance. The
     * four actions below are only set on PendingIntents built in onUpdate and are routed back
     * through onReceive.
     */
    private static final String REFRESH_ONE_MONTH_VIEW_ACTION = "com.zz.studyroom.widget_update";
    private static final String NEXT_MONTH_ACTION = "NEXT_MONTH_ACTION";
    private static final String PREV_MONTH_ACTION = "PREV_MONTH_ACTION";
    private static final String CLICK_ACTION = "CLICK_ACTION";
    private static final String CURRENT_MONTH_ACTION = "CURRENT_MONTH_ACTION";

    /**
     * 更新指定的小部件
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        int pendingFlags = StudyRoomHelper.getPendingIntentFlags();
        // Each widget ID gets a fresh RemoteViews, so every view state must be set on every pass.
        // updateAppWidget at the end replaces the whole layout.
        for (int appWidgetID : appWidgetIds) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_task_one_month);
            // 点击Widget主体面板，进入APP
            Intent gotoActIntent = new Intent(context, MainActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("TASK_ONE_MONTH_BUNDLE_", appWidgetID);
            gotoActIntent.putExtras(bundle);
            // Using the widget ID as the request code gives each instance its own PendingIntent.
            // PendingIntent matching ignores extras, so without this one intent would be reused
            // for all widgets.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, appWidgetID, gotoActIntent, pendingFlags);
            views.setOnClickPendingIntent(R.id.ll_widget, pendingIntent);
            String taskTitle = "点此设置小部件";
            // A missing setting returns -1. An unconfigured widget therefore skips the whole task
            // section and keeps the placeholder title that points the user to setup; a task that
            // no longer exists in the database ends the same way.
            int taskID = StudyRoomHelper.getIntSetting("TASK_ONE_MONTH_ID_" + appWidgetID, -1);
            if (taskID > 0) {
                Task task = AppDatabase.getInstance(context).taskDao().findTaskByID(taskID);
                if (task != null) {
                    taskTitle = task.getTitle();
                    // 打卡数量
                    boolean isTodayChecked;
                    String todayDate = CommonUtils.getTodayDate();
                    if (CommonUtils.isLockTask(task)) {
                        // For lock tasks, today counts as checked when any lock record falls on
                        // today's date.
                        isTodayChecked = StudyRoomHelper.isNotEmptyList(StudyRoomHelper.getTaskRecordsOnDay(AppDatabase.getInstance(context).lockRecordDao(), task, todayDate));
                        String todayAll = "";
                        ArrayList<LockRecord> lockRecords = StudyRoomHelper.getTaskRecordsOnDay(AppDatabase.getInstance(context).lockRecordDao(), task, CommonUtils.getTodayDate());
                        if (StudyRoomHelper.isNotEmptyList(lockRecords)) {
                            int lockMinute = 0;
                            for (LockRecord record : lockRecords) {
                                lockMinute += record.getLockMinute();
                            }
                            // Splits the total minutes into hours and remainder, e.g. 135 minutes
                            // gives h = 2 and min = 15. A zero part is left out, and records
                            // summing to 0 minutes leave the label as just the today prefix.
                            int min = lockMinute % 60;
                            int h = lockMinute / 60;
                            if (h != 0) {
                                todayAll = TextHelper.concatIntString(h, "小时");
                            }
                            if (min != 0) {
                                todayAll += min + "分钟";
                            }
                            views.setViewVisibility(R.id.tv_today, View.VISIBLE);
                            views.setTextViewText(R.id.tv_today, "今日" + todayAll);
                        } else {
                            views.setViewVisibility(R.id.tv_today, View.GONE);
                        }
                    } else {
                        // For ordinary tasks, today counts as checked when any task record has
                        // today's click date.
                        ArrayList<TaskRecord> taskRecords = (ArrayList<TaskRecord>) AppDatabase.getInstance(context).taskRecordDao().findLastByTaskIDAndClickDate(task.getId(), todayDate);
                        isTodayChecked = StudyRoomHelper.isNotEmptyList(taskRecords);
                        if (isTodayChecked) { // 今天打卡了
                            double todayDAll;
                            String todayForIntervalTime;
                            // The day's amount is the sum of numD over the records inside the
                            // CommonUtils scope window, formatted by formatDoubleNumber.
                            List<TaskRecord> todayTaskRecords =
                                    AppDatabase.getInstance(context).taskRecordDao()
                                            .sumRecordsWithIntervalTimeAndTaskID(CommonUtils.getScopeStartMillis(), CommonUtils.getScopeEndMillis(), task.getId());
                            todayDAll = 0.0;
                            for (TaskRecord taskRecord : todayTaskRecords) {
                                todayDAll += taskRecord.getNumD();
                            }
                            todayForIntervalTime = StudyRoomHelper.formatDoubleNumber(todayDAll);
                            // When a daily target is enabled, the text becomes amount/target, e.g.
                            // 3/5. A null target is shown as 1.
                            if (task.getIsNeedOneDayNum() != null && task.getIsNeedOneDayNum() == 1) { // 任务需要统计每天累积数量
                                todayForIntervalTime = TextHelper.concatThree(todayForIntervalTime, "/", task.getOneDayNum() != null ? StudyRoomHelper.formatDoubleNumber(task.getOneDayNum()) : "1");
                            }
                            views.setViewVisibility(R.id.tv_today, View.VISIBLE);
                            views.setTextViewText(R.id.tv_today, "今日" + todayForIntervalTime);
                        } else {
                            views.setViewVisibility(R.id.tv_today, View.GONE);
                        }
                    }
                    // Fallback accent color. Color.parseColor throws IllegalArgumentException if
                    // the task's stored color is not a parseable color string.
                    String bubbleColor = "#FF6F61";
                    if (StudyRoomHelper.isNonBlankString(task.getTxColor())) {
                        bubbleColor = task.getTxColor();
                    }
                    if (isTodayChecked) { // 今天打卡了
                        // Darkens the accent by a factor of 0.75 to tint the checked icon. The
                        // checked and unchecked icons are toggled so that exactly one of them is
                        // visible.
                        int desTxColor = CommonUtils.scaleColor(android.graphics.Color.parseColor(
                                bubbleColor), 0.75f);
                        views.setInt(R.id.iv_checked, "setColorFilter", desTxColor);
                        views.setViewVisibility(R.id.iv_un_check, View.GONE);
                        views.setViewVisibility(R.id.iv_checked, View.VISIBLE);
                    } else {
                        views.setViewVisibility(R.id.iv_un_check, View.VISIBLE);
                        views.setViewVisibility(R.id.iv_checked, View.GONE);
                    }
                    // 显示上次打卡时间
                    if (CommonUtils.isLockTask(task)) {
                        // Lock tasks report the end time of their latest record, and check-in
                        // tasks the click time of theirs. With no record, or a record with no
                        // time, the placeholder text is shown instead.
                        LockRecord lastTaskRecord =
                                AppDatabase.getInstance(context).lockRecordDao().getTopOneRecordWithTaskIDOrderEndTime(task.getId());
                        if (lastTaskRecord != null && lastTaskRecord.getEndTime() != null) {
                            String lastTime = CommonUtils.formatDateTime(lastTaskRecord.getEndTime());
                            views.setTextViewText(R.id.tv_last_time, lastTime);
                        } else {
                            views.setTextViewText(R.id.tv_last_time, "未有");
                        }
                        views.setTextViewText(R.id.tv_last_unit, "上次计时");
                    } else {
                        TaskRecord lastTaskRecord =
                                AppDatabase.getInstance(context).taskRecordDao().findLastByTaskIDOrderClickTime(task.getId());
                        if (lastTaskRecord != null && lastTaskRecord.getClickTime() != null) {
                            String lastTime = CommonUtils.formatDateTime(lastTaskRecord.getClickTime());
                            views.setTextViewText(R.id.tv_last_time, lastTime);
                        } else {
                            views.setTextViewText(R.id.tv_last_time, "未有");
                        }
                        views.setTextViewText(R.id.tv_last_unit, "上次打卡");
                    }
                    // 显示打卡按钮
                    if (StudyRoomHelper.isNonBlankString(task.getTxColor())) {
                        bubbleColor = task.getTxColor();
                    }
                    // The same darkened accent colors the check-in button text.
                    int desTxColor = CommonUtils.scaleColor(android.graphics.Color.parseColor(
                            bubbleColor), 0.75f);
                    views.setTextColor(R.id.tv_tap, desTxColor);
                    // Lock tasks get no check-in button, so their records are never created from
                    // this widget.
                    if (CommonUtils.isLockTask(task)) {
                        views.setViewVisibility(R.id.tv_tap, View.GONE);
                    } else {
                        views.setViewVisibility(R.id.tv_tap, View.VISIBLE);
                        views.setTextViewText(R.id.tv_tap, "打卡");
                        // 设置按钮点击Action和跳转意图
                        Intent clickIntent = new Intent(context, WidgetTaskOneMonth.class);
                        clickIntent.setAction(CLICK_ACTION);
                        Bundle clickBundle = new Bundle();
                        // The whole Task is serialized into the broadcast, so CLICK_ACTION inserts
                        // a record for the task as it was when this view was built. The request
                        // code here is the task ID, not the widget ID.
                        clickBundle.putSerializable("TASK", task);
                        clickIntent.putExtras(clickBundle);
                        int pendingIntentFlags = StudyRoomHelper.getPendingIntentFlags();
                        PendingIntent clickPendingIntent = PendingIntent.getBroadcast(context, task.getId(), clickIntent, pendingIntentFlags);
                        views.setOnClickPendingIntent(R.id.tv_tap, clickPendingIntent);
                    }
                    // 显示总计结果
                    if (CommonUtils.isLockTask(task)) {
                        // A start time of 0 includes every lock record of the task. At 60 minutes
                        // or more, the total goes through formatDuration with an hour unit; below
                        // that, the raw minute count is shown, e.g. 45 is shown as 45 with a
                        // minute unit.
                        List<LockRecord> taskRecords = AppDatabase.getInstance(context).lockRecordDao().getRecordsWithStartTimeAndTaskID(0L, task.getId());
                        int lockMinute = 0;
                        for (LockRecord taskRecord : taskRecords) {
                            lockMinute += taskRecord.getLockMinute();
                        }
                        views.setTextViewText(R.id.tv_unit, lockMinute >= 60 ? "小时" : "分钟");
                        String tx = CommonUtils.formatDuration(lockMinute);
                        if (lockMinute < 60) {
                            tx = TextHelper.concatIntString(lockMinute, "");
                        }
                        views.setTextViewText(R.id.tv_num, tx);
                    } else {
                        Long endTime = CommonUtils.getNowMillis();
                        // The number of rows returned by the date-grouped query up to now is shown
                        // as the count of days.
                        List<TaskRecord> taskRecords = AppDatabase.getInstance(context).taskRecordDao().getWithScopeTimeAndTaskIDGroupClickDate(0L, endTime, task.getId());
                        views.setTextViewText(R.id.tv_num, taskRecords.size() + "");
                        views.setTextViewText(R.id.tv_unit, "DAYS");
                    }
                    // 显示月份
                    String sKey = StringHelpers.prefixNumber(appWidgetID, "CURRENT_MONTH_TIME_TASK_ONE_MONTH_");
                    long aLongSetting = StudyRoomHelper.getLongSetting(System.currentTimeMillis(), sKey);
                    Calendar instance = Calendar.getInstance();
                    instance.setTimeInMillis(aLongSetting);
                    int currentMonth = instance.get(Calendar.MONTH) + 1;
                    views.setTextViewText(R.id.tv_month, currentMonth + "月");
                    // 非当前月份时显示回到本月按钮
                    Calendar today = Calendar.getInstance();
                    // Both year and month must match. Comparing the month alone would hide the
                    // button in the same month of another year.
                    boolean isTheSameMonth = instance.get(Calendar.YEAR) == today.get(Calendar.YEAR) && instance.get(Calendar.MONTH) == today.get(Calendar.MONTH);
                    views.setViewVisibility(R.id.iv_current_month, isTheSameMonth ? View.GONE : View.VISIBLE);
                    if (!isTheSameMonth) {
                        Intent intent = new Intent(context, WidgetTaskOneMonth.class);
                        intent.setAction(CURRENT_MONTH_ACTION);
                        intent.putExtra("widgetID", appWidgetID);
                        // 跳转到当前月份
                        PendingIntent pendingIntent3 = PendingIntent.getBroadcast(context, 100 * appWidgetID + 3, intent, StudyRoomHelper.getPendingIntentFlags());
                        views.setOnClickPendingIntent(R.id.iv_current_month, pendingIntent3);
                    }
                    Intent serviceIntent = new Intent(context, TaskOneMonthService.class);
                    serviceIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetID);
                    // 初始化 Intent Data
                    serviceIntent.setData(Uri.parse(serviceIntent.toUri(Intent.URI_INTENT_SCHEME)));
                    views.setRemoteAdapter(R.id.gv_calendar, serviceIntent);
                    // 设置上月按钮
                    Intent intent = new Intent(context, WidgetTaskOneMonth.class);
                    intent.setAction(PREV_MONTH_ACTION);
                    intent.putExtra("widgetID", appWidgetID);
                    intent.putExtra("taskID", task.getId());
                    PendingIntent pendingIntent1 = PendingIntent.getBroadcast(context, 100 * appWidgetID + 1, intent, StudyRoomHelper.getPendingIntentFlags());
                    views.setOnClickPendingIntent(R.id.iv_prev_month, pendingIntent1);
                    // 设置下月按钮
                    Intent intent2 = new Intent(context, WidgetTaskOneMonth.class);
                    intent2.setAction(NEXT_MONTH_ACTION);
                    intent2.putExtra("widgetID", appWidgetID);
                    intent2.putExtra("taskID", task.getId());
                    PendingIntent pendingIntent2 = PendingIntent.getBroadcast(context, 100 * appWidgetID + 2, intent2, StudyRoomHelper.getPendingIntentFlags());
                    views.setOnClickPendingIntent(R.id.iv_next_month, pendingIntent2);
                    // 刷新日历数据
                    AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(appWidgetID, R.id.gv_calendar);
                }
            }
            views.setTextViewText(R.id.tv_title, taskTitle);
            // 设置背景色和透明度
            String bgColor = StudyRoomHelper.getStringSetting("TASK_ONE_MONTH_BG_COLOR_" + appWidgetID, "#FDFDFD");
            int alphaInt = StudyRoomHelper.getIntSetting("TASK_ONE_MONTH_BG_ALPHA_" + appWidgetID, 75);
            views.setInt(R.id.iv_background, "setColorFilter", Color.parseColor(bgColor));
            // Converts the percentage setting to the 0–255 range with integer arithmetic, e.g. 75
            // gives 19125 / 100 = 191. Math.floor has no effect on the int, which is already
            // truncated.
            int alpha = (int) Math.floor(alphaInt * 255 / 100);
            // 透明度
            views.setInt(R.id.iv_background, "setImageAlpha", alpha);
            views.setInt(R.id.iv_un_check, "setColorFilter", Color.parseColor("#c9c9c9"));
            // Only writes a debug log; rendering is the same on every brand.
            if (CommonUtils.isDeviceBrand("VIVO")) {
                CommonUtils.logDebug("setSP");
            }
            // 更新小部件
            appWidgetManager.updateAppWidget(appWidgetID, views);
        }
    }

    /**
     * 接收Action
     */
    @Override
    public void onReceive(final Context context, Intent intent) {
        // super.onReceive still dispatches the standard widget broadcasts, such as update and
        // options changes, to their callbacks.
        super.onReceive(context, intent);
        String intentAction = intent.getAction();
        // A broadcast without an action simply refreshes all instances.
        if (intentAction == null) {
            refreshAllWidgets(context);
            return;
        }
        // 获取当前widgetID
        int widgetID = intent.getIntExtra("widgetID", 0);
        switch (intentAction) {
            case REFRESH_ONE_MONTH_VIEW_ACTION:
                refreshAllWidgets(context);
                break;
            case NEXT_MONTH_ACTION:
                if (widgetID != 0) {
                    // Moves the stored month forward by one via Calendar.add, which carries over
                    // years and clamps the day, e.g. 31 January becomes 28 or 29 February.
                    String sKey = StringHelpers.prefixNumber(widgetID, "CURRENT_MONTH_TIME_TASK_ONE_MONTH_");
                    long aLongSetting = StudyRoomHelper.getLongSetting(System.currentTimeMillis(), sKey);
                    Calendar instance = Calendar.getInstance();
                    instance.setTimeInMillis(aLongSetting);
                    instance.add(Calendar.MONTH, 1);
                    StudyRoomHelper.putSettingValue(StringHelpers.prefixNumber(widgetID, "CURRENT_MONTH_TIME_TASK_ONE_MONTH_"), instance.getTimeInMillis());
                    refreshAllWidgets(context);
                }
                break;
            case PREV_MONTH_ACTION:
                // Mirrors the next-month branch, e.g. a January timestamp moves to December of the
                // previous year.
                if (widgetID != 0) {
                    String sKey = StringHelpers.prefixNumber(widgetID, "CURRENT_MONTH_TIME_TASK_ONE_MONTH_");
                    long aLongSetting = StudyRoomHelper.getLongSetting(System.currentTimeMillis(), sKey);
                    Calendar instance = Calendar.getInstance();
                    instance.setTimeInMillis(aLongSetting);
                    instance.add(Calendar.MONTH, -1);
                    StudyRoomHelper.putSettingValue(StringHelpers.prefixNumber(widgetID, "CURRENT_MONTH_TIME_TASK_ONE_MONTH_"), instance.getTimeInMillis());
                    refreshAllWidgets(context);
                }
                break;
            case CURRENT_MONTH_ACTION:
                if (widgetID != 0) {
                    // Resetting to the current time returns the widget to today's month.
                    StudyRoomHelper.putSettingValue(StringHelpers.prefixNumber(widgetID, "CURRENT_MONTH_TIME_TASK_ONE_MONTH_"), System.currentTimeMillis());
                    refreshAllWidgets(context);
                }
                break;
            case CLICK_ACTION:
                Bundle msgBundle = intent.getExtras();
                if (msgBundle != null) {
                    Task task = (Task) msgBundle.getSerializable("TASK");
                    if (task != null) {
                        // Records one check-in with the task's default amount. All widgets are
                        // then rebuilt so the new record shows.
                        StudyRoomHelper.insertTaskRecord(context, task, StudyRoomHelper.getTaskDefaultNum(task), null, null);
                    }
                }
                refreshAllWidgets(context);
                break;
            // Any other action, including standard widget broadcasts already passed to
            // super.onReceive, also rebuilds every instance.
            default:
                refreshAllWidgets(context);
                break;
        }
    }

    /**
     * Runs when the host resizes the widget. It logs the reported size bounds and rebuilds only
     * this instance; onUpdate does not use the sizes, so the layout stays the same.
     */
    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        // 小部件最小宽度
        int minWidth = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
        // 小部件最大宽度
        int maxWidth = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH);
        // 小部件最小高度
        int minHeight = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);
        // 小部件最大高度
        int maxHeight = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT);
        CommonUtils.logDebug(TextHelper.buildFormatted("minWidth=", minWidth, maxWidth, " maxWidth=", " minHeight=")
                .append(minHeight).append(" maxHeight=").append(maxHeight).toString());
        onUpdate(context, appWidgetManager, new int[]{appWidgetId});
    }

    /**
     * 更新所有的AppWidget
     */
    public final void refreshAllWidgets(final Context context) {
        // Looks up every placed instance of this provider and rebuilds them all through onUpdate,
        // so a change made in one widget or in the database shows on all of them.
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName thisWidgetComponentName = new ComponentName(context.getPackageName(), WidgetTaskOneMonth.class.getName());
        int[] appWidgetIdArray = appWidgetManager.getAppWidgetIds(thisWidgetComponentName);
        onUpdate(context, appWidgetManager, appWidgetIdArray);
    }

}
