/*
 * Robolectric tests drive the app-whitelist screens, the locking service's whitelist dialog and
 * the overlay-permission screen against a fake package manager. Before each test, setUp installs
 * four launchable apps, one of them flagged as a system app. Each test builds an activity or
 * service, clicks its views, and takes the intent started from the shadow application to build the
 * next screen. It then asserts on adapter counts, stored settings, dialogs and started intents.
 * The app lists fill asynchronously, so waitForItems drains the main looper until the expected
 * count appears.
 */
package com.zz.studyroom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zz.studyroom.AppHost;
import com.zz.studyroom.R;
import com.zz.studyroom.service.LockingService;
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

/** The whitelist: picking installed apps by type and search, and opening one during a session. */
@RunWith(RobolectricTestRunner.class)
public class LockWhiteListJobsTest {
    /**
     * A non-static JUnit rule field, so a fresh instance is applied around every single test.
     */
    @Rule public final AppHost host = new AppHost();
    /**
     * Activities here start intents through this same application, so
     * shadowOf(app).getNextStartedActivity() sees them; each call pops the intent it returns.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Both settings are written before any activity is built, so the screens can read them
        // while they set up.
        StudyRoomHelper.putSettingValue("IS_AGREE_POLICY", true);
        StudyRoomHelper.putSettingValue("USER_ID", "u1");
        // Three ordinary apps and one carrying FLAG_SYSTEM; the first listing is expected to hold
        // three rows, and the system type at least one.
        install("com.example.dict", "词典", 0);
        install("com.example.map", "地图", 0);
        install("com.example.note", "笔记", 0);
        install("com.example.settings", "系统设置", ApplicationInfo.FLAG_SYSTEM);
    }

    /** An installed app with a launcher activity. */
    public static void install(String pkg, CharSequence label, int flags) {
        Application app = RuntimeEnvironment.getApplication();
        // The PackageInfo and its ApplicationInfo both carry the package name; the label goes into
        // nonLocalizedLabel, which loadLabel returns as given, spans included, without any
        // resource lookup.
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        shadowOf(app.getPackageManager()).installPackage(info);
        // The launcher activity is named pkg + ".Main", e.g. com.example.map.Main;
        // addActivityIfNotPresent keeps a repeated install of the same package from adding it
        // twice.
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        // Registering the component alone does not make it match a MAIN/LAUNCHER query; this
        // filter is what lets an intent query for launchable apps find it.
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    /**
     * Polls at most 200 rounds of 20 ms, about 4 seconds, idling the main looper each round so
     * posted results reach the adapter; it stops early once an adapter exists with exactly count
     * items, and the final assert reports the real count.
     */
    private static void waitForItems(RecyclerView list, int count) throws InterruptedException {
        for (int i = 0; i < 200 && (list.getAdapter() == null || list.getAdapter().getItemCount() != count); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(count, list.getAdapter().getItemCount());
    }

    @Test
    public void installedAppsAreListedByTypeFoundBySearchAndAdded() throws InterruptedException {
        // The entry screen's setting row starts the manage screen; building it from the captured
        // intent passes along whatever extras that intent carries.
        LockWhiteListAct entry = Robolectric.buildActivity(LockWhiteListAct.class).setup().get();
        entry.findViewById(R.id.layout_setting).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LockWhiteListManageAct.class.getName(), next.getComponent().getClassName());
        LockWhiteListManageAct act = Robolectric.buildActivity(LockWhiteListManageAct.class, next).setup().get();
        RecyclerView list = act.findViewById(R.id.rv_app_list);
        waitForItems(list, 3);

        // Only a lower bound is asserted after switching type, so the test does not pin how many
        // system apps the environment reports.
        act.findViewById(R.id.tv_type_system).performClick();
        assertTrue(list.getAdapter().getItemCount() >= 1);
        ((EditText) act.findViewById(R.id.edit_key_word)).setText("地图");
        // Idling after the text change lets any posted filter refresh run before counting; the
        // keyword must leave exactly one row.
        ShadowLooper.idleMainLooper();
        assertEquals(1, list.getAdapter().getItemCount());

        // Tapping add on the remaining row must put its package into WHITE_LIST_APP_LIST;
        // contains() checks membership without pinning the stored list's format.
        LockSettingsJobsTest.clickRow(list, 0, R.id.tv_add);
        assertTrue(StudyRoomHelper.getStringSetting("WHITE_LIST_APP_LIST", "").contains("com.example.map"));
    }

    @Test
    public void anAppWithAStyledLabelIsListed() throws InterruptedException {
        // Bold span over the first two characters, so the label reaches nonLocalizedLabel as a
        // styled CharSequence rather than a plain String.
        android.text.SpannableString label = new android.text.SpannableString("阅读器");
        label.setSpan(new android.text.style.StyleSpan(android.graphics.Typeface.BOLD), 0, 2, 0);
        install("com.example.reader", label, 0);
        LockWhiteListManageAct act = Robolectric.buildActivity(LockWhiteListManageAct.class).setup().get();
        // Four rows: the three ordinary apps from setUp plus the styled one, which must not be
        // dropped from the listing.
        waitForItems(act.findViewById(R.id.rv_app_list), 4);
    }

    @Test
    public void aWhitelistedAppOpensDuringASessionButOnlyTwoWithoutVip() {
        // Three whitelisted packages stored as a JSON array string; no VIP_TIME is set, so this
        // runs as a non-member.
        StudyRoomHelper.putSettingValue("WHITE_LIST_APP_LIST", "[\"com.example.dict\",\"com.example.map\",\"com.example.note\"]");
        Intent intent = new Intent(app, LockingService.class).putExtra("LOCK_MINUTE", 25).putExtra("COUNT_TYPE", 0);
        // create() and then startCommand(flags 0, startId 1) deliver the intent with its
        // LOCK_MINUTE 25 and COUNT_TYPE 0 extras.
        LockingService service = Robolectric.buildService(LockingService.class, intent).create().startCommand(0, 1).get();
        // Lets anything the service posted during start run before its view binding is clicked.
        ShadowLooper.idleMainLooper();
        service.viewBinding.tvWhiteList.performClick();
        Dialog apps = ShadowDialog.getLatestDialog();
        RecyclerView added = apps.findViewById(R.id.rv_app_added);

        LockSettingsJobsTest.clickRow(added, 0, 0);
        Intent opened = shadowOf(app).getNextStartedActivity();
        // The launch intent may name the app through its component or only through its package;
        // the assertion accepts either form.
        assertEquals("com.example.dict", opened.getComponent() != null ? opened.getComponent().getPackageName() : opened.getPackage());

        // A second opening, because the first launch may have closed the earlier dialog.
        service.viewBinding.tvWhiteList.performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        // The third row, index 2, is beyond the two apps a non-member may open.
        LockSettingsJobsTest.clickRow(again.findViewById(R.id.rv_app_added), 2, 0);
        // The tap must bring up another dialog instead of launching, and no activity may start;
        // the earlier launch was already popped at the first getNextStartedActivity call.
        assertNotSame(again, ShadowDialog.getLatestDialog());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void theUsageGuideOpensFromTheWhitelistAndLeadsToSettings() {
        LockWhiteListManageAct manage = Robolectric.buildActivity(LockWhiteListManageAct.class).setup().get();
        // The permission-tips row on the manage screen is the way into the usage guide.
        manage.findViewById(R.id.ll_permission_tips).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(UsagePermissionActivity.class.getName(), next.getComponent().getClassName());
        UsagePermissionActivity act = Robolectric.buildActivity(UsagePermissionActivity.class, next).setup().get();

        act.findViewById(R.id.ll_tips).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        act.findViewById(R.id.btn_to_setting).performClick();
        // Only checks that some activity started; the settings intent's action is not pinned here.
        assertNotNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void withoutOverlayTheStartOpensThePermissionScreenWhichShowsTheGrant() {
        // Overlay permission is denied before the settings screen is built, so tapping start must
        // send the user to the permission screen.
        ShadowSettings.setCanDrawOverlays(false);
        Robolectric.buildActivity(LockSettingAct.class).setup().get().findViewById(R.id.tv_start).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LockPermissionAct.class.getName(), next.getComponent().getClassName());
        LockPermissionAct act = Robolectric.buildActivity(LockPermissionAct.class, next).setup().get();
        // Exact label, including its two spaces, for the not-granted state.
        assertEquals("悬浮窗  （未开启）", ((TextView) act.findViewById(R.id.tv_float_window)).getText().toString());

        act.findViewById(R.id.btn_to_float_window_settings).performClick();
        // The request is started for a result, so it is recorded on the activity's shadow rather
        // than on the application's.
        Intent settings = shadowOf(act).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        // Granted before receiveResult, so any re-check the result triggers already sees the
        // permission on and the label flips to the granted text.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(act).receiveResult(settings, Activity.RESULT_OK, null);
        assertEquals("悬浮窗  （已开启）", ((TextView) act.findViewById(R.id.tv_float_window)).getText().toString());
    }
}
