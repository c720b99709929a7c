package com.zz.studyroom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.zz.studyroom.R;
import com.zz.studyroom.service.LockScreenService;
import com.zz.studyroom.utils.StudyRoomHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Focus lock screens (issue 11) started the way the app starts them, pending until they are in the
 * build: the lock-app tips from the lock settings, the legacy full-screen lock, and the
 * permission screen's status rows.
 */
@RunWith(RobolectricTestRunner.class)
public class LockScreensTest {

    @Before
    public void setUp() {
        StudyRoomHelper.putSettingValue("IS_AGREE_POLICY", true);
    }

    @Test
    public void lockAppTipsOpenFromTheLockSettings() {
        LockMoreSettingAct act = Robolectric.buildActivity(LockMoreSettingAct.class).setup().get();
        act.findViewById(R.id.ll_lock_app).performClick();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TipsLockAppAct.class.getName(), next.getComponent().getClassName());
        TipsLockAppAct tips = Robolectric.buildActivity(TipsLockAppAct.class, next).setup().get();
        assertEquals("锁定应用", ((TextView) tips.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void legacyLockScreenStartsItsService() {
        LockScreenActivity act = Robolectric.buildActivity(LockScreenActivity.class).setup().get();
        act.findViewById(R.id.full_screen_btn).performClick();

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(LockScreenService.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void permissionScreenShowsWhatIsMissing() {
        LockPermissionAct act = Robolectric.buildActivity(LockPermissionAct.class).setup().get();
        TextView usage = act.findViewById(R.id.tv_usage_stats);
        assertNotNull(usage);
        assertEquals("使用情况访问  （未开启）", usage.getText().toString());
    }
}
