/*
 * Exercises plan and collection screens against a local test server, together with parts of the
 * post-tag sheet and the week wallpaper. A single AppServer serves the whole class and keeps what
 * each test stores, so every test makes its own user id and registers it, with token t1, before
 * any activity starts. Tests seed or inspect the server through its admin endpoints, drive the
 * screens, and then check local rows through the DAOs or poll the server with waitUntil. Some
 * tests also wait on the static PlanSyncUtil.syncing flag, so that the sync begun when the plan
 * tab opens has ended before they write.
 */
package com.zz.studyroom.activity;

import static com.zz.studyroom.AppHost.waitUntil;
import static com.zz.studyroom.activity.PlanListsMoreJobsTest.laidOut;
import static com.zz.studyroom.activity.PlanListsMoreJobsTest.nextStarted;
import static com.zz.studyroom.fragment.PlanTabMoreJobsTest.TODAY;
import static com.zz.studyroom.fragment.PlanTabMoreJobsTest.insertPlan;
import static com.zz.studyroom.fragment.PlanTabMoreJobsTest.planDao;
import static com.zz.studyroom.fragment.PlanTabMoreJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.zz.studyroom.AppHost;
import com.zz.studyroom.AppServer;
import com.zz.studyroom.R;
import com.zz.studyroom.adapter.PlanDragItemViewHolder;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.bean.PlanCollection;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.PlanCollectionDao;
import com.zz.studyroom.fragment.PlanTabFragment;
import com.zz.studyroom.utils.PlanSyncUtil;
import com.zz.studyroom.utils.StudyRoomHelper;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;

import app.ui.PlanAddDialog;

