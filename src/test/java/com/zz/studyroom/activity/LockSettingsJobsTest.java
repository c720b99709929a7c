/*
 * Robolectric tests for LockMoreSettingAct: they tap its rows, switches and dialog lists and then
 * check the stored settings, the labels and any started screens. Every test runs as logged-in user
 * u1 with the policy agreed. clickText and clickRow are public static helpers that other test
 * classes reuse. Each one measures and lays out a RecyclerView so its rows exist before the tap.
 */
package com.zz.studyroom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.suke.widget.SwitchButton;
import com.zz.studyroom.AppHost;
import com.zz.studyroom.R;
import com.zz.studyroom.utils.StudyRoomHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** The focus lock's more-settings screen: finish reminders, window settings and the pause tips. */
@RunWith(RobolectricTestRunner.class)
public class LockSettingsJobsTest {
    @Rule public final AppHost host = new AppHost();

    @Before
    public void setUp() {
        StudyRoomHelper.putSettingValue("IS_AGREE_POLICY", true);
        StudyRoomHelper.putSettingValue("USER_ID", "u1");
    }

    /**
     * Builds and sets up a fresh settings activity on every call.
     */
    private static LockMoreSettingAct open() {
        return Robolectric.buildActivity(LockMoreSettingAct.class).setup().get();
    }

    /** Clicks the clickable row that shows the text. */
    public static void clickText(View root, String text) {
        // A RecyclerView binds no rows until it is laid out, so it is given an exact size of 720 ×
        // 4000 px first.
        if (root instanceof RecyclerView) {
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 4000);
        }
        ArrayList<View> found = new ArrayList<>();
        // Matching follows View.findViewsWithText, which looks for the text case-insensitively.
        // Only the first match is used, and the lookup throws if nothing matches.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View v = found.get(0);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    /** Clicks a view of the list's row (the row itself for 0), as the user taps it. */
    public static void clickRow(RecyclerView list, int position, int viewId) {
        // Laid out at 720 × 4000 px, so the row at position must fall within that height to have a
        // view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (viewId == 0 ? row : row.findViewById(viewId)).performClick();
    }

    /**
     * Takes the next started activity from the application's queue, so each started activity is
     * read once.
     */
    private static Intent nextActivity() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void vibrationFloatingTimerKeepOnAndLandscapeAreStored() {
        LockMoreSettingAct act = open();
        // The fallbacks in the checks below are the opposite of the expected values, so a setting
        // that was never stored fails.
        clickText(act.findViewById(R.id.segment_vibrator), "关闭震动");
        ((SwitchButton) act.findViewById(R.id.sw_show_timer_window)).toggle(false);
        ((SwitchButton) act.findViewById(R.id.sw_keep_screen_on)).toggle(false);
        ((SwitchButton) act.findViewById(R.id.sw_screen_orientation_land)).toggle(false);

        assertEquals("VIBRATOR_CLOSE", StudyRoomHelper.getStringSetting("FINISH_REMIND_VIBRATOR_TYPE", ""));
        assertFalse(StudyRoomHelper.getBooleanSetting("IS_SHOW_TIMER_WINDOW", true));
        assertFalse(StudyRoomHelper.getBooleanSetting("LOCKING_KEEP_SCREEN_ON", true));
        assertTrue(StudyRoomHelper.getBooleanSetting("LOCKING_SCREEN_ORIENTATION_LAND", false));
    }

    @Test
    public void aVipPicksTheFinishBell() {
        // VIP_TIME one day ahead makes the user a VIP, so the bell choice is accepted.
        StudyRoomHelper.putSettingValue("VIP_TIME", System.currentTimeMillis() + 86_400_000L);
        LockMoreSettingAct act = open();
        act.findViewById(R.id.ll_bell_select).performClick();
        clickText(ShadowDialog.getLatestDialog().findViewById(R.id.rv_bell), "石头掉落");

        // Picking the row labelled 石头掉落 stores its raw resource id and shows the name with its
        // length, 石头掉落 1秒.
        assertEquals(R.raw.stone_falling_1sec, StudyRoomHelper.getIntSetting("LOCK_FINISHED_BELL_RES_ID", 0));
        assertEquals("石头掉落 1秒", ((TextView) act.findViewById(R.id.tv_bell_name)).getText().toString());
    }

    @Test
    public void withoutVipTheBellStaysTheDefaultAndVipIsOffered() {
        LockMoreSettingAct act = open();
        act.findViewById(R.id.ll_bell_select).performClick();
        Dialog bells = ShadowDialog.getLatestDialog();
        clickText(bells.findViewById(R.id.rv_bell), "石头掉落");

        // Without VIP, the charge screen opens, the bell list closes and the bell name stays at
        // its default. That fallback equals the expected value, so a missing key also passes.
        assertEquals(VipChargeActivity.class.getName(), nextActivity().getComponent().getClassName());
        assertEquals("默认", StudyRoomHelper.getStringSetting("LOCK_FINISHED_BELL_NAME", "默认"));
        assertFalse(bells.isShowing());
    }

    @Test
    public void theBellCanUseTheRingVolume() {
        LockMoreSettingAct act = open();
        act.findViewById(R.id.ll_bell_type).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_ring).performClick();

        // The ring row stores RING as the bell type and updates the type label on the settings
        // screen.
        assertEquals("RING", StudyRoomHelper.getStringSetting("LOCK_FINISHED_BELL_TYPE", ""));
        assertEquals("电话铃声音量", ((TextView) act.findViewById(R.id.tv_bell_type)).getText().toString());
    }

    @Test
    public void pauseTipsOpenFromTheSettings() {
        open().findViewById(R.id.ll_tips_pause).performClick();
        Intent next = nextActivity();
        assertEquals(TipsLockPauseAct.class.getName(), next.getComponent().getClassName());
        TipsLockPauseAct tips = Robolectric.buildActivity(TipsLockPauseAct.class, next).setup().get();
        assertEquals("暂停计时", ((TextView) tips.findViewById(R.id.tv_title)).getText().toString());
    }
}
