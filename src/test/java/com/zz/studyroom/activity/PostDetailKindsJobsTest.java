/*
 * Robolectric tests that drive the post detail screen, its second-level reply sheet, the reply add
 * and edit screens, a post list and a follow list with real taps, flings and pulls. Each test then
 * checks the screen's lists, stored settings, started intents, toasts or the server's records.
 * PostRepliesJobsTest's helpers seed local posts and replies and open the detail screen, and
 * CommunityJobsTest's laidOut and fragmentOf find laid-out lists and attached fragments. The
 * AppServer is a class rule, so it is set up once for the whole class, while the AppHost rule
 * wraps each test. setUp sets the policy flag and logs in u1 before every test body.
 */
package com.zz.studyroom.activity;

import static com.zz.studyroom.AppHost.waitUntil;
import static com.zz.studyroom.activity.CommunityJobsTest.fragmentOf;
import static com.zz.studyroom.activity.CommunityJobsTest.laidOut;
import static com.zz.studyroom.activity.PostRepliesJobsTest.firstFloor;
import static com.zz.studyroom.activity.PostRepliesJobsTest.openDetail;
import static com.zz.studyroom.activity.PostRepliesJobsTest.storedReply;
import static com.zz.studyroom.activity.PostRepliesJobsTest.syncedPost;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zz.studyroom.AppHost;
import com.zz.studyroom.AppServer;
import com.zz.studyroom.R;
import com.zz.studyroom.bean.Post;
import com.zz.studyroom.bean.User;
import com.zz.studyroom.fragment.ReplySecondDialog;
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

import java.time.Duration;
import java.util.ArrayList;

/** A post's detail and its replies, reached through the shared dispatchers' kinds. */
@RunWith(RobolectricTestRunner.class)
public class PostDetailKindsJobsTest {
    @ClassRule public static final AppServer server = new AppServer();
    @Rule public final AppHost host = new AppHost();

    @Before
    public void setUp() throws Exception {
        StudyRoomHelper.putSettingValue("IS_AGREE_POLICY", true);
        // Every test acts as u1 with nickname 甲.
        server.logIn("u1", "t1", ",\"nickName\":\"甲\"");
    }

