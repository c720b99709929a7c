/*
 * Drives the post screens under Robolectric against the class-wide test server. Each test seeds a
 * post, opens the list, detail, edit or add screen, and taps through its menus and dialogs. It
 * then checks the local post table, the latest toast, the next started activity or the server's
 * rows. The static helpers are shared with other test classes: popupRow reads the newest popup,
 * openList and openFirst walk from the tab to a post's detail, and waitForSync advances the main
 * looper clock until a server query holds. setUp logs u1 in before every test, so each test acts
 * as that user.
 */
package com.zz.studyroom.activity;

import static com.zz.studyroom.AppHost.waitUntil;
import static com.zz.studyroom.activity.PostRepliesJobsTest.openDetail;
import static com.zz.studyroom.activity.PostDetailKindsMoreJobsTest.pickInGallery;
import static com.zz.studyroom.activity.PostDetailKindsMoreJobsTest.picture;
import static com.zz.studyroom.activity.PostRepliesJobsTest.syncedPost;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import com.zz.studyroom.AppHost;
import com.zz.studyroom.AppServer;
import com.zz.studyroom.R;
import com.zz.studyroom.bean.Post;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.PostDao;
import com.zz.studyroom.fragment.PostListFragment;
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

import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Writing, editing, deleting and pinning a post. */
@RunWith(RobolectricTestRunner.class)
public class PostWriteJobsTest {
    /**
     * Class-wide rule, so each test gives its post its own ID (P1 to P4) and looks for that ID on
     * the server.
     */
    @ClassRule public static final AppServer server = new AppServer();
    @Rule public final AppHost host = new AppHost();

    @Before
    public void setUp() throws Exception {
        // Marks the policy as agreed in settings before any screen is built in the test.
        StudyRoomHelper.putSettingValue("IS_AGREE_POLICY", true);
        // Logs user u1 in on the test server with token t1 and a nickname field appended to the
        // login data.
        server.logIn("u1", "t1", ",\"nickName\":\"甲\"");
    }

    /** The row of the popup last shown (XPopup shows its views in a PopupWindow). */
    static View popupRow(int id) {
        // Runs the main looper's queued tasks first, so a popup posted by the preceding tap is on
        // screen before it is looked up.
        ShadowLooper.idleMainLooper();
        // Looks the id up in the content view of the most recent popup window the application
        // shadow recorded.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    static PostDao posts() {
        // Uses the app's database instance for the Robolectric application, so rows written by the
        // screens under test are read back here.
        return AppDatabase.getInstance(RuntimeEnvironment.getApplication()).postDao();
    }

    /** The posts tab with its list loaded (what pulling it down does); the list schedules the post sync. */
    static PostListFragment openList() {
        // setup() takes the activity through create, start and resume, so its fragments are
        // attached and can be fetched.
        TabPostActivity tab = Robolectric.buildActivity(TabPostActivity.class).setup().get();
        PostListFragment list = (PostListFragment) CommunityJobsTest.fragmentOf(tab, PostListFragment.class);
        // Loads with the refresh flag set, rather than waiting for the list to load on its own.
        list.loadPosts(true);
        return list;
    }

    /** Taps the list's first post and returns its detail, the list staying open behind it. */
    static BBSPostDetailActivity openFirst(PostListFragment list) {
        // Lays the list out so row 0 has a view, then clicks that row's item layout, which starts
        // the detail.
        CommunityJobsTest.laidOut(list.getView(), R.id.rv_main).getChildAt(0).findViewById(R.id.item_layout).performClick();
        // Robolectric only records the started intent, so the detail activity has to be built from
        // it here.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(BBSPostDetailActivity.class, next).setup().get();
    }

    /** How many views under root show text, e.g. rows of a list. */
    static int shown(View root, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // Android matches FIND_VIEWS_WITH_TEXT as a case-insensitive contains on a view's text, so
        // a view whose text merely includes the string also counts.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.size();
    }

