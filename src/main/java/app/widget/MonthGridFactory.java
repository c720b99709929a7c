/*
 * Supplies the cells of a one-month calendar widget. For its widget id it loads the task chosen in
 * settings, then builds a padded list of DayCell entries for the stored month, and renders each
 * entry as RemoteViews. onCreate and onDataSetChanged both reload the task before the cells,
 * because the completion flags are computed from that task. getCount and getViewAt only read the
 * cells list. With no task, every day is shown unchecked.
 */
package app.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.zz.studyroom.R;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.utils.AppUtils;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.widget.TaskOneMonthService;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 为GridView中的每个格子提供数据。
 * 作用：把“日历数据”转成 每个格子的远程视图。
 * 每个格子显示日期数字和是否完成。
 */
public final class MonthGridFactory implements RemoteViewsService.RemoteViewsFactory {
    public final TaskOneMonthService service;
    public final int appWidgetId;
    /**
     * Only replaced when the stored id is positive, so an unset setting keeps whatever task was
     * loaded earlier, or null.
     */
    public Task task;
    /**
     * Reset by loadCells to midnight on the first day of the displayed month.
     */
    public Calendar calendar;

    public final Context context;

    public final ArrayList<DayCell> cells;

    public MonthGridFactory(TaskOneMonthService service, Context context, int appWidgetId) {
        this.service = service;
        cells = new ArrayList<>();
        this.context = context;
        this.appWidgetId = appWidgetId;
        calendar = Calendar.getInstance();
    }

    @Override
    public void onCreate() {
        loadTask();
        loadCells();
    }

    @Override
    public void onDataSetChanged() {
        loadTask();
        loadCells();
    }

    @Override
    public void onDestroy() {
        cells.clear();
    }

    @Override
    public int getCount() {
        return cells.size();
    }

    @Override
    public RemoteViews getViewAt(int position) {
        // Out-of-range positions yield null instead of throwing.
        if (position < 0 || position >= cells.size()) return null;
        final DayCell cell = cells.get(position);
        RemoteViews v = new RemoteViews(context.getPackageName(),
                R.layout.item_task_one_month_widget_cal);
        // Hidden by default; shown below only for real, checked days while a task is loaded.
        v.setViewVisibility(R.id.iv_checked, View.INVISIBLE);
        if (cell.day > 0) {
            v.setTextViewText(R.id.tv_day, String.valueOf(cell.day));
            if (cell.checked && task != null) {
                // A missing task color falls back to a fixed default; Color.parseColor throws
                // IllegalArgumentException on a malformed string.
                String colorStr = task.getTxColor() != null ? task.getTxColor() : "#FF6F61";
                int finalColor = Color.parseColor(colorStr);
                v.setInt(R.id.iv_checked, "setColorFilter", finalColor);
                v.setViewVisibility(R.id.iv_checked, View.VISIBLE);
            }
        } else {
            // 空白（月初补齐或非本月）
            v.setTextViewText(R.id.tv_day, "");
        }
        return v;
    }

    @Override
    public RemoteViews getLoadingView() {
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    public final void loadTask() {
        // The key is per widget, e.g. widget 7 reads TASK_ONE_MONTH_ID_7; -1 means no task was
        // chosen.
        int taskOneMonthID = AppUtils.getIntSetting("TASK_ONE_MONTH_ID_" + appWidgetId, -1);
        if (taskOneMonthID > 0) {
            AppDatabase mAppDatabase = AppDatabase.getInstance(context);
            task = mAppDatabase.taskDao().findTaskByID(taskOneMonthID);

        }
    }

    public final void loadCells() {
        cells.clear();

        long defaultTime = System.currentTimeMillis();
        String key = "CURRENT_MONTH_TIME_TASK_ONE_MONTH_" + appWidgetId;
        // The displayed month comes from a per-widget setting and defaults to now; any instant in
        // the month works, because it is moved to day 1 below.
        long currentTime = AppUtils.getLongSetting(defaultTime, key);
        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTime);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // The weekday of day 1 becomes a Monday-first offset, and offset - 1 blank cells are added
        // before day 1. Monday gives offset 1 and no blanks, Sunday gives 7 and six blanks,
        // Wednesday (DAY_OF_WEEK 4) gives 3 and two blanks.
        int firstDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK); // 1=Sunday
        // 周一起始：Calendar.MONDAY = 2
        int offset = (firstDayOfWeek == Calendar.SUNDAY) ? 7 : (firstDayOfWeek - 1);
        // getActualMaximum follows the real month length, e.g. 28 or 29 for February.
        int maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // 先填前置空白
        for (int i = 1; i < offset; i++) {
            cells.add(new DayCell(0, false));
        }
        if (task == null) {
            for (int d = 1; d <= maxDays; d++) {
                cells.add(new DayCell(d, false));
            }
        } else {
            // A clone steps through the days, so calendar stays on day 1 of the month.
            Calendar c = (Calendar) calendar.clone();
            // 然后填每一天号
            for (int d = 1; d <= maxDays; d++) {
                c.set(Calendar.DAY_OF_MONTH, d);

                // 当天是否有记录
                String dayStr = CommonUtils.formatDate(c.getTimeInMillis());
                boolean checked;
                // A lock task counts as done on a day when any lock record exists for that date
                // string; other tasks check task records for that date and task id.
                if (CommonUtils.isLockTask(task)) {
                    checked = !AppUtils.getTaskRecordsOnDay(AppDatabase.getInstance(context).lockRecordDao(), task, dayStr).isEmpty();
                } else {
                    checked = !((ArrayList) AppDatabase.getInstance(context).taskRecordDao().getRecordSomeDayWithTaskID(dayStr, task.getId())).isEmpty();
                }
                cells.add(new DayCell(d, checked));
            }
        }
    }
}
