/*
 * Robolectric tests of the server-paged post lists. Before each test a user and a setting are
 * stored, and then the test signs in as its own user. Each test seeds posts, replies, likes or
 * reminders through the shared AppServer's admin endpoints, then builds the page's activity and
 * finds its fragment in the fragment tree. It then flings the list, uses the page-jump dialog or
 * pulls the list down. It waits until the fragment's backing list reaches the expected size, then
 * lays the list out and reads the text of a row. Every seeded item i gets time i, so the order of
 * the rows is known in advance.
 */
package com.zz.studyroom.fragment;

import static com.zz.studyroom.AppHost.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zz.studyroom.AppHost;
import com.zz.studyroom.AppServer;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.BBSRemindActivity;
import com.zz.studyroom.activity.BBSTagActivity;
import com.zz.studyroom.activity.UserLikeActivity;
import com.zz.studyroom.activity.UserPostActivity;
import com.zz.studyroom.activity.UserReplyActivity;
import com.zz.studyroom.bean.BBSTag;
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

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The server-paged lists of the posts board: flinging a list to its end loads the next page
 * (load-more listener LoadMoreScrollListener kinds 2, 3, 4, 10, 11, 14), the page jump of a feed (DispatchHolder 15) and pulling
 * a list down (DispatchHolder 23, 24). Each test signs in as its own user: the class's server keeps what earlier
 * tests stored.
 */
@RunWith(RobolectricTestRunner.class)
public class PostListsKindsJobsTest {
    @ClassRule public static final AppServer server = new AppServer();
    /**
     * A fresh host rule is created for each test, unlike the server.
     */
    @Rule public final AppHost host = new AppHost();

    /**
     * Runs before every test, so u2, the author of other people's posts and reminders, always
     * exists, whatever earlier tests stored.
     */
    @Before
    public void setUp() throws Exception {
        StudyRoomHelper.putSettingValue("IS_AGREE_POLICY", true);
        // The nickname 乙 is what the reminders test later expects to see as the acting user's
        // name.
        server.post("admin/put/users", "{\"userID\":\"u2\",\"token\":\"t2\",\"nickName\":\"乙\"}");
    }

    /**
     * Registers userID on the server with token "t" + userID, then writes the same ID and token to
     * the local settings so the app signs in as that user; signIn("f1") stores token "tf1". Every
     * signed-in user is named 甲.
     */
    private void signIn(String userID) throws Exception {
        server.post("admin/put/users", "{\"userID\":\"" + userID + "\",\"token\":\"t" + userID + "\",\"nickName\":\"甲\"}");
        StudyRoomHelper.putSettingValue("USER_ID", userID);
        StudyRoomHelper.putSettingValue("TOKEN", "t" + userID);
    }

    /** count posts "<prefix>i" of userID on the server, post i written at time i (so the newest, highest, comes first). */
    private static String posts(String prefix, String userID, int tagID, int count) {
        // The result is a JSON array; posts("F", "u2", 31, 3) yields F1, F2 and F3 with
        // createTime, updateTime and lastReplyTime 1, 2 and 3, all carrying tagID1 31.
        StringBuilder json = new StringBuilder("[");
        for (int i = 1; i <= count; i++) {
            // A comma goes before every element except the first, so the array stays valid JSON
            // for any count, and an empty "[]" for zero.
            json.append(i > 1 ? "," : "").append("{\"postID\":\"").append(prefix).append(i).append("\",\"userID\":\"").append(userID)
                    .append("\",\"content\":\"").append(prefix).append(i).append("\",\"tagID1\":").append(tagID)
                    .append(",\"createTime\":").append(i).append(",\"updateTime\":").append(i).append(",\"lastReplyTime\":").append(i)
                    .append(",\"isTop\":0,\"isDeleted\":0,\"isBlock\":0,\"replyNum\":0,\"isCollect\":0}");
        }
        return json.append("]").toString();
    }

    /**
     * Builds count replies "<prefix>i" by userID, all on the one postID; reply i is written at
     * time i, so the highest number is the newest.
     */
    private static String replies(String prefix, String userID, String postID, int count) {
        StringBuilder json = new StringBuilder("[");
        for (int i = 1; i <= count; i++) {
            json.append(i > 1 ? "," : "").append("{\"replyID\":\"").append(prefix).append(i).append("\",\"postID\":\"").append(postID)
                    .append("\",\"userID\":\"").append(userID).append("\",\"content\":\"").append(prefix).append(i)
                    .append("\",\"createTime\":").append(i).append(",\"updateTime\":").append(i)
                    .append(",\"isTop\":0,\"replyNum\":0,\"firstReplyNum\":0,\"isDeleted\":0,\"isBlock\":0}");
        }
        return json.append("]").toString();
    }