    /** Waits until done holds, moving the clock on a second a round: the post sync runs at most once in 10 s. */
    static void waitForSync(BooleanSupplier done) {
        // waitUntil repeats this check; each round first moves the main looper clock one second
        // and runs whatever falls due by then.
        waitUntil(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return done.getAsBoolean();
        });
    }

    /** Whether a row of the server's table holds all the given "field":value texts. */
    static boolean serverHas(AppServer server, String table, String... fields) {
        try {
            // Fetches the whole table through the server's admin route and matches each row's JSON
            // text by substring. For example, a row {"postID":"P1","isTop":1} holds both
            // "postID":"P1" and "isTop":1, so it matches.
            for (JsonElement row : JsonParser.parseString(server.post("admin/get/" + table, "{}")).getAsJsonObject().getAsJsonArray("data")) {
                if (Arrays.stream(fields).allMatch(row.toString()::contains)) return true;
            }
            return false;
        } catch (Exception e) {
            // Failures are wrapped in an unchecked AssertionError, so this can be called from a
            // BooleanSupplier, which cannot throw checked exceptions.
            throw new AssertionError(e);
        }
    }

    @Test
    public void pinningIsForVipAndReachesTheServer() {
        syncedPost("P1", "置顶我");
        // P1 is the only post seeded in this test, so it is the list's first row.
        BBSPostDetailActivity detail = openFirst(openList());
        detail.findViewById(R.id.fl_more).performClick();
        popupRow(R.id.ll_top).performClick();
        // Without a VIP level, tapping the pin row only shows the VIP toast and starts the charge
        // screen.
        assertEquals("置顶为会员独享功能\n平均1.3元/月，支持永久买断", ShadowToast.getTextOfLatestToast());
        assertEquals(VipChargeActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // Raising VIP_LEVEL in settings is enough; the same detail screen is reused with its menu
        // reopened.
        StudyRoomHelper.putSettingValue("VIP_LEVEL", 9);
        detail.findViewById(R.id.fl_more).performClick();
        popupRow(R.id.ll_top).performClick();
        // The pin reaches the server by the post sync, so the test waits for P1 with isTop 1 in
        // the server's posts table.
        waitForSync(() -> serverHas(server, "posts", "\"postID\":\"P1\"", "\"isTop\":1"));
    }

    @Test
    public void deletingAPostFromItsDetailMarksItDeletedForSync() {
        Post post = syncedPost("P2", "删除我");
        // Opens the detail straight from the stored post, not through the list.
        BBSPostDetailActivity detail = openDetail(post);
        detail.findViewById(R.id.fl_more).performClick();
        popupRow(R.id.ll_deleted).performClick();
        // The delete row only asks for confirmation; the dialog's confirm button does the delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        Post stored = posts().findPostByLocalID(post.getLocalID());
        // The post stays in the local table, flagged as deleted and as needing an update, which is
        // what the sync later sends.
        assertEquals(1, stored.getIsDeleted().intValue());
        assertEquals(1, stored.getNeedUpdate().intValue());
    }

    @Test
    public void editingAPostFromTheListSendsTheNewTextToTheServer() {
        syncedPost("P3", "旧内容");
        PostListFragment list = openList();
        RecyclerView rows = CommunityJobsTest.laidOut(list.getView(), R.id.rv_main);
        rows.getChildAt(0).findViewById(R.id.fl_more).performClick();
        popupRow(R.id.ll_edit).performClick();
        // The edit screen is built from the intent that the row menu's edit started.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PostEditAct edit = Robolectric.buildActivity(PostEditAct.class, next).setup().get();
        EditText content = edit.findViewById(R.id.edit_content);
        content.setText("");
        edit.findViewById(R.id.ll_send).performClick();
        // Empty text is refused with a toast; the same screen then sends the new text.
        assertEquals("内容不能为空~", ShadowToast.getTextOfLatestToast());
        content.setText("新内容");
        edit.findViewById(R.id.ll_send).performClick();
        // The edit reaches the server only through the post sync.
        waitForSync(() -> serverHas(server, "posts", "\"postID\":\"P3\"", "\"content\":\"新内容\""));
    }

    @Test
    public void aPostDeletedFromItsRowMenuLeavesTheListAndTheSearchAndReachesTheServer() {
        syncedPost("P4", "删掉这条");
        PostListFragment list = openList();
        // The search screen is opened before the delete, so the test can check that it drops the
        // post while still open.
        PostSearchActivity search = Robolectric.buildActivity(PostSearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.edit_key_word)).setText("删掉");
        search.runSearch();
        // Searching for part of the content first finds exactly this one post.
        assertEquals(1, ((RecyclerView) search.findViewById(R.id.rv_post)).getAdapter().getItemCount());
        CommunityJobsTest.laidOut(list.getView(), R.id.rv_main).getChildAt(0).findViewById(R.id.fl_more).performClick();
        popupRow(R.id.ll_deleted).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // The list is laid out again after the delete, and no row may still show the content.
        assertEquals(0, shown(CommunityJobsTest.laidOut(list.getView(), R.id.rv_main), "删掉这条"));
        // The open search results shrink to zero without a new search being run.
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.rv_post)).getAdapter().getItemCount());
        waitForSync(() -> serverHas(server, "posts", "\"postID\":\"P4\"", "\"isDeleted\":1"));
    }

    @Test
    public void anUnsentPostIsKeptAsADraft() {
        PostAddAct add = Robolectric.buildActivity(PostAddAct.class).setup().get();
        ((EditText) add.findViewById(R.id.edit_content)).setText("没写完的");
        // Finishing without sending must keep the typed text; a second add screen built afterwards
        // reads it back.
        add.finish();
        PostAddAct again = Robolectric.buildActivity(PostAddAct.class).setup().get();
        assertEquals("没写完的", ((EditText) again.findViewById(R.id.edit_content)).getText().toString());
    }

    @Test
    public void aTagPickedFromTheServersTagsIsStoredWithThePost() throws Exception {
        // Puts tag 7 on the server so the tag sheet has a tag to list.
        server.post("admin/put/bbsTags", "{\"tagID\":7,\"tagName\":\"考研\"}");
        PostAddAct add = Robolectric.buildActivity(PostAddAct.class).setup().get();
        add.findViewById(R.id.tv_tag).performClick();
        // The tap opens the tag picker as a fragment of the add screen, and the picker's rows live
        // in its dialog window.
        com.zz.studyroom.fragment.PlanTagSelectFragment sheet = (com.zz.studyroom.fragment.PlanTagSelectFragment) CommunityJobsTest.fragmentOf(add, com.zz.studyroom.fragment.PlanTagSelectFragment.class);
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // The tags come from the server after the sheet opens, so the search is repeated until the
        // tag name shows, clearing the found list each round so matches from earlier rounds don't
        // pile up.
        waitUntil(() -> {
            found.clear();
            sheet.getDialog().getWindow().getDecorView().findViewsWithText(found, "考研", View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        ((View) found.get(0).getParent()).performClick();
        // The tap above went to the parent of the matching text view; this runs the work it posted
        // before the post's text is typed and sent.
        ShadowLooper.idleMainLooper();
        ((EditText) add.findViewById(R.id.edit_content)).setText("考研打卡");
        add.findViewById(R.id.ll_send).performClick();
        // The new post waits in the local table for the sync, with the picked tag ID 7 in its
        // first tag slot.
        assertEquals(7, posts().findNeedUpdate().get(0).getTagID1().intValue());
    }

    @Test
    public void aVipPicksPicturesThatGoUpWithTheServersToken() throws Exception {
        StudyRoomHelper.putSettingValue("VIP_LEVEL", 9);
        // Grants both the newer and the older image-read permission so the picker's permission
        // check passes on either API level.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_EXTERNAL_STORAGE");
        PostAddAct add = Robolectric.buildActivity(PostAddAct.class).setup().get();
        RecyclerView photos = CommunityJobsTest.laidOut(add.getWindow().getDecorView(), R.id.rv_photo);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS); // the device has been up longer than the picker's double-tap guard
        photos.getChildAt(0).findViewById(R.id.fiv).performClick(); // the add cell
        // The add cell starts the picture library's selector activity.
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.luck.picture.lib.basic.PictureSelectorSupporterActivity.class.getName(), picker.getComponent().getClassName());
        com.luck.picture.lib.entity.LocalMedia media = picture("photo.png");
        pickInGallery(media); // the user picks the picture in the gallery
        // After the pick, the picture's compressed copy must exist on disk.
        assertTrue(new java.io.File(media.getCompressPath()).exists());
        ((EditText) add.findViewById(R.id.edit_content)).setText("带图的小记");
        // The image host is open only while sending; the try block closes it once the add screen
        // is finishing.
        try (AutoCloseable imageHost = server.imageHost()) {
            add.findViewById(R.id.ll_send).performClick();
            waitUntil(() -> add.isFinishing());
        }
        // The key of the first upload the server recorded must appear in the stored post's image
        // list.
        String uploaded = com.google.gson.JsonParser.parseString(server.post("admin/get/uploads", "{}"))
                .getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject().get("key").getAsString();
        assertTrue(posts().findNeedUpdate().get(0).getImgList().contains(uploaded));
    }
}
