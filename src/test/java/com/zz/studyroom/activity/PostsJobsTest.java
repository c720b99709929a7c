/*
 * Covers the posts board under Robolectric. Posts are stored directly in the local database or put
 * on the test server, then the tab, add, detail and search screens are built, and their lists,
 * toasts, dialogs and started activities are checked. login only sets the USER_ID setting, which
 * is enough for the tests that stay local. The test whose post must reach the server logs in
 * through server.logIn instead. storedPost inserts a post with every flag filled in and keeps its
 * local ID, so the post can be handed to screens.
 */
package com.zz.studyroom.activity;

import static com.zz.studyroom.activity.PostWriteJobsTest.serverHas;
import static com.zz.studyroom.activity.PostWriteJobsTest.shown;
import static com.zz.studyroom.activity.PostWriteJobsTest.waitForSync;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zz.studyroom.AppHost;
import com.zz.studyroom.AppServer;
import com.zz.studyroom.R;
import com.zz.studyroom.bean.Post;
import com.zz.studyroom.bean.PostAndUser;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.fragment.BbsMainTabFragment;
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

/**
 * The posts board: the posts tab, writing a
 * post (login and VIP gates, empty text), a post with its replies and the page jump.
 */
@RunWith(RobolectricTestRunner.class)
public class PostsJobsTest {
    @ClassRule public static final AppServer server = new AppServer();
    @Rule public final AppHost host = new AppHost();

    @Before
    public void setUp() {
        StudyRoomHelper.putSettingValue("IS_AGREE_POLICY", true);
    }

    static void login() {
        // Only the local setting is written; nothing is sent to the server.
        StudyRoomHelper.putSettingValue("USER_ID", "u1");
    }

    static Post storedPost(String content, int replyNum) {
        Post post = new Post();
        post.setUserID("u1");
        post.setContent(content);
        post.setCreateTime(System.currentTimeMillis());
        post.setLastReplyTime(System.currentTimeMillis());
        // Flags are set to 0 rather than left null, and needUpdate 0 marks the post as not waiting
        // to be sent.
        post.setIsTop(0);
        post.setIsCollect(0);
        post.setIsDeleted(0);
        post.setIsBlock(0);
        post.setReplyNum(replyNum);
        post.setNeedUpdate(0);
        // insertPost returns the new row's local ID, which is set on the object so that screens
        // opened with it refer to the stored row.
        post.setLocalID(AppDatabase.getInstance(RuntimeEnvironment.getApplication()).postDao().insertPost(post));
        return post;
    }

    @Test
    public void thePostsTabListsTheOwnPosts() {
        login();
        storedPost("今天背了50个单词", 0);
        TabPostActivity tab = Robolectric.buildActivity(TabPostActivity.class).setup().get();
        RecyclerView list = tab.findViewById(R.id.rv_main);
        // The list fills when the throttled post sync (up to 10 s after the last one) has run.
        for (int i = 0; i < 300 && list.getAdapter().getItemCount() < 2; i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        // Measures and lays the list out at a fixed 720 by 1280, so that row 0 has a view to read.
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        assertEquals(2, list.getAdapter().getItemCount()); // the post and the load-more footer
        TextView content = list.getChildAt(0).findViewById(R.id.tv_content);
        assertEquals("今天背了50个单词", content.getText().toString());
    }

    @Test
    public void aPostWrittenOnThePostsTabIsListedAndReachesTheServerAndAnEmptyOneIsRefused() throws Exception {
        // Logs u1 in on the server this time, since the written post must be synced up.
        server.logIn("u1", "t1", ",\"vipLevel\":0,\"isPrivacy\":0,\"createTime\":1");
        server.post("admin/put/posts", CommunityJobsTest.serverPost("P1", "u1", "昨天的小记", 0)); // written on another phone
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Works on the posts tab fragment hosted inside the main screen.
        View tab = ((BbsMainTabFragment) CommunityJobsTest.fragmentOf(main, BbsMainTabFragment.class)).getView();
        waitForSync(() -> shown(CommunityJobsTest.laidOut(tab, R.id.rv_main), "昨天的小记") == 1); // the start's sync is done
        // Taps the bottom tab labelled 广场 before the add button.
        PostDetailKindsJobsTest.withText(main.findViewById(R.id.ll_bottom_tabs), "广场").performClick();
        tab.findViewById(R.id.fl_add).performClick();
        // The add screen is built from the intent the main activity started.
        PostAddAct add = Robolectric.buildActivity(PostAddAct.class, shadowOf(main).getNextStartedActivity()).setup().get();
        add.findViewById(R.id.ll_send).performClick();
        assertEquals("内容不能为空~", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.edit_content)).setText("坚持打卡");
        add.findViewById(R.id.ll_send).performClick();
        // A sent post finishes the add screen and shows in the list at once; reaching the server
        // is left to the sync.
        assertTrue(add.isFinishing());
        assertEquals(1, shown(CommunityJobsTest.laidOut(tab, R.id.rv_main), "坚持打卡"));
        waitForSync(() -> serverHas(server, "posts", "\"content\":\"坚持打卡\""));
    }

