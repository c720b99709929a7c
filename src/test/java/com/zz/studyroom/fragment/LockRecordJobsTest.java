/*
 * Drives the lock tab's records timeline under Robolectric with the AppServer and AppHost rules.
 * Records are written straight into the DAO before the activity is built, so the page finds them
 * on its first load. Static helpers find the timeline fragment among the children of the tab's
 * first fragment, look up views in the newest popup or dialog, and lay out the recycler so rows
 * exist to tap; LockStatJobsTest reuses several of them. Each test seeds data, opens the page,
 * clicks, and idles the main looper before asserting, because clicks post their work to the main
 * thread.
 */
package com.zz.studyroom.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.zz.studyroom.AppHost;
import com.zz.studyroom.AppServer;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.LockUpdateAct;
import com.zz.studyroom.activity.TabLockActivity;
import com.zz.studyroom.bean.LockRecord;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.LockRecordDao;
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

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/** The records timeline (lock tab page 1): month totals, sort order, midnight mode, and a record's more menu. */
@RunWith(RobolectricTestRunner.class)
public class LockRecordJobsTest {
    @ClassRule public static final AppServer server = new AppServer();
    @Rule public final AppHost host = new AppHost();

    @Before
    public void setUp() throws Exception {
        // These settings are written before any activity is built, so the app starts with the
        // policy agreed and u1 logged in with token t1. The server list adds u2 and u3, which
        // later tests use as other users: u2 owns the record that gets reported and u3's month is
        // viewed from a room.
        StudyRoomHelper.putSettingValue("IS_AGREE_POLICY", true);
        StudyRoomHelper.putSettingValue("USER_ID", "u1");
        StudyRoomHelper.putSettingValue("TOKEN", "t1");
        server.post("admin/put/users", "[{\"userID\":\"u1\",\"token\":\"t1\"},{\"userID\":\"u2\"},{\"userID\":\"u3\"}]");
    }

    static LockRecordDao dao() {
        // The DAO is reached through AppDatabase.getInstance with the Robolectric application as
        // context, so records written here can be read back by the page under test.
        return AppDatabase.getInstance(RuntimeEnvironment.getApplication()).lockRecordDao();
    }

    /** Today at the given hour and minute. */
    static long today(int hour, int minute) {
        // Only the time fields are replaced, so the date stays today. Seconds and milliseconds are
        // zeroed so equal arguments give equal values; for example, today(9, 0) is 09:00:00.000
        // local time today.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    public static LockRecord record(String user, String title, long start, int minutes) {
        LockRecord r = new LockRecord();
        r.setUserID(user);
        r.setTitle(title);
        // The date string is formatted in the default time zone from the same start instant, so
        // startDate and startTime always name the same day.
        r.setStartDate(new SimpleDateFormat("yyyy-MM-dd").format(new Date(start)));
        r.setStartTime(start);
        // The long literal widens the product before it is multiplied, so large minute counts
        // cannot overflow int; 60 minutes gives an end 3,600,000 ms after the start.
        r.setEndTime(start + minutes * 60_000L);
        r.setLockMinute(minutes);
        // Deleted and blocked are both cleared so the seeded record shows as an ordinary live
        // entry.
        r.setIsDeleted(0);
        r.setIsBlock(0);
        r.setAuditStatus(0);
        // The generated local ID is stored on the returned object so tests can fetch the row again
        // with findRecordByLocalID.
        r.setLocalID(dao().insertRecord(r));
        return r;
    }

