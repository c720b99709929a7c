/*
 * Robolectric tests that drive the focus-lock screens the way a user would. Each test builds an
 * activity, clicks, types or touches its views, and idles the main looper so posted work runs. It
 * then checks views, toasts, started intents, stored settings, the server's uploads or the local
 * database. One AppServer is shared by the whole class, and setUp logs in as u1 before every test.
 * Helpers build a timestamp inside the current month, find a child fragment of the lock tab, and
 * open the white-list manager with three installed apps.
 */
package com.zz.studyroom.activity;

import static com.zz.studyroom.AppHost.waitUntil;
import static com.zz.studyroom.activity.PostDetailKindsMoreJobsTest.pickInGallery;
import static com.zz.studyroom.activity.PostDetailKindsMoreJobsTest.picture;
import static com.zz.studyroom.fragment.LockRecordJobsTest.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.suke.widget.SwitchButton;
import com.zz.studyroom.AppHost;
import com.zz.studyroom.AppServer;
import com.zz.studyroom.R;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.fragment.LockFragment;
import com.zz.studyroom.fragment.LockRecordsFragment;
import com.zz.studyroom.utils.StudyRoomHelper;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * The focus-lock screens' jobs that reach shared dispatcher kinds: background settings (SharedClickListener 14), the
 * collection upload (CallbackAdapter 4, TypedApiCallback 8), the poster's pull to refresh (CallbackAdapter 18), the
 * white list's search key and removal (EditorActionDispatcher 1, ActionDispatcher 6), the month totals (ListOrderComparator 11),
 * timing without locking (MinuteSelectListener 2), forbid-to-quit (listener.CheckedChangeListener 7) and the
 * lock tab's seek bar (OnTouchDispatcher 0).
 */
@RunWith(RobolectricTestRunner.class)
public class LockKindsJobsTest {
    /**
     * A class rule, so a single server instance serves every test here; tests read its uploads
     * through post and open its image host through imageHost.
     */
    @ClassRule public static final AppServer server = new AppServer();
    /**
     * Per-test rule; its static helpers waitUntil and pullDown are used by the tests below.
     */
    @Rule public final AppHost host = new AppHost();
    /**
     * The application whose shadow records started activities and receives granted permissions.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before each test. The policy setting is stored before the login, so every test starts
     * as user u1, the user whose records the tests store.
     */
    @Before
    public void setUp() throws Exception {
        StudyRoomHelper.putSettingValue("IS_AGREE_POLICY", true);
        server.logIn("u1", "t1", "");
    }

