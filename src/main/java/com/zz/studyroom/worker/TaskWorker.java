package com.zz.studyroom.worker;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.zz.studyroom.bean.Task;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.TaskDao;
import com.zz.studyroom.utils.NotificationHelper;

import d2.m_2;
import d2.n_2;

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
    public final m_2 g() {
        WorkerParameters parameters = b;

        Object oTaskId = parameters.b.a.get("LOCAL_ID");
        Integer taskId = (oTaskId instanceof Integer) ? (Integer)oTaskId : 0;
        long diffSecond = parameters.b.b("DIFF_SECOND");
        Object oIsDue = parameters.b.a.get("IS_DUE");
        boolean isDue = (oIsDue instanceof Boolean) && (boolean)oIsDue;

        Task task = taskDao.findTaskByLocalID(taskId);
        if (task == null)
            return n_2.a();

        // 开始显示提醒
        if (diffSecond > 0) {
            NotificationHelper.showTaskNotification(a, task, isDue, false);
        }

        return n_2.a();
    }
}
