/*
 * Tests of the post detail screen: collecting a post, paged replies in either sort order with the
 * page jump, adding replies at each level, the reply popup, a listed post's reply sheet and
 * editing a reply. The static helpers are shared with the other test classes. syncedPost and
 * storedReply seed rows in the local AppDatabase, openDetail builds the detail activity for a
 * post, and firstFloor finds the first laid-out reply row. setUp logs in u1, so openDetail
 * attaches u1 as the current user.
 */
package com.zz.studyroom.activity;

import static com.zz.studyroom.AppHost.waitUntil;
import static com.zz.studyroom.activity.CommunityJobsTest.laidOut;
import static com.zz.studyroom.activity.CommunityJobsTest.serverPost;
import static com.zz.studyroom.activity.CommunityJobsTest.storedPost;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zz.studyroom.AppHost;
import com.zz.studyroom.AppServer;
import com.zz.studyroom.R;
import com.zz.studyroom.bean.Post;
import com.zz.studyroom.bean.PostAndUser;
import com.zz.studyroom.bean.PostReply;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.PostReplyDao;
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

/** A post with its replies: collect, paged replies, the page jump, replying and editing. */
@RunWith(RobolectricTestRunner.class)
public class PostRepliesJobsTest {
    @ClassRule public static final AppServer server = new AppServer();
    @Rule public final AppHost host = new AppHost();

    @Before
    public void setUp() throws Exception {
        StudyRoomHelper.putSettingValue("IS_AGREE_POLICY", true);
        server.logIn("u1", "t1", ",\"nickName\":\"甲\"");
    }

