package com.zz.studyroom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.suke.widget.SwitchButton;
import com.zz.studyroom.AppHost;
import com.zz.studyroom.R;
import com.zz.studyroom.bean.LockRecord;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.service.LockingFlipService;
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
import org.robolectric.shadows.ShadowSettings;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Inside a flip-clock focus session: counting up (holders.CallbackAdapter 22), a countdown's end (FlipCountdownTickListener 9
 * at 0 runs CallbackAdapter's finish), the screen turning on (MultiplexAdapter 18), opening a white-listed app
 * (MinuteSelectListener 21), adding time and the finish bell in the session's settings sheet (app.ui.MultiActionHandler 19,
 * listener.CheckedChangeListener 10).
 */
@RunWith(RobolectricTestRunner.class)
public class LockKindsMoreJobsTest {
    @Rule public final AppHost host = new AppHost();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        StudyRoomHelper.putSettingValue("IS_AGREE_POLICY", true);
        StudyRoomHelper.putSettingValue("USER_ID", "u1");
        StudyRoomHelper.putSettingValue("VIP_TIME", System.currentTimeMillis() + 86_400_000L); // the flip clock is for VIPs
        ShadowSettings.setCanDrawOverlays(true);
    }

    /** Picks the flip clock in the dial dialog and starts the session as LockSettingAct's start button does. */
    private LockingFlipService startFlipSession(boolean countUp) {
        LockSettingAct act = Robolectric.buildActivity(LockSettingAct.class).setup().get();
        if (countUp) act.findViewById(R.id.tv_time_timing).performClick();
        act.findViewById(R.id.layout_bg).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_flip).performClick();
        act.findViewById(R.id.tv_start).performClick();
        Intent started;
        do {
            started = shadowOf(app).getNextStartedService();
        } while (!started.getComponent().getClassName().equals(LockingFlipService.class.getName()));
        LockingFlipService service = Robolectric.buildService(LockingFlipService.class, started).create().startCommand(0, 1).get();
        ShadowLooper.idleMainLooper();
        return service;
    }

    // Job: a count-up session shows the time studied on the flip clock.
    @Test
    public void aCountUpSessionShowsTheTimeStudied() {
        LockingFlipService service = startFlipSession(true);
        ShadowLooper.idleMainLooper(65, TimeUnit.SECONDS);

        assertEquals("01", service.binding.minFlip.textView.getText().toString());
        assertEquals("05", service.binding.secFlip.textView.getText().toString());
        assertEquals("00", service.binding.hourFlip.textView.getText().toString());
    }

    // Job: a countdown run to 0 ends the session: its record keeps the minutes and the finished screen opens.
    @Test
    public void aCountdownAtZeroSavesTheRecordAndOpensTheFinishedScreen() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0)); // the finish bell plays
        LockingFlipService service = startFlipSession(false);
        // The timer runs on the looper's clock, the record on the wall clock (java.util.Date), as in LockJobsTest.
        service.startDate = new Date(service.startDate.getTime() - 25 * 60000L);
        ShadowLooper.idleMainLooper(25 * 60 + 1, TimeUnit.SECONDS);

        List<LockRecord> saved = AppDatabase.getInstance(app).lockRecordDao().findRecordsWithScopeTime(0L, Long.MAX_VALUE);
        assertEquals(Integer.valueOf(25), saved.get(0).getLockMinute());
        Intent finished = shadowOf(app).getNextStartedActivity();
        assertEquals(LockFinishedAct.class.getName(), finished.getComponent().getClassName());
        assertEquals(Integer.valueOf(25), ((LockRecord) finished.getSerializableExtra("LOCK_RECORD")).getLockMinute());
    }

    // Job: when the screen comes back on, the session's notification shows the time left at once.
    @Test
    public void theNotificationShowsTheTimeLeftWhenTheScreenComesOn() {
        startFlipSession(false);
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals("还剩余 25分钟", shadowOf(nm).getNotification(24582).extras.getString(Notification.EXTRA_TITLE));

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("还剩余 24分钟", shadowOf(nm).getNotification(24582).extras.getString(Notification.EXTRA_TITLE));
    }

    // Job: a white-listed app is opened from the session's white-list panel.
    @Test
    public void aWhiteListedAppOpensFromTheSession() {
        LockWhiteListJobsTest.install("com.example.dict", "词典", 0);
        StudyRoomHelper.putSettingValue("WHITE_LIST_APP_LIST", "[\"com.example.dict\"]");
        LockingFlipService service = startFlipSession(false);
        service.binding.whiteListText.performClick();

        LockSettingsJobsTest.clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.rv_app_added), 0, 0);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("com.example.dict", opened.getComponent() != null ? opened.getComponent().getPackageName() : opened.getPackage());
    }

    // Job: time is added to a running countdown from the session's settings sheet.
    @Test
    public void fifteenMinutesAreAddedToTheCountdownFromTheSettings() {
        LockingFlipService service = startFlipSession(false);
        service.binding.settingsText.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_add_time).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_rows).findViewWithTag(15).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertEquals(40, StudyRoomHelper.getIntSetting("IS_LOCKING_MINUTE", 0));
        assertEquals("39", service.binding.minFlip.textView.getText().toString());
    }

    // Job: the finish bell is switched off in the session's settings sheet.
    @Test
    public void theFinishBellIsSwitchedOffInTheSession() {
        LockingFlipService service = startFlipSession(false);
        service.binding.settingsText.performClick();
        Dialog settings = ShadowDialog.getLatestDialog();
        ((SwitchButton) settings.findViewById(R.id.sw_bell)).toggle(false);

        assertFalse(StudyRoomHelper.getBooleanSetting("FINISH_REMIND_BELL", true));
    }
}
