package com.zz.studyroom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.room.MultiInstanceInvalidationService;
import androidx.startup.InitializationProvider;

import com.zz.studyroom.R;
import com.zz.studyroom.dialog.PolicyDialog;
import com.zz.studyroom.stubserver.StubServer;
import com.zz.studyroom.utils.StudyRoomHelper;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowSigningInfo;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The shell's jobs, each started from MainActivity as the user reaches it. */
@RunWith(RobolectricTestRunner.class)
public class ShellJobsTest {
    static StubServer server = new StubServer();

    @BeforeClass
    public static void startServer() throws Exception {
        server.start(0);
        System.setProperty("studyroom.baseUrl", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.zz.studyroom.androidx-startup");
        // Android binds Room's invalidation service (enableMultiInstanceInvalidation); Robolectric needs it named.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), MultiInstanceInvalidationService.class),
                Robolectric.setupService(MultiInstanceInvalidationService.class).onBind(new Intent()));
        // An installed app has its signing certificate and a connected device a network; Robolectric gives neither.
        SigningInfo signing = ReflectionHelpers.callConstructor(SigningInfo.class);
        ((ShadowSigningInfo) Shadow.extract(signing)).setSignatures(new Signature[] {new Signature("3082")});
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).signingInfo = signing;
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    static MainActivity startMain() {
        StudyRoomHelper.putSettingValue("IS_AGREE_POLICY", true);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Clicks a row of the Mine tab and returns the screen it opens, started. */
    static <T extends Activity> T openFromMine(MainActivity main, int rowId, Class<T> expected) {
        main.findViewById(rowId).performClick();
        Intent next = nextStarted();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String tabTexts(MainActivity main) {
        LinearLayout tabs = main.findViewById(R.id.ll_bottom_tabs);
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < tabs.getChildCount(); i++) texts.append(((TextView) tabs.getChildAt(i)).getText()).append(' ');
        return texts.toString().trim();
    }

    @Test
    public void firstStartShowsPolicyAndAgreeingStoresIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("计划 日历 打卡 专注 自习室 广场 我的", tabTexts(main));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PolicyDialog);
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
        ViewGroup segments = (ViewGroup) ((ViewGroup) night.findViewById(R.id.segment_theme_mode)).getChildAt(1);
        segments.getChildAt(1).performClick();
        assertEquals(1, StudyRoomHelper.getIntSetting("APP_THEME_MODE_TYPE", -1));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void helpPageComesFromTheServer() throws Exception {
        post("admin/put/pages", "{\"pageStrID\":\"setCalRingTips\",\"title\":\"日历提醒铃声\",\"content\":\"#CAL_PAR&<p>打开系统日历设置</p>\"}");
        FaqActivity faq = openFromMine(startMain(), R.id.layout_faq, FaqActivity.class);
        faq.findViewById(R.id.ll_cal_remind_ring).performClick();
        Intent next = nextStarted();
        assertEquals("setCalRingTips", next.getStringExtra("PAGE_STR_ID"));
        PageActivity page = Robolectric.buildActivity(PageActivity.class, next).setup().get();
        TextView title = page.findViewById(R.id.tv_title);
        for (int i = 0; i < 100 && title.getText().length() == 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("日历提醒铃声", title.getText().toString());
    }

    @Test
    public void settingsLogOut() {
        StudyRoomHelper.putSettingValue("USER_ID", "u1");
        SettingAct settings = openFromMine(startMain(), R.id.fl_setting, SettingAct.class);
        settings.findViewById(R.id.rl_logout).performClick();
        assertEquals("", StudyRoomHelper.getStringSetting("USER_ID", ""));
        assertTrue(settings.isFinishing());
    }

    static void post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }
}