/** Plan screens' kinds: the full-screen editor's delete and collection, the drawer's collection
 *  manager (adding, and the server's answer to a new order), and the reminder sheet's time. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PlanKindsMoreJobsTest {
    @ClassRule public static final AppServer server = new AppServer();
    @Rule public final AppHost host = new AppHost();

    /** A new account per test: the class's server keeps what earlier tests stored, and a start pulls it. */
    private final String user = "u" + System.nanoTime();
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void logIn() throws Exception {
        // The same user and token are then stored as settings, pairing the local login with the
        // server's record.
        server.post("admin/put/users", "[{\"userID\":\"" + user + "\",\"token\":\"t1\",\"nickName\":\"甲\",\"vipLevel\":0,\"isPrivacy\":0,\"createTime\":"
                + System.currentTimeMillis() + "}]");
        StudyRoomHelper.putSettingValue("IS_AGREE_POLICY", true);
        StudyRoomHelper.putSettingValue("USER_ID", user);
        StudyRoomHelper.putSettingValue("TOKEN", "t1");
    }

    private static PlanCollectionDao collections() {
        return AppDatabase.getInstance(RuntimeEnvironment.getApplication()).planCollectionDao();
    }

    /**
     * Reassigns the inserted plan to this test's user and returns its local id.
     */
    private long mine(String title) {
        long id = insertPlan(title, TODAY, null, 0);
        Plan plan = planDao().findPlanByLocalID(id);
        plan.setUserID(user);
        planDao().updatePlan(plan);
        return id;
    }

    /** Full-screen editing is on; the plan's row in the plan tab is tapped once the sync that opening the tab
     *  started has ended: that sync writes back the rows it read, so an edit stored meanwhile would be lost. */
    private ActivityController<PlanEditAct> editFromTheTab(String title) {
        StudyRoomHelper.putSettingValue("PLAN_ITEM_CLICK_IS_FULLSCREEN", true);
        TabPlanActivity tab = Robolectric.buildActivity(TabPlanActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        waitUntil(() -> !PlanSyncUtil.syncing);
        PlanTabFragment frag = (PlanTabFragment) tab.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        ((PlanDragItemViewHolder) row(frag, title)).itemLayout.performClick();
        // The tap starts the editor as an intent; it is built here from that intent.
        return Robolectric.buildActivity(PlanEditAct.class, nextStarted()).setup();
    }

    // Job: the editor's option icon, once confirmed, deletes the plan; the tab stores it as it closes (SharedClickListener 17).
    @Test
    public void theEditorDeletesThePlanOnceConfirmed() {
        long id = mine("背单词");
        ActivityController<PlanEditAct> edit = editFromTheTab("背单词");
        edit.get().findViewById(R.id.iv_option).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Confirming finishes the editor before the test drives its lifecycle.
        assertTrue(edit.get().isFinishing());
        edit.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
        assertEquals(Integer.valueOf(1), planDao().findPlanByLocalID(id).getIsDeleted());
    }

    // Job: the collection picked in the editor is shown and stored when it closes (ActivityCallbackDispatcher 8).
    @Test
    public void theEditorMovesThePlanIntoThePickedCollection() {
        // Id 7 is this test's only collection, open and not deleted, so it is the first child in
        // the picker.
        PlanCollection collection = new PlanCollection();
        collection.setId(7);
        collection.setCollectionName("考研");
        collection.setUserID(user);
        collection.setIsDeleted(0);
        collection.setIsClosed(0);
        collections().insertCollection(collection);
        long id = mine("背单词");
        ActivityController<PlanEditAct> edit = editFromTheTab("背单词");
        edit.get().findViewById(R.id.tv_collection_name).performClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.layout_collection_container)).getChildAt(0).performClick();
        assertEquals("考研", ((TextView) edit.get().findViewById(R.id.tv_collection_name)).getText().toString());
        edit.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
        // The id picked in the picker dialog is what gets stored.
        assertEquals(Integer.valueOf(7), planDao().findPlanByLocalID(id).getCollectionID());
    }

    // Job: from the plan screen's drawer, the collection manager (handlers.MultiActionHandler 8) adds a collection:
    // the name field gets the keyboard (UiTaskRunnable 9), the new collection is stored and sent, and the manager
    // lists it 700 ms later (UiTaskRunnable 11).
    @Test
    public void aCollectionAddedFromTheManagerIsStoredSentAndListed() throws Exception {
        TabPlanActivity tab = Robolectric.buildActivity(TabPlanActivity.class).setup().get();
        tab.findViewById(R.id.ll_manage_collection).performClick();
        PlanManageCollectionAct manager = Robolectric.buildActivity(PlanManageCollectionAct.class, nextStarted()).setup().get();
        manager.findViewById(R.id.ll_add_collection).performClick();
        PlanAddCollectionAct add = Robolectric.buildActivity(PlanAddCollectionAct.class, nextStarted()).setup().get();
        // Advancing the clock 200 ms lets the delayed keyboard request run before visibility is
        // checked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(shadowOf(context.getSystemService(InputMethodManager.class)).isSoftInputVisible());
        ((EditText) add.findViewById(R.id.et_collection_name)).setText("阅读");
        add.findViewById(R.id.rl_save).performClick();
        // Saving stores the collection locally at once, while the manager's list is still empty.
        assertNotNull(collections().findByCollectionName("阅读"));
        assertEquals(0, manager.adapter.items.size());
        // The manager lists it only after 700 ms more of clock time.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertEquals("阅读", ((PlanCollection) manager.adapter.items.get(0)).getCollectionName());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(10)); // syncs are at least 10 s apart
        // Polls the server's collection list until the name appears; a failed request ends the
        // wait with a RuntimeException instead of counting as false.
        waitUntil(() -> {
            try {
                return server.post("admin/get/planCollections", "{}").contains("\"collectionName\":\"阅读\"");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    // Job: after a drag in the manager the server's answer marks the collections as in step with it (TypedApiCallback 9).
    @Test
    public void theServersAnswerToANewOrderMarksTheCollectionsSynced() throws Exception {
        // Seeds two collections in order 工作 then 学习; the server answers with a data array whose
        // entries carry the ids it assigned.
        JsonArray saved = JsonParser.parseString(server.post("admin/put/planCollections",
                "[{\"userID\":\"" + user + "\",\"collectionName\":\"工作\",\"sortSelf\":0,\"isDeleted\":0,\"isClosed\":0},"
                + "{\"userID\":\"" + user + "\",\"collectionName\":\"学习\",\"sortSelf\":1,\"isDeleted\":0,\"isClosed\":0}]")).getAsJsonObject().getAsJsonArray("data");
        int work = saved.get(0).getAsJsonObject().get("id").getAsInt();
        TabPlanActivity tab = Robolectric.buildActivity(TabPlanActivity.class).setup().get();
        // Waits until the start's sync has brought 工作 into the local table and has ended, so the
        // drag is not mixed with it.
        waitUntil(() -> collections().findByCollectionID(work) != null && !PlanSyncUtil.syncing);
        tab.findViewById(R.id.ll_manage_collection).performClick();
        PlanManageCollectionAct manager = Robolectric.buildActivity(PlanManageCollectionAct.class, nextStarted()).setup().get();
        RecyclerView list = laidOut(manager.binding.list);
        // ItemTouchHelper is itself an item decoration holding its callback in mCallback; the test
        // relies on it being decoration 0.
        ItemTouchHelper.Callback callback = ReflectionHelpers.getField(list.getItemDecorationAt(0), "mCallback");
        // Moving position 0 onto 1 and then calling clearView stands in for a finished drag.
        callback.onMove(list, list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(1));
        callback.clearView(list, list.findViewHolderForAdapterPosition(1));
        // Right after the drop the row is marked as needing an update.
        assertEquals(Integer.valueOf(1), collections().findByCollectionID(work).getNeedUpdate());
        waitUntil(() -> collections().findByCollectionID(work).getNeedUpdate() == 0);
        // The flag returns to 0 once the server answers, and 工作, moved from 0 to 1, keeps sortSelf
        // 1.
        assertEquals(Integer.valueOf(1), collections().findByCollectionID(work).getSortSelf());
    }

    // Job: a member sets the plan's time in the reminder sheet itself (ui.MultiActionHandler 0); the plan is saved
    // with that time and the reminder.
    @Test
    public void theTimeSetInTheReminderSheetIsSavedWithThePlan() {
        // VIP_TIME one day ahead (86,400,000 ms) gives the membership the reminder sheet's time
        // setting needs.
        StudyRoomHelper.putSettingValue("VIP_TIME", System.currentTimeMillis() + 86_400_000L);
        StudyRoomHelper.putSettingValue("PLAN_REMINDER_SHOW_PERMISSION", true);
        TabPlanActivity tab = Robolectric.buildActivity(TabPlanActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        tab.findViewById(R.id.fl_add).performClick();
        ShadowLooper.idleMainLooper();
        PlanAddDialog dialog = (PlanAddDialog) ShadowDialog.getLatestDialog();
        dialog.binding.tvDateTomorrow.performClick();
        dialog.binding.tvRemind.performClick();
        Dialog remind = ShadowDialog.getLatestDialog();
        TextView time = remind.findViewById(R.id.tv_time);
        // Kept so the check can show the time picker changed the label.
        String before = time.getText().toString();
        time.performClick();
        // The time picker is the newest dialog, above the reminder sheet.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertFalse(before.equals(time.getText().toString()));
        // Expects two-digit hours and minutes.
        assertTrue(time.getText().toString(), time.getText().toString().matches("\\d\\d:\\d\\d"));
        remind.findViewById(R.id.tv_10min).performClick();
        remind.findViewById(R.id.tv_confirm).performClick();
        ((EditText) dialog.binding.editTitle).setText("晨读");
        dialog.binding.tvSave.performClick();
        ArrayList<Plan> stored = new ArrayList<>(planDao().getAllUnDonePlan());
        assertNotNull(stored.get(0).getStartTime());
        // The 10-minute choice shows up in the stored reminder list.
        assertTrue(stored.get(0).getRemindList().contains("10"));
    }
    // Job: typing a keyword in a post's tag sheet swaps in the search panel and searches (calendar.MultiTextWatcher 3);
    // the keyboard's search key searches again (fragment.EditorActionDispatcher 0).
    @Test
    public void aPostsTagSheetSearchesTheServersTagsByKeyword() throws Exception {
        // Of the two tags seeded, only 英语四级 matches the keyword 英语.
        server.post("admin/put/bbsTags", "[{\"tagID\":71,\"tagName\":\"考研数学\"},{\"tagID\":72,\"tagName\":\"英语四级\"}]");
        PostAddAct add = Robolectric.buildActivity(PostAddAct.class).setup().get();
        add.findViewById(R.id.tv_tag).performClick();
        com.zz.studyroom.fragment.PlanTagSelectFragment sheet = (com.zz.studyroom.fragment.PlanTagSelectFragment) CommunityJobsTest.fragmentOf(add, com.zz.studyroom.fragment.PlanTagSelectFragment.class);
        android.view.View root = sheet.getView();
        EditText key = root.findViewById(R.id.edit_key_word);
        // Setting the text alone swaps the panels; no editor action is needed.
        key.setText("英语");
        assertEquals(android.view.View.VISIBLE, root.findViewById(R.id.fl_search).getVisibility());
        assertEquals(android.view.View.GONE, root.findViewById(R.id.fl_default).getVisibility());
        ViewGroup found = root.findViewById(R.id.ll_search);
        // Results arrive asynchronously, so the test polls until the single match is listed.
        waitUntil(() -> found.getChildCount() == 1);
        assertEquals("英语四级", ((TextView) found.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        server.post("admin/put/bbsTags", "{\"tagID\":73,\"tagName\":\"英语六级\"}"); // added meanwhile
        key.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // The repeated search finds both 英语四级 and 英语六级.
        waitUntil(() -> found.getChildCount() == 2);
        // A keyword of only a space brings back the default panel.
        key.setText(" ");
        assertEquals(android.view.View.VISIBLE, root.findViewById(R.id.fl_default).getVisibility());
    }

    // Job: the week wallpaper's countdown is renamed as its name is typed in its sheet (calendar.MultiTextWatcher 4).
    @Test
    public void theWeekWallpapersCountdownIsRenamedAsTyped() {
        // Grants the image-reading permissions before the wallpaper screens are built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_EXTERNAL_STORAGE");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(com.zz.studyroom.utils.CommonUtils.getStoragePermissions());
        ManageHmsWeekActivity hub = Robolectric.buildActivity(ManageHmsWeekActivity.class).setup().get();
        ((androidx.viewpager.widget.ViewPager) hub.findViewById(R.id.vp_info)).setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        for (androidx.fragment.app.Fragment f : hub.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.zz.studyroom.fragment.WallpaperWeekFragment) f.getView().findViewById(R.id.ll_lock_system_wallpaper_custom).performClick();
        }
        // The custom lock-wallpaper tap starts the setting screen, which is built from that
        // intent.
        WallpaperSettingActivity week = Robolectric.buildActivity(WallpaperSettingActivity.class, nextStarted()).setup().get();
        week.findViewById(R.id.iv_edit_countdown_week).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit_input_event)).setText("期末考试");
        // Idling runs the work posted by the text change before the label is read.
        ShadowLooper.idleMainLooper();
        assertEquals("期末考试", ((TextView) week.findViewById(R.id.tv_week_event)).getText().toString());
    }
}
