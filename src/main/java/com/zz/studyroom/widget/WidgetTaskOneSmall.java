/*
 * Draws a home-screen widget that tracks one chosen task, showing today's progress, a running
 * total, the last check-in or timer end, and a check mark, in either a large or a compact layout.
 * onUpdate builds a fresh RemoteViews per widget id from per-widget settings and database queries.
 * onReceive sends every broadcast, including the widget's own check-in tap, back through
 * refreshWidgets, which redraws all instances. onAppWidgetOptionsChanged only swaps between the
 * large and compact containers when the widget is resized. The widget id keys both the stored
 * settings and the PendingIntent request codes.
 */
package com.zz.studyroom.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import com.zz.studyroom.R;
import com.zz.studyroom.activity.MainActivity;
import com.zz.studyroom.activity.WidgetTaskOneSmallSetAct;
import com.zz.studyroom.bean.LockRecord;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.bean.TaskRecord;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TextHelper;
import com.zz.studyroom.utils.CommonUtils;

import java.util.ArrayList;

public class WidgetTaskOneSmall extends AppWidgetProvider {

    /**
     * Looks up every widget id registered for this provider and passes them to onUpdate, so all
     * instances are redrawn, not only the one that triggered the refresh.
     */
    public final void refreshWidgets(Context context) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        onUpdate(context, appWidgetManager, appWidgetManager.getAppWidgetIds(new ComponentName(context.getPackageName(), WidgetTaskOneSmall.class.getName())));
    }

    /**
     * Rebuilds each widget from scratch and pushes it with updateAppWidget, so any view not set
     * here falls back to its state in the layout XML. The branches below depend on whether the
     * task is time-based (lock records) or check-in based (task records).
     */
    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        int pendingIntentFlags = StudyRoomHelper.getPendingIntentFlags();
        for (int appWidgetId : appWidgetIds) {
            // A new RemoteViews per id keeps one widget's settings and click targets from leaking
            // into the next widget in the loop.
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_task_one_small);
            Intent intent = new Intent(context, MainActivity.class);
            Bundle bundle = new Bundle();
            // The widget id travels as an extra so the opened activity can tell which widget was
            // tapped.
            bundle.putInt("TASK_ONE_SMALL_BUNDLE_", appWidgetId);
            intent.putExtras(bundle);
            //如果多次通过Intent和requestCode都相同的条件来创建PendingIntent对象的话，那么后面创建出来的PendingIntent对象实际上就是和第一次创建的PendingIntent对象相同的。
            // 如果要让不同的PendingIntent执行不同的操作，就要考虑将requestCode参数的值两个PendingIntent区别开
            PendingIntent pi = PendingIntent.getActivity(context, appWidgetId, intent, pendingIntentFlags);
            remoteViews.setOnClickPendingIntent(R.id.rl_big, pi);
            remoteViews.setOnClickPendingIntent(R.id.rl_mini, pi);
            String tvTitle = "点此设置小部件";
            // The chosen task is stored per widget under a key suffixed with the widget id. The
            // default of -1, and any id of 0 or below, leaves the widget unconfigured with the
            // prompt title.
            int taskID = StudyRoomHelper.getIntSetting("TASK_ONE_SMALL_ID_" + appWidgetId, -1);
            if (taskID > 0) {
                Task task = AppDatabase.getInstance(context).taskDao().findTaskByID(taskID);
                // If the task was deleted, the title stays as the prompt and the progress views
                // keep their layout defaults.
                if (task != null) {
                    tvTitle = task.getTitle();
                    String today = CommonUtils.getTodayDateString();
                    boolean checked;
                    // For a time-based task, "checked" means at least one lock record exists
                    // today, and the today label shows the summed lock minutes.
                    if (CommonUtils.isTimeBasedTask(task)) {
                        checked = StudyRoomHelper.isNotEmptyList(StudyRoomHelper.getTaskRecordsOnDay(AppDatabase.getInstance(context).lockRecordDao(), task, today));
                        ArrayList<LockRecord> lockRecords = StudyRoomHelper.getTaskRecordsOnDay(AppDatabase.getInstance(context).lockRecordDao(), task, CommonUtils.getTodayDateString());
                        int minute = 0;
                        if (StudyRoomHelper.isNotEmptyList(lockRecords)) {
                            for (LockRecord lockRecord : lockRecords
                            ) {
                                minute += lockRecord.getLockMinute();
                            }
                            // Splits total minutes into hours and remainder, for example 135 gives
                            // hour 2 and minute 15, so the label reads hours then minutes. If
                            // records exist but sum to 0 minutes, both parts are skipped and the
                            // label shows only the prefix.
                            int hour = minute / 60;
                            minute = minute % 60;
                            String time = "";
                            if (hour != 0) {
                                time = TextHelper.concatIntString(hour, "小时");
                            }
                            if (minute != 0) {
                                time += minute + "分钟";
                            }

                            remoteViews.setViewVisibility(R.id.tv_today, View.VISIBLE);
                            remoteViews.setTextViewText(R.id.tv_today, "今日" + time);
                            remoteViews.setViewVisibility(R.id.tv_today_mini, View.VISIBLE);
                            remoteViews.setTextViewText(R.id.tv_today_mini, "今日" + time);
                        } else {
                            remoteViews.setViewVisibility(R.id.tv_today, View.GONE);
                            remoteViews.setViewVisibility(R.id.tv_today_mini, View.GONE);
                        }
                    } else {
                        // For a check-in task, "checked" means the query returned at least one
                        // record for today's date string.
                        ArrayList<TaskRecord> taskRecordList = (ArrayList<TaskRecord>) AppDatabase.getInstance(context).taskRecordDao().findLastByTaskIDAndClickDate(task.getId(), today);
                        checked = StudyRoomHelper.isNotEmptyList(taskRecordList);
                        if (checked) {
                            // Sums numD over all records between the scope start and end times,
                            // not just today's last record.
                            ArrayList<TaskRecord> taskRecords = (ArrayList<TaskRecord>) AppDatabase.getInstance(context).taskRecordDao().sumRecordsWithIntervalTimeAndTaskID(CommonUtils.getScopeStartTime(), CommonUtils.getScopeEndTime(), task.getId());
                            double aDouble = 0;
                            for (TaskRecord taskRecord : taskRecords
                            ) {
                                aDouble += taskRecord.getNumD();
                            }
                            String numD = StudyRoomHelper.formatDoubleNumber(aDouble);
                            // When the task requires a daily number, the label becomes sum/target,
                            // for example 3/5. The target falls back to "1" if none is stored.
                            if (task.getIsNeedOneDayNum() != null && task.getIsNeedOneDayNum() == 1) {
                                numD = TextHelper.concatThree(numD, "/", task.getOneDayNum() != null ? StudyRoomHelper.formatDoubleNumber(task.getOneDayNum().doubleValue()) : "1");
                            }
                            remoteViews.setViewVisibility(R.id.tv_today, View.VISIBLE);
                            remoteViews.setTextViewText(R.id.tv_today, "今日" + numD);
                            remoteViews.setViewVisibility(R.id.tv_today_mini, View.VISIBLE);
                            remoteViews.setTextViewText(R.id.tv_today_mini, "今日" + numD);

                        } else {
                            remoteViews.setViewVisibility(R.id.tv_today, View.GONE);
                            remoteViews.setViewVisibility(R.id.tv_today_mini, View.GONE);
                        }
                    }

                    // Tasks without their own text color use this default. Color.parseColor throws
                    // IllegalArgumentException, so any stored txColor must be a parseable color
                    // string.
                    String numColor = "#FF6F61";
                    if (StudyRoomHelper.isNonBlankString(task.getTxColor())) {
                        numColor = task.getTxColor();
                    }
                    // The checked and unchecked icons are toggled as a pair in both layouts, so
                    // exactly one of each pair is visible.
                    if (checked) {
                        int checkedColor = CommonUtils.adjustColorBrightness(Color.parseColor(numColor), 0.75f);
                        remoteViews.setInt(R.id.iv_checked, "setColorFilter", checkedColor);
                        remoteViews.setViewVisibility(R.id.iv_un_check, View.GONE);
                        remoteViews.setViewVisibility(R.id.iv_checked, View.VISIBLE);

                        remoteViews.setInt(R.id.iv_checked_mini, "setColorFilter", checkedColor);
                        remoteViews.setViewVisibility(R.id.iv_un_check_mini, View.GONE);
                        remoteViews.setViewVisibility(R.id.iv_checked_mini, View.VISIBLE);
                    } else {
                        remoteViews.setViewVisibility(R.id.iv_un_check, View.VISIBLE);
                        remoteViews.setViewVisibility(R.id.iv_checked, View.GONE);

                        remoteViews.setViewVisibility(R.id.iv_un_check_mini, View.VISIBLE);
                        remoteViews.setViewVisibility(R.id.iv_checked_mini, View.GONE);
                    }
                    // The "last" field shows the latest lock end time for timed tasks or the
                    // latest click time for check-in tasks. It shows a placeholder when there is
                    // no record or the time is null.
                    if (CommonUtils.isTimeBasedTask(task)) {
                        LockRecord lockRecord = AppDatabase.getInstance(context).lockRecordDao().getTopOneRecordWithTaskIDOrderEndTime(task.getId());
                        if (lockRecord != null && lockRecord.getEndTime() != null) {
                            String time = CommonUtils.formatDateTime(lockRecord.getEndTime());
                            remoteViews.setTextViewText(R.id.tv_last_time, time);
                            remoteViews.setTextViewText(R.id.tv_last_time_mini, time);
                        } else {
                            remoteViews.setTextViewText(R.id.tv_last_time, "未有");
                            remoteViews.setTextViewText(R.id.tv_last_time_mini, "未有");
                        }
                        remoteViews.setTextViewText(R.id.tv_last_unit, "上次计时");
                    } else {
                        TaskRecord taskRecord = AppDatabase.getInstance(context).taskRecordDao().findLastByTaskIDOrderClickTime(task.getId());
                        if (taskRecord != null && taskRecord.getClickTime() != null) {
                            String time = CommonUtils.formatDateTime(taskRecord.getClickTime());
                            remoteViews.setTextViewText(R.id.tv_last_time, time);
                            remoteViews.setTextViewText(R.id.tv_last_time_mini, time);
                        } else {
                            remoteViews.setTextViewText(R.id.tv_last_time, "未有");
                            remoteViews.setTextViewText(R.id.tv_last_time_mini, "未有");
                        }
                        remoteViews.setTextViewText(R.id.tv_last_unit, "上次打卡");
                    }

                    // The text color is resolved again here the same way as above, so the tap
                    // button uses the same adjusted color as the check mark.
                    numColor = "#FF6F61";
                    if (StudyRoomHelper.isNonBlankString(task.getTxColor())) {
                        numColor = task.getTxColor();
                    }
                    remoteViews.setTextColor(R.id.tv_tap, CommonUtils.adjustColorBrightness(Color.parseColor(numColor), 0.75f));
                    // Only check-in tasks get a tap button. Timed tasks hide it because progress
                    // comes from lock records.
                    if (CommonUtils.isTimeBasedTask(task)) {
                        remoteViews.setViewVisibility(R.id.tv_tap, View.GONE);
                    } else {
                        remoteViews.setViewVisibility(R.id.tv_tap, View.VISIBLE);
                        remoteViews.setTextViewText(R.id.tv_tap, "打卡");
                        // The tap sends CLICK_ACTION back to this provider with the whole Task
                        // serialized as an extra, and onReceive inserts a record from it.
                        Intent intentClick = new Intent(context, WidgetTaskOneSmall.class);
                        intentClick.setAction("CLICK_ACTION");
                        Bundle bundle2 = new Bundle();
                        bundle2.putSerializable("TASK", task);
                        intentClick.putExtras(bundle2);
                        int flags = StudyRoomHelper.getPendingIntentFlags();
                        // The request code is the task id, so widgets showing different tasks get
                        // distinct broadcast PendingIntents.
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, task.getId(), intentClick, flags);
                        remoteViews.setOnClickPendingIntent(R.id.tv_tap, pendingIntent);
                    }
                    //设置每日计数
                    if (CommonUtils.isTimeBasedTask(task)) {
                        // Start time 0 takes every lock record for the task, so this is an
                        // all-time total, shown as a raw number under 60 minutes and via
                        // formatMinutes from 60 upward.
                        ArrayList<LockRecord> lockRecords = (ArrayList<LockRecord>) AppDatabase.getInstance(context).lockRecordDao().getRecordsWithStartTimeAndTaskID(0L, task.getId());
                        int minute = 0;
                        for (LockRecord lockRecord : lockRecords
                        ) {
                            minute += lockRecord.getLockMinute();
                        }
                        remoteViews.setTextViewText(R.id.tv_unit, minute >= 60 ? "小时" : "分钟");
                        String unit;
                        if (minute < 60) {
                            unit = TextHelper.concatIntString(minute, "");
                        } else {
                            unit = CommonUtils.formatMinutes(minute);
                        }
                        remoteViews.setTextViewText(R.id.tv_num, unit);
                    } else {
                        // The query spans from time 0 to the end of today. The size of the
                        // returned list is shown with the DAYS unit.
                        ArrayList<TaskRecord> taskRecords = (ArrayList<TaskRecord>) AppDatabase.getInstance(context).taskRecordDao().getWithScopeTimeAndTaskIDGroupClickDate(0L, CommonUtils.getTodayEndTime(), task.getId());
                        remoteViews.setTextViewText(R.id.tv_num, "" + taskRecords.size());
                        remoteViews.setTextViewText(R.id.tv_unit, "DAYS");
                    }
                }
            }


            // Runs for configured and unconfigured widgets alike, so the title is always set, with
            // the prompt text as the fallback.
            remoteViews.setTextViewText(R.id.tv_title, tvTitle);
            remoteViews.setTextViewText(R.id.tv_title_mini, tvTitle);

            // Background color and opacity are also stored per widget id, with defaults used until
            // the settings activity saves them.
            String color = StudyRoomHelper.getStringSetting("TASK_ONE_SMALL_BG_COLOR_" + appWidgetId, "#FDFDFD");
            int alpha = StudyRoomHelper.getIntSetting("TASK_ONE_SMALL_BG_ALPHA_" + appWidgetId, 75);
            remoteViews.setInt(R.id.iv_background, "setColorFilter", Color.parseColor(color));
            // Converts a 0–100 percentage to the 0–255 image alpha using integer math, for example
            // 75 * 255 / 100 = 191.
            int finalAlpha = (int) Math.floor(alpha * 255 / 100);
            remoteViews.setInt(R.id.iv_background, "setImageAlpha", finalAlpha);

            remoteViews.setInt(R.id.iv_un_check, "setColorFilter", Color.parseColor("#c9c9c9"));
            remoteViews.setInt(R.id.iv_un_check_mini, "setColorFilter", Color.parseColor("#c9c9c9"));
            // On this manufacturer, the compact-layout text sizes are forced to fixed sp values.
            if (CommonUtils.isManufacturer("VIVO")) {
                CommonUtils.logDebug("setSP");
                remoteViews.setTextViewTextSize(R.id.tv_title_mini, TypedValue.COMPLEX_UNIT_SP, 18f);
                remoteViews.setTextViewTextSize(R.id.tv_last_time_mini, TypedValue.COMPLEX_UNIT_SP, 15f);
                remoteViews.setTextViewTextSize(R.id.tv_today_mini, TypedValue.COMPLEX_UNIT_SP, 15f);
            }

            // The settings activity uses the same request code as the main-activity intent.
            // Because the target component differs, the two PendingIntents stay distinct.
            Intent intent2 = new Intent(context, WidgetTaskOneSmallSetAct.class);
            Bundle bundle2 = new Bundle();
            bundle2.putInt("TASK_ONE_SMALL_BUNDLE_", appWidgetId);
            intent2.putExtras(bundle2);
            PendingIntent pi2 = PendingIntent.getActivity(context, appWidgetId, intent2, pendingIntentFlags);
            remoteViews.setOnClickPendingIntent(R.id.iv_more, pi2);
            // Picks the layout from the current minimum height: below 100 (dp, per
            // AppWidgetManager) shows the compact container. Without that option, the layout's
            // default visibility is kept.
            Bundle options = appWidgetManager.getAppWidgetOptions(appWidgetId);
            if (options != null && options.containsKey(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)) {
                boolean mini = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT) < 100;
                remoteViews.setViewVisibility(R.id.rl_big, mini ? View.GONE : View.VISIBLE);
                remoteViews.setViewVisibility(R.id.rl_mini, mini ? View.VISIBLE : View.GONE);
            }
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }
    }

    /**
     * Every path ends in refreshWidgets, including a null action and unknown actions, so any
     * broadcast reaching this provider redraws all its widgets.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        String action = intent.getAction();
        if (action == null) {
            refreshWidgets(context);
            return;
        }
        if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(intent.getAction())) {
            refreshWidgets(context);
        }else if (action.equals("com.zz.studyroom.widget_update")) {
            refreshWidgets(context);
        } else if (action.equals("CLICK_ACTION")) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                Task task = (Task) bundle.getSerializable("TASK");
                if (task != null) {
                    StudyRoomHelper.insertTaskRecord(context, task, StudyRoomHelper.getTaskDefaultNum(task), null, null);
                }
            }
            refreshWidgets(context);
        } else {
            refreshWidgets(context);
        }
    }

    /**
     * Only toggles which container is visible and re-attaches the open-app click. It uses
     * partiallyUpdateAppWidget so the text and colours set by onUpdate are kept.
     */
    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_task_one_small);
        int pendingIntentFlags = StudyRoomHelper.getPendingIntentFlags();
        // app 图标设置 action
        PendingIntent pi = PendingIntent.getActivity(context, appWidgetId, new Intent(context, MainActivity.class), pendingIntentFlags);
        remoteViews.setOnClickPendingIntent(R.id.rl_big, pi);
        remoteViews.setOnClickPendingIntent(R.id.rl_mini, pi);
        int minWidth = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
        int maxWidth = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH);
        int minHeight = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);
        int maxHeight = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT);
        CommonUtils.logDebug(TextHelper.buildFormatted("minWidth=", minWidth, maxWidth, " maxWidth=", " minHeight=").toString() + minHeight + " maxHeight=" + maxHeight);
        // Uses the same 100 threshold on min height as onUpdate, so a resize and a full refresh
        // choose the same layout.
        if (minHeight < 100) {
            remoteViews.setViewVisibility(R.id.rl_big, View.GONE);
            remoteViews.setViewVisibility(R.id.rl_mini, View.VISIBLE);
        } else {
            remoteViews.setViewVisibility(R.id.rl_big, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.rl_mini, View.GONE);
        }
        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, remoteViews);
    }



}
