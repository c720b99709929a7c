/*
 * Tests the jobs of the app shell started from MainActivity: the first-start policy dialog, night
 * mode, a help page and logging out. startMain stores the policy agreement and then builds
 * MainActivity. openFromMine clicks a row of the Mine tab and checks which activity's intent was
 * started. It then builds that activity from the same intent, because Robolectric records started
 * intents instead of launching them.
 */
package com.zz.studyroom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.zz.studyroom.AppHost;
import com.zz.studyroom.AppServer;
import com.zz.studyroom.R;
import com.zz.studyroom.dialog.PolicyDialog;
import com.zz.studyroom.utils.StudyRoomHelper;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The shell's jobs, each started from MainActivity as the user reaches it. */
@RunWith(RobolectricTestRunner.class)
public class ShellJobsTest {
    @ClassRule public static final AppServer server = new AppServer();
    @Rule public final AppHost host = new AppHost();

    static MainActivity startMain() {
        StudyRoomHelper.putSettingValue("IS_AGREE_POLICY", true);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Clicks a row of the Mine tab and returns the screen it opens, started. */
    static <T extends Activity> T openFromMine(MainActivity main, int rowId, Class<T> expected) {
        main.findViewById(rowId).performClick();
        // The intent is read from the application's shadow, which consumes it, so each started
        // screen can be read once.
        Intent next = nextStarted();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // Building from the recorded intent keeps any extras the row put on it.
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String tabTexts(MainActivity main) {
        LinearLayout tabs = main.findViewById(R.id.ll_bottom_tabs);
        StringBuilder texts = new StringBuilder();
        // Each child of the tab bar is cast to TextView, and their texts are joined with single
        // spaces.
        for (int i = 0; i < tabs.getChildCount(); i++) texts.append(((TextView) tabs.getChildAt(i)).getText()).append(' ');
        return texts.toString().trim();
    }

    @Test
    public void firstStartShowsPolicyAndAgreeingStoresIt() {
        // Built without startMain, so no agreement is stored and the policy dialog shows.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("计划 日历 打卡 专注 自习室 广场 我的", tabTexts(main));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PolicyDialog);
        // Confirming before the agree row is ticked stores nothing.
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertFalse(StudyRoomHelper.getBooleanSetting("IS_AGREE_POLICY", false));
        dialog.findViewById(R.id.ll_is_agree_policy).performClick();
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertTrue(StudyRoomHelper.getBooleanSetting("IS_AGREE_POLICY", false));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void nightModeCanBeSwitchedToDark() {
        NightModeSettingAct night = openFromMine(startMain(), R.id.layout_night_mode, NightModeSettingAct.class);
        // As in the other segment controls, child 1 of the second child is the second segment,
        // which stores theme mode 1 and switches to night mode.
        ViewGroup segments = (ViewGroup) ((ViewGroup) night.findViewById(R.id.segment_theme_mode)).getChildAt(1);
        segments.getChildAt(1).performClick();
        assertEquals(1, StudyRoomHelper.getIntSetting("APP_THEME_MODE_TYPE", -1));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void helpPageComesFromTheServer() throws Exception {
        // The page is put on the server under the id that the FAQ row sends as PAGE_STR_ID.
        server.post("admin/put/pages", "{\"pageStrID\":\"setCalRingTips\",\"title\":\"日历提醒铃声\",\"content\":\"#CAL_PAR&<p>打开系统日历设置</p>\"}");
        FaqActivity faq = openFromMine(startMain(), R.id.layout_faq, FaqActivity.class);
        faq.findViewById(R.id.ll_cal_remind_ring).performClick();
        Intent next = nextStarted();
        assertEquals("setCalRingTips", next.getStringExtra("PAGE_STR_ID"));
        PageActivity page = Robolectric.buildActivity(PageActivity.class, next).setup().get();
        TextView title = page.findViewById(R.id.tv_title);
        // Polls up to 100 times with a 50 ms wait each, about five seconds, running the main
        // looper so the page's answer can be shown.
        for (int i = 0; i < 100 && title.getText().length() == 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("日历提醒铃声", title.getText().toString());
    }

    @Test
    public void settingsLogOut() {
        // A logged-in user is stored first, so clearing it can be seen.
        StudyRoomHelper.putSettingValue("USER_ID", "u1");
        SettingAct settings = openFromMine(startMain(), R.id.fl_setting, SettingAct.class);
        settings.findViewById(R.id.rl_logout).performClick();
        // Logging out empties USER_ID and finishes the settings screen.
        assertEquals("", StudyRoomHelper.getStringSetting("USER_ID", ""));
        assertTrue(settings.isFinishing());
    }
}