    /**
     * Returns epoch millis for the given day of the current month at the given hour, with minutes,
     * seconds and millis zeroed, in the default time zone. For example, day 1 and hour 14 give the
     * first of this month at 14:00:00.000. Calendar is lenient by default, so a day past the
     * month's end rolls into the next month.
     */
    private static long dayOfThisMonth(int day, int hour) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, day);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /**
     * Idles the main looper so pending fragment transactions commit. It then scans the child
     * fragments of the activity's first top-level fragment and returns the first one that is an
     * instance of type. If none matches, it throws AssertionError naming the type. The top-level
     * fragment must already exist, or get(0) fails.
     */
    private static <T extends Fragment> T page(TabLockActivity act, Class<T> type) {
        ShadowLooper.idleMainLooper();
        for (Fragment f : act.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    // Job: the background settings, opened from the dial dialog, are left with their back arrow.
    @Test
    public void theBackgroundSettingsCloseWithTheirBackArrow() {
        // The background row opens the dial dialog, and its settings entry only starts an
        // activity. The started intent is therefore taken from the shadow and built into
        // LockBgSettingAct here.
        LockSettingAct lock = Robolectric.buildActivity(LockSettingAct.class).setup().get();
        lock.findViewById(R.id.layout_bg).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_to_settings).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        LockBgSettingAct act = Robolectric.buildActivity(LockBgSettingAct.class, next).setup().get();

        // isFinishing is true only once finish has been called, so it shows the back arrow closed
        // the screen.
        act.findViewById(R.id.iv_back).performClick();
        assertTrue(act.isFinishing());
    }

    // Job: a VIP picks a picture for the collection; it is compressed, uploaded with the server's token and collected.
    @Test
    public void aVipUploadsAPictureIntoTheCollection() throws Exception {
        // A VIP_TIME one day (86,400,000 ms) ahead makes the user a VIP for this test.
        StudyRoomHelper.putSettingValue("VIP_TIME", System.currentTimeMillis() + 86_400_000L);
        // Both the newer media permission and the older storage permission are granted, so
        // whichever one the running SDK level checks is already held.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_EXTERNAL_STORAGE");
        LockBgCollectListAct act = Robolectric.buildActivity(LockBgCollectListAct.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the device has been up longer than the picker's double-tap guard
        act.findViewById(R.id.tv_upload_lock_bg).performClick();
        // Only the picker's start is checked here; the chosen picture is then delivered by
        // pickInGallery rather than through that activity.
        assertEquals(com.luck.picture.lib.basic.PictureSelectorSupporterActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Try-with-resources closes the image host even when waitUntil fails.
        try (AutoCloseable imageHost = server.imageHost()) {
            pickInGallery(picture("sea.png"));
            RecyclerView list = act.findViewById(R.id.rv_collect_list);
            // Polls until the collection list holds one row, because the upload's result arrives
            // asynchronously.
            waitUntil(() -> list.getAdapter().getItemCount() == 1);
        }
        assertEquals("已加入收藏", ShadowToast.getTextOfLatestToast());
        // After a successful collect, act.collectHelper must no longer report showing.
        assertFalse(act.collectHelper.isShowing());
        // Reads the key the server stored for the first upload, at data[0].key. The URL saved in
        // the local collection table must equal that key.
        String uploaded = com.google.gson.JsonParser.parseString(server.post("admin/get/uploads", "{}"))
                .getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject().get("key").getAsString();
        assertEquals(uploaded, AppDatabase.getInstance(app).lockBgCollectDao().getAllCollect().get(0).getUrl());
    }

    // Job: pulling the statistics poster down shows records stored meanwhile, and the spinner stops.
    @Test
    public void pullingThePosterDownShowsRecordsStoredMeanwhile() {
        // The statistics poster is reached from the records fragment inside the lock tab. Its
        // share button only starts ShareLockRecordsAct, so the activity is built from that intent.
        LockRecordsFragment timeline = page(Robolectric.buildActivity(TabLockActivity.class).setup().get(), LockRecordsFragment.class);
        timeline.getView().findViewById(R.id.tv_to_share_stat).performClick();
        Intent next = shadowOf(timeline.getActivity()).getNextStartedActivity();
        // visible() attaches the window, so the SwipeRefreshLayout is laid out and can be pulled.
        ShareLockRecordsAct act = Robolectric.buildActivity(ShareLockRecordsAct.class, next).setup().visible().get();
        TextView hours = act.findViewById(R.id.tv_date_lock_hour);
        // Guards against a false pass: the hours must not already read 1, so a later 1 can only
        // come from the refresh.
        assertFalse("1".contentEquals(hours.getText()));
        // 75 minutes is 1 h 15 min, so after the refresh the hour field should read 1. The record
        // is stored after the poster has loaded.
        record("u1", "高数", dayOfThisMonth(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), 9), 75); // today

        SwipeRefreshLayout refresh = act.findViewById(R.id.layout_refresh);
        // pullDown fires the refresh; the hours must then be updated and the spinner stopped.
        AppHost.pullDown(refresh);
        assertEquals("1", hours.getText().toString());
        assertFalse(refresh.isRefreshing());
    }

    /**
     * Installs three apps through LockWhiteListJobsTest.install before the manager is created,
     * then waits until its app list shows all three, since that list fills asynchronously. A white
     * list a test stores beforehand is in place when the activity is created.
     */
    private LockWhiteListManageAct openWhiteListManager() throws InterruptedException {
        LockWhiteListJobsTest.install("com.example.dict", "词典", 0);
        LockWhiteListJobsTest.install("com.example.map", "地图", 0);
        LockWhiteListJobsTest.install("com.example.note", "笔记", 0);
        LockWhiteListManageAct act = Robolectric.buildActivity(LockWhiteListManageAct.class).setup().get();
        RecyclerView list = act.findViewById(R.id.rv_app_list);
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        return act;
    }

    // Job: the keyboard's search key filters the installed apps by the keyword and puts the keyboard away.
    @Test
    public void theSearchKeyFiltersTheAppsAndHidesTheKeyboard() throws Exception {
        LockWhiteListManageAct act = openWhiteListManager();
        EditText keyword = act.findViewById(R.id.edit_key_word);
        // Focus and the soft keyboard are brought up first, so the later check proves the search
        // key hid the keyboard.
        InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
        keyword.requestFocus();
        imm.showSoftInput(keyword, 0);
        keyword.setText("笔记");

        // Calls the edit text's editor-action handling with the search action, as the keyboard's
        // search key would.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertFalse(shadowOf(imm).isSoftInputVisible());
        RecyclerView list = act.findViewById(R.id.rv_app_list);
        // Of the three installed apps only the one labelled 笔记 matches the keyword, so one row is
        // left.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    // Job: an app is taken off the white list with its remove button.
    @Test
    public void anAppIsTakenOffTheWhiteList() throws Exception {
        // The white list is stored as a JSON array of package names before the manager opens;
        // rv_app_added then shows those two apps.
        StudyRoomHelper.putSettingValue("WHITE_LIST_APP_LIST", "[\"com.example.dict\",\"com.example.map\"]");
        LockWhiteListManageAct act = openWhiteListManager();
        RecyclerView added = act.findViewById(R.id.rv_app_added);
        assertEquals(2, added.getAdapter().getItemCount());

        // Taps the remove button of row 0, the dict package.
        LockSettingsJobsTest.clickRow(added, 0, R.id.tv_remove);
        assertEquals(1, added.getAdapter().getItemCount());
        // Spaces are stripped so the comparison does not depend on how the list is serialized;
        // only the map package remains.
        assertEquals("[\"com.example.map\"]", StudyRoomHelper.getStringSetting("WHITE_LIST_APP_LIST", "").replace(" ", ""));
    }

    // Job: the records page totals the month by days: two days with records count as two.
    @Test
    public void theMonthTotalsCountTheDaysWithRecords() {
        // Day 2 has 60 minutes and day 1 has 45 + 30 = 75, which makes 135 minutes, or 2 h 15 min.
        // Two distinct days hold records, so the expected values are days 2, hours 2 and minutes
        // 15.
        record("u1", "高数", dayOfThisMonth(2, 9), 60);
        record("u1", "高数", dayOfThisMonth(1, 9), 45);
        record("u1", "高数", dayOfThisMonth(1, 14), 30);
        // Records are stored before the tab is built, so the fragment finds them when it is
        // created.
        LockRecordsFragment timeline = page(Robolectric.buildActivity(TabLockActivity.class).setup().get(), LockRecordsFragment.class);
        View root = timeline.getView();
        assertEquals("2", ((TextView) root.findViewById(R.id.tv_lock_days)).getText().toString());
        assertEquals("2", ((TextView) root.findViewById(R.id.tv_lock_hour)).getText().toString());
        assertEquals("15", ((TextView) root.findViewById(R.id.tv_lock_minute)).getText().toString());
    }

    // Job: timing without locking the phone is switched on in the lock tab's mode sheet, by VIPs only.
    @Test
    public void timingWithoutLockingIsForVipsOnly() {
        TabLockActivity tab = Robolectric.buildActivity(TabLockActivity.class).setup().get();
        // The forbid-quit row opens the mode sheet that holds the no-lock switch.
        tab.findViewById(R.id.ll_forbid_quit).performClick();
        SwitchButton noLock = ShadowDialog.getLatestDialog().findViewById(R.id.sw_no_lock);
        // toggle(false) flips the switch without animation; the idle after it lets the switch's
        // listener work finish.
        noLock.toggle(false);
        ShadowLooper.idleMainLooper();
        // Without VIP, the charge screen opens, the switch falls back to off and NO_LOCK stays
        // false.
        assertEquals(VipChargeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertFalse(noLock.isChecked());
        assertFalse(StudyRoomHelper.getBooleanSetting("NO_LOCK", false));

        // Once VIP_TIME lies in the future, the same toggle stores NO_LOCK as true. The tab's
        // label, including its trailing space, then reads 只计时.
        StudyRoomHelper.putSettingValue("VIP_TIME", System.currentTimeMillis() + 86_400_000L);
        noLock.toggle(false);
        ShadowLooper.idleMainLooper();
        assertTrue(StudyRoomHelper.getBooleanSetting("NO_LOCK", false));
        assertEquals("只计时 ", ((TextView) tab.findViewById(R.id.tv_forbid_quit)).getText().toString());
    }

    // Job: forbid-to-quit is switched on on the start screen; the lock tab shows it.
    @Test
    public void forbidToQuitSwitchedOnTheStartScreenShowsOnTheLockTab() {
        // The tab is built before the start screen, so it already exists when the setting changes.
        // Its label therefore shows that it reacts to a change made on another screen.
        TabLockActivity tab = Robolectric.buildActivity(TabLockActivity.class).setup().get();
        LockSettingAct start = Robolectric.buildActivity(LockSettingAct.class).setup().get();
        ((SwitchButton) start.findViewById(R.id.sb_forbid_to_quit)).toggle(false);
        ShadowLooper.idleMainLooper();
        assertTrue(StudyRoomHelper.getBooleanSetting("FORBID_TO_QUIT", false));
        assertEquals("学霸 ON", ((TextView) tab.findViewById(R.id.tv_forbid_quit)).getText().toString());
    }

    // Job: while the length seek bar is held, the lock tabs don't page; released, they page again.
    @Test
    public void holdingTheSeekBarKeepsTheTabsFromPaging() {
        // visible() lays out the views, so the dispatched touch events reach the seek bar and the
        // pager.
        TabLockActivity tab = Robolectric.buildActivity(TabLockActivity.class).setup().visible().get();
        LockFragment lock = page(tab, LockFragment.class);
        View seekBar = lock.getView().findViewById(R.id.seekbar);
        View pager = tab.findViewById(R.id.vp_info);
        // All events share this down time; the release comes 50 ms and the new press 60 ms after
        // it.
        long t = SystemClock.uptimeMillis();

        // While a press on the seek bar at (10,10) is held, the pager must refuse a press
        // elsewhere, so its onTouchEvent returns false.
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        ShadowLooper.idleMainLooper();
        assertFalse(pager.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 300, 0)));

        // After the release, and an idle for any posted work, the pager must take a new press
        // again and return true.
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        ShadowLooper.idleMainLooper();
        assertTrue(pager.onTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_DOWN, 300, 300, 0)));
    }
}