    /** userID's marks (likes) on posts "<prefix>i" (or their replies), mark i made at time i. */
    private static String likes(String userID, String postPrefix, String replyPrefix, int count) {
        StringBuilder json = new StringBuilder("[");
        for (int i = 1; i <= count; i++) {
            // For post likes (replyPrefix null), mark i points to post prefix+i. For reply likes,
            // every mark points to post prefix+"1" and only the replyID varies: likes("l3", "LR",
            // "LRR", 2) gives {LR1, LRR1} and {LR1, LRR2}.
            json.append(i > 1 ? "," : "").append("{\"userID\":\"").append(userID).append("\",\"postID\":\"").append(postPrefix)
                    .append(replyPrefix == null ? i : 1).append(replyPrefix == null ? "" : "\",\"replyID\":\"" + replyPrefix + i)
                    .append("\",\"createTime\":").append(i).append("}");
        }
        return json.append("]").toString();
    }

    /**
     * Idles the main looper first so pending fragment transactions have run, then searches the
     * whole fragment tree; it fails the test instead of returning null.
     */
    static Fragment fragmentOf(FragmentActivity activity, Class<?> type) {
        ShadowLooper.idleMainLooper();
        Fragment f = find(activity.getSupportFragmentManager(), type);
        if (f == null) throw new AssertionError("no " + type.getSimpleName());
        return f;
    }

