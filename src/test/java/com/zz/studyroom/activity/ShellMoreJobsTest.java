/*
 * Robolectric tests that drive the app's screens outward from MainActivity. Each test clicks a
 * control and takes the Intent that the click recorded on the shadow application. It then builds
 * the activity from that Intent and carries on from there. The AppServer class rule is shared by
 * every test, and settings written through StudyRoomHelper before startMain set the starting
 * state. The two open overloads chain one screen to the next, and findWebView finds a page inside
 * a view tree.
 */
package com.zz.studyroom.activity;

import static com.zz.studyroom.AppHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.widget.NumberWheelLayout;

import com.zz.studyroom.AppHost;
import com.zz.studyroom.AppServer;
import com.zz.studyroom.R;
import com.zz.studyroom.db.TargetDao;
import com.zz.studyroom.dialog.VersionFeatureSheetDialog;
import com.zz.studyroom.fragment.PageFragment;
import com.zz.studyroom.fragment.PermissionHuaweiFragment;
import com.zz.studyroom.utils.AppUtil;
import com.zz.studyroom.utils.StudyRoomHelper;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** More shell jobs, each started from MainActivity or the entry Android calls. */
@RunWith(RobolectricTestRunner.class)
public class ShellMoreJobsTest {
    /**
     * One AppServer serves the whole class; tests that need server data post it here before they
     * build the screen that reads it.
     */
    @ClassRule public static final AppServer server = new AppServer();
    @Rule public final AppHost host = new AppHost();

