/*
 * Handles a plan reminder fired through WorkManager. It loads the plan by the LOCAL_ID input and
 * shows a notification when DIFF_SECOND is positive. For a repeating plan it then moves the start
 * date forward to the next future occurrence and re-arms the alarm. That rescheduling happens only
 * when this run's ADVANCE_TIME equals the first entry of the plan's remind list. Every path
 * returns success.
 */
package com.zz.studyroom.worker;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.PlanDao;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.NotificationHelper;
import com.zz.studyroom.utils.StudyRoomHelper;


import alarm.PlanAlarmScheduler;

public class PlanWorker extends Worker {

    public final PlanDao planDao;

    public PlanWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);

        planDao = AppDatabase.getInstance(context).planDao();
    }

    @Override
    public final Result doWork() {

        // A missing key defaults to 0. An id of 0 is looked up like any other, and the run ends
        // early only if the lookup returns null.
        long localId = getInputData().getLong("LOCAL_ID", 0L);
        long diffSecond = getInputData().getLong("DIFF_SECOND", 0L);
        long realTime = getInputData().getLong("REAL_TIME", 0L);
        Long longId = localId;

        Plan plan = planDao.findPlanByLocalID(longId);
        if (plan == null)
            return Result.success();

        final Context context = getApplicationContext();

        // 正式接管工作，显示提醒，更新下一个日期等
        if (diffSecond > 0)
            NotificationHelper.showPlanNotification(context, plan, false);

        if (diffSecond > 0)
            CommonUtils.now();

        if (StudyRoomHelper.isRepeating(plan.getRepeatFlag())) {
            // Only the first reminder of a repeating plan schedules the next occurrence
            Object oAdvanceTime = getInputData().getKeyValueMap().get("ADVANCE_TIME");
            // A missing ADVANCE_TIME, or one stored with another type such as a Long, becomes 0.
            int advanceTime = (oAdvanceTime instanceof Integer) ? (Integer)oAdvanceTime : 0;
            String remindList = plan.getRemindList();
            if (StudyRoomHelper.isEmpty(remindList))
                return Result.success();

            int[] remindTimes = CommonUtils.parseIntArray(remindList);
            if (remindTimes.length == 0)
                return Result.success();

            // For example, if remindTimes is {10, 5}, a run with advanceTime 5 returns here and
            // only the run with advanceTime 10 goes on to reschedule.
            if (advanceTime != remindTimes[0]) {
                return Result.success();
            }

            String startDate = plan.getStartDate();
            CommonUtils.updateStartTime(plan);

            // This steps the start date forward one repeat at a time until the start time is no
            // longer in the past. updateStartTime must follow each setStartDate so that the loop
            // test sees the new date.
            while (plan.getStartTime() < CommonUtils.now()) {
                startDate = StudyRoomHelper.nextStartDate(plan);

                plan.setStartDate(startDate);
                CommonUtils.updateStartTime(plan);
            }

            // The advanced dates exist only on this in-memory plan object. It is handed to the
            // scheduler without being written back through planDao.
            PlanAlarmScheduler.schedule(context, plan);
        }

        return Result.success();
    }
}