    private static Fragment find(FragmentManager fm, Class<?> type) {
        for (Fragment f : fm.getFragments()) {
            // A fragment is tested before its children, so the first match in depth-first order
            // wins.
            Fragment found = type.isInstance(f) ? f : find(f.getChildFragmentManager(), type);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Forces a measure and layout at exactly 720×1280 so the view has a size and a RecyclerView
     * binds rows; the id must exist under root.
     */
    private static <V extends View> V laidOut(View root, int id) {
        V view = root.findViewById(id);
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
        return view;
    }

    /** The user flings the list to its end; the scroll settles there. */
    static void flingToEnd(RecyclerView list) {
        // 100 000 px is far past the end of any list here. Idling the looper for ten seconds of
        // virtual time lets the smooth scroll finish and its scroll callbacks run.
        list.smoothScrollBy(0, 100_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    /** What row position of the list shows, once the user has scrolled to it. */
    static String shownAt(RecyclerView list, int position, int textId) {
        // After the scroll, a new measure and layout are needed for the row to be bound; without
        // them findViewHolderForAdapterPosition returns null and the line below throws.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(textId)).getText().toString();
    }

    /**
     * Opens BBSTagActivity with a BBSTag extra of the given id and name 话题<id>, then waits for a
     * first page of 20 posts, so callers must seed at least 20 posts under that tag.
     */
    private static NetPostListFragment tagFeed(int tagID) {
        BBSTag tag = new BBSTag();
        tag.setTagID(tagID);
        tag.setTagName("话题" + tagID);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BBSTagActivity.class).putExtra("BBS_TAG", tag);
        BBSTagActivity page = Robolectric.buildActivity(BBSTagActivity.class, intent).setup().get();
        NetPostListFragment feed = (NetPostListFragment) fragmentOf(page, NetPostListFragment.class);
        waitUntil(() -> feed.postList.size() == 20);
        return feed;
    }

    // Job: a tag's feed of others' posts pages on when flung to its end (LoadMoreScrollListener 2).
    @Test
    public void aTagFeedPagesOnWhenFlungToItsEnd() throws Exception {
        // 25 posts arrive newest first: page one holds F25 to F6 and page two F5 to F1, so after
        // the second page row 24 is F1.
        signIn("f1");
        server.post("admin/put/posts", posts("F", "u2", 31, 25));
        NetPostListFragment feed = tagFeed(31);
        RecyclerView list = laidOut(feed.getView(), R.id.rv_main);
        flingToEnd(list);
        waitUntil(() -> feed.postList.size() == 25);
        assertEquals("F1", shownAt(list, 24, R.id.tv_content));
    }

    // Job: the page jump of a tag's feed (tap the page number, pick a page) shows that page (DispatchHolder 15).
    @Test
    public void jumpingToAPageOfATagFeedShowsThatPage() throws Exception {
        signIn("f2");
        server.post("admin/put/posts", posts("J", "u2", 32, 25));
        NetPostListFragment feed = tagFeed(32);
        // Tapping the page number opens a dialog whose own rv_main lists the pages; that list is
        // laid out so its rows exist.
        feed.getView().findViewById(R.id.ll_current_page_num).performClick();
        RecyclerView pages = laidOut(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.rv_main);
        pages.getChildAt(1).findViewById(R.id.tv_page_num).performClick(); // page 2
        // The page label changes at once, before any data arrives.
        assertEquals("2", ((TextView) feed.getView().findViewById(R.id.tv_current_page)).getText().toString());
        // page 2 (the oldest 5 posts) is shown, then page 1 is put back above it
        waitUntil(() -> feed.postList.size() == 25);
        RecyclerView list = laidOut(feed.getView(), R.id.rv_main);
        // Page one (J25 to J6) fills rows 0 to 19, so row 20 is the first post of page two, J5.
        assertEquals("J5", shownAt(list, 20, R.id.tv_content));
        // Putting page one back above does not move currentPage away from 2.
        assertEquals(2, feed.currentPage);
    }

    // Job: the reminders list pages on when flung to its end (LoadMoreScrollListener 3); each row tells what was done (SharedListAdapter 2).
    @Test
    public void theRemindersListPagesOn() throws Exception {
        // r1 owns post RP1. Each of the 25 reminders is of type 2 from u2 on RP1, with times 1 to
        // 25.
        signIn("r1");
        server.post("admin/put/posts", posts("RP", "r1", 0, 1));
        StringBuilder reminds = new StringBuilder("[");
        for (int i = 1; i <= 25; i++) {
            reminds.append(i > 1 ? "," : "").append("{\"remindUserID\":\"r1\",\"userID\":\"u2\",\"postID\":\"RP1\",\"remindType\":2,\"hasRead\":0,\"createTime\":").append(i).append("}");
        }
        server.post("admin/put/reminds", reminds.append("]").toString());
        BBSRemindActivity page = Robolectric.buildActivity(BBSRemindActivity.class).setup().get();
        RemindFragment reminders = (RemindFragment) fragmentOf(page, RemindFragment.class);
        waitUntil(() -> reminders.dataList.size() == 20);
        RecyclerView list = laidOut(reminders.getView(), R.id.rv_mottos);
        // Row 0 shows the text for remind type 2 and, on the next line, the nickname of u2.
        assertEquals("点赞了你的帖子", shownAt(list, 0, R.id.tv_remind));
        assertEquals("乙", shownAt(list, 0, R.id.tv_user_name));
        flingToEnd(list);
        waitUntil(() -> reminders.dataList.size() == 25);
        // Every reminder refers to RP1, so the last row also shows RP1's content.
        assertEquals("RP1", shownAt(list, 24, R.id.tv_content));
    }

    // Job: 我的帖子 pages on when flung to its end (LoadMoreScrollListener 4).
    @Test
    public void myPostsListPagesOn() throws Exception {
        signIn("m1");
        // These are r1's own posts this time: M1 to M25, all by the signed-in user m1.
        server.post("admin/put/posts", posts("M", "m1", 0, 25));
        UserPostActivity page = Robolectric.buildActivity(UserPostActivity.class).setup().get();
        UserPostListFragment posts = (UserPostListFragment) fragmentOf(page, UserPostListFragment.class);
        waitUntil(() -> posts.items.size() == 20);
        RecyclerView list = laidOut(posts.getView(), R.id.rv_main);
        flingToEnd(list);
        waitUntil(() -> posts.items.size() == 25);
        assertEquals("M1", shownAt(list, 24, R.id.tv_content));
    }

    /**
     * UserLikeActivity hosts both liked lists: ReplyListFragment for posts and UserReplyFragment
     * for replies.
     */
    private UserLikeActivity likes() {
        return Robolectric.buildActivity(UserLikeActivity.class).setup().get();
    }

    // Job: the liked posts list pages on when flung to its end (LoadMoreScrollListener 10).
    @Test
    public void likedPostsListPagesOn() throws Exception {
        signIn("l1");
        server.post("admin/put/posts", posts("LP", "u2", 0, 25));
        // Mark i is on post LPi at time i, so LP1 is the oldest both as a post and as a like, and
        // lands in row 24.
        server.post("admin/put/likes", likes("l1", "LP", null, 25));
        ReplyListFragment liked = (ReplyListFragment) fragmentOf(likes(), ReplyListFragment.class);
        waitUntil(() -> liked.items.size() == 20);
        RecyclerView list = laidOut(liked.getView(), R.id.rv_main);
        flingToEnd(list);
        waitUntil(() -> liked.items.size() == 25);
        assertEquals("LP1", shownAt(list, 24, R.id.tv_content));
    }

    // Job: pulling the liked posts list down shows a post liked meanwhile (DispatchHolder 23).
    @Test
    public void pullingLikedPostsDownShowsANewLike() throws Exception {
        signIn("l2");
        server.post("admin/put/posts", posts("LQ", "u2", 0, 2));
        server.post("admin/put/likes", likes("l2", "LQ", null, 1));
        ReplyListFragment liked = (ReplyListFragment) fragmentOf(likes(), ReplyListFragment.class);
        waitUntil(() -> liked.items.size() == 1);
        // This like, added after the first load, has time 9, later than the like at time 1 already
        // shown.
        server.post("admin/put/likes", "{\"userID\":\"l2\",\"postID\":\"LQ2\",\"createTime\":9}"); // liked elsewhere
        // The refresh layout needs a size before AppHost.pullDown can drive it.
        laidOut(liked.getView(), R.id.layout_refresh);
        AppHost.pullDown((SwipeRefreshLayout) liked.binding.d);
        waitUntil(() -> liked.items.size() == 2);
        // The like at time 9 is the newest, so LQ2 comes first.
        assertEquals("LQ2", shownAt(laidOut(liked.getView(), R.id.rv_main), 0, R.id.tv_content));
    }

    // Job: the liked replies list pages on when flung to its end (LoadMoreScrollListener 11).
    @Test
    public void likedRepliesListPagesOn() throws Exception {
        signIn("l3");
        server.post("admin/put/posts", posts("LR", "u2", 0, 1));
        // The 25 replies on LR1 are liked one each by l3, so LRR1, the oldest, is expected last.
        server.post("admin/put/replies", replies("LRR", "u2", "LR1", 25));
        server.post("admin/put/likes", likes("l3", "LR", "LRR", 25));
        UserReplyFragment liked = (UserReplyFragment) fragmentOf(likes(), UserReplyFragment.class);
        waitUntil(() -> liked.items.size() == 20);
        RecyclerView list = laidOut(liked.getView(), R.id.rv_main);
        flingToEnd(list);
        waitUntil(() -> liked.items.size() == 25);
        assertEquals("LRR1", shownAt(list, 24, R.id.tv_content));
    }

    /**
     * The user is passed both as the USER_ID extra and through signIn, so the list shows that
     * user's replies.
     */
    private MyReplyFragment myReplies(String userID) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserReplyActivity.class).putExtra("USER_ID", userID);
        UserReplyActivity page = Robolectric.buildActivity(UserReplyActivity.class, intent).setup().get();
        return (MyReplyFragment) fragmentOf(page, MyReplyFragment.class);
    }

    // Job: 我的回复 pages on when flung to its end (LoadMoreScrollListener 14).
    @Test
    public void myRepliesListPagesOn() throws Exception {
        signIn("y1");
        server.post("admin/put/posts", posts("YP", "u2", 0, 1));
        server.post("admin/put/replies", replies("YR", "y1", "YP1", 25));
        MyReplyFragment mine = myReplies("y1");
        waitUntil(() -> mine.replies.size() == 20);
        RecyclerView list = laidOut(mine.getView(), R.id.rv_main);
        flingToEnd(list);
        waitUntil(() -> mine.replies.size() == 25);
        assertEquals("YR1", shownAt(list, 24, R.id.tv_content));
    }

    // Job: pulling 我的回复 down shows a reply written meanwhile (DispatchHolder 24).
    @Test
    public void pullingMyRepliesDownShowsANewReply() throws Exception {
        signIn("y2");
        server.post("admin/put/posts", posts("YQ", "u2", 0, 1));
        server.post("admin/put/replies", replies("YS", "y2", "YQ1", 1));
        MyReplyFragment mine = myReplies("y2");
        waitUntil(() -> mine.replies.size() == 1);
        // Only createTime becomes 9 (updateTime stays 1), which makes YT1 newer than YS1.
        server.post("admin/put/replies", replies("YT", "y2", "YQ1", 1).replace("\"createTime\":1", "\"createTime\":9")); // written elsewhere
        laidOut(mine.getView(), R.id.layout_refresh);
        AppHost.pullDown((SwipeRefreshLayout) mine.binding.d);
        waitUntil(() -> mine.replies.size() == 2);
        // YT1, written at time 9, is expected at row 0, above YS1.
        assertEquals("YT1", shownAt(laidOut(mine.getView(), R.id.rv_main), 0, R.id.tv_content));
    }
}
