package alarm;

import android.content.Context;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.worker.PlanWorker;

import java.util.concurrent.TimeUnit;

/**
 * Enqueues a plan's reminders with WorkManager: one PlanWorker per remind offset (minutes before
 * the start time, from remindList), tagged with the plan so a new schedule replaces the old one.
 * A done, abandoned or deleted plan, or one without start time or reminders, keeps none. For a
 * repeating plan whose first reminder has passed, that reminder still runs at once (DIFF_SECOND
 * not positive: no notification) so PlanWorker moves it to its next date.
 */
public final class PlanAlarmScheduler {
    private PlanAlarmScheduler() {
    }

    public static String tagOf(Plan plan) {
        return "PLAN_REMIND_" + plan.getLocalID();
    }

    public static void schedule(Context context, Plan plan) {
        if (plan.getLocalID() == null) {
            return;
        }
        WorkManager workManager = WorkManager.getInstance(context);
        workManager.cancelAllWorkByTag(tagOf(plan));
        if (plan.getStartTime() == null || isSet(plan.getIsDone()) || isSet(plan.getIsAbandon()) || isSet(plan.getIsDeleted())) {
            return;
        }
        int[] advanceTimes = CommonUtils.parseIntArray(plan.getRemindList());
        boolean repeating = StudyRoomHelper.isRepeating(plan.getRepeatFlag());
        long now = System.currentTimeMillis();
        for (int i = 0; i < advanceTimes.length; i++) {
            long realTime = plan.getStartTime() - advanceTimes[i] * 60000L;
            long diffSecond = (realTime - now) / 1000;
            if (diffSecond <= 0 && !(repeating && i == 0)) {
                continue;
            }
            Data data = new Data.Builder()
                    .putLong("LOCAL_ID", plan.getLocalID())
                    .putLong("DIFF_SECOND", diffSecond)
                    .putLong("REAL_TIME", realTime)
                    .putInt("ADVANCE_TIME", advanceTimes[i])
                    .build();
            workManager.enqueue(new OneTimeWorkRequest.Builder(PlanWorker.class)
                    .setInitialDelay(Math.max(0, diffSecond), TimeUnit.SECONDS)
                    .setInputData(data)
                    .addTag(tagOf(plan))
                    .build());
        }
    }

    private static boolean isSet(Integer flag) {
        return flag != null && flag == 1;
    }
}
