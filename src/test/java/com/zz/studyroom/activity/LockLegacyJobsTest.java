/*
 * Two Robolectric tests cover the older lock screens. The first opens LockingAct with a
 * five-minute LOCK_MINUTE extra and checks its time label, its ring countdown on the looper's
 * clock and its back button. The second fakes a running LockingService and presses start on
 * LockSettingAct. It then checks that the show-big-window broadcast is sent and that LockEmptyAct
 * opens and finishes itself during setup.
 */
package com.zz.studyroom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.fenvevex.event.LockingEvent;
import com.zz.studyroom.AppHost;
import com.zz.studyroom.R;
import com.zz.studyroom.service.LockingService;
import com.zz.studyroom.utils.StudyRoomHelper;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

/** The legacy lock screen and the empty screen that brings a running session forward. */
@RunWith(RobolectricTestRunner.class)
public class LockLegacyJobsTest {
    @Rule public final AppHost host = new AppHost();

    @Test
    public void theLegacyLockScreenShowsItsTimeCountsDownAndBackLeaves() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LockingAct.class).putExtra("LOCK_MINUTE", 5);
        LockingAct act = Robolectric.buildActivity(LockingAct.class, intent).setup().get();
        assertTrue(((TextView) act.findViewById(R.id.tv_lock_time)).getText().toString().startsWith("锁机时间 "));
        // Its ring counts ten seconds down.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // Three seconds of looper time leave 10 − 3 = 7 seconds on the ring, shown as 00:07.
        assertEquals("00:07", ((TextView) act.findViewById(R.id.tv_number)).getText().toString());

        // isFinishing is true only once finish has been called, so it shows the back icon left the
        // screen.
        act.findViewById(R.id.ic_back).performClick();
        assertTrue(act.isFinishing());
    }

    @Test
    public void continuingARunningSessionShowsItsWindowThroughTheEmptyScreen() {
        Context context = RuntimeEnvironment.getApplication();
        StudyRoomHelper.putSettingValue("USER_ID", "u1");
        ShadowSettings.setCanDrawOverlays(true);
        // The activity manager's shadow reports LockingService as running, so the start screen
        // sees a session already in progress.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(context, LockingService.class);
        shadowOf(context.getSystemService(ActivityManager.class)).setServices(Collections.singletonList(running));
        LockSettingAct act = Robolectric.buildActivity(LockSettingAct.class).setup().get();
        // Posted after setup, so the activity already exists when the event is delivered.
        EventBus.getDefault().post(new LockingEvent(false));

        act.findViewById(R.id.tv_start).performClick();

        // Searches every broadcast sent so far for the show-big-window action.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "com.zz.studyroom.action.LOCK_SHOW_BIG_WINDOW".equals(i.getAction())));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LockEmptyAct.class.getName(), next.getComponent().getClassName());
        // LockEmptyAct must already be finishing once setup returns.
        assertTrue(Robolectric.buildActivity(LockEmptyAct.class, next).setup().get().isFinishing());
    }
}
