/*
 * Checks that TaskWorker, run by WorkManager for a stored task, posts a notification that shows
 * the task's title and opens MainActivity with that task attached.
 */
package com.zz.studyroom.worker;

import static com.zz.studyroom.AppHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.zz.studyroom.AppHost;
import com.zz.studyroom.activity.MainActivity;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.fragment.TaskTabJobsTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The task reminder: WorkManager runs TaskWorker, which posts the notification that opens the task in MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class TaskWorkerJobsTest {
    @Rule public final AppHost host = new AppHost();

    @Test
    public void taskWorkerShowsTheNotificationThatOpensTheTask() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Android names the app's main process after the package; WorkManager runs work only there.
        context.getApplicationInfo().processName = context.getPackageName();
        // The seeded task is read back by id 5 so that its local id can go into the work input.
        TaskTabJobsTest.task(5, "跑步", 1);
        Task task = AppDatabase.getInstance(context).taskDao().findTaskByID(5);
        // LOCAL_ID is put as an int here, while the plan worker's test puts it as a long.
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(TaskWorker.class).setInputData(new Data.Builder()
                .putInt("LOCAL_ID", task.getLocalID().intValue()).putLong("DIFF_SECOND", 60).putBoolean("IS_DUE", false).build()).build();
        WorkManager.getInstance(context).enqueue(request);
        // Future.get throws checked exceptions, which this lambda cannot declare, so they are
        // wrapped in a RuntimeException. Only SUCCEEDED ends the wait, so a failed run does not
        // end it early.
        waitUntil(() -> {
            try {
                return WorkManager.getInstance(context).getWorkInfoById(request.getId()).get().getState() == WorkInfo.State.SUCCEEDED;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });

        NotificationManager nm = context.getSystemService(NotificationManager.class);
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("跑步", shadowOf(n).getContentTitle().toString());
        // The saved intent is the one wrapped in the notification's PendingIntent.
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        // The task is carried as a Serializable extra under "TASK", and its title must match the
        // stored task's title.
        assertTrue(open.getSerializableExtra("TASK") instanceof Task);
        assertEquals("跑步", ((Task) open.getSerializableExtra("TASK")).getTitle());
    }
}
