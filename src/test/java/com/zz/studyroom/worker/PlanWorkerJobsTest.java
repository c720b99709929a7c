/*
 * Checks the plan reminder end to end under Robolectric. insertPlan stores a plan for user u1 and
 * returns its row id, and runReminder hands that id to PlanWorker through WorkManager and waits
 * until the work succeeds. The first test reads the notification from the shadow
 * NotificationManager and opens PlanEditAct with the intent behind it. The second test checks that
 * a daily plan leaves exactly one follow-up reminder queued under the plan's tag.
 */
package com.zz.studyroom.worker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.zz.studyroom.AppHost;
import com.zz.studyroom.activity.PlanEditAct;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.utils.StudyRoomHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/** Plans: a plan reminder as WorkManager runs it, and the notification it leaves. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PlanWorkerJobsTest {
    @Rule public final AppHost host = new AppHost();
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // USER_ID is set to u1, the same user id that insertPlan gives each plan.
        StudyRoomHelper.putSettingValue("IS_AGREE_POLICY", true);
        StudyRoomHelper.putSettingValue("USER_ID", "u1");
        // Android names the app's main process after the package; WorkManager runs work only there.
        context.getApplicationInfo().processName = context.getPackageName();
    }

    /**
     * A null repeatFlag makes a one-off plan. The returned value is the DAO's row id, which the
     * tests pass on as LOCAL_ID and use in the tag PLAN_REMIND_<id>.
     */
    private long insertPlan(String repeatFlag, long startTime) {
        Plan plan = new Plan();
        plan.setTitle("背单词");
        plan.setContent("第三单元");
        plan.setUserID("u1");
        // The start date is formatted in the JVM's default time zone, so the date and the
        // millisecond start time name the same moment in that zone.
        plan.setStartDate(new SimpleDateFormat("yyyy-MM-dd").format(new Date(startTime)));
        plan.setStartTime(startTime);
        plan.setRemindList("[0]");
        plan.setRepeatFlag(repeatFlag);
        plan.setIsDone(0);
        plan.setIsDeleted(0);
        return AppDatabase.getInstance(context).planDao().insertPlan(plan);
    }

    /** Runs the reminder as PlanAlarmScheduler enqueues it, the offset's time having come. */
    private void runReminder(long id) throws Exception {
        // The reminder is given an offset of 0 and REAL_TIME set to now, so the worker runs for a
        // reminder whose time has already arrived.
        Data input = new Data.Builder().putLong("LOCAL_ID", id).putLong("DIFF_SECOND", 60)
                .putLong("REAL_TIME", System.currentTimeMillis()).putInt("ADVANCE_TIME", 0).build();
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(PlanWorker.class).setInputData(input).build();
        WorkManager.getInstance(context).enqueue(request);
        UUID run = request.getId();
        // The loop polls for up to 300 rounds of about 20 ms each, so roughly six seconds. Each
        // round idles the main looper so that work posted to it can run. It stops early on any
        // finished state, and the assertion after it then requires that state to be SUCCEEDED.
        for (int i = 0; i < 300 && !WorkManager.getInstance(context).getWorkInfoById(run).get().getState().isFinished(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(context).getWorkInfoById(run).get().getState());
        // A last idle runs anything the worker posted to the main thread before the caller reads
        // the notifications.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theReminderShowsThePlanOnThePlanChannelAndOpensItsEditScreen() throws Exception {
        long id = insertPlan(null, System.currentTimeMillis() + 60_000L);
        runReminder(id);
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // get(0) throws if nothing was posted, which fails the test.
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("PLAN", shown.getChannelId());
        assertEquals("背单词", shown.extras.getString(Notification.EXTRA_TITLE));

        // The saved intent is the one wrapped in the notification's PendingIntent. Launching
        // PlanEditAct with it and seeing the title filled in shows that the intent carries enough
        // to load the plan.
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        PlanEditAct edit = Robolectric.buildActivity(PlanEditAct.class, open).setup().get();
        assertEquals("背单词", ((EditText) edit.binding.editTitle).getText().toString());
    }

    @Test
    public void aRepeatingPlanIsRemindedAgainAtItsNextDate() throws Exception {
        // The plan started a minute ago with FREQ=DAY, so the worker has to schedule the next
        // date.
        long id = insertPlan("FREQ=DAY", System.currentTimeMillis() - 60_000L);
        runReminder(id);
        List<WorkInfo> next = WorkManager.getInstance(context).getWorkInfosByTag("PLAN_REMIND_" + id).get();
        // Exactly one enqueued request is expected, so a duplicate follow-up would also fail the
        // test.
        assertEquals(1, next.stream().filter(w -> w.getState() == WorkInfo.State.ENQUEUED).count());
    }
}
