package app.time;

import android.content.Context;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.zz.studyroom.bean.Task;
import com.zz.studyroom.bean.TaskRecord;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.TaskRecordDao;
import com.zz.studyroom.worker.TaskWorker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import calendar.CalendarDay;
import calendar.ContributionDaysFactory;

/**
 * Date helpers of the task screens: the three-month window of the heatmaps, and the re-enqueueing
 * of the tasks' "多久未打卡" reminders after tasks or their records change.
 */
public final class DateFormatter {
    public static final String TASK_REMIND_TAG = "TASK_REMIND";

    private DateFormatter() {
    }

    /** First day, 00:00, of the month two months before the month of date. */
    private static Calendar threeMonthStart(Date date) {
        Calendar start = Calendar.getInstance();
        start.setTime(date);
        start.set(Calendar.DAY_OF_MONTH, 1);
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        start.add(Calendar.MONTH, -2);
        return start;
    }

    /** The days of date's month and the two months before it. */
    public static ArrayList<CalendarDay> buildThreeMonthDays(Date date) {
        Calendar start = threeMonthStart(date);
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.MONTH, 3);
        return ContributionDaysFactory.daysBetween(start, end);
    }

    /** Start, in milliseconds, of the three-month window buildThreeMonthDays(date) covers. */
    public static long getScopeStartTime(Date date) {
        return threeMonthStart(date).getTimeInMillis();
    }

    /**
     * Replaces the enqueued task reminders: an undone task with a due interval (dueDateMinute) and
     * a last record is reminded once that interval has passed since the record, or at its
     * postponed time (dueDelayReminderTime) when that lies later. TaskWorker shows the reminder.
     */
    public static void refresh(Context context) {
        if (context == null) {
            return;
        }
        WorkManager workManager = WorkManager.getInstance(context);
        workManager.cancelAllWorkByTag(TASK_REMIND_TAG);
        AppDatabase db = AppDatabase.getInstance(context);
        TaskRecordDao taskRecordDao = db.taskRecordDao();
        long now = System.currentTimeMillis();
        for (Task task : db.taskDao().getAllUnDone()) {
            if (task.getDueDateMinute() == null || task.getLocalID() == null
                    || (task.getIsDeleted() != null && task.getIsDeleted() == 1)) {
                continue;
            }
            TaskRecord last = taskRecordDao.findLastByTaskIDOrderClickTime(task.getId());
            if (last == null || last.getClickTime() == null) {
                continue;
            }
            long remindTime = last.getClickTime() + task.getDueDateMinute() * 60000L;
            if (task.getDueDelayReminderTime() != null && task.getDueDelayReminderTime() > remindTime) {
                remindTime = task.getDueDelayReminderTime();
            }
            long diffSecond = (remindTime - now) / 1000;
            if (diffSecond <= 0) {
                continue;
            }
            Data data = new Data.Builder()
                    .putInt("LOCAL_ID", task.getLocalID())
                    .putLong("DIFF_SECOND", diffSecond)
                    .putBoolean("IS_DUE", true)
                    .build();
            workManager.enqueue(new OneTimeWorkRequest.Builder(TaskWorker.class)
                    .setInitialDelay(diffSecond, TimeUnit.SECONDS)
                    .setInputData(data)
                    .addTag(TASK_REMIND_TAG)
                    .build());
        }
    }
}
