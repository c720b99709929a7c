/*
 * Starts LockingService with the same LOCK_MINUTE and COUNT_TYPE extras LockSettingAct uses and
 * advances the main looper to drive its timer. Tests cover a countdown run to its end, pausing and
 * resuming, stopping early, count-up display, forbid-to-quit and adding time through
 * CountdownTickListener. They also cover picking a length on LockSettingAct. Results are read from
 * the service's view binding, its fields, the settings store, the Room records and the queued
 * started activity.
 */
package com.zz.studyroom.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zz.studyroom.AppHost;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.LockFinishedAct;
import com.zz.studyroom.activity.LockSettingAct;
import com.zz.studyroom.bean.LockRecord;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.utils.StudyRoomHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import locking.CountdownTickListener;

/**
 * Focus lock timer: a countdown run to
 * its end, pause and resume, stopping early, count-up, forbid-to-quit, adding time, and picking a
 * length on LockSettingAct. The service is started the way LockSettingAct starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class LockJobsTest {
    @Rule public final AppHost host = new AppHost();

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Robolectric plays no bell without media info.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        StudyRoomHelper.putSettingValue("IS_AGREE_POLICY", true);
        StudyRoomHelper.putSettingValue("USER_ID", "u1");
    }

    /**
     * create() and startCommand run onCreate and onStartCommand directly. Nothing is idled here,
     * so the timer only ticks when a test advances the looper.
     */
    private LockingService start(int minutes, int countType) {
        Intent intent = new Intent(context, LockingService.class);
        intent.putExtra("LOCK_MINUTE", minutes);
        intent.putExtra("COUNT_TYPE", countType);
        return Robolectric.buildService(LockingService.class, intent).create().startCommand(0, 1).get();
    }

    /**
     * Querying from 0 to Long.MAX_VALUE returns every stored record whatever its time.
     */
    private List<LockRecord> records() {
        return AppDatabase.getInstance(context).lockRecordDao().findRecordsWithScopeTime(0L, Long.MAX_VALUE);
    }

    @Test
    public void countdownRunsToItsEndSavesTheRecordAndOpensTheFinishedScreen() {
        LockingService service = start(1, 0);
        // Before any tick, a one-minute countdown shows its full length.
        assertEquals("01:00", service.viewBinding.tvNumber.getText().toString());
        // The timer runs on the looper's clock, the record on the wall clock (java.util.Date):
        // the studied minute is taken as passed on the wall clock too.
        service.startDate = new Date(service.startDate.getTime() - 60000L);

        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);

        List<LockRecord> saved = records();
        assertEquals(1, saved.size());
        assertEquals(Integer.valueOf(1), saved.get(0).getLockMinute());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LockFinishedAct.class.getName(), next.getComponent().getClassName());
        assertNotNull(next.getSerializableExtra("LOCK_RECORD"));
        // The default "x" makes a missing key fail. An empty string shows the temporary
        // in-progress record was cleared.
        assertEquals("", StudyRoomHelper.getStringSetting("IS_LOCKING_RECORD_TEMP", "x"));
    }

    @Test
    public void pauseKeepsTheStateAndTheTimeUntilResumed() {
        LockingService service = start(25, 0);
        // Ten seconds of running time changes the display before the pause.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);

        // Clicking the number asks for confirmation; the pause takes effect only after the
        // dialog's confirm button is pressed.
        service.viewBinding.tvNumber.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_confirm).performClick();

        assertTrue(StudyRoomHelper.getBooleanSetting("IS_LOCKING_PAUSED", false));
        // The default of 0 means a positive value proves a pause time was stored.
        assertTrue(StudyRoomHelper.getLongSetting(0L, "LOCK_PAUSED_MILLIS") > 0L);
        assertEquals(View.VISIBLE, service.viewBinding.tvResume.getVisibility());
        String shown = service.viewBinding.tvNumber.getText().toString();
        // Thirty seconds pass while paused, and the displayed time must not change.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertEquals(shown, service.viewBinding.tvNumber.getText().toString());

        service.viewBinding.tvResume.performClick();
        // Two seconds after resuming is enough for at least one tick to change the text.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(StudyRoomHelper.getBooleanSetting("IS_LOCKING_PAUSED", true));
        assertFalse(shown.equals(service.viewBinding.tvNumber.getText().toString()));
    }

    @Test
    public void stoppingBeforeOneMinuteKeepsNoRecord() {
        LockingService service = start(25, 0);
        // Twenty seconds is under the one-minute minimum, so stopping now keeps no record.
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);

        service.viewBinding.tvStop.performClick();

        assertTrue(records().isEmpty());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The finished screen still opens even though nothing was saved.
        assertEquals(LockFinishedAct.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void countUpShowsTheTimeStudied() {
        LockingService service = start(0, 1);
        ShadowLooper.idleMainLooper(65, TimeUnit.SECONDS);
        // 65 seconds of count-up is 1 minute 5 seconds, shown as "01:05".
        assertEquals("01:05", service.viewBinding.tvNumber.getText().toString());
    }

    @Test
    public void forbidToQuitTakesTheStopButtonAwayAfterTenSeconds() {
        StudyRoomHelper.putSettingValue("FORBID_TO_QUIT", true);
        LockingService service = start(25, 0);
        // The stop button is clickable at first; the setting only removes it once the session has
        // run for a while.
        assertTrue(service.viewBinding.tvStop.isClickable());

        // Eleven seconds passes the ten-second mark the test name refers to.
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);

        assertFalse(service.viewBinding.tvStop.isClickable());
    }

    @Test
    public void addingTimeExtendsTheCountdownButNotCountUpOrPast540Minutes() {
        LockingService service = start(25, 0);
        // The listener is bound to this service, and its onHoursChanged adds minutes to
        // service.lockMinute.
        CountdownTickListener settings = new CountdownTickListener(service);

        // 25 + 15 = 40 minutes.
        settings.onHoursChanged(15);
        assertEquals(40, service.lockMinute);
        // 40 + 520 = 560 would pass the 540-minute limit, so lockMinute stays at 40.
        settings.onHoursChanged(520);
        assertEquals(40, service.lockMinute);

        LockingService countUp = start(0, 1);
        new CountdownTickListener(countUp).onHoursChanged(15);
        // A count-up session has no length to extend, so lockMinute stays 0.
        assertEquals(0, countUp.lockMinute);
    }

    @Test
    public void pickingALengthOnTheSettingScreenShowsIt() {
        // As LockFragment's start button opens it.
        Intent intent = new Intent(context, LockSettingAct.class);
        intent.putExtra("IS_FROM_FRAG", true);
        intent.putExtra("LOCK_MINUTE", 25);
        intent.putExtra("COUNT_TYPE", 0);
        LockSettingAct act = Robolectric.buildActivity(LockSettingAct.class, intent).setup().get();

        act.findViewById(R.id.ll_lock_minute).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        View rows = sheet.findViewById(R.id.ll_rows);
        // findViewWithTag compares tags with equals, so this matches only a row whose tag is the
        // Integer 45, not the string "45".
        rows.findViewWithTag(45).performClick();

        assertEquals("45", ((TextView) act.findViewById(R.id.tv_lock_minute)).getText().toString());
        // Picking a row must also close the sheet.
        assertFalse(sheet.isShowing());
    }
}
