/*
 * Robolectric tests for the plan-collection manager, with a local test server that the class rule
 * shares across every test. Before each test, logIn registers a fresh account, posts two
 * collections and reads back their server ids. It then stores local copies under the same ids,
 * owned by that account. Each test opens the manager from MainActivity's drawer, then edits, drags
 * or deletes a row. It checks the local Room rows and polls the server's stored collections until
 * an expected JSON fragment appears.
 */
package com.zz.studyroom.activity;

import static com.zz.studyroom.activity.PlanListsMoreJobsTest.laidOut;
import static com.zz.studyroom.activity.PlanListsMoreJobsTest.nextStarted;
import static com.zz.studyroom.fragment.PlanTabMoreJobsTest.insertCollection;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zz.studyroom.AppHost;
import com.zz.studyroom.AppServer;
import com.zz.studyroom.R;
import com.zz.studyroom.bean.PlanCollection;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.PlanCollectionDao;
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
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Plan collections: the manager opened from the drawer, editing, reordering and deleting, kept on the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PlanCollectionsJobsTest {
    /**
     * Static class rule: one server for the whole class, which is why each test uses its own
     * account.
     */
    @ClassRule public static final AppServer server = new AppServer();
    @Rule public final AppHost host = new AppHost();

    /**
     * Server-assigned ids read in logIn, reused as the local collection ids so local and server
     * rows refer to the same record.
     */
    private int work, study;
    /** A new account per test: the class's server keeps the collections earlier tests stored, and a start pulls them. */
    private final String user = "u" + System.nanoTime();

    @Before
    public void logIn() throws Exception {
        // Registers the account with token t1 and vipLevel 0; the same token is stored locally
        // below.
        server.post("admin/put/users", "[{\"userID\":\"" + user + "\",\"token\":\"t1\",\"nickName\":\"甲\",\"vipLevel\":0,\"isPrivacy\":0,\"createTime\":"
                + System.currentTimeMillis() + "}]");
        com.google.gson.JsonArray saved = com.google.gson.JsonParser.parseString(server.post("admin/put/planCollections",
                "[{\"userID\":\"" + user + "\",\"collectionName\":\"工作\",\"sortSelf\":0,\"isDeleted\":0,\"isClosed\":0},"
                + "{\"userID\":\"" + user + "\",\"collectionName\":\"学习\",\"sortSelf\":1,\"isDeleted\":0,\"isClosed\":0}]")).getAsJsonObject().getAsJsonArray("data");
        // The returned data array is read in the order posted, so index 0 is the first collection
        // and index 1 the second.
        work = saved.get(0).getAsJsonObject().get("id").getAsInt();
        study = saved.get(1).getAsJsonObject().get("id").getAsInt();
        StudyRoomHelper.putSettingValue("IS_AGREE_POLICY", true);
        StudyRoomHelper.putSettingValue("USER_ID", user);
        StudyRoomHelper.putSettingValue("TOKEN", "t1");
        // Local rows take the server ids and the same sort order, 0 and 1.
        insertCollection(work, "工作", 0);
        insertCollection(study, "学习", 1);
        // Each local row is loaded and updated so it belongs to this test's account.
        for (int id : new int[] {work, study}) {
            PlanCollection collection = collections().findByCollectionID(id);
            collection.setUserID(user);
            collections().update(collection);
        }
    }

    /**
     * Static so the other test classes can reach the same DAO.
     */
    static PlanCollectionDao collections() {
        return AppDatabase.getInstance(RuntimeEnvironment.getApplication()).planCollectionDao();
    }

    /**
     * Polls up to 200 rounds of 20 ms, idling the main looper so posted sync work runs; the text
     * is matched against raw JSON, so a fragment such as the sortSelf one depends on the key order
     * the server writes.
     */
    static void waitForServer(String text) throws Exception {
        for (int i = 0; i < 200 && !server.post("admin/get/planCollections", "{}").contains(text); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        String stored = server.post("admin/get/planCollections", "{}");
        // On failure the message carries the whole server dump and the latest toast.
        assertTrue(stored + " " + ShadowToast.getTextOfLatestToast(), stored.contains(text));
    }

    private PlanManageCollectionAct openManagerFromTheDrawer() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_manage_collection).performClick();
        PlanManageCollectionAct act = Robolectric.buildActivity(PlanManageCollectionAct.class, nextStarted()).setup().get();
        laidOut(act.binding.list);
        return act;
    }

    private PlanEditCollectionAct editFirst(PlanManageCollectionAct manager, String name) {
        // Tapping row 0 opens the editor; saving, then idling, lets the save finish before the
        // caller checks it.
        manager.binding.list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_item).performClick();
        PlanEditCollectionAct edit = Robolectric.buildActivity(PlanEditCollectionAct.class, nextStarted()).setup().get();
        ((EditText) edit.findViewById(R.id.edit_title)).setText(name);
        edit.findViewById(R.id.rl_save).performClick();
        ShadowLooper.idleMainLooper();
        return edit;
    }

    @Test
    public void renamingACollectionStoresAndSendsTheNewName() throws Exception {
        PlanEditCollectionAct edit = editFirst(openManagerFromTheDrawer(), "工作日");
        assertTrue(edit.isFinishing());
        assertEquals("工作日", collections().findByCollectionID(work).getCollectionName());
        waitForServer("工作日");
    }

    @Test
    public void renamingRefusesABlankOrTakenName() {
        PlanManageCollectionAct manager = openManagerFromTheDrawer();
        // A name of only spaces counts as blank and is refused with the toast.
        editFirst(manager, "  ");
        assertEquals("清单名称不能为空", ShadowToast.getTextOfLatestToast());
        // The second collection's name is refused as taken, and the first keeps its original name
        // after both attempts.
        editFirst(manager, "学习");
        assertEquals("已存在相同名称的清单", ShadowToast.getTextOfLatestToast());
        assertEquals("工作", collections().findByCollectionID(work).getCollectionName());
    }

    @Test
    public void draggingACollectionStoresAndSendsTheNewOrder() throws Exception {
        PlanManageCollectionAct manager = openManagerFromTheDrawer();
        RecyclerView list = manager.binding.list;
        // ItemTouchHelper attaches itself as the list's first item decoration; its mCallback field
        // is read so the drag can be driven directly.
        ItemTouchHelper.Callback callback = ReflectionHelpers.getField(list.getItemDecorationAt(0), "mCallback");
        // Moves row 0 onto row 1; clearView then ends the drag, after which the new order must be
        // stored: work goes from sortSelf 0 to 1, study from 1 to 0.
        callback.onMove(list, list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(1));
        callback.clearView(list, list.findViewHolderForAdapterPosition(1));
        assertEquals(Integer.valueOf(1), collections().findByCollectionID(work).getSortSelf());
        assertEquals(Integer.valueOf(0), collections().findByCollectionID(study).getSortSelf());
        waitForServer("\"collectionName\":\"工作\",\"sortSelf\":1");
    }

    @Test
    public void deletingACollectionAsksThenStoresAndSendsIt() throws Exception {
        PlanManageCollectionAct manager = openManagerFromTheDrawer();
        manager.binding.list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete).performClick();
        // Deletion goes through a confirm dialog; idling lets the posted removal run.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper();
        // The row stays in the database flagged deleted, while the adapter drops from two items to
        // one.
        assertEquals(Integer.valueOf(1), collections().findByCollectionID(work).getIsDeleted());
        assertEquals(1, manager.adapter.items.size());
        waitForServer("\"isDeleted\":1");
    }
}
