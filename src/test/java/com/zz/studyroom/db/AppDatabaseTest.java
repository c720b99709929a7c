/*
 * Checks that rows written through the app's DAOs come back through the queries the screens use,
 * and that a hand-made version-1 file is upgraded when the app opens it. Both tests take the
 * database from AppDatabase.getInstance on the Robolectric application context. tearDown closes
 * that instance and then clears its static INSTANCE field by reflection, so the closed handle is
 * not left behind for the next test. The first test writes one row per entity and reads each one
 * back by day, by task id, by undone state or by post id. The second test builds the file with
 * plain SQLite before any getInstance call, so Room opens an existing file at version 1 instead of
 * creating a new one.
 */
package com.zz.studyroom.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.zz.studyroom.bean.LockRecord;
import com.zz.studyroom.bean.Matter;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.bean.Post;
import com.zz.studyroom.bean.PostReply;
import com.zz.studyroom.bean.TaskRecord;
import com.zz.studyroom.bean.Task;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

/** The local database as the app opens it: AppDatabase.getInstance, "studyRoom.db", Room's SQLite. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppDatabaseTest {
    /**
     * Epoch milliseconds shared by every timestamp in the first test; the lock end time and the
     * reply time are offsets from it.
     */
    private static final long T = 1714960800000L; // 2024-05-06 10:00 +08:00
    private Context context;

    @Before
    public void setUp() {
        // The database file is created under this context's databases directory, which is where
        // the migration test writes its own file.
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        // The instance is closed while the field still holds it; once the field is nulled it can
        // no longer be reached.
        AppDatabase.getInstance(context).close();
        Field instance = AppDatabase.class.getDeclaredField("INSTANCE"); // the app keeps one per process
        instance.setAccessible(true);
        // The field is static, so set takes null as its target object.
        instance.set(null, null);
    }

    @Test
    public void savedRowsComeBackThroughTheScreensQueries() {
        AppDatabase db = AppDatabase.getInstance(context);

        Plan plan = new Plan(); // as PlanAddDialog saves a plan
        plan.setTitle("背单词");
        plan.setStartDate("2024-05-06");
        plan.setNeedUpdate(1);
        plan.setIsDone(0);
        plan.setIsDeleted(0);
        plan.setSortInDate(0);
        // insertPlan returns the new row id, and storing it as localID lets the query result below
        // be matched to this exact row.
        plan.setLocalID(db.planDao().insertPlan(plan));
        // A plan on the following day that getPlanSomeDay must leave out, which is why the day
        // list for "2024-05-06" has size 1.
        Plan tomorrow = new Plan();
        tomorrow.setTitle("复习");
        tomorrow.setStartDate("2024-05-07");
        tomorrow.setIsDone(0);
        tomorrow.setIsDeleted(0);
        db.planDao().insertPlan(tomorrow);
        List<Plan> day = db.planDao().getPlanSomeDay("2024-05-06");
        assertEquals(1, day.size());
        assertEquals("背单词", day.get(0).getTitle());
        assertEquals(plan.getLocalID(), day.get(0).getLocalID());

        Task task = new Task(); // as TaskCreateAct, then a check-in as TaskRecordAddAct
        // An explicit id of 7 is the key that the record's taskID refers to, and
        // getAllRecordWithTaskID(7) finds the record by it.
        task.setId(7);
        task.setTitle("跑步");
        task.setNeedUpdate(1);
        task.setIsDeleted(0);
        task.setIsDone(0);
        db.taskDao().insertTask(task);
        TaskRecord record = new TaskRecord();
        record.setTaskID(7);
        record.setNumD(2.5);
        record.setClickDate("2024-05-06");
        record.setClickTime(T);
        record.setCreateTime(T);
        record.setIsDeleted(0);
        record.setNeedUpdate(1);
        db.taskRecordDao().insertRecord(record);
        assertEquals("跑步", db.taskDao().getAllUnDone().get(0).getTitle());
        List<TaskRecord> records = db.taskRecordDao().getAllRecordWithTaskID(7);
        assertEquals(1, records.size());
        // A delta of 0.0 needs the stored value to come back exactly, and 2.5 is exactly
        // representable as a double.
        assertEquals(2.5, records.get(0).getNumD(), 0.0);
        assertEquals("2024-05-06", records.get(0).getClickDate());

        LockRecord lock = new LockRecord(); // as LockRecordAddAct
        lock.setTitle("自习");
        lock.setStartTime(T);
        // 25 × 60000 = 1,500,000 ms, so the end time agrees with lockMinute 25.
        lock.setEndTime(T + 25 * 60000L);
        lock.setLockMinute(25);
        lock.setStartDate("2024-05-06");
        lock.setIsCounting(0);
        lock.setCountType(0);
        lock.setIsAddByUser(1);
        lock.setNeedUpdate(1);
        lock.setIsDeleted(0);
        lock.setIsBlock(0);
        lock.setAuditStatus(0);
        db.lockRecordDao().insertRecord(lock);
        List<LockRecord> locks = db.lockRecordDao().getRecordSomeDay("2024-05-06");
        assertEquals(1, locks.size());
        assertEquals(Integer.valueOf(25), locks.get(0).getLockMinute());
        // An empty result for the next day shows the query filters on startDate.
        assertTrue(db.lockRecordDao().getRecordSomeDay("2024-05-07").isEmpty());

        Matter matter = new Matter();
        matter.setTitle("期末考试");
        matter.setDateStr("2024-06-20");
        matter.setSortSelf(0);
        matter.setIsDone(0);
        matter.setIsDeleted(0);
        db.matterDao().insertMatter(matter);
        List<Matter> matters = db.matterDao().getAllUnDonePlan();
        assertEquals(1, matters.size());
        assertEquals("2024-06-20", matters.get(0).getDateStr());

        Post post = new Post(); // as PostAddAct, then a reply as ReplyAddAct
        post.setPostID("p1");
        post.setTitle("打卡第一天");
        post.setCreateTime(T);
        post.setLastReplyTime(T);
        post.setIsBlock(0);
        post.setIsDeleted(0);
        post.setIsCollect(0);
        post.setCountReplyFirst(0);
        post.setReplyNum(0);
        post.setIsTop(0);
        post.setTopOrder(0);
        post.setNeedUpdate(1);
        db.postDao().insertPost(post);
        PostReply reply = new PostReply();
        reply.setReplyID("r1");
        reply.setPostID("p1");
        reply.setContent("加油");
        reply.setIsBlock(0);
        reply.setIsDeleted(0);
        reply.setReplyNum(0);
        reply.setNeedUpdate(1);
        // The reply is created one second after the post.
        reply.setCreateTime(T + 1000);
        db.postReplyDao().insert(reply);
        // The post qualifies because isTop and isDeleted are both 0.
        assertEquals("打卡第一天", db.postDao().getUnTopAndUnDeleted(0, 20).get(0).getTitle());
        List<PostReply> replies = db.postReplyDao().findFirstReplyByPostID(0, 20, "p1");
        assertEquals(1, replies.size());
        assertEquals("加油", replies.get(0).getContent());
        assertEquals(1, db.postReplyDao().countFirstReplyByPostID("p1"));
    }

    @Test
    public void versionOneFileOpensThroughTheMigrations() {
        // This is the same file name the app opens, so getInstance finds this file already on
        // disk.
        File file = context.getDatabasePath("studyRoom.db");
        // On a fresh test runtime the databases directory may not exist yet, and
        // openOrCreateDatabase needs its parent directory.
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        // Version 1: Plan without the columns MIGRATION_1_2 … MIGRATION_12_13 add, and PlanCollection.
        old.execSQL("CREATE TABLE `Plan` (`localID` INTEGER PRIMARY KEY AUTOINCREMENT, `needUpdate` INTEGER, `calEventID` INTEGER, `localID_Collection` INTEGER, `id` INTEGER, `userID` TEXT, `title` TEXT, `content` TEXT, `imgList` TEXT, `startDate` TEXT, `startTime` INTEGER, `endTime` INTEGER, `lockMinute` INTEGER, `isDone` INTEGER, `doneTime` INTEGER, `doneDate` TEXT, `sortInDate` INTEGER, `createTime` INTEGER, `updateTime` INTEGER, `isDeleted` INTEGER, `isPrimary` INTEGER, `isBlock` INTEGER, `isHideByUs` INTEGER, `reportNum` INTEGER, `auditStatus` INTEGER, `collectionID` INTEGER, `parentID` INTEGER, `childCount` INTEGER, `remindList` TEXT)");
        old.execSQL("CREATE TABLE `PlanCollection` (`localID` INTEGER PRIMARY KEY AUTOINCREMENT, `needUpdate` INTEGER, `id` INTEGER, `userID` TEXT, `collectionName` TEXT, `collectionColor` TEXT, `collectionIcon` TEXT, `classify` INTEGER, `sortSelf` INTEGER, `folderID` INTEGER, `sortInFolder` INTEGER, `createTime` INTEGER, `updateTime` INTEGER, `isDeleted` INTEGER, `isClosed` INTEGER)");
        // Only five columns are given; every other column, needUpdate included, stays NULL, as in
        // an old row.
        old.execSQL("INSERT INTO `Plan` (title, startDate, isDone, isDeleted, sortInDate) VALUES (?, ?, 0, 0, 0)", new Object[]{"旧计划", "2020-01-02"});
        // This writes SQLite's user_version, which Room reads to decide which migrations to run,
        // starting from version 1.
        old.setVersion(1);
        // The file is closed so Room can open it on its own.
        old.close();

        AppDatabase db = AppDatabase.getInstance(context);
        List<Plan> plans = db.planDao().getPlanSomeDay("2020-01-02");
        assertEquals(1, plans.size());
        assertEquals("旧计划", plans.get(0).getTitle());
        assertEquals(Integer.valueOf(0), plans.get(0).getIsAbandon()); // MIGRATION_12_13's DEFAULT 0
        assertTrue(db.taskRecordDao().getAllRecordWithTaskID(7).isEmpty()); // tables added on the way
        // An empty result shows the PostReply table exists after the upgrade, since the version-1
        // file had only Plan and PlanCollection.
        assertTrue(db.postReplyDao().findFirstReplyByPostID(0, 20, "p1").isEmpty());
    }
}