    static LockRecordsFragment openTimeline() {
        // setup() runs create, start and resume, and idling afterwards runs posted work so the
        // tab's child pages are attached before they are searched.
        TabLockActivity act = Robolectric.buildActivity(TabLockActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        for (androidx.fragment.app.Fragment f : act.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (f instanceof LockRecordsFragment) return (LockRecordsFragment) f;
        }
        // Fails the test outright when no child of the first top-level fragment is a timeline
        // page.
        throw new AssertionError("no timeline page");
    }

    /** The view with that id in the shown attach popup (a PopupWindow) or else the most recent shown dialog. */
    public static View findInWindows(int id) {
        // The popup is used only if it is showing and actually holds the id. Otherwise dialogs are
        // searched newest first, skipping any that are still listed but dismissed, and null means
        // neither kind holds the view.
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing() && popup.getContentView().findViewById(id) != null) return popup.getContentView().findViewById(id);
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View v = shown.get(i).findViewById(id);
            if (v != null && shown.get(i).isShowing()) return v;
        }
        return null;
    }

    public static void click(int id) {
        View v = findInWindows(id);
        // Asserting here makes a missing view fail clearly, instead of failing with a
        // NullPointerException.
        assertNotNull(v);
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Opens the lock tab's more popup and its pie settings sheet. */
    static void openPieSettings(LockRecordsFragment page) {
        ((ViewGroup) page.getParentFragment().getView()).findViewById(R.id.fl_more).performClick();
        // Idling lets the more popup appear before the pie settings entry is looked up inside it.
        ShadowLooper.idleMainLooper();
        click(R.id.ll_pie_settings);
    }

    /** Taps a SlidingSegmentedControl's segment (its second child holds the segments). */
    static void tapSegment(View control, int index) {
        ((ViewGroup) ((ViewGroup) control).getChildAt(1)).getChildAt(index).performClick();
        ShadowLooper.idleMainLooper();
    }

    static View row(LockRecordsFragment page, int position) {
        RecyclerView list = page.binding.rvRecord;
        // A RecyclerView only creates view holders once it is laid out, so it is measured and then
        // placed in a fixed 720×2560 box. findViewHolderForAdapterPosition returns null for a
        // position that has not been laid out, which would throw on the next access.
        list.measure(0, 0);
        list.layout(0, 0, 720, 2560);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void monthModeTotalsTheMonthAndTheMonthArrowsMoveOn() {
        // Today holds 60 + 30 = 90 minutes, so the labels show 1 day, 1 hour and 30 minutes; the
        // previous month has no records, so its day count is 0.
        record("u1", "高数", today(9, 0), 60);
        record("u1", "英语", today(11, 0), 30);
        LockRecordsFragment page = openTimeline();
        assertEquals("1", page.binding.tvLockDays.getText().toString());
        assertEquals("1", page.binding.tvLockHour.getText().toString());
        assertEquals("30", page.binding.tvLockMinute.getText().toString());
        page.binding.ivMonthLast.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("0", page.binding.tvLockDays.getText().toString());
    }

    @Test
    public void anotherUsersMonthFromTheServerCountsDaysNotRecords() throws Exception {
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The two records live only on the server, so this page must load them over the network.
        server.post("admin/put/lockRecords", "[{\"userID\":\"u3\",\"title\":\"a\",\"startDate\":\"" + day + "\",\"startTime\":" + today(8, 0)
                + ",\"lockMinute\":60},{\"userID\":\"u3\",\"title\":\"b\",\"startDate\":\"" + day + "\",\"startTime\":" + today(10, 0) + ",\"lockMinute\":30}]");
        com.zz.studyroom.bean.User other = new com.zz.studyroom.bean.User();
        other.setUserID("u3");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.zz.studyroom.activity.LockRecordsAct.class)
                .putExtra("USER", other).putExtra("IS_FROM_ROOM", true);
        com.zz.studyroom.activity.LockRecordsAct act = Robolectric.buildActivity(com.zz.studyroom.activity.LockRecordsAct.class, intent).setup().get();
        // In LockRecordsAct the timeline is the first fragment of the activity's own fragment
        // manager.
        LockRecordsFragment page = (LockRecordsFragment) act.getSupportFragmentManager().getFragments().get(0);
        // Polls up to 200 × 20 ms (about 4 s) until the minute label reads 30, idling the looper
        // each round so the network callback can reach the UI.
        for (int i = 0; i < 200 && !"30".contentEquals(page.binding.tvLockMinute.getText()); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // Both records fall on the same day, so the day count is 1 and not 2, while the minutes
        // add up to 1 h 30.
        assertEquals("1", page.binding.tvLockDays.getText().toString());
        assertEquals("1", page.binding.tvLockHour.getText().toString());
        assertEquals("30", page.binding.tvLockMinute.getText().toString());
    }

    @Test
    public void theSortOrderChosenInThePieSettingsReordersTheTimeline() {
        record("u1", "早", today(8, 0), 20);
        record("u1", "晚", today(10, 0), 20);
        LockRecordsFragment page = openTimeline();
        // With the default order the 10:00 record comes first; index 1 of the sort segment stores
        // the ascending flag, and the list is reordered so 08:00 comes first.
        assertEquals("晚", ((LockRecord) page.adapter.records.get(0)).getTitle());
        openPieSettings(page);
        tapSegment(findInWindows(R.id.segment_timeline_sort), 1);
        assertTrue(StudyRoomHelper.getBooleanSetting("LOCK_RECORD_TIMELINE_SORT_ASCENDING", false));
        assertEquals("早", ((LockRecord) page.adapter.records.get(0)).getTitle());
    }

    @Test
    public void midnightModeCountsAnEarlyRecordToThePreviousDay() {
        // A 02:00 record is listed normally; once midnight mode is on, the shown list no longer
        // holds it.
        record("u1", "通宵", today(2, 0), 30);
        LockRecordsFragment page = openTimeline();
        assertEquals(1, page.adapter.records.size());
        openPieSettings(page);
        click(R.id.ll_midnight_mode);
        assertTrue(StudyRoomHelper.getBooleanSetting("LOCK_RECORD_MIDNIGHT_MODE", false));
        assertEquals(0, page.adapter.records.size());
    }

    @Test
    public void editingARecordFromItsMoreMenuSavesTheNewTitle() {
        LockRecord r = record("u1", "旧标题", today(9, 0), 45);
        LockRecordsFragment page = openTimeline();
        // The row's more button opens a menu, and its edit entry starts LockUpdateAct; that intent
        // is captured and used to build the edit screen here.
        row(page, 0).findViewById(R.id.fl_more).performClick();
        ShadowLooper.idleMainLooper();
        click(R.id.ll_edit);
        Intent next = org.robolectric.Shadows.shadowOf(page.getActivity()).getNextStartedActivity();
        assertEquals(LockUpdateAct.class.getName(), next.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<LockUpdateAct> edit =
                Robolectric.buildActivity(LockUpdateAct.class, next).setup();
        ((EditText) edit.get().findViewById(R.id.edit_title)).setText("新标题");
        // No save control is tapped: the new title is persisted as the screen is paused, stopped
        // and destroyed, and the record is flagged with needUpdate 1.
        edit.pause().stop().destroy();
        LockRecord saved = dao().findRecordByLocalID(r.getLocalID());
        assertEquals("新标题", saved.getTitle());
        assertEquals(1, (int) saved.getNeedUpdate());
    }

    @Test
    public void deletingARecordAsksFirstAndThenMarksItDeleted() {
        // Deleting goes through a confirm dialog. After confirming, the row stays in the database
        // with isDeleted set to 1 and drops out of the list.
        LockRecord r = record("u1", "删掉", today(9, 0), 45);
        LockRecordsFragment page = openTimeline();
        row(page, 0).findViewById(R.id.fl_more).performClick();
        ShadowLooper.idleMainLooper();
        click(R.id.ll_deleted);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, (int) dao().findRecordByLocalID(r.getLocalID()).getIsDeleted());
        assertEquals(0, page.adapter.records.size());
    }

    @Test
    public void reportingAnotherUsersRecordReachesTheServer() throws Exception {
        // The server record's id is read from data[0].id in the response and copied onto the local
        // copy, so the report names a record the server knows.
        int id = JsonParser.parseString(server.post("admin/put/lockRecords", "{\"userID\":\"u2\",\"title\":\"他的\"}"))
                .getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsInt();
        LockRecord r = record("u2", "他的", today(9, 0), 45);
        r.setId(id);
        dao().update(r);
        LockRecordsFragment page = openTimeline();
        row(page, 0).findViewById(R.id.fl_more).performClick();
        ShadowLooper.idleMainLooper();
        // The record belongs to u2 while u1 is logged in, so the menu hides the delete entry.
        assertEquals(View.GONE, findInWindows(R.id.ll_deleted).getVisibility());
        click(R.id.ll_report);
        // The report is sent in the background, so the server's report list is polled for up to
        // about 4 s until u1 appears in it.
        for (int i = 0; i < 200 && server.post("admin/get/lockReports", "{}").indexOf("u1") < 0; i++) Thread.sleep(20);
        assertTrue(server.post("admin/get/lockReports", "{}").contains("\"userID\":\"u1\""));
    }

    @Test
    public void theLockTabMoreMenuOpensTheWhiteListAndTheMoreSettings() {
        LockRecordsFragment page = openTimeline();
        View more = page.getParentFragment().getView().findViewById(R.id.fl_more);
        // Each entry starts a different activity, checked through the next started intent; the
        // popup is opened again before the second entry is clicked.
        more.performClick();
        click(R.id.ll_set_white_app);
        assertEquals(com.zz.studyroom.activity.LockWhiteListAct.class.getName(),
                org.robolectric.Shadows.shadowOf(page.getActivity()).getNextStartedActivity().getComponent().getClassName());
        more.performClick();
        click(R.id.ll_set_config);
        assertEquals(com.zz.studyroom.activity.LockMoreSettingAct.class.getName(),
                org.robolectric.Shadows.shadowOf(page.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theMoreMenuNeedsALogin() {
        record("u1", "高数", today(9, 0), 45);
        LockRecordsFragment page = openTimeline();
        // The login is cleared only after the page has loaded, so the row is still present to tap;
        // the delete entry then shows the login toast instead of acting.
        StudyRoomHelper.putSettingValue("USER_ID", "");
        StudyRoomHelper.putSettingValue("TOKEN", "");
        row(page, 0).findViewById(R.id.fl_more).performClick();
        ShadowLooper.idleMainLooper();
        click(R.id.ll_deleted);
        assertEquals("请先登录账号", ShadowToast.getTextOfLatestToast());
    }
}
