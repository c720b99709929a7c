/*
 * Runs LockingService through a one-minute countdown and checks what happens at its end: a 500 ms
 * vibration, a playing bell and a notification on the LOCK_FINISHED channel. It then builds
 * LockFinishedAct from the intent the service queued and checks the minute totals. It also checks
 * that a title and task chosen there are written into the stored LockRecord when the screen
 * closes. Records and tasks are read from and written to the AppDatabase instance directly.
 */
package com.zz.studyroom.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.widget.EditText;
import android.widget.TextView;

import com.zz.studyroom.AppHost;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.LockFinishedAct;
import com.zz.studyroom.activity.LockSettingsJobsTest;
import com.zz.studyroom.bean.LockRecord;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.utils.BellUtil;
import com.zz.studyroom.utils.StudyRoomHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The end of a focus session: the reminders, then the finished screen's totals and edits. */
@RunWith(RobolectricTestRunner.class)
public class LockFinishJobsTest {
    @Rule public final AppHost host = new AppHost();
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // A 60-second duration lets the bell's MediaPlayer prepare and still be playing when the
        // first test checks isPlaying.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        StudyRoomHelper.putSettingValue("IS_AGREE_POLICY", true);
        // "u1" matches the user ID given to task 7, so the finished screen's picker lists that
        // task.
        StudyRoomHelper.putSettingValue("USER_ID", "u1");
    }

    /** Runs a one-minute countdown to its end (as in LockJobsTest) and returns the finished screen's intent. */
    private Intent runOneMinute() {
        // COUNT_TYPE 0 is the countdown; LockJobsTest uses 1 for count-up.
        Intent intent = new Intent(context, LockingService.class).putExtra("LOCK_MINUTE", 1).putExtra("COUNT_TYPE", 0);
        LockingService service = Robolectric.buildService(LockingService.class, intent).create().startCommand(0, 1).get();
        // The looper clock advances but the wall clock does not. Moving startDate back 60000 ms
        // makes the record count one full minute.
        service.startDate = new Date(service.startDate.getTime() - 60000L);
        // Sixty-one seconds passes the 60 s mark with a second to spare, so the final tick runs.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        // Returns the first queued activity, which the tests take to be the finished screen.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void theEndVibratesRingsAndNotifies() {
        Intent finished = runOneMinute();

        assertEquals(LockFinishedAct.class.getName(), finished.getComponent().getClassName());
        assertEquals(500L, shadowOf(context.getSystemService(Vibrator.class)).getMilliseconds());
        assertTrue(BellUtil.getInstance(context).player.isPlaying());
        boolean notified = false;
        // Using |= means any one notification on the channel is enough, whatever else is posted.
        for (Notification n : shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications()) {
            notified |= "LOCK_FINISHED".equals(n.getChannelId());
        }
        assertTrue(notified);
    }

    /** The task "英语" (id 7) that the finished screen's task picker lists. */
    private void storeTaskSeven() {
        // A fixed id lets the tests compare the saved record's task ID with 7.
        Task task = new Task();
        task.setId(7);
        task.setTitle("英语");
        task.setUserID("u1");
        // Not done and not deleted, so the task is among those the picker lists.
        task.setIsDone(0);
        task.setIsDeleted(0);
        AppDatabase.getInstance(context).taskDao().insertTask(task);
    }

    @Test
    public void theFinishedScreenShowsTheTotalsAndSavesTheEditedTitleAndTask() {
        storeTaskSeven();
        Intent finished = runOneMinute();

        ActivityController<LockFinishedAct> controller = Robolectric.buildActivity(LockFinishedAct.class, finished).setup();
        LockFinishedAct act = controller.get();
        // All three totals read "1" because the one-minute record is the only one stored.
        assertEquals("1", ((TextView) act.findViewById(R.id.tv_this_lock_minute)).getText().toString());
        assertEquals("1", ((TextView) act.findViewById(R.id.tv_today_lock_minute)).getText().toString());
        assertEquals("1", ((TextView) act.findViewById(R.id.tv_week_lock_minute)).getText().toString());

        act.findViewById(R.id.ll_task).performClick();
        LockSettingsJobsTest.clickText(ShadowDialog.getLatestDialog().findViewById(R.id.rv_main), "计时");
        ((EditText) act.findViewById(R.id.edit_title)).setText("背课文");
        assertEquals("所属项目：英语", ((TextView) act.findViewById(R.id.tv_task)).getText().toString());
        // Destroying the screen is what writes the edits; the record is read only afterwards.
        controller.pause().stop().destroy();

        // The whole time range is queried, and get(0) is the single record this run produced.
        List<LockRecord> saved = AppDatabase.getInstance(context).lockRecordDao().findRecordsWithScopeTime(0L, Long.MAX_VALUE);
        assertEquals("背课文", saved.get(0).getTitle());
        assertEquals(Integer.valueOf(7), saved.get(0).getTaskID());
    }

    @Test
    public void aTaskChosenWithoutATitleIsSaved() {
        storeTaskSeven();
        ActivityController<LockFinishedAct> controller = Robolectric.buildActivity(LockFinishedAct.class, runOneMinute()).setup();
        LockFinishedAct act = controller.get();

        act.findViewById(R.id.ll_task).performClick();
        LockSettingsJobsTest.clickText(ShadowDialog.getLatestDialog().findViewById(R.id.rv_main), "计时");
        ((EditText) act.findViewById(R.id.edit_title)).setText("");
        controller.pause().stop().destroy();

        List<LockRecord> saved = AppDatabase.getInstance(context).lockRecordDao().findRecordsWithScopeTime(0L, Long.MAX_VALUE);
        assertEquals(Integer.valueOf(7), saved.get(0).getTaskID());
    }
}
