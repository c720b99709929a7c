/*
 * Starts a session by clicking LockSettingAct's start button, then builds the queued
 * LockingService (or LockingFlipService) from the intent it started. It checks behaviour while the
 * session runs: restarting with no intent, the floating timer over an allowed foreground app,
 * keep-screen-on, landscape, the background picked for VIP and free users, the white-noise gate
 * and flip-clock pause. VIP status comes from a VIP_TIME setting one day ahead. The overlay
 * permission is granted in setUp so the lock window can be attached.
 */
package com.zz.studyroom.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.suke.widget.SwitchButton;
import com.zz.studyroom.AppHost;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.LockSettingAct;
import com.zz.studyroom.bean.LockBgCollect;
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
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowUsageStatsManager;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Inside a running focus session: the floating timer, keep-screen-on, landscape, the
 * chosen background, white noise, and pausing the flip-clock session. The session is started from LockSettingAct's start button.
 */
@RunWith(RobolectricTestRunner.class)
public class LockSessionJobsTest {
    @Rule public final AppHost host = new AppHost();
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        StudyRoomHelper.putSettingValue("IS_AGREE_POLICY", true);
        StudyRoomHelper.putSettingValue("USER_ID", "u1");
        ShadowSettings.setCanDrawOverlays(true);
    }

    /** Starts the session the way LockSettingAct's start button does. */
    private LockingService startSession() {
        // The click only queues the service intent in the shadow; the test builds the service with
        // that intent itself.
        Robolectric.buildActivity(LockSettingAct.class).setup().get().findViewById(R.id.tv_start).performClick();
        LockingService service = Robolectric.buildService(LockingService.class, started(LockingService.class)).create().startCommand(0, 1).get();
        // Idling runs work the service posted while starting, so the lock window's state is
        // settled before assertions.
        ShadowLooper.idleMainLooper();
        return service;
    }

    /** The intent LockSettingAct started that service with (Room's invalidation service is started too). */
    private static Intent started(Class<?> service) {
        // Pops started services until one matches the requested class. Other services queued
        // before it, such as Room's, are dropped. If none matches, getNextStartedService returns
        // null and the loop fails with a NullPointerException.
        Intent started;
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!started.getComponent().getClassName().equals(service.getName()));
        return started;
    }

    private static String latestDialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString();
    }

    @Test
    public void aSessionTheSystemRestartsGoesOnWithItsOwnRecord() {
        LockingService first = startSession();
        long localID = first.currentRecord.getLocalID();
        // Built with no intent, as the system does when it recreates a sticky service.
        LockingService restarted = Robolectric.buildService(LockingService.class).create().get();
        restarted.onStartCommand(null, Service.START_FLAG_RETRY, 1); // a sticky service comes back with no intent
        // The restarted service takes up the stored in-progress record: same local ID, and still
        // only one row in the table.
        assertEquals(localID, (long) restarted.currentRecord.getLocalID());
        assertEquals(1, AppDatabase.getInstance(context).lockRecordDao().findRecordsWithScopeTime(0L, Long.MAX_VALUE).size());
    }

    @Test
    public void anAllowedAppInFrontShowsTheFloatingTimerUnlessItIsSwitchedOff() {
        LockingService service = startSession();
        UsageStatsManager usage = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        // A foreground event for a camera app stands in for the user switching to an allowed app.
        ShadowUsageStatsManager.EventBuilder camera = ShadowUsageStatsManager.EventBuilder.buildEvent()
                .setPackage("com.android.camera").setClass("com.android.camera.Camera")
                .setEventType(UsageEvents.Event.MOVE_TO_FOREGROUND);
        // A moment ago: the query's end is exclusive, so a stamp in the same millisecond would be missed.
        shadowOf(usage).addEvent(camera.setTimeStamp(System.currentTimeMillis() - 1000).build());

        // Two seconds gives the service's periodic foreground check time to see the event and show
        // the timer.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(service.timerShown);
        assertTrue(service.timerView.isAttachedToWindow());
        // A prefix of "24:5" holds for any reading from 24:50 to 24:59, so a second or two of
        // looper drift does not matter.
        assertTrue(service.timerText.getText().toString().startsWith("24:5"));

        service.viewBinding.tvSettings.performClick();
        ((SwitchButton) ShadowDialog.getLatestDialog().findViewById(R.id.sw_show_timer_window)).toggle(false);
        // After the switch is turned off, the next check hides the timer.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(service.timerShown);
    }

    @Test
    public void keepScreenOnHoldsTheLockWindowOnAndCanBeSwitchedOffInTheSession() {
        LockingService service = startSession();
        // Keep-screen-on is set on the lock window's root view when the session starts.
        assertTrue(service.viewBinding.rootView.getKeepScreenOn());

        service.viewBinding.tvSettings.performClick();
        ((SwitchButton) ShadowDialog.getLatestDialog().findViewById(R.id.sw_keep_screen_on)).toggle(false);

        assertFalse(service.viewBinding.rootView.getKeepScreenOn());
    }

    @Test
    public void theLandscapeSettingOpensTheLockWindowInLandscape() {
        StudyRoomHelper.putSettingValue("LOCKING_SCREEN_ORIENTATION_LAND", true);
        LockingService service = startSession();

        // The lock window's layout params are WindowManager.LayoutParams because the view was
        // added through WindowManager.
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) service.viewBinding.rootView.getLayoutParams();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, params.screenOrientation);
        // In landscape the separate landscape stop button is shown.
        assertEquals(View.VISIBLE, service.viewBinding.tvStopLand.getVisibility());
    }

    @Test
    public void aVipSeesTheCollectedBackgroundAndOthersTheDefault() throws Exception {
        // The collected picture is served on a local port; the lock window fetching it is what shows.
        List<String> fetched = new CopyOnWriteArrayList<>();
        byte[] png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=");
        // Port 0 asks for any free port, bound to loopback only; the real port is read back when
        // building the URL.
        HttpServer images = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        images.createContext("/", exchange -> {
            fetched.add(exchange.getRequestURI().getPath());
            // The declared length matches the body exactly, so the client reads the whole
            // response.
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        images.start();
        String url = "http://127.0.0.1:" + images.getAddress().getPort() + "/sea.png";
        LockBgCollect bg = new LockBgCollect();
        bg.setId(3);
        bg.setUserID("u1");
        bg.setUrl(url);
        bg.setIsDeleted(0);
        // The collected background belongs to user "u1" and is not deleted, so it is available to
        // that user.
        AppDatabase.getInstance(context).lockBgCollectDao().insert(bg);

        LockingService free = startSession();
        // A free user gets the default background even though a collected one exists.
        assertEquals("http://image.lockbg.example/locking_default_bg.jpg", free.bgUrl);
        // The first session is stopped before the second starts.
        free.viewBinding.tvStop.performClick();

        // A VIP_TIME one day (86,400,000 ms) ahead makes the user a VIP.
        StudyRoomHelper.putSettingValue("VIP_TIME", System.currentTimeMillis() + 86_400_000L);
        LockingService vip = startSession();
        // Polls up to 100 × 20 ms = 2 s, because the image is fetched off the main thread.
        for (int i = 0; i < 100 && fetched.isEmpty(); i++) {
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        // stop(0) closes the server at once; the list already holds the fetched path.
        images.stop(0);
        assertEquals("/sea.png", fetched.get(0));
        assertEquals(url, vip.bgUrl);
    }

    @Test
    public void whiteNoiseIsForVipOnly() {
        LockingService service = startSession();
        service.viewBinding.ivMusicPlayStop.performClick();
        // A free user gets a dialog whose text begins with the VIP-only notice.
        assertTrue(latestDialogText().startsWith("白噪音功能仅VIP可用"));

        StudyRoomHelper.putSettingValue("VIP_TIME", System.currentTimeMillis() + 86_400_000L);
        // The same button, clicked once VIP_TIME is set, shows a different message without
        // restarting the session.
        service.viewBinding.ivMusicPlayStop.performClick();
        assertEquals("白噪音功能正开发中，下个版本发布", latestDialogText());
    }

    @Test
    public void theFlipSessionPausesAndResumesWithItsOwnButton() {
        StudyRoomHelper.putSettingValue("VIP_TIME", System.currentTimeMillis() + 86_400_000L);
        LockSettingAct act = Robolectric.buildActivity(LockSettingAct.class).setup().get();
        act.findViewById(R.id.layout_bg).performClick();
        // Choosing the flip background on the settings screen makes the start button launch
        // LockingFlipService instead of LockingService.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_flip).performClick();
        act.findViewById(R.id.tv_start).performClick();
        LockingFlipService service = Robolectric.buildService(LockingFlipService.class, started(LockingFlipService.class)).create().startCommand(0, 1).get();
        // Three seconds of running time before the pause.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        service.binding.pauseResumeText.performClick();
        assertTrue(StudyRoomHelper.getBooleanSetting("IS_LOCKING_PAUSED", false));
        assertEquals("继续计时", service.binding.pauseResumeText.getText().toString());
        String shown = service.binding.secFlip.textView.getText().toString();
        // Five seconds pass while paused, and the seconds digit must not change.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(shown, service.binding.secFlip.textView.getText().toString());

        service.binding.pauseResumeText.performClick();
        // Two seconds after resuming is enough for the seconds digit to change.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(StudyRoomHelper.getBooleanSetting("IS_LOCKING_PAUSED", true));
        assertEquals("暂停计时", service.binding.pauseResumeText.getText().toString());
        assertFalse(shown.equals(service.binding.secFlip.textView.getText().toString()));
    }
}