    /** A fling to the end of a list, and the time it takes to settle. */
    static void flingToEnd(RecyclerView list) {
        // 100,000 pixels is far more than any list in these tests, so the smooth scroll runs until
        // RecyclerView stops it at the last item.
        list.smoothScrollBy(0, 100_000);
        // Idling ten seconds of fake time lets the scroll animation finish, along with any page
        // load the scroll starts, before the caller asserts.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    /**
     * findViewsWithText matches by case-insensitive containment, so the first view whose text
     * contains the string is returned. If no view matches, found.get(0) throws
     * IndexOutOfBoundsException and the test fails.
     */
    static View withText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    // LoadMoreScrollListener kind 15: the detail's reply list loads its next page once flung to its end.
    @Test
    public void flingingTheRepliesToTheirEndLoadsTheNextPage() {
        Post post = syncedPost("P1", "很多回复");
        // Twenty-one replies with times 1 to 21 are one more than the first page of 20 asserted
        // below, so the 21st can only arrive with a second page.
        for (int i = 1; i <= 21; i++) storedReply("P1", "R" + i, null, "第" + i + "楼", i);
        BBSPostDetailActivity detail = openDetail(post);
        assertEquals(20, detail.replyList.size());
        flingToEnd(laidOut(detail.getWindow().getDecorView(), R.id.rv_main));
        assertEquals(21, detail.replyList.size());
        // Index 20 is the 21st reply in oldest-first order, which is the only row the second page
        // brought.
        assertEquals("第21楼", detail.replyList.get(20).getReply().getContent());
    }

    // ActionDispatcher kind 1: picking "最新" in the sort segment keeps the order and shows the newest reply first.
    @Test
    public void sortingTheRepliesNewestFirstIsKept() {
        Post post = syncedPost("P2", "排序");
        // The times 21, 22 and 23 make 第3楼 the newest of the three.
        for (int i = 1; i <= 3; i++) storedReply("P2", "R2" + i, null, "第" + i + "楼", 20 + i);
        BBSPostDetailActivity detail = openDetail(post);
        // The default order is oldest first.
        assertEquals("第1楼", detail.replyList.get(0).getReply().getContent());
        // The sort segment is a view inside the reply list, so it is looked up under rv_main
        // rather than the activity root.
        withText(laidOut(detail.getWindow().getDecorView(), R.id.rv_main), "最新").performClick();
        // 300 ms of fake time lets the re-sorted list be rebuilt before it is read.
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals("第3楼", detail.replyList.get(0).getReply().getContent());
        // The choice is saved as setting value 1. PostRepliesJobsTest sets the same value to make
        // a fresh detail screen open newest first.
        assertEquals(1, StudyRoomHelper.getIntSetting("BBS_POST_DETAIL_REPLY_SORT_TYPE", 0));
    }

    // LoadMoreScrollListener kind 8: the second-level replies of a floor load their next page once flung to the end.
    @Test
    public void flingingTheSecondLevelRepliesToTheirEndLoadsTheNextPage() {
        Post post = syncedPost("P3", "楼中楼");
        // R300 has no parent, so it is a top-level floor, and the 21 replies below all name it as
        // their first reply.
        storedReply("P3", "R300", null, "一楼", 300);
        for (int i = 1; i <= 21; i++) storedReply("P3", "R3" + i, "R300", "回复" + i, 300 + i);
        BBSPostDetailActivity detail = openDetail(post);
        firstFloor(detail).performClick();
        ReplySecondDialog sheet = (ReplySecondDialog) fragmentOf(detail, ReplySecondDialog.class);
        // As in the top-level list, the sheet's first page holds 20 replies.
        assertEquals(20, sheet.replies.size());
        flingToEnd(laidOut(sheet.getDialog().getWindow().getDecorView(), R.id.rv_main));
        assertEquals(21, sheet.replies.size());
    }

    // SharedClickListener kind 11: the user name of a second-level reply opens the profile.
    @Test
    public void theNameOnASecondLevelReplyOpensTheProfile() {
        Post post = syncedPost("P4", "楼中楼");
        storedReply("P4", "R400", null, "一楼", 400);
        storedReply("P4", "R401", "R400", "楼中楼", 401);
        BBSPostDetailActivity detail = openDetail(post);
        firstFloor(detail).performClick();
        ReplySecondDialog sheet = (ReplySecondDialog) fragmentOf(detail, ReplySecondDialog.class);
        RecyclerView second = laidOut(sheet.getDialog().getWindow().getDecorView(), R.id.rv_main);
        // R401 is the sheet's only reply, so child 0 is its row.
        second.getChildAt(0).findViewById(R.id.tv_user_name).performClick();
        // The name tap starts an activity, which Robolectric records on the application instead of
        // launching it.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserEditActivity.class.getName(), next.getComponent().getClassName());
    }

    // ClickDispatcher kind 3: deleting a reply from its "more" popup, confirmed, deletes it on the server.
    @Test
    public void deletingAReplyDeletesItOnTheServer() {
        Post post = syncedPost("P5", "删评论");
        storedReply("P5", "R500", null, "说错了", 500);
        BBSPostDetailActivity detail = openDetail(post);
        ((View) firstFloor(detail).getParent()).findViewById(R.id.iv_more).performClick();
        // The more button opens a popup, and its delete row opens a confirm dialog.
        PostWriteJobsTest.popupRow(R.id.ll_deleted).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // The toast is checked at once, while the server side is polled in the next step because
        // the deletion reaches the server later.
        assertEquals("删除成功~", ShadowToast.getTextOfLatestToast());
        // The wait ends only once the server's replies hold R500 with isDeleted 1.
        PostWriteJobsTest.waitForSync(() -> PostWriteJobsTest.serverHas(server, "replies", "\"replyID\":\"R500\"", "\"isDeleted\":1"));
    }

    // SharedClickListener kind 19: the emoji panel's delete key of a new reply removes the character before the cursor.
    @Test
    public void theEmojiPanelsDeleteKeyRemovesACharacterOfANewReply() {
        BBSPostDetailActivity detail = openDetail(syncedPost("P6", "求回复"));
        detail.findViewById(R.id.ll_edit_reply).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Building ReplyAddAct from the recorded intent gives it the extras the detail screen put
        // there.
        ReplyAddAct add = Robolectric.buildActivity(ReplyAddAct.class, next).setup().get();
        EditText content = add.findViewById(R.id.edit_content);
        content.setText("好的");
        content.setSelection(2); // the cursor after the typed text
        add.findViewById(R.id.ll_switch_emoji).performClick();
        add.findViewById(R.id.iv_delete_emoji).performClick();
        // With 好的 and the cursor at 2, the delete key removes 的 and leaves 好.
        assertEquals("好", content.getText().toString());
    }

    // SharedClickListener kind 20: the same key while editing a reply; the back arrow beside it leaves the screen.
    @Test
    public void theEmojiPanelsDeleteKeyRemovesACharacterOfAnEditedReply() {
        Post post = syncedPost("P7", "改评论");
        storedReply("P7", "R700", null, "错别字", 700);
        BBSPostDetailActivity detail = openDetail(post);
        ((View) firstFloor(detail).getParent()).findViewById(R.id.iv_more).performClick();
        PostWriteJobsTest.popupRow(R.id.ll_edit).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ReplyEditAct edit = Robolectric.buildActivity(ReplyEditAct.class, next).setup().get();
        EditText content = edit.findViewById(R.id.edit_content);
        // 错别字 is three characters long, so position 3 puts the cursor at its end, and the delete
        // key below removes 字.
        content.setSelection(3);
        edit.findViewById(R.id.ll_switch_emoji).performClick();
        edit.findViewById(R.id.iv_delete_emoji).performClick();
        assertEquals("错别", content.getText().toString());
        // Before the back arrow is tapped, the emoji delete key alone must not close the screen.
        assertFalse(edit.isFinishing());
        edit.findViewById(R.id.iv_back).performClick();
        assertTrue(edit.isFinishing());
    }

    // SharedClickListener kind 10: the poster's name in a post list opens the profile.
    @Test
    public void thePostersNameInTheListOpensTheProfile() {
        syncedPost("P8", "列表里的帖子");
        TabPostActivity tab = Robolectric.buildActivity(TabPostActivity.class).setup().get();
        com.zz.studyroom.fragment.PostListFragment list = (com.zz.studyroom.fragment.PostListFragment) fragmentOf(tab, com.zz.studyroom.fragment.PostListFragment.class);
        list.loadPosts(true); // what pulling the list down does
        // P8 is the only post, so child 0 is its row.
        laidOut(list.getView(), R.id.rv_main).getChildAt(0).findViewById(R.id.tv_user_name).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserEditActivity.class.getName(), next.getComponent().getClassName());
    }

