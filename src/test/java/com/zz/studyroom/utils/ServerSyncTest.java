/*
 * Runs the app's login and sync code against a local server, under a class-level AppServer rule
 * and a per-test AppHost rule. Login is driven through a MineFragment taken from a newly set-up
 * MainActivity, and it counts as done once a TOKEN setting appears. Each sync test logs in with
 * its own phone number and inserts a row flagged for update. It syncs and reads the server id
 * written back into the row. It then empties the database and the cursors and syncs again, to
 * check that the row returns under that id.
 */
package com.zz.studyroom.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.fenvevex.event.SmsVerifySuccessEvent;
import com.zz.studyroom.AppHost;
import com.zz.studyroom.AppServer;
import com.zz.studyroom.activity.MainActivity;
import com.zz.studyroom.bean.LockRecord;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.bean.TaskRecord;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.fragment.MineFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

/**
 * The app against the replacement server (stubs/server) on a free local port: login through
 * MineFragment, each sync job pushing rows made on the device and pulling them back into a cleared
 * database, and an error reply.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerSyncTest {

    @ClassRule public static final AppServer server = new AppServer();
    @Rule public final AppHost host = new AppHost();

    /**
     * Polls up to 400 times, 25 ms apart (about 10 seconds). Each round drains the main looper so
     * work posted to the main thread can run. The last assert fails with "timed out" if the
     * condition still does not hold.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Database work and blocking calls run off the main thread, as the app runs them. */
    static <T> T off(Callable<T> work) throws Exception {
        // Uses a new single-thread executor for each call. get() blocks the test until the work
        // finishes and rethrows any failure wrapped in an ExecutionException.
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    /**
     * Each call builds and fully sets up a new MainActivity, then returns the first MineFragment
     * found in its fragment manager. The test fails if none is attached by then.
     */
    static MineFragment mineFragment() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) return (MineFragment) f;
        }
        throw new AssertionError("MineFragment not shown");
    }

    static Context context() {
        return ApplicationProvider.getApplicationContext();
    }

    /** A phone number new to the server: the lookup finds nobody, the user is created and kept. */
    @Test
    public void smsLoginCreatesUserAndStoresToken() throws Exception {
        // The activity and its fragment are created before the post, because EventBus delivers a
        // posted event only to subscribers registered at that moment.
        mineFragment();
        EventBus.getDefault().post(new SmsVerifySuccessEvent("13800000001"));
        // Login completes asynchronously, and a non-empty TOKEN setting shows that the server's
        // reply has been stored.
        await(() -> !StudyRoomHelper.getStringSetting("TOKEN", "").isEmpty());
        assertTrue(StudyRoomHelper.isLoggedIn());
        assertTrue(StudyRoomHelper.getUserId().length() > 0);
    }

    /** Without a phone or open id the server refuses the lookup; its message is shown. */
    @Test
    public void refusedLookupShowsServerMessage() throws Exception {
        mineFragment().uploadUserInfo("");
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("获取用户数据失败需要手机号或第三方账号", ShadowToast.getTextOfLatestToast());
        // A refused lookup stores no token, so the app stays logged out.
        assertEquals("", StudyRoomHelper.getStringSetting("TOKEN", ""));
    }

    /**
     * Each sync test passes a different phone number, so the rows it pushes belong to a different
     * server user.
     */
    static void login(String phone) throws Exception {
        mineFragment().uploadUserInfo(phone);
        await(() -> !StudyRoomHelper.getStringSetting("TOKEN", "").isEmpty());
    }

    /** As on a new device: every table emptied and the pull cursors back at 0. */
    static AppDatabase freshDatabase() throws Exception {
        AppDatabase db = AppDatabase.getInstance(context());
        // Room refuses to run clearAllTables on the main thread, so the call goes through off.
        off(() -> { db.clearAllTables(); return null; });
        for (String k : new String[]{"PLAN_PULL_CURSOR_PLAN", "PLAN_PULL_CURSOR_COLLECTION", "TASK_PULL_CURSOR_TASK",
                "TASK_PULL_CURSOR_GROUP", "TASK_PULL_CURSOR_RECORD", "LOCK_RECORD_PULL_CURSOR"}) {
            // Setting every pull cursor to 0 makes the next sync pull from the very start, as a
            // new device would.
            StudyRoomHelper.putSettingValue(k, 0L);
        }
        return db;
    }

    @Test
    public void planSyncPushesAndPullsBack() throws Exception {
        login("13800000002");
        AppDatabase db = freshDatabase();
        Plan plan = new Plan();
        plan.setTitle("背单词");
        plan.setNeedUpdate(1);
        // needUpdate 1 marks the row as local work to push. The insert returns the local row id,
        // which is used to find the row again after the push.
        long localID = off(() -> db.planDao().insertPlan(plan));

        assertTrue(off(() -> PlanSyncUtil.syncPlans(context())));
        // After the push, the server id is written onto the local row, so a null id means the push
        // left the row unmarked.
        Integer serverID = off(() -> db.planDao().findPlanByLocalID(localID).getId());
        assertNotNull(serverID);

        freshDatabase();
        // This sync starts from empty tables and zero cursors, so the plan can only come back
        // through the pull.
        assertTrue(off(() -> PlanSyncUtil.syncPlans(context())));
        assertEquals("背单词", off(() -> db.planDao().findPlanByPlanID(serverID).getTitle()));
    }

    @Test
    public void taskAndRecordSyncPushesAndPullsBack() throws Exception {
        login("13800000003");
        AppDatabase db = freshDatabase();
        Task task = new Task();
        task.setTitle("跑步");
        task.setNeedUpdate(1);
        TaskRecord record = new TaskRecord();
        record.setTitle("跑步 3km");
        record.setNeedUpdate(1);
        long taskLocalID = off(() -> db.taskDao().insertTask(task));
        long recordLocalID = off(() -> db.taskRecordDao().insertRecord(record));

        // syncWithServer covers both tasks and task records in one call, and its result is not
        // checked, so the id lookups below carry the assertion.
        off(() -> { TaskSyncUtil.syncWithServer(context()); return null; });
        // findTaskByLocalID takes an int, hence the cast of the long row id.
        Integer taskID = off(() -> db.taskDao().findTaskByLocalID((int) taskLocalID).getId());
        Integer recordID = off(() -> db.taskRecordDao().findByLocalID(recordLocalID).getId());
        assertNotNull(taskID);
        assertNotNull(recordID);

        freshDatabase();
        off(() -> { TaskSyncUtil.syncWithServer(context()); return null; });
        assertEquals("跑步", off(() -> db.taskDao().findTaskByID(taskID).getTitle()));
        assertEquals("跑步 3km", off(() -> db.taskRecordDao().findByID(recordID).getTitle()));
    }

    @Test
    public void lockRecordSyncPushesAndPullsBack() throws Exception {
        login("13800000004");
        AppDatabase db = freshDatabase();
        LockRecord record = new LockRecord();
        record.setTitle("专注");
        record.setLockMinute(25);
        record.setNeedUpdate(1);
        long localID = off(() -> db.lockRecordDao().insertRecord(record));

        off(() -> { LockRecordSyncUtil.syncAll(context()); return null; });
        Integer serverID = off(() -> db.lockRecordDao().findRecordByLocalID(localID).getId());
        assertNotNull(serverID);

        freshDatabase();
        off(() -> { LockRecordSyncUtil.syncAll(context()); return null; });
        // Comparing lockMinute, not only the title, checks that a numeric field survives the round
        // trip.
        assertEquals(Integer.valueOf(25), off(() -> db.lockRecordDao().findRecordByID(serverID).getLockMinute()));
    }
}
