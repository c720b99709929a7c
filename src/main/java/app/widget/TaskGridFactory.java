/*
 * Supplies one RemoteViews item per task for a task-grid widget. loadTasks chooses the task list
 * from filterType and groupId, and onCreate and onDataSetChanged both call it. getViewAt builds
 * each item from database queries: the title, the last record time, today's total, a background
 * tint from a per-widget color setting, and a progress bar shown only when the task has a record
 * today. Lock tasks are totaled in minutes from lock records, other tasks from numeric task
 * records. Each item carries a fill-in intent whose URI holds a JSON payload with the task id.
 */
package app.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.zz.studyroom.R;
import com.zz.studyroom.bean.LockRecord;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.bean.TaskRecord;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.TaskDao;
import com.zz.studyroom.utils.AppUtils;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.TextHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class TaskGridFactory implements RemoteViewsService.RemoteViewsFactory {

    public Context context;

    /**
     * With a null or group filter, -1 selects tasks that have no group; any other value selects
     * that group's tasks.
     */
    public int groupId;

    /**
     * null or TYPE_SELECTED_GROUP filters by groupId, TYPE_NUM and TYPE_LOCK filter by task type,
     * and any other value loads every task from getAllUnDone.
     */
    public String filterType;

    public int appWidgetId;

    /**
     * Raw list holding Task objects. loadTasks calls clear on it before reassigning it, so it must
     * be non-null before onCreate runs.
     */
    public ArrayList tasks;

    @Override
    public final void onCreate() {
        this.loadTasks();
    }

    @Override
    public final void onDataSetChanged() {
        this.loadTasks();
    }

    @Override
    public final void onDestroy() {
        tasks.clear();
    }

    @Override
    public final int getCount() {
        return tasks.size();
    }

    @Override
    public final RemoteViews getViewAt(int i) {
        // Out-of-range positions yield null instead of throwing.
        if (i < 0 || i >= tasks.size()) {
            return null;
        }
        Task spt = (Task) tasks.get(i);
        //以定义好的主页小部件作为主视图
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.item_task_grid);
        // Only the exact string #2f2f2f switches the title, time and today texts to light grey;
        // any other color, including the #FFFFFF default, keeps them dark.
        String tasksMidItemColor = AppUtils.getStringSetting("WIDGET_TASK_MIDDLE_ITEM_COLOR" + appWidgetId, "#FFFFFF");
        String fontColorString = "#333333";
        if (tasksMidItemColor.equals("#2f2f2f")) {
            fontColorString = "#dddddd";
        }
        int fontColor = Color.parseColor(fontColorString);

        remoteViews.setTextColor(R.id.tv_title, fontColor);
        remoteViews.setTextColor(R.id.tv_last_time, fontColor);
        remoteViews.setTextColor(R.id.tv_today, fontColor);

        // In dark mode the background is tinted and the bar is drawn full width. In light mode
        // both get 0.6 alpha and the bar is also scaled by today's progress.
        if (CommonUtils.isDarkMode()) {
            String txColor = "#FF6F61";
            if (AppUtils.isNonBlankString(spt.getTxColor())) {
                txColor = spt.getTxColor();
            }
            // Any exception here, such as an unparsable color, is only logged, and rendering goes
            // on with whatever was already set.
            try {
                //进度部分的颜色以及背景
                int color = Color.parseColor(txColor);
                int bgColor = Color.parseColor(AppUtils.getStringSetting("WIDGET_TASK_MIDDLE_ITEM_COLOR" + appWidgetId, "#FFFFFF"));
                remoteViews.setInt(R.id.view_background, "setColorFilter", bgColor);
                if (hasRecordToday(context, spt)) {
                    remoteViews.setViewVisibility(R.id.view_progress, View.VISIBLE);  // 显示进度条
                    remoteViews.setInt(R.id.view_progress, "setColorFilter", color); // 设置进度条颜色
                } else {
                    remoteViews.setViewVisibility(R.id.view_progress, View.GONE);     // 隐藏
                }
            } catch (Exception e) {
                android.support.v4.media.StringHelpers.logError(e, new StringBuilder("setBgAndProgress error: "));
            }
        } else {
            String txColor = "#FF6F61";
            if (AppUtils.isNonBlankString(spt.getTxColor())) {
                txColor = spt.getTxColor();
            }
            try {
                //进度部分的颜色，放大的进度条以及背景
                int color = Color.parseColor(txColor);
                int bgColor = Color.parseColor(AppUtils.getStringSetting("WIDGET_TASK_MIDDLE_ITEM_COLOR" + appWidgetId, "#FFFFFF"));
                remoteViews.setInt(R.id.view_background, "setColorFilter", bgColor);
                remoteViews.setFloat(R.id.view_background, "setAlpha", 0.6f);
                if (hasRecordToday(context, spt)) {
                    remoteViews.setViewVisibility(R.id.view_progress, View.VISIBLE);  // 显示进度条
                    remoteViews.setInt(R.id.view_progress, "setColorFilter", color); // 设置进度条颜色
                    remoteViews.setFloat(R.id.view_progress, "setAlpha", 0.6f);
                    float progress = getProgress(context, spt);
                    // With pivot X at 0 the bar shrinks toward its left edge, e.g. progress 0.25
                    // draws a quarter-width bar.
                    remoteViews.setFloat(R.id.view_progress, "setScaleX", progress);
                    remoteViews.setFloat(R.id.view_progress, "setPivotX", 0f); // 固定左边对齐
                    remoteViews.setFloat(R.id.view_progress, "setPivotY", 0.5f);
                } else {
                    remoteViews.setViewVisibility(R.id.view_progress, View.GONE);     // 隐藏
                }
            } catch (Exception e) {
                android.support.v4.media.StringHelpers.logError(e, new StringBuilder("setBgAndProgress error: "));
            }
        }
        remoteViews.setTextViewText(R.id.tv_title, spt.getTitle());

        // For the last-time text, lock tasks use the lock record with the latest end time and
        // other tasks the latest click time; 未有 is shown when there is no record or it has no
        // time.
        if (CommonUtils.isLockTask(spt)) {
            LockRecord top = AppDatabase.getInstance(context).lockRecordDao().getTopOneRecordWithTaskIDOrderEndTime(spt.getId());
            if (top != null && top.getEndTime() != null) {
                String lastTime = CommonUtils.formatTime(top.getEndTime());
                remoteViews.setTextViewText(R.id.tv_last_time, lastTime);
            } else {
                remoteViews.setTextViewText(R.id.tv_last_time, "未有");
            }
        } else {
            TaskRecord top = AppDatabase.getInstance(context).taskRecordDao().findLastByTaskIDOrderClickTime(spt.getId());
            if (top != null && top.getClickTime() != null) {
                String lastTime = CommonUtils.formatTime(top.getClickTime());
                remoteViews.setTextViewText(R.id.tv_last_time, lastTime);
            } else {
                remoteViews.setTextViewText(R.id.tv_last_time, "未有");
            }
        }


        String startDay = CommonUtils.getTodayDateString();
        if (CommonUtils.isLockTask(spt)) {
            ArrayList list = AppUtils.getTaskRecordsOnDay(AppDatabase.getInstance(context).lockRecordDao(), spt, startDay);
            AppUtils.isNotEmptyList(list);
            String todaySum = "";
            list = AppUtils.getTaskRecordsOnDay(AppDatabase.getInstance(context).lockRecordDao(), spt, CommonUtils.getTodayDateString());
            if (AppUtils.isNotEmptyList(list)) {
                // Lock minutes are summed, then split into hours and minutes: 135 gives 2小时15分钟,
                // 60 gives 1小时, 45 gives 45分钟. A total of 0 leaves the text empty but visible.
                int sum = 0;
                for (Object o : list) {
                    LockRecord tr = (LockRecord) o;
                    sum += tr.getLockMinute();
                }

                int hours = sum / 60;
                int minutes = sum % 60;

                todaySum = "";
                if (hours != 0) {
                    todaySum = TextHelper.concatIntString(hours, "小时");
                }

                if (minutes != 0) {
                    todaySum =todaySum + minutes + "分钟";
                }
                remoteViews.setViewVisibility(R.id.tv_today, View.VISIBLE);
                remoteViews.setTextViewText(R.id.tv_today, todaySum);
            } else {
                remoteViews.setViewVisibility(R.id.tv_today, View.GONE);
            }


        } else {
            // Whether to show today's text depends on records found for today's date string, but
            // the sum comes from records in today's millisecond range.
            ArrayList list = (ArrayList) AppDatabase.getInstance(context).taskRecordDao().findLastByTaskIDAndClickDate(spt.getId(), startDay);
            if (AppUtils.isNotEmptyList(list)) {
                double sum = 0;
                for (TaskRecord tr : (ArrayList<TaskRecord>) AppDatabase.getInstance(context).taskRecordDao().sumRecordsWithIntervalTimeAndTaskID(CommonUtils.getDayStartMillis(), CommonUtils.getDayEndMillis(), spt.getId())) {
                    sum = sum + tr.getNumD();
                }
                String todaySum = AppUtils.formatDoubleNumber(sum);
                if (spt.getIsNeedOneDayNum() != null && spt.getIsNeedOneDayNum() == 1) {
                    // When a daily target is required, the text becomes total/target, e.g. 3/5; a
                    // null target shows as /1.
                    todaySum = TextHelper.concatThree(todaySum, "/", (spt.getOneDayNum() == null ? "1" : AppUtils.formatDoubleNumber(spt.getOneDayNum())));
                }
                remoteViews.setViewVisibility(R.id.tv_today, View.VISIBLE);
                remoteViews.setTextViewText(R.id.tv_today, todaySum);
            } else {
                remoteViews.setViewVisibility(R.id.tv_today, View.GONE);
            }
        }

        //填充Intent，用于收集item点击后要发送的数据
        try {
            JSONObject params = new JSONObject();
            params.put("type", "item");
            params.put("taskID", spt.getId());
            Intent fillIntent = new Intent();
            fillIntent.setData(Uri.parse("widget://taskgrid?data=" + Uri.encode(params.toString())));
            // A fill-in intent only takes effect if the collection view hosting the items has a
            // pending intent template.
            remoteViews.setOnClickFillInIntent(R.id.fl_item, fillIntent);
        } catch (JSONException e) {
            CommonUtils.logError("TaskGridService create JSON error: " + e.getMessage());
        }

        return remoteViews;
    }

    /**
     * True when today's date string has at least one record: lock records through
     * getTaskRecordsOnDay for lock tasks, task records by task id otherwise. getViewAt calls it
     * for every item it renders.
     */
    public static boolean hasRecordToday(Context context, Task task) {
        String todayStr = CommonUtils.formatDate(CommonUtils.getNowMillis());
        if (CommonUtils.isLockTask(task)) {
            ArrayList list = AppUtils.getTaskRecordsOnDay(AppDatabase.getInstance(context).lockRecordDao(), task, todayStr);
            return !list.isEmpty();
        } else {
            ArrayList list = (ArrayList) AppDatabase.getInstance(context).taskRecordDao().getRecordSomeDayWithTaskID(todayStr, task.getId());
            return !list.isEmpty();
        }

    }

    /**
     * Returns the share of today's target reached, clamped to 0..1. It returns 1, a full bar, for
     * lock tasks, for tasks whose daily-target flag is null or 0, and for targets that are null or
     * not positive, which also avoids dividing by zero. E.g. records of 2 and 1.5 against a target
     * of 7 give 0.5.
     */
    public static float getProgress(Context context, Task task) {
        if (CommonUtils.isLockTask(task)) {
            return 1f;
        }
        if (task.getIsNeedOneDayNum() != null && task.getIsNeedOneDayNum() != 0) {
            // Only records from the start of today onward are counted.
            List<TaskRecord> progressTaskRecordList = AppDatabase.getInstance(context).taskRecordDao().getRecordsWithStartTimeAndTaskID(CommonUtils.getDayStartMillis(), task.getId());
            double todayCount = 0;
            if (progressTaskRecordList != null && !progressTaskRecordList.isEmpty()) {
                for (TaskRecord taskRecord : progressTaskRecordList) {
                    double num = AppUtils.getRecordNumOrDefault(taskRecord);
                    todayCount += num;
                }
            }
            if (task.getOneDayNum() != null && task.getOneDayNum() > 0) {
                return Math.min(1f, Math.max(0f, (float) (todayCount / task.getOneDayNum())));
            }
        }
        return 1f;
    }

    @Override
    public final RemoteViews getLoadingView() {
        // Returning null makes the host show its default loading view.
        return null;
    }

    @Override
    public final int getViewTypeCount() {
        // All items share the single item_task_grid layout.
        return 1;
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final boolean hasStableIds() {
        return true;
    }

    public final void loadTasks() {

        AppDatabase mAppDatabase = AppDatabase.getInstance(context);
        TaskDao taskDao = mAppDatabase.taskDao();
        // The DAO results below replace the list object itself, rather than being added to the
        // cleared list.
        tasks.clear();

        CommonUtils.logDebug("loadTasks filterType=" + filterType + " groupId=" + groupId);

        // A null filter is treated as the group filter.
        if (filterType == null || filterType.equals("TYPE_SELECTED_GROUP")) {
            if (groupId == -1) {
                tasks = (ArrayList) taskDao.getAllUnDoneUnCataloged();
                CommonUtils.logDebug("loadTasks 未分组 size=" + tasks.size());
            } else {
                tasks = (ArrayList) taskDao.getAllUnDoneWithGroupID(groupId);
                CommonUtils.logDebug("loadTasks 分组ID=" + groupId + " size=" + tasks.size());
            }
        } else {
            switch (filterType) {
                case "TYPE_NUM":
                    tasks = (ArrayList) taskDao.getAllUnDoneTypeNum();
                    CommonUtils.logDebug("loadTasks 打卡类型 size=" + tasks.size());
                    break;
                case "TYPE_LOCK":
                    tasks = (ArrayList) taskDao.getAllUnDoneTypeLock();
                    CommonUtils.logDebug("loadTasks 计时类型 size=" + tasks.size());
                    break;
                default:
                    tasks = (ArrayList) taskDao.getAllUnDone();
                    CommonUtils.logDebug("loadTasks 全部类型 size=" + tasks.size());
                    break;
            }
        }
    }
}
