/*
 * Drives PlanSettingsAct and the effects its rows have elsewhere: new-plan position, moving
 * overdue plans to today, advancing expired repeating plans, the reminder bell and system calendar
 * events. Plans are inserted straight through the Room DAO and read back afresh with stored, so
 * the assertions check what the screens wrote. Switches are flipped and confirm dialogs clicked as
 * a user would; two tests instead preset a setting and only launch TabPlanActivity. System
 * calendar writes go to FakeCalendar, registered under the calendar authority, which records
 * reminder minutes and deleted event ids.
 */
package com.zz.studyroom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.suke.widget.SwitchButton;
import com.zz.studyroom.AppHost;
import com.zz.studyroom.R;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.fragment.PlanTabFragment;
import com.zz.studyroom.fragment.PlanTabMoreJobsTest;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Plans: PlanSettingsAct's sort, auto-move, auto-repeat, bell and calendar reminders. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PlanSettingsMoreJobsTest {
    @Rule public final AppHost host = new AppHost();
    private Context context;
    /**
     * JUnit builds a new instance for each test, so these dates are taken when each test starts,
     * in the default time zone. threeDaysAgo subtracts 3 × 86,400,000 = 259,200,000 ms from now.
     */
    private final SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
    private final String today = day.format(new Date());
    private final String threeDaysAgo = day.format(new Date(System.currentTimeMillis() - 3 * 86_400_000L));

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        StudyRoomHelper.putSettingValue("IS_AGREE_POLICY", true);
        StudyRoomHelper.putSettingValue("USER_ID", "u1");
    }

    /**
     * Builds a plan owned by u1, not done, not deleted, with sort value 0, and returns the local
     * id that the DAO assigns, which stored looks up later.
     */
    private long insertPlan(String title, String startDate, String repeatFlag) {
        Plan plan = new Plan();
        plan.setTitle(title);
        plan.setUserID("u1");
        plan.setStartDate(startDate);
        plan.setRepeatFlag(repeatFlag);
        plan.setIsDone(0);
        plan.setIsDeleted(0);
        plan.setSortInDate(0);
        return AppDatabase.getInstance(context).planDao().insertPlan(plan);
    }

    /**
     * Reads the row again on each call, so changes written by the screens are seen instead of a
     * stale object.
     */
    private Plan stored(long id) {
        return AppDatabase.getInstance(context).planDao().findPlanByLocalID(id);
    }

    private PlanSettingsAct openSettings() {
        return Robolectric.buildActivity(PlanSettingsAct.class).setup().get();
    }

    @Test
    public void theSortRowPutsNewPlansAtTheTop() {
        insertPlan("交作业", today, null);
        PlanSettingsAct act = openSettings();
        // The read passes true as its default, so the assertion only holds if the click really
        // stored false. The row's label is updated at once.
        act.findViewById(R.id.ll_plan_sort).performClick();
        assertEquals(false, StudyRoomHelper.getBooleanSetting("PLAN_SORT_IS_BOTTOM", true));
        assertEquals("新建待办放到列表：顶部", ((TextView) act.findViewById(R.id.tv_plan_sort)).getText().toString());

        // The plan tab opened afterwards must place the newly added 背单词 above the existing 交作业,
        // directly under the today header.
        PlanTabFragment tab = PlanTabMoreJobsTest.openPlanTab();
        PlanTabMoreJobsTest.addPlan(tab.getActivity().findViewById(R.id.fl_add), "背单词");
        assertEquals("[[今天], 背单词, 交作业]", PlanListsMoreJobsTest.titles(tab.adapter.items).toString());
    }

    @Test
    public void turningOnAutoMoveMovesOverduePlansToToday() {
        long id = insertPlan("交作业", threeDaysAgo, null);
        PlanSettingsAct act = openSettings();
        ((SwitchButton) act.findViewById(R.id.sw_auto_move_today)).toggle(false);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(StudyRoomHelper.getBooleanSetting("PLAN_AUTO_MOVE_TO_TODAY", false));
        assertEquals(today, stored(id).getStartDate());
    }

    @Test
    public void withAutoMoveOnThePlanTabMovesPlansLeftFromEarlierDays() {
        // With the flag already on, just launching the plan tab and idling moves the old plan to
        // today.
        StudyRoomHelper.putSettingValue("PLAN_AUTO_MOVE_TO_TODAY", true);
        long id = insertPlan("交作业", threeDaysAgo, null);
        Robolectric.buildActivity(TabPlanActivity.class).setup();
        ShadowLooper.idleMainLooper();
        assertEquals(today, stored(id).getStartDate());
    }

    @Test
    public void aPlanMovedToTodayKeepsItsReminder() throws Exception {
        StudyRoomHelper.putSettingValue("PLAN_AUTO_MOVE_TO_TODAY", true);
        Plan plan = stored(insertPlan("交作业", threeDaysAgo, null));
        // The start time is 23:59 on the plan's old day, with a reminder list of "0". After the
        // move, the test expects reminder work tagged PLAN_REMIND_ plus the local id to be
        // enqueued. getWorkInfosByTag returns a future, and get blocks until its list is ready.
        plan.setStartTime(CommonUtils.millisAtTime(threeDaysAgo, 23, 59));
        plan.setRemindList("0");
        AppDatabase.getInstance(context).planDao().updatePlan(plan);
        Robolectric.buildActivity(TabPlanActivity.class).setup();
        ShadowLooper.idleMainLooper();
        List<WorkInfo> work = WorkManager.getInstance(context).getWorkInfosByTag("PLAN_REMIND_" + plan.getLocalID()).get();
        assertTrue(work.stream().anyMatch(w -> w.getState() == WorkInfo.State.ENQUEUED)); // 23:59 today
    }

    @Test
    public void turningOnAutoRepeatMovesExpiredRepeatsToTheirNextDay() {
        StudyRoomHelper.putSettingValue("PLAN_AUTO_UPDATE_REPEAT", false); // on unless the user turned it off
        long id = insertPlan("晨跑", threeDaysAgo, "FREQ=DAY");
        // A daily repeating plan dated three days ago is expected to be advanced to today once the
        // switch is on and the dialog confirmed.
        PlanSettingsAct act = openSettings();
        ((SwitchButton) act.findViewById(R.id.sw_auto_repeat)).toggle(false);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(StudyRoomHelper.getBooleanSetting("PLAN_AUTO_UPDATE_REPEAT", false));
        assertEquals(today, stored(id).getStartDate());
    }

    @Test
    public void theBellPickedIsStoredAndShown() {
        PlanSettingsAct act = openSettings();
        act.findViewById(R.id.ll_plan_reminder_bell).performClick();
        RecyclerView bells = ShadowDialog.getLatestDialog().findViewById(R.id.rv_bell);
        // The bell dialog's list is laid out 4000 px tall so that the row at position 1 has a
        // holder. Picking it stores the bell name and rewrites the row's label.
        bells.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        bells.layout(0, 0, 720, 4000);
        bells.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_layout).performClick();
        assertEquals("系统提醒", StudyRoomHelper.getStringSetting("PLAN_REMINDER_BELL_NAME", ""));
        assertEquals("清单提醒铃声：系统提醒", ((TextView) act.findViewById(R.id.tv_plan_reminder_bell)).getText().toString());
    }

    @Test
    public void calendarRemindersAreAddedAndRemovedWithTheSwitch() {
        // Registers FakeCalendar for CalendarContract.AUTHORITY, so the app's calendar calls reach
        // it, and grants both calendar permissions.
        FakeCalendar calendar = Robolectric.setupContentProvider(FakeCalendar.class, CalendarContract.AUTHORITY);
        shadowOf((Application) context).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        long id = insertPlan("开会", today, null);
        Plan plan = stored(id);
        // The plan starts an hour from now, with reminders at 0 and 10 minutes.
        plan.setStartTime(System.currentTimeMillis() + 3600_000L);
        plan.setRemindList("[0, 10]");
        AppDatabase.getInstance(context).planDao().updatePlan(plan);

        PlanSettingsAct act = openSettings();
        SwitchButton useCal = act.findViewById(R.id.sw_is_use_cal);
        // The first flip creates one event, whose id 1 is stored as the plan's event list, and
        // inserts its two reminders in list order. The second flip clears that list and deletes
        // event 1.
        useCal.toggle(false);
        assertEquals("1", stored(id).getCalEventIDList());
        assertEquals(List.of(0, 10), calendar.reminderMinutes);

        useCal.toggle(false);
        assertNull(stored(id).getCalEventIDList());
        assertEquals(List.of(1L), calendar.deletedEvents);
    }

    /** The system calendar: one writable calendar; events and reminders get ids from 1 on. */
    public static class FakeCalendar extends ContentProvider {
        /**
         * Minutes of each inserted reminder, in insert order.
         */
        final List<Integer> reminderMinutes = new ArrayList<>();
        /**
         * Event ids taken from the URIs passed to delete.
         */
        final List<Long> deletedEvents = new ArrayList<>();
        /**
         * Next event id to hand out; starting at 1 is why the stored event list reads "1".
         */
        long nextEvent = 1;

        @Override public boolean onCreate() { return true; }

        /**
         * Any query, whatever its URI or selection, gets the same single-column cursor with one
         * calendar _ID of 7.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{CalendarContract.Calendars._ID});
            cursor.addRow(new Object[]{7L});
            return cursor;
        }

        /**
         * Only an exact match with the reminders URI counts as a reminder, whose id is the
         * reminder count after adding it. Any other insert is taken as an event and gets
         * nextEvent, which then advances: the first event is id 1, and its reminders for 0 and 10
         * minutes get ids 1 and 2.
         */
        @Override public Uri insert(Uri uri, ContentValues values) {
            if (uri.equals(CalendarContract.Reminders.CONTENT_URI)) {
                reminderMinutes.add(values.getAsInteger(CalendarContract.Reminders.MINUTES));
                return ContentUris.withAppendedId(uri, reminderMinutes.size());
            }
            return ContentUris.withAppendedId(uri, nextEvent++);
        }

        /**
         * Records the id at the end of the URI and reports one deleted row, whatever the
         * selection.
         */
        @Override public int delete(Uri uri, String selection, String[] args) {
            deletedEvents.add(ContentUris.parseId(uri));
            return 1;
        }

        /**
         * No MIME type is given for any URI, and update changes nothing and reports 0 rows.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