    // ActionDispatcher kind 15: pulling a follow list down reloads it from the server.
    @Test
    public void pullingAFollowListDownShowsNewFollowers() throws Exception {
        // u2 and u3 are created on the server up front, but at first only u2 follows u1.
        server.post("admin/put/users", "[{\"userID\":\"u2\",\"nickName\":\"乙\"},{\"userID\":\"u3\",\"nickName\":\"丙\"}]");
        server.post("admin/put/follows", "{\"userID\":\"u2\",\"beFollowedUserID\":\"u1\"}");
        User me = new User();
        me.setUserID("u1");
        me.setNickName("甲");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserFollowActivity.class).putExtra("USER", me);
        UserFollowActivity profile = Robolectric.buildActivity(UserFollowActivity.class, intent).setup().get();
        // The tap on u1's followed count opens the page that lists u1's followers.
        UserFollowPageActivity page = AccountMoreJobsTest.open(profile, R.id.tv_be_followed_num, UserFollowPageActivity.class);
        SwipeRefreshLayout refresh = page.findViewById(R.id.layout_refresh);
        // Waiting until the spinner stops as well keeps the pull below from landing during the
        // first load.
        waitUntil(() -> page.dataList.size() == 1 && !refresh.isRefreshing());
        // u3 follows only after the first load has finished, so only a reload can show a second
        // follower.
        server.post("admin/put/follows", "{\"userID\":\"u3\",\"beFollowedUserID\":\"u1\"}");
        AppHost.pullDown(refresh);
        waitUntil(() -> page.dataList.size() == 2);
        // The pull's refresh must also end with the spinner hidden.
        assertFalse(refresh.isRefreshing());
    }
}
