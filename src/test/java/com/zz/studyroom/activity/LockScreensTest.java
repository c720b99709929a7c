/*
 * Robolectric tests open the lock screens through the same entry points the app uses and check one
 * result each. The lock tab's start button must pass the stored default length to LockSettingAct.
 * The lock-app row must open its tips screen. The older full-screen lock must start
 * LockScreenService. The permission screen must mark usage access as not granted. Every test runs
 * with the policy setting already agreed.
 */
package com.zz.studyroom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.widget.TextView;

import com.zz.studyroom.AppHost;
import com.zz.studyroom.R;
import com.zz.studyroom.service.LockScreenService;
import com.zz.studyroom.utils.StudyRoomHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Focus lock screens started the way the app starts them: the lock tab hosted alone by TabLockActivity,
 * the lock-app tips from the lock settings, the legacy full-screen lock, and the
 * permission screen's status rows.
 */
@RunWith(RobolectricTestRunner.class)
public class LockScreensTest {
    @Rule public final AppHost host = new AppHost();

    @Before
    public void setUp() {
        // Stored before each test, so every screen here is built with the policy already agreed.
        StudyRoomHelper.putSettingValue("IS_AGREE_POLICY", true);
    }

    @Test
    public void theLockTabStartsASessionWithTheDefaultLength() {
        // A logged-in user and a 30-minute default length are stored before the tab is built; the
        // idle lets the tab's fragments commit.
        StudyRoomHelper.putSettingValue("USER_ID", "u1");
        StudyRoomHelper.putSettingValue("LOCK_TIME_DEFAULT", 30);
        TabLockActivity act = Robolectric.buildActivity(TabLockActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        act.findViewById(R.id.tv_to_lock).performClick();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LockSettingAct.class.getName(), next.getComponent().getClassName());
        // The fallbacks 0 and −1 differ from the expected values, so a missing extra fails the
        // check.
        assertEquals(30, next.getIntExtra("LOCK_MINUTE", 0));
        assertEquals(0, next.getIntExtra("COUNT_TYPE", -1));
    }

    @Test
    public void lockAppTipsOpenFromTheLockSettings() {
        LockMoreSettingAct act = Robolectric.buildActivity(LockMoreSettingAct.class).setup().get();
        act.findViewById(R.id.ll_lock_app).performClick();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TipsLockAppAct.class.getName(), next.getComponent().getClassName());
        // The tips activity is built from the started intent, so it sees the same extras the app
        // would pass.
        TipsLockAppAct tips = Robolectric.buildActivity(TipsLockAppAct.class, next).setup().get();
        assertEquals("锁定应用", ((TextView) tips.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void legacyLockScreenStartsItsService() {
        LockScreenActivity act = Robolectric.buildActivity(LockScreenActivity.class).setup().get();
        // Pressing the full-screen button is expected to start the service, which is read from the
        // shadow's started-service queue.
        act.findViewById(R.id.full_screen_btn).performClick();

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(LockScreenService.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void permissionScreenShowsWhatIsMissing() {
        Context context = RuntimeEnvironment.getApplication();
        // Robolectric allows every app op; usage access is taken away as on a fresh install.
        shadowOf((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName(), AppOpsManager.MODE_IGNORED);
        // The app-op mode is set before the screen is built, so the status row shows it when the
        // screen is created.
        LockPermissionAct act = Robolectric.buildActivity(LockPermissionAct.class).setup().get();
        TextView usage = act.findViewById(R.id.tv_usage_stats);
        assertNotNull(usage);
        // The expected label keeps its exact spacing and brackets.
        assertEquals("使用情况访问  （未开启）", usage.getText().toString());
    }
}
