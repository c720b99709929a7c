/*
 * Shows the reminder notification for a task when its WorkManager job runs. The task is looked up
 * by the LOCAL_ID input, and a notification is posted only when DIFF_SECOND is positive, passing
 * along the IS_DUE flag. Success is returned on every path.
 */
package com.zz.studyroom.worker;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.zz.studyroom.bean.Task;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.TaskDao;
import com.zz.studyroom.utils.NotificationHelper;


/**
 * 任务到达时间的Worker
 */
public class TaskWorker extends Worker {

    public final TaskDao taskDao;

    public TaskWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);

        taskDao = AppDatabase.getInstance(context).taskDao();
    }

    @Override
    public final Result doWork() {

        Object oTaskId = getInputData().getKeyValueMap().get("LOCAL_ID");
        // LOCAL_ID must be stored as an Integer. Any other type, or a missing key, makes the
        // lookup use id 0.
        Integer taskId = (oTaskId instanceof Integer) ? (Integer)oTaskId : 0;
        long diffSecond = getInputData().getLong("DIFF_SECOND", 0L);
        Object oIsDue = getInputData().getKeyValueMap().get("IS_DUE");
        boolean isDue = (oIsDue instanceof Boolean) && (boolean)oIsDue;

        Task task = taskDao.findTaskByLocalID(taskId);
        if (task == null)
            return Result.success();

        // 开始显示提醒
        if (diffSecond > 0) {
            NotificationHelper.showTaskNotification(getApplicationContext(), task, isDue, false);
        }

        return Result.success();
    }
}
