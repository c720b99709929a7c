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

import d2.m_2;
import d2.n_2;

import alarm.PlanAlarmScheduler;

public class PlanWorker extends Worker {

    public final PlanDao planDao;

    public PlanWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);

        planDao = AppDatabase.getInstance(context).planDao();
    }

    @Override
    public final m_2 g() {
        WorkerParameters parameters = b;

        long localId = parameters.b.b("LOCAL_ID");
        long diffSecond = parameters.b.b("DIFF_SECOND");
        long realTime = parameters.b.b("REAL_TIME");
        Long longId = localId;

        Plan plan = planDao.findPlanByLocalID(longId);
        if (plan == null)
            return n_2.a();

        final Context context = a;

        // 正式接管工作，显示提醒，更新下一个日期等
        if (diffSecond > 0)
            NotificationHelper.showPlanNotification(context, plan, false);

        if (diffSecond > 0)
            CommonUtils.now();

        if (StudyRoomHelper.isRepeating(plan.getRepeatFlag())) {
            // Only the first reminder of a repeating plan schedules the next occurrence
            Object oAdvanceTime = parameters.b.a.get("ADVANCE_TIME");
            int advanceTime = (oAdvanceTime instanceof Integer) ? (Integer)oAdvanceTime : 0;
            String remindList = plan.getRemindList();
            if (StudyRoomHelper.isEmpty(remindList))
                return n_2.a();

            int[] remindTimes = CommonUtils.parseIntArray(remindList);
            if (remindTimes.length == 0)
                return n_2.a();

            if (advanceTime != remindTimes[0]) {
                return n_2.a();
            }

            int startDate = plan.getStartDate();
            CommonUtils.updateStartTime(plan);

            while (plan.getStartTime() < CommonUtils.now()) {
                startDate = StudyRoomHelper.nextStartDate(plan);

                plan.setStartDate(startDate);
                CommonUtils.updateStartTime(plan);
            }

            PlanAlarmScheduler.schedule(context, plan);
        }

        return n_2.a();
    }
}