    /**
     * IS_AGREE_POLICY is written before the build, so MainActivity is created with the policy
     * already agreed; setup() takes it through create, start and resume in one call.
     */
    static ActivityController<MainActivity> startMain() {
        StudyRoomHelper.putSettingValue("IS_AGREE_POLICY", true);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /**
     * Each call consumes one recorded Intent, so a second call for the same click returns a later
     * Intent or null.
     */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void startFetchesBothConfigurations() throws Exception {
        startMain();
        // Both settings must be non-empty because the two configurations are stored separately;
        // the assertions below only look for a marker word in each stored string.
        waitUntil(() -> !StudyRoomHelper.getStringSetting("CONFIG_VIP_CHARGE", "").isEmpty()
                && !StudyRoomHelper.getStringSetting("CONFIG_TRIAL_VIP", "").isEmpty());
        assertEquals(true, StudyRoomHelper.getStringSetting("CONFIG_VIP_CHARGE", "").contains("foreverFlag"));
        assertEquals(true, StudyRoomHelper.getStringSetting("CONFIG_TRIAL_VIP", "").contains("huawei"));
    }

    @Test
    public void vipChoosesTheBottomTabs() {
        StudyRoomHelper.putSettingValue("USER_ID", "u1");
        // VIP_TIME is set 86,400,000 ms (one day) ahead of now, so the membership is still current
        // while the test runs.
        StudyRoomHelper.putSettingValue("VIP_TIME", System.currentTimeMillis() + 86_400_000L);
        ActivityController<MainActivity> main = startMain();
        main.get().findViewById(R.id.ll_to_custom).performClick();
        // Main is paused and stopped here so that restart().resume() below runs its
        // return-to-foreground callbacks before the tab texts are read.
        main.pause().stop();
        // DiyTabAct is built from the exact Intent MainActivity started, so any extras on it are
        // kept.
        ActivityController<DiyTabAct> diy = Robolectric.buildActivity(DiyTabAct.class, nextStarted()).setup();
        diy.get().findViewById(R.id.ll_post).performClick();
        diy.pause().stop();
        // Runs the main-looper work posted during pause and stop, so it has finished before the
        // setting is read.
        ShadowLooper.idleMainLooper();
        // The default of true means a missing key also fails, so the post tab must be switched off
        // explicitly.
        assertEquals(false, StudyRoomHelper.getBooleanSetting("BOTTOM_TAB_IS_SHOW_POST", true));
        main.restart().resume();
        // The expected tab list has no post entry, which matches the switched-off setting.
        assertEquals("计划 日历 打卡 专注 自习室 我的", ShellJobsTest.tabTexts(main.get()));
    }

    @Test
    public void withoutVipTheChosenBottomTabsComeBack() {
        StudyRoomHelper.putSettingValue("USER_ID", "u1");
        ActivityController<MainActivity> main = startMain();
        main.get().findViewById(R.id.ll_to_custom).performClick();
        ActivityController<DiyTabAct> diy = Robolectric.buildActivity(DiyTabAct.class, nextStarted()).setup();
        // Without VIP_TIME the vip card is visible, and the click below must leave
        // BOTTOM_TAB_IS_SHOW_POST at true; the default of false makes a missing key fail.
        assertEquals(View.VISIBLE, diy.get().findViewById(R.id.vip_card).getVisibility());
        diy.get().findViewById(R.id.ll_post).performClick();
        diy.pause().stop();
        assertTrue(StudyRoomHelper.getBooleanSetting("BOTTOM_TAB_IS_SHOW_POST", false));
    }

    /**
     * Clicks viewId in from and asserts that the next started Intent names expected by class name.
     * It then builds and sets up that activity from the Intent, so a click that opens some other
     * screen fails here.
     */
    static <T extends Activity> T open(Activity from, int viewId, Class<T> expected) {
        from.findViewById(viewId).performClick();
        Intent next = nextStarted();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    @Test
    public void theNightScheduleStartsWhenChosen() {
        NightModeSettingAct night = open(startMain().get(), R.id.layout_night_mode, NightModeSettingAct.class);
        ((ViewGroup) ((ViewGroup) night.findViewById(R.id.segment_theme_mode)).getChildAt(1)).getChildAt(2).performClick();
        night.findViewById(R.id.layout_start_hour).performClick();
        // Idling lets the dialog's show run before ShadowDialog is asked for the latest dialog.
        ShadowLooper.idleMainLooper();
        Dialog time = ShadowDialog.getLatestDialog();
        NumberWheelLayout hours = time.findViewById(R.id.wheel_hour);
        // the user drags the hour wheel up by one row, from 22 to 23
        NumberPicker wheel = hours.getWheelView();
        // The scroll distance is exactly one element height, read from the private
        // mSelectorElementHeight field, so the selection moves one row (22 to 23) instead of
        // stopping between rows.
        wheel.scrollBy(0, -(int) ReflectionHelpers.getField(wheel, "mSelectorElementHeight"));
        time.findViewById(R.id.tv_confirm).performClick();
        // The start time is stored in minutes of the day, 23 * 60 = 1380; the default of -1 makes
        // a missing value fail.
        assertEquals(23 * 60, StudyRoomHelper.getIntSetting("APP_THEME_NIGHT_START_MINUTE_OF_DAY", -1));
        assertEquals("深色模式时间：23:00 - 次日 07:00", ((TextView) night.findViewById(R.id.tv_schedule_summary)).getText().toString());
    }

    @Test
    public void theNotificationGuideOpensTheSystemSettings() {
        FaqActivity faq = open(startMain().get(), R.id.layout_faq, FaqActivity.class);
        NotifyPermissionActivity notify = open(faq, R.id.ll_notify_permission, NotifyPermissionActivity.class);
        notify.findViewById(R.id.btn_to_notify).performClick();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, nextStarted().getAction());
    }

    @Test
    public void aHuaweiPhoneGetsTheHuaweiPermissionGuide() {
        // The manufacturer is set before any activity is built, so the screens below read it when
        // they are created.
        ShadowBuild.setManufacturer("HUAWEI");
        FaqActivity faq = open(startMain().get(), R.id.layout_faq, FaqActivity.class);
        SettingTipsActivity tips = open(faq, R.id.ll_go_settings, SettingTipsActivity.class);
        assertTrue(tips.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof PermissionHuaweiFragment);
    }

    @Test
    public void aboutShowsTheVersion() {
        AboutActivity about = open(startMain().get(), R.id.layout_about, AboutActivity.class);
        // The expected text is built from the same activity's version name, so the assertion holds
        // for any version.
        assertEquals("自习室 v" + AppUtil.getVersionName(about), ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
    }

    @Test
    public void thePrivacyPolicyOpensInTheWebPage() {
        SettingAct settings = open(startMain().get(), R.id.fl_setting, SettingAct.class);
        WebAct web = open(settings, R.id.layout_privacy_policy, WebAct.class);
        assertEquals("隐私保护协议", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        // The WebView is found by walking the decor view, so its id and its depth in the layout do
        // not matter.
        WebView page = findWebView(web.getWindow().getDecorView());
        assertEquals("https://www.app.example/#/studyRoomPrivacy", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void theTargetRowAddsATargetThatATurnOfThePhoneStoresOnceAndTheDeleteIconDrops() {
        SettingAct settings = open(startMain().get(), R.id.fl_setting, SettingAct.class);
        settings.findViewById(R.id.layout_target).performClick();
        Intent next = nextStarted();
        assertEquals(TargetActivity.class.getName(), next.getComponent().getClassName());
        // recreate() runs the configuration-change cycle of save state, destroy and create again.
        // The typed title must survive that cycle, and only one target may be stored across both
        // instances.
        ActivityController<TargetActivity> target = Robolectric.buildActivity(TargetActivity.class, next).setup();
        ((EditText) target.get().findViewById(R.id.edit_target_title)).setText("每天背50个单词");
        target.recreate(); // the phone is turned: the screen is made again and keeps the typed title
        // The target is stored when the recreated screen finishes through pause, stop and destroy;
        // no save control is clicked.
        target.pause().stop().destroy();
        // A count of 1 shows that the recreate did not store a second copy.
        assertEquals(1, TargetDao.getInstance(settings).getTargetCount());
        assertEquals("每天背50个单词", TargetDao.getInstance(settings).getAllTargetBean().get(0).getTitleStr());
        // a second one is typed, then thrown away with the delete icon
        settings.findViewById(R.id.layout_target).performClick();
        ActivityController<TargetActivity> discarded = Robolectric.buildActivity(TargetActivity.class, nextStarted()).setup();
        ((EditText) discarded.get().findViewById(R.id.edit_target_title)).setText("不要了");
        // The delete icon must finish the screen, and after destroy the count must still be 1, so
        // the discarded title never reaches the database.
        discarded.get().findViewById(R.id.iv_option).performClick();
        assertTrue(discarded.get().isFinishing());
        discarded.pause().stop().destroy();
        assertEquals(1, TargetDao.getInstance(settings).getTargetCount());
    }

    /**
     * Depth-first search that checks the view before its children and returns the first WebView in
     * child order, or null if the tree has none.
     */
    static WebView findWebView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = findWebView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    @Test
    public void aHelpPageImageOpensInThePhotoViewer() throws Exception {
        // The page is posted before the activity is opened; its content holds one image entry with
        // a URL and a size, which should give a single image in the fragment.
        server.post("admin/put/pages", "{\"pageStrID\":\"widgetAdd\",\"title\":\"添加小部件\","
                + "\"content\":\"#CAL_IMG&http://img.example/a.png{\\\"height\\\":733,\\\"width\\\":1180}\"}");
        PageActivity page = open(startMain().get(), R.id.layout_tips_add_widget, PageActivity.class);
        // get(0) takes the first attached fragment, which the cast requires to be a PageFragment.
        PageFragment fragment = (PageFragment) page.getSupportFragmentManager().getFragments().get(0);
        // imageUrls is filled only after the content has loaded, so the image view is not looked
        // up until then.
        waitUntil(() -> !fragment.imageUrls.isEmpty());
        // The image is taken as the last child of contentLayout.
        View image = fragment.contentLayout.getChildAt(fragment.contentLayout.getChildCount() - 1);
        // The image has no id to look up, so the overload that clicks a given view is used, and
        // View.NO_ID fills the unread id slot.
        PhotoViewActivity photo = open(page, View.NO_ID, PhotoViewActivity.class, image);
        // "1/1" means the first of one image.
        assertEquals("1/1", ((TextView) photo.findViewById(R.id.tv_current_position)).getText().toString());
    }

    /**
     * Works like the id-based open but clicks the given view; the int argument is never read.
     */
    static <T extends Activity> T open(Activity from, int unused, Class<T> expected, View clicked) {
        clicked.performClick();
        Intent next = nextStarted();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    @Test
    public void theVersionFeaturesShowOnceAsked() {
        MainActivity main = startMain().get();
        main.findViewById(R.id.tv_version_feature).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof VersionFeatureSheetDialog);
        assertEquals("v" + AppUtil.getVersionName(main), ((TextView) sheet.findViewById(R.id.tv_version)).getText().toString());
        sheet.findViewById(R.id.btn_i_know).performClick();
        assertFalse(sheet.isShowing());
        // After the sheet is dismissed, the version-feature entry on MainActivity is GONE, so it
        // is not offered again.
        assertEquals(View.GONE, main.findViewById(R.id.tv_version_feature).getVisibility());
    }
}