    /** A post of u1 that has reached the server as postID. */
    public static Post syncedPost(String postID, String content) {
        // storedPost creates the post locally, and the lines below give it a server ID and write
        // it back.
        Post post = storedPost(content, 0);
        post.setPostID(postID);
        // The numeric id is the part after the first character, so P10 becomes 10. An ID whose
        // remaining characters are not digits throws NumberFormatException.
        post.setId(Integer.parseInt(postID.substring(1)));
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).postDao().updatePost(post);
        return post;
    }

    /**
     * time serves as the row id, creation time and update time. A null firstReplyID makes the
     * reply a top-level floor. Otherwise firstReplyID is also used as its parent, which places the
     * reply directly under that floor.
     */
    public static PostReply storedReply(String postID, String replyID, String firstReplyID, String content, long time) {
        PostReply reply = new PostReply();
        // The cast keeps only the low 32 bits of time. The tests pass small values, so the id
        // equals the time.
        reply.setId((int) time);
        reply.setReplyID(replyID);
        reply.setPostID(postID);
        reply.setFirstReplyID(firstReplyID);
        reply.setParentID(firstReplyID);
        reply.setUserID("u1");
        reply.setContent(content);
        reply.setCreateTime(time);
        reply.setUpdateTime(time);
        reply.setIsTop(0);
        reply.setReplyNum(0);
        reply.setFirstReplyNum(0);
        reply.setIsDeleted(0);
        reply.setIsBlock(0);
        reply.setNeedUpdate(0);
        // The local ID returned by the insert is stored on the object, so callers can find the row
        // again, as editingAReplySavesTheNewTextForSync does.
        reply.setLocalID(AppDatabase.getInstance(RuntimeEnvironment.getApplication()).postReplyDao().insert(reply));
        return reply;
    }

    static BBSPostDetailActivity openDetail(Post post) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BBSPostDetailActivity.class);
        // The current user is loaded from settings, so it reflects the login done in setUp.
        intent.putExtra("POSTANDUSER", new PostAndUser(post, StudyRoomHelper.loadCurrentUser(), 0, 0, null));
        // setup runs the activity through create, start and resume, so its first reply page is
        // already loaded when it is returned.
        return Robolectric.buildActivity(BBSPostDetailActivity.class, intent).setup().get();
    }

    @Test
    public void collectingAPostMarksItOnTheServer() throws Exception {
        // P1 is put on the server as well, so the collect request has a server post to mark.
        server.post("admin/put/posts", serverPost("P1", "u1", "收藏我", 0));
        BBSPostDetailActivity detail = openDetail(syncedPost("P1", "收藏我"));
        detail.findViewById(R.id.ll_collect).performClick();
        // The collect flag is set after a reply arrives, so the test polls until it becomes 1.
        waitUntil(() -> detail.postAndUser.getIsCollect() == 1);
        assertTrue(server.post("admin/get/postCollects", "{}").contains("\"postID\":\"P1\""));
    }

    @Test
    public void collectingNeedsALogin() {
        BBSPostDetailActivity detail = openDetail(syncedPost("P8", "未登录"));
        // USER_ID is cleared only after the screen is open, so the collect tap is what finds no
        // user.
        StudyRoomHelper.putSettingValue("USER_ID", "");
        detail.findViewById(R.id.ll_collect).performClick();
        assertEquals("请先登录账号", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The refused collect tap also starts the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void repliesArePagedInEitherOrderAndThePageJumpShowsTheSecondPage() {
        Post post = syncedPost("P2", "很多回复");
        for (int i = 1; i <= 21; i++) storedReply("P2", "R" + i, null, "第" + i + "楼", i);
        BBSPostDetailActivity detail = openDetail(post);
        assertEquals("第1楼", detail.replyList.get(0).getReply().getContent());
        // With 21 replies there is more than one page, and the page indicator is shown.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_current_page_num).getVisibility());
        detail.findViewById(R.id.ll_current_page_num).performClick();
        Dialog jump = ShadowDialog.getLatestDialog();
        // getRootView climbs from the dialog's list to the dialog window's root so that laidOut
        // can measure and lay it out.
        RecyclerView pages = laidOut(jump.findViewById(R.id.rv_main).getRootView(), R.id.rv_main);
        java.util.ArrayList<View> two = new java.util.ArrayList<>();
        // Only pages 1 and 2 exist, so the first view containing 2 is page 2's button.
        pages.findViewsWithText(two, "2", View.FIND_VIEWS_WITH_TEXT);
        two.get(0).performClick();
        // Page 2 holds just the 21st reply.
        assertEquals(1, detail.replyList.size());
        assertEquals("第21楼", detail.replyList.get(0).getReply().getContent());
        // 600 ms later page 1 is put back above it (ActivityCallbackDispatcher → UiTaskRunnable 7)
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(21, detail.replyList.size());
        assertEquals("第1楼", detail.replyList.get(0).getReply().getContent());
        // After page 1 is put back, the first loaded page is recorded as 1.
        assertEquals(1, detail.firstLoadedPage);
        StudyRoomHelper.putSettingValue("BBS_POST_DETAIL_REPLY_SORT_TYPE", 1);
        // A fresh detail screen opened with sort setting 1 starts at the newest reply.
        assertEquals("第21楼", openDetail(post).replyList.get(0).getReply().getContent());
    }

    @Test
    public void aReplyIsStoredForSyncAndAnEmptyOneIsRefused() {
        BBSPostDetailActivity detail = openDetail(syncedPost("P3", "求回复"));
        detail.findViewById(R.id.ll_edit_reply).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A reply to the post itself is opened with type TYPE_POST.
        assertEquals("TYPE_POST", next.getStringExtra("TYPE"));
        ReplyAddAct add = Robolectric.buildActivity(ReplyAddAct.class, next).setup().get();
        // Sending with no text is refused with a toast and stores nothing.
        add.findViewById(R.id.ll_send).performClick();
        assertEquals("内容不能为空~", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.edit_content)).setText("我来回复");
        add.findViewById(R.id.ll_send).performClick();
        // The new reply is the first row waiting for sync.
        PostReply stored = AppDatabase.getInstance(add).postReplyDao().findNeedUpdate().get(0);
        assertEquals("我来回复", stored.getContent());
        assertEquals("P3", stored.getPostID());
    }

    @Test
    public void aReplyToAReplyIsStoredUnderItsFloor() {
        Post post = syncedPost("P4", "楼中楼");
        storedReply("P4", "R40", null, "一楼", 40);
        BBSPostDetailActivity detail = openDetail(post);
        RecyclerView list = laidOut(detail.getWindow().getDecorView(), R.id.rv_main);
        View floor = null;
        // Rows that lack a reply root, such as the header, are skipped until the first reply row
        // is found.
        for (int i = 0; floor == null && i < list.getChildCount(); i++) floor = list.getChildAt(i).findViewById(R.id.ll_item_reply_root);
        ((View) floor.getParent()).findViewById(R.id.ll_edit_reply).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Answering a floor opens the add screen with type TYPE_REPLY.
        assertEquals("TYPE_REPLY", next.getStringExtra("TYPE"));
        ReplyAddAct add = Robolectric.buildActivity(ReplyAddAct.class, next).setup().get();
        ((EditText) add.findViewById(R.id.edit_content)).setText("回复一楼");
        add.findViewById(R.id.ll_send).performClick();
        PostReplyDao replies = AppDatabase.getInstance(add).postReplyDao();
        // The new reply is stored under R40 as its first reply.
        assertEquals("回复一楼", replies.findReplyByFirstReplyID(0, 3, "R40").get(0).getContent());
    }

    static View firstFloor(BBSPostDetailActivity detail) {
        RecyclerView list = laidOut(detail.getWindow().getDecorView(), R.id.rv_main);
        // Rows without ll_item_reply_root are skipped. If no reply row is laid out, the
        // AssertionError fails the test.
        for (int i = 0; i < list.getChildCount(); i++) {
            View floor = list.getChildAt(i).findViewById(R.id.ll_item_reply_root);
            if (floor != null) return floor;
        }
        throw new AssertionError("no reply row");
    }

    @Test
    public void tappingAReplyOpensItsSecondLevelRepliesToAnswerOne() {
        Post post = syncedPost("P5", "楼层");
        storedReply("P5", "R50", null, "一楼", 50);
        storedReply("P5", "R51", "R50", "楼中楼", 51);
        BBSPostDetailActivity detail = openDetail(post);
        firstFloor(detail).performClick();
        com.zz.studyroom.fragment.ReplySecondDialog sheet = (com.zz.studyroom.fragment.ReplySecondDialog) CommunityJobsTest.fragmentOf(detail, com.zz.studyroom.fragment.ReplySecondDialog.class);
        // The sheet lists R51, the reply stored under R50.
        assertEquals("楼中楼", sheet.replies.get(0).getReply().getContent());
        RecyclerView second = laidOut(sheet.getDialog().getWindow().getDecorView(), R.id.rv_main);
        second.getChildAt(0).findViewById(R.id.ll_edit_reply).performClick(); // answer the second-level reply
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("TYPE_SECOND_REPLY", next.getStringExtra("TYPE"));
        ReplyAddAct add = Robolectric.buildActivity(ReplyAddAct.class, next).setup().get();
        ((EditText) add.findViewById(R.id.edit_content)).setText("同意楼上");
        add.findViewById(R.id.ll_send).performClick();
        // Under R50, index 0 is R51 and index 1 is the new reply.
        PostReply stored = AppDatabase.getInstance(add).postReplyDao().findReplyByFirstReplyID(0, 3, "R50").get(1);
        assertEquals("同意楼上", stored.getContent());
        // The parent is the answered second-level reply R51, while the reply is still filed under
        // floor R50.
        assertEquals("R51", stored.getParentID());
    }

    @Test
    public void theStarRowOfAReplysMorePopupOnlyClosesIt() {
        Post post = syncedPost("P10", "收藏评论");
        storedReply("P10", "R100", null, "一楼", 100);
        BBSPostDetailActivity detail = openDetail(post);
        ((View) firstFloor(detail).getParent()).findViewById(R.id.iv_more).performClick();
        PostWriteJobsTest.popupRow(R.id.ll_star).performClick();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // The star row only closes the popup.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void theReplyButtonOfAListedPostOpensItsReplies() {
        Post post = syncedPost("P6", "列表里的帖子");
        storedReply("P6", "R60", null, "沙发", 60);
        TabPostActivity tab = Robolectric.buildActivity(TabPostActivity.class).setup().get();
        com.zz.studyroom.fragment.PostListFragment list = (com.zz.studyroom.fragment.PostListFragment) CommunityJobsTest.fragmentOf(tab, com.zz.studyroom.fragment.PostListFragment.class);
        // P6 is the only post, so child 0 below is its row.
        list.loadPosts(true); // what pulling the list down does
        laidOut(list.getView(), R.id.rv_main).getChildAt(0).findViewById(R.id.ll_reply).performClick();
        com.zz.studyroom.fragment.PostReplyFragment sheet = (com.zz.studyroom.fragment.PostReplyFragment) CommunityJobsTest.fragmentOf(tab, com.zz.studyroom.fragment.PostReplyFragment.class);
        // The sheet's replies arrive later, so the test polls until the one reply is there.
        waitUntil(() -> sheet.replies.size() == 1);
        assertEquals("沙发", sheet.replies.get(0).getReply().getContent());
    }

    @Test
    public void editingAReplySavesTheNewTextForSync() {
        Post post = syncedPost("P7", "改评论");
        PostReply reply = storedReply("P7", "R70", null, "错别字", 70);
        BBSPostDetailActivity detail = openDetail(post);
        ((View) firstFloor(detail).getParent()).findViewById(R.id.iv_more).performClick();
        PostWriteJobsTest.popupRow(R.id.ll_edit).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ReplyEditAct edit = Robolectric.buildActivity(ReplyEditAct.class, next).setup().get();
        ((EditText) edit.findViewById(R.id.edit_content)).setText("改好了");
        edit.findViewById(R.id.ll_send).performClick();
        // The row is found again by the local ID saved when it was stored.
        PostReply stored = AppDatabase.getInstance(edit).postReplyDao().findByLocalID(reply.getLocalID());
        assertEquals("改好了", stored.getContent());
        // needUpdate 1 marks the edited reply as waiting for sync.
        assertEquals(1, stored.getNeedUpdate().intValue());
    }
}