    @Test
    public void writingAPostNeedsALogin() {
        // No user ID is set here, so the add screen shows the login toast and finishes as it is
        // built.
        PostAddAct add = Robolectric.buildActivity(PostAddAct.class).setup().get();
        assertEquals("请先登录账号", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
    }

    @Test
    public void picturesInAPostAreForVipOnly() {
        login();
        PostAddAct add = Robolectric.buildActivity(PostAddAct.class).setup().get();
        RecyclerView photos = add.findViewById(R.id.rv_photo);
        // Lays the photo grid out at 720 by 400, so its first cell, the add cell, has a view.
        photos.measure(0, 0);
        photos.layout(0, 0, 720, 400);
        photos.getChildAt(0).findViewById(R.id.fiv).performClick(); // the add cell
        // The user is logged in but has no VIP setting, so the add cell shows the VIP toast and
        // starts the charge screen.
        assertEquals("图片为会员独享功能\n图片存储费用较高，望理解", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VipChargeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aPostShowsItsReplyCountAndOffersThePageJump() {
        login();
        Post post = storedPost("求一起自习", 3);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BBSPostDetailActivity.class);
        // The detail reads its post and user from the POSTANDUSER extra, built here from the
        // stored post and the current user.
        intent.putExtra("POSTANDUSER", new PostAndUser(post, StudyRoomHelper.loadCurrentUser(), 0, 0, null));
        BBSPostDetailActivity detail = Robolectric.buildActivity(BBSPostDetailActivity.class, intent).setup().get();
        // The reply count 3 passed to storedPost is shown as text.
        assertEquals("3", ((TextView) detail.findViewById(R.id.tv_reply_num)).getText().toString());
        detail.findViewById(R.id.ll_current_page_num).performClick();
        // Tapping the page number opens the page jump dialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof app.ui.PageSkipDialog);
    }
    @Test
    public void searchFindsOwnPostsAndSaysWhenNothingMatches() {
        login();
        storedPost("周末复习高数", 0);
        PostSearchActivity search = Robolectric.buildActivity(PostSearchActivity.class).setup().get();
        EditText box = search.findViewById(R.id.edit_key_word);
        box.setText("高数");
        // runSearch is called directly, without a keyboard action, and searches the text in the
        // box.
        search.runSearch();
        RecyclerView results = search.findViewById(R.id.rv_post);
        assertEquals(1, results.getAdapter().getItemCount());
        box.setText("英语");
        search.runSearch();
        // A search that matches nothing shows the empty view.
        assertEquals(android.view.View.VISIBLE, search.findViewById(R.id.tv_empty).getVisibility());
    }
}
