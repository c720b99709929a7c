/*
 * Drives the task and matter screens under Robolectric against one in-process AppServer that all
 * tests in the class share, with a new AppHost rule for each test. Each test seeds rows on the
 * server through its admin put endpoint, or straight into the Room database, or both with matching
 * ids. It then opens an activity, clicks through its views and dialogs, and polls with await until
 * the local database, an adapter or a server row shows the change. The static helpers read server
 * rows back by id, so assertions can compare what the server stored with what the device shows.
 * Each test uses its own user id, k1 to k6.
 */
package com.zz.studyroom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zz.studyroom.AppHost;
import com.zz.studyroom.AppServer;
import com.zz.studyroom.R;
import com.zz.studyroom.adapter.MatterAdapter;
import com.zz.studyroom.bean.Matter;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.fragment.TaskFragment;
import com.zz.studyroom.fragment.TaskTabJobsTest;
import com.zz.studyroom.fragment.WidgetListFragment;
import com.zz.studyroom.utils.StudyRoomHelper;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.listeners.AddMatterDialog;
import app.ui.TaskDetailDialog;

/** Task and matter jobs that reach shared dispatcher kinds through the replacement server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TaskKindsMoreJobsTest {
    /**
     * A class rule, so one server lives across every test here. Rows from earlier tests stay on
     * it, which is why each test works under a different user id.
     */
    @ClassRule public static final AppServer server = new AppServer();
    @Rule public final AppHost host = new AppHost();

    /**
     * JUnit runs this after the rules have been applied, so the policy flag is written into the
     * settings store that AppHost has prepared for the test.
     */
    @Before
    public void agree() {
        StudyRoomHelper.putSettingValue("IS_AGREE_POLICY", true);
    }

    /** Polls up to 15 s, letting the main looper's clock run on so delayed posts fire too. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Runs at most 600 rounds. Each round advances the main looper's clock by 250 ms and
        // sleeps 25 ms of real time so background threads can progress. That gives about 600 × 25
        // ms = 15 s of wall time and 150 s of looper time.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
        }
        // The condition is checked once more after the loop, so a condition that turns true on the
        // last round still passes.
        assertTrue("timed out", done.getAsBoolean());
    }

    static void login(String userID) throws Exception {
        // The token is "t-" followed by the id. The third argument is a bare list of fields led by
        // a comma, not a whole JSON object, so any added field must keep that form. createTime is
        // the current time.
        server.logIn(userID, "t-" + userID, ",\"vipLevel\":0,\"isPrivacy\":0,\"createTime\":" + System.currentTimeMillis());
    }

    /** Stores rows on the server; returns the first saved one. */
    static JsonObject serverPut(String table, String json) throws Exception {
        // Takes element 0 of the reply's data array. It throws if the array is missing or empty.
        // Callers read the server-assigned id from the returned row.
        return JsonParser.parseString(server.post("admin/put/" + table, json)).getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject();
    }

    static JsonObject serverRow(String table, int id) throws Exception {
        // Fetches the whole table with an empty filter and scans it in order, returning the first
        // row whose id matches. If no row matches, it fails with an AssertionError naming the
        // table and id.
        for (JsonElement row : JsonParser.parseString(server.post("admin/get/" + table, "{}")).getAsJsonObject().getAsJsonArray("data")) {
            if (row.getAsJsonObject().get("id").getAsInt() == id) return row.getAsJsonObject();
        }
        throw new AssertionError("no " + table + " row " + id);
    }

    static int serverInt(String table, int id, String field) {
        try {
            JsonObject row = serverRow(table, id);
            // An absent or JSON-null field gives -1, so a flag the server never stored can never
            // equal 1 in an await condition.
            return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsInt() : -1;
        } catch (Exception e) {
            // Checked exceptions from the request become AssertionError, so this method can run
            // inside the BooleanSupplier lambdas given to await, which cannot throw checked
            // exceptions.
            throw new AssertionError(e);
        }
    }

    /** Archiving a timed task in its detail is stored on the server, then on the device (TypedApiCallback 18). */
    @Test
    public void archivingATimedTaskIsStoredOnTheServerThenOnTheDevice() throws Exception {
        login("k1");
        // The task is created on the server first. Its server id is then reused for the local
        // copy, so the server row checked at the end is the same one the device archives.
        int id = serverPut("tasks", "{\"userID\":\"k1\",\"title\":\"专注\",\"type\":0,\"isDone\":0,\"isDeleted\":0}").get("id").getAsInt();
        TaskTabJobsTest.task(id, "专注", 0);
        Task task = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).taskDao().findTaskByID(id);
        // The task goes in as the TASK extra. Idling the looper after setup lets the detail dialog
        // appear before getLatestDialog is read.
        Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("TASK", task)).setup();
        ShadowLooper.idleMainLooper();
        Dialog detail = ShadowDialog.getLatestDialog();
        assertTrue(detail instanceof TaskDetailDialog);

        detail.findViewById(R.id.ll_done).performClick();
        // Integer.valueOf(1).equals(...) is false while getIsDone is still null, so an unset flag
        // keeps the loop polling instead of failing on unboxing.
        await(() -> Integer.valueOf(1).equals(AppDatabase.getInstance(RuntimeEnvironment.getApplication()).taskDao().findTaskByID(id).getIsDone()));
        // The server is checked once, without polling, because the device write being awaited
        // above only happens after the server's reply.
        assertEquals(1, serverInt("tasks", id, "isDone"));
        assertFalse(detail.isShowing());
    }

    /** Pulling the task tab down syncs with the server and lists a task made on another device (DispatchHolder 22). */
    @Test
    public void pullingTheTaskTabDownBringsInTasksFromTheServer() throws Exception {
        login("k2");
        // Seeded on the device only, with id 1. The tab must list it before the server-only task
        // is added.
        TaskTabJobsTest.task(1, "背单词", 1);
        TaskFragment frag = TaskTabJobsTest.openTaskTab();
        await(() -> frag.taskList.size() == 1);
        // Added only after the tab has loaded, so this task can reach the list only through the
        // pull below.
        serverPut("tasks", "{\"userID\":\"k2\",\"title\":\"跑步\",\"type\":1,\"isDone\":0,\"isDeleted\":0,\"updateTime\":"
                + System.currentTimeMillis() + "}");

        SwipeRefreshLayout pull = (SwipeRefreshLayout) frag.binding.layoutRefresh;
        AppHost.pullDown(pull);
        // pullDown must leave the spinner stopped when it returns. The new row may still arrive
        // later, which is why the next line polls.
        assertFalse(pull.isRefreshing());
        await(() -> frag.taskList.stream().anyMatch(t -> "跑步".equals(((Task) t).getTitle())));
    }

    /**
     * Inserts a matter directly into the device database for the current user id, dated 20300607.
     * sortSelf is the order key. The id is chosen by the caller so it can match a server id.
     */
    static Matter localMatter(int id, String title, int sort) {
        Matter matter = new Matter();
        matter.setId(id);
        matter.setUserID(StudyRoomHelper.getUserId());
        matter.setTitle(title);
        matter.setDateStr("20300607");
        matter.setColor("#006DCC");
        matter.setIsDone(0);
        matter.setIsDeleted(0);
        matter.setSortSelf(sort);
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).matterDao().insertMatter(matter);
        return matter;
    }

    /** The to-do list shows matters in their own order (ListOrderComparator 12); deleting one in its dialog (ClickDispatcher 1) is stored on the server. */
    @Test
    public void mattersShowInTheirOwnOrderAndOneIsDeleted() throws Exception {
        login("k3");
        int first = serverPut("matters", "{\"userID\":\"k3\",\"title\":\"甲\",\"dateStr\":\"20300607\",\"color\":\"#006DCC\",\"isDone\":0,\"isDeleted\":0,\"sortSelf\":1}").get("id").getAsInt();
        // The first row has sortSelf 1 and the second has 0. The second row must therefore come
        // first if the list orders by sortSelf rather than by id or by insertion.
        int second = serverPut("matters", "{\"userID\":\"k3\",\"title\":\"乙\",\"dateStr\":\"20300607\",\"color\":\"#006DCC\",\"isDone\":0,\"isDeleted\":0,\"sortSelf\":0}").get("id").getAsInt();
        localMatter(first, "甲", 1);
        localMatter(second, "乙", 0);
        MatterActivity act = Robolectric.buildActivity(MatterActivity.class).setup().get();
        RecyclerView list = act.findViewById(R.id.recycler_view);
        // Measuring and laying out by hand gives the RecyclerView real children, so getChildAt(0)
        // exists. 720 by 1280 px is the 360 by 640 dp screen at xhdpi's factor of 2.
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        assertEquals("乙", ((Matter) ((MatterAdapter) list.getAdapter()).matters.get(0)).getTitle());

        // The first row holds the second matter. Each later getLatestDialog call picks the dialog
        // opened by the click just before it: first the matter dialog, then the delete
        // confirmation.
        list.getChildAt(0).findViewById(R.id.cardview_item).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        await(() -> serverInt("matters", second, "isDeleted") == 1);
        // Only after the server flag is set does the adapter drop from two rows to one.
        await(() -> list.getAdapter().getItemCount() == 1);
    }

    /** The matter widget's list opened from the to-do screen expands and folds a section by its header (SharedClickListener 2). */
    @Test
    public void matterWidgetListFoldsASectionByItsHeader() throws Exception {
        // Only the user id is set. This test never talks to the server, and its matters exist on
        // the device alone.
        StudyRoomHelper.putSettingValue("USER_ID", "k4");
        localMatter(1, "高考", 0);
        localMatter(2, "考研", 1);
        MatterActivity matters = Robolectric.buildActivity(MatterActivity.class).setup().get();
        matters.findViewById(R.id.tv_widget).performClick();
        // Robolectric records the start instead of launching it, so the next screen is built by
        // hand from the recorded intent.
        Intent open = shadowOf(matters).getNextStartedActivity();
        assertEquals(ManageWidgetActivity.class.getName(), open.getComponent().getClassName());
        ManageWidgetActivity manage = Robolectric.buildActivity(ManageWidgetActivity.class, open).setup().get();
        ShadowLooper.idleMainLooper();
        WidgetListFragment widgetList = null;
        for (Fragment f : manage.getSupportFragmentManager().getFragments()) {
            if (f instanceof WidgetListFragment) widgetList = (WidgetListFragment) f;
        }
        // The binding field holding the sections list is cast to RecyclerView as it stands.
        RecyclerView sections = (RecyclerView) widgetList.binding.dateLockMinuteText;
        // Exact measure specs give the list a fixed 720 by 1280 px, so its rows are bound and
        // findViewHolderForAdapterPosition(0) returns a holder.
        sections.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        sections.layout(0, 0, 720, 1280);
        // The item count with the first section folded. Opening it must add exactly two rows, one
        // for each matter seeded above.
        int folded = sections.getAdapter().getItemCount();

        sections.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(folded + 2, sections.getAdapter().getItemCount());
        // Measured and laid out again after the count changed, so position 0 has a fresh holder
        // for the second click, which must fold the section back.
        sections.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        sections.layout(0, 0, 720, 1280);
        sections.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(folded, sections.getAdapter().getItemCount());
    }

    /** After a drag the server's reply reloads the to-do list from the device in the new order (TypedApiCallback 1). */
    @Test
    public void draggedMattersAreReloadedInTheirNewOrderOnTheServersReply() throws Exception {
        login("k5");
        // Both matters are seeded on the server only, the first with sortSelf 0 and the second
        // with 1. The device has neither until the activity syncs them in.
        serverPut("matters", "{\"userID\":\"k5\",\"title\":\"甲\",\"dateStr\":\"20300607\",\"color\":\"#006DCC\",\"isDone\":0,\"isDeleted\":0,\"sortSelf\":0}");
        serverPut("matters", "{\"userID\":\"k5\",\"title\":\"乙\",\"dateStr\":\"20300607\",\"color\":\"#006DCC\",\"isDone\":0,\"isDeleted\":0,\"sortSelf\":1}");
        MatterActivity act = Robolectric.buildActivity(MatterActivity.class).setup().get();
        RecyclerView list = act.findViewById(R.id.recycler_view);
        MatterAdapter adapter = (MatterAdapter) list.getAdapter();
        await(() -> adapter.getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        // Keeps a reference to the list the adapter holds now. The reload is detected by the
        // adapter getting a different list object, not by the list's contents.
        Object shown = adapter.matters;
        ItemTouchHelper.Callback drag = AppHost.dragCallback(list);
        RecyclerView.ViewHolder second = list.findViewHolderForAdapterPosition(1);
        // onMove carries the row at position 1 onto position 0. clearView is ItemTouchHelper's
        // end-of-drag call, and its effect sends the new order on, after which the reply reloads
        // the list.
        drag.onMove(list, second, list.findViewHolderForAdapterPosition(0));
        drag.clearView(list, second);
        await(() -> adapter.matters != shown);
        assertEquals("乙", ((Matter) adapter.matters.get(0)).getTitle());
        assertEquals("甲", ((Matter) adapter.matters.get(1)).getTitle());
    }

    /** Tapping a matter dragged to a new place, before the list is reloaded, opens that matter (ItemClickListener 6). */
    @Test
    public void aDraggedMatterOpensItselfWhenTapped() {
        // No server login, so nothing reloads the list during this test.
        StudyRoomHelper.putSettingValue("USER_ID", "k6");
        localMatter(1, "甲", 0);
        localMatter(2, "乙", 1);
        MatterActivity act = Robolectric.buildActivity(MatterActivity.class).setup().get();
        RecyclerView list = act.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        RecyclerView.ViewHolder second = list.findViewHolderForAdapterPosition(1);
        // Only onMove is called, with no clearView, so the drag never ends and the list is not
        // reloaded. The holder that was at position 1 now sits at position 0.
        AppHost.dragCallback(list).onMove(list, second, list.findViewHolderForAdapterPosition(0));

        second.itemView.findViewById(R.id.cardview_item).performClick();
        // The dialog must hold the matter under the tapped holder, which is the second one, not
        // the matter that was at the holder's old position.
        assertEquals("乙", ((AddMatterDialog) ShadowDialog.getLatestDialog()).matter.getTitle());
    }
}
