/*
 * Checks the settings accessors and the VIP checks of StudyRoomHelper on Robolectric's application
 * context. Each typed put is read back through its matching getter and also straight from the cal
 * preferences file. After a removal, the getter falls back to the given default. The VIP cases set
 * USER_ID, VIP_LEVEL and VIP_TIME, then read isVip and isPermanentVip.
 */
package com.zz.studyroom.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The settings every screen reads (SharedPreferences file "cal") and the VIP checks that gate the
 * VIP features: VIP_LEVEL 9 is permanent, otherwise VIP_TIME (expiry, epoch millis) must lie ahead.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsAndVipTest {

    @Test
    public void settingsReadBackAsWrittenFromFileCal() {
        StudyRoomHelper.putSettingValue("S_STR", "abc");
        StudyRoomHelper.putSettingValue("S_INT", 7);
        StudyRoomHelper.putSettingValue("S_BOOL", true);
        StudyRoomHelper.putSettingValue("S_LONG", 1700000000000L);
        StudyRoomHelper.putSettingValue("S_FLOAT", 0.25f);

        assertEquals("abc", StudyRoomHelper.getStringSetting("S_STR", ""));
        assertEquals(7, StudyRoomHelper.getIntSetting("S_INT", 0));
        assertTrue(StudyRoomHelper.getBooleanSetting("S_BOOL", false));
        // getLongSetting takes the default first and the key second, unlike the other getters, and
        // its result is compared as a boxed Long.
        assertEquals(Long.valueOf(1700000000000L), StudyRoomHelper.getLongSetting(0L, "S_LONG"));
        // A delta of 0 demands an exact match, which works here because 0.25 is exact in binary
        // floating point.
        assertEquals(0.25f, (Float) StudyRoomHelper.getFloatSetting("S_FLOAT", 0f), 0f);
        // stored where the rest of the app (and its widgets) read them
        Context context = ApplicationProvider.getApplicationContext();
        assertEquals(7, context.getSharedPreferences("cal", 0).getInt("S_INT", 0));

        StudyRoomHelper.removeSetting("S_INT");
        // After the removal the getter yields the caller's default of -1, not the earlier 7.
        assertEquals(-1, StudyRoomHelper.getIntSetting("S_INT", -1));
    }

    @Test
    public void lapsedVipTimeIsNotVip() {
        StudyRoomHelper.putSettingValue("USER_ID", "u1");
        StudyRoomHelper.putSettingValue("VIP_LEVEL", 1);
        // Level 1 with an expiry one minute in the past is not VIP. An expiry one day ahead makes
        // it VIP, but never permanent.
        StudyRoomHelper.putSettingValue("VIP_TIME", System.currentTimeMillis() - 60000L);
        assertFalse(StudyRoomHelper.isVip());
        assertFalse(StudyRoomHelper.isPermanentVip());

        StudyRoomHelper.putSettingValue("VIP_TIME", System.currentTimeMillis() + 86400000L);
        assertTrue(StudyRoomHelper.isVip());
        assertFalse(StudyRoomHelper.isPermanentVip());
    }

    @Test
    public void level9IsPermanentVipOnlyWhenLoggedIn() {
        StudyRoomHelper.putSettingValue("USER_ID", "u1");
        StudyRoomHelper.putSettingValue("VIP_LEVEL", 9);
        // VIP_TIME 0 shows that level 9 does not depend on any expiry.
        StudyRoomHelper.putSettingValue("VIP_TIME", 0L);
        assertTrue(StudyRoomHelper.isVip());
        assertTrue(StudyRoomHelper.isPermanentVip());

        // An empty USER_ID counts as logged out, which turns off even level 9.
        StudyRoomHelper.putSettingValue("USER_ID", "");
        assertFalse(StudyRoomHelper.isVip());
        assertFalse(StudyRoomHelper.isPermanentVip());
    }
}
