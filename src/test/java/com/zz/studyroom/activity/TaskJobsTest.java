/*
 * These tests cover creating a task on TaskCreateAct and scheduling the reminder for a task's due
 * interval. The creation tests check the empty-title toast and what a logged-in save stores. They
 * also check that an empty USER_ID sends the user to LoginActivity and stores nothing. The
 * reminder test seeds a task and a recent check-in directly, runs DateFormatter.refresh, and reads
 * WorkManager by tag. It expects one enqueued reminder, then every reminder cancelled once the
 * interval is cleared.
 */
package com.zz.studyroom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.zz.studyroom.AppHost;
import com.zz.studyroom.R;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.bean.TaskRecord;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.utils.StudyRoomHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.time.DateFormatter;

/**
 * Tasks area: create a task, its rules
 * (empty title, missing login), and the "多久未打卡" reminder being enqueued.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskJobsTest {
    @Rule public final AppHost host = new AppHost();

    /**
     * Set in setUp. Every DAO and WorkManager call below uses this application context.
     */
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        StudyRoomHelper.putSettingValue("IS_AGREE_POLICY", true);
    }

    @Test
    public void createTaskStoresTheNamedTaskAndRejectsAnEmptyTitle() {
        StudyRoomHelper.putSettingValue("USER_ID", "u1");
        TaskCreateAct act = Robolectric.buildActivity(TaskCreateAct.class).setup().get();

        act.findViewById(R.id.layout_create).performClick();
        assertEquals("项目名不能为空~", ShadowToast.getTextOfLatestToast());
        // An empty title stores nothing, so the list of undone tasks stays empty.
        assertTrue(AppDatabase.getInstance(context).taskDao().getAllUnDone().isEmpty());

        ((EditText) act.findViewById(R.id.edit_title)).setText("背单词");
        act.findViewById(R.id.layout_create).performClick();
        // Runs queued main-thread work left by the save before the DAO is read.
        ShadowLooper.idleMainLooper();

        List<Task> tasks = AppDatabase.getInstance(context).taskDao().getAllUnDone();
        assertEquals(1, tasks.size());
        assertEquals("背单词", tasks.get(0).getTitle());
        assertEquals("u1", tasks.get(0).getUserID());
        // A created task is stored under the logged-in user with type 0, and the screen finishes.
        assertEquals(Integer.valueOf(0), tasks.get(0).getType());
        assertTrue(act.isFinishing());
    }

    @Test
    public void createTaskWithoutLoginOpensLoginAndStoresNothing() {
        // An empty user id counts as logged out for the create button.
        StudyRoomHelper.putSettingValue("USER_ID", "");
        TaskCreateAct act = Robolectric.buildActivity(TaskCreateAct.class).setup().get();
        ((EditText) act.findViewById(R.id.edit_title)).setText("背单词");

        act.findViewById(R.id.layout_create).performClick();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(AppDatabase.getInstance(context).taskDao().getAllUnDone().isEmpty());
    }

    @Test
    public void dueIntervalEnqueuesOneReminderAfterTheLastCheckIn() throws Exception {
        Task task = new Task();
        task.setId(5);
        task.setTitle("跑步");
        task.setType(1);
        task.setIsDone(0);
        task.setIsDeleted(0);
        // Sets a due interval of 60 minutes. The check-in seeded below is 10 minutes old, well
        // inside that interval.
        task.setDueDateMinute(60);
        AppDatabase.getInstance(context).taskDao().insertTask(task);
        TaskRecord record = new TaskRecord();
        record.setTaskID(5);
        record.setClickTime(System.currentTimeMillis() - 10 * 60000L);
        record.setIsDeleted(0);
        AppDatabase.getInstance(context).taskRecordDao().insertRecord(record);

        // Recomputes reminders from the database. A task with an interval and a check-in gets one
        // enqueued work under TASK_REMIND_TAG.
        DateFormatter.refresh(context);

        // getWorkInfosByTag returns a future, and get() blocks until the list is ready.
        List<WorkInfo> works = WorkManager.getInstance(context).getWorkInfosByTag(DateFormatter.TASK_REMIND_TAG).get();
        assertEquals(1, works.size());
        assertEquals(WorkInfo.State.ENQUEUED, works.get(0).getState());

        // a task without a due interval keeps no reminder
        task = AppDatabase.getInstance(context).taskDao().findTaskByID(5);
        assertNotNull(task);
        // Clearing the interval and refreshing again must cancel the reminder. The loop checks
        // each work under the tag, so it also passes when the list is empty.
        task.setDueDateMinute(null);
        AppDatabase.getInstance(context).taskDao().updateTask(task);
        DateFormatter.refresh(context);
        works = WorkManager.getInstance(context).getWorkInfosByTag(DateFormatter.TASK_REMIND_TAG).get();
        for (WorkInfo work : works) {
            assertEquals(WorkInfo.State.CANCELLED, work.getState());
        }
    }
}
