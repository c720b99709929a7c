/*
 * Exercises the posts board's community pages against the test server: tag pages, post and tag
 * search, reminds, favourites, likes, and a user's own posts and replies. Each test seeds server
 * rows through the admin/put endpoints, or local rows through the Room database, and then builds
 * the activity with Robolectric. The asserts wait on the fragment's list fields, because server
 * results arrive asynchronously. setUp logs in user u1 locally and creates users u1 and u2 on the
 * server. The static helpers here are reused by ContentJobsTest for stored posts, layout and
 * fragment lookup.
 */
package com.zz.studyroom.activity;

import static com.zz.studyroom.AppHost.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zz.studyroom.AppHost;
import com.zz.studyroom.AppServer;
import com.zz.studyroom.R;
import com.zz.studyroom.bean.BBSTag;
import com.zz.studyroom.bean.Post;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.fragment.PostListFragment;
import com.zz.studyroom.fragment.NetPostListFragment;
import com.zz.studyroom.utils.StudyRoomHelper;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;


/** The community pages of the posts board, through the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class CommunityJobsTest {
    @ClassRule public static final AppServer server = new AppServer();
    @Rule public final AppHost host = new AppHost();

    @Before
    public void setUp() throws Exception {
        StudyRoomHelper.putSettingValue("IS_AGREE_POLICY", true);
        // Both users exist on the server so seeded posts and replies by u1 or u2 can be joined to
        // a nickname; u1's token is the one stored locally below.
        server.post("admin/put/users", "[{\"userID\":\"u1\",\"token\":\"t1\",\"nickName\":\"甲\",\"isPrivacy\":0,\"createTime\":1},{\"userID\":\"u2\",\"token\":\"t2\",\"nickName\":\"乙\"}]");
        StudyRoomHelper.putSettingValue("USER_ID", "u1");
        StudyRoomHelper.putSettingValue("TOKEN", "t1");
    }

    /**
     * Builds a post by u1 with every flag and counter set to 0 and all three times set to now,
     * inserts it into the local post table and records the local id the insert returns on the same
     * object.
     */
    static Post storedPost(String content, int tagID) {
        Post post = new Post();
        post.setUserID("u1");
        post.setContent(content);
        post.setCreateTime(System.currentTimeMillis());
        post.setUpdateTime(System.currentTimeMillis());
        post.setLastReplyTime(System.currentTimeMillis());
        post.setIsTop(0);
        post.setIsCollect(0);
        post.setIsDeleted(0);
        post.setIsBlock(0);
        post.setReplyNum(0);
        post.setNeedUpdate(0);
        post.setTagID1(tagID);
        // The dao's return value becomes the local id, so callers get a post that matches its
        // database row.
        post.setLocalID(AppDatabase.getInstance(RuntimeEnvironment.getApplication()).postDao().insertPost(post));
        return post;
    }

    /** A post as the app sends it to bbs/post/addPost. */
    static String serverPost(String postID, String userID, String content, int tagID) {
        // Fixed times of 1 and zeroed flags keep these seeded posts older than any post created
        // during a test.
        return "{\"postID\":\"" + postID + "\",\"userID\":\"" + userID + "\",\"content\":\"" + content + "\",\"tagID1\":" + tagID
                + ",\"createTime\":1,\"updateTime\":1,\"lastReplyTime\":1,\"isTop\":0,\"isDeleted\":0,\"isBlock\":0,\"replyNum\":0,\"isCollect\":0}";
    }

    /**
     * Builds a reply JSON in the same way; passing null for replyID writes the literal text null,
     * which a JSON parser reads as a null id.
     */
    static String serverReply(String replyID, String postID, String userID, String content) {
        return "{\"replyID\":\"" + replyID + "\",\"postID\":\"" + postID + "\",\"userID\":\"" + userID + "\",\"content\":\"" + content
                + "\",\"createTime\":2,\"updateTime\":2,\"isTop\":0,\"replyNum\":0,\"firstReplyNum\":0,\"isDeleted\":0,\"isBlock\":0}";
    }

    /**
     * A RecyclerView creates child views only after measure and layout, so the list is laid out at
     * a fixed 720x1280 before getChildAt is used.
     */
    static RecyclerView laidOut(View root, int id) {
        RecyclerView list = root.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list;
    }

    /**
     * Runs pending main-looper work first, so fragments committed during setup are attached. It
     * then searches the whole fragment tree and fails the test with the class name when nothing
     * matches.
     */
    static Fragment fragmentOf(androidx.fragment.app.FragmentActivity activity, Class<?> type) {
        ShadowLooper.idleMainLooper();
        Fragment f = find(activity.getSupportFragmentManager(), type);
        if (f == null) throw new AssertionError("no " + type.getSimpleName());
        return f;
    }

    /**
     * Depth-first search: each fragment is checked against the type, and on a mismatch its child
     * manager is searched. The first match in list order wins, and null means no fragment in this
     * subtree matched.
     */
    private static Fragment find(androidx.fragment.app.FragmentManager fm, Class<?> type) {
        for (Fragment f : fm.getFragments()) {
            Fragment found = type.isInstance(f) ? f : find(f.getChildFragmentManager(), type);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void aTagPageListsTheOwnTaggedPostsAndTheTagFeed() throws Exception {
        storedPost("单词打卡", 5);
        storedPost("别的话题", 0);
        server.post("admin/put/posts", serverPost("P9", "u2", "一起背单词", 5));
        BBSTag tag = new BBSTag();
        tag.setTagID(5);
        tag.setTagName("英语");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BBSTagActivity.class).putExtra("BBS_TAG", tag);
        BBSTagActivity page = Robolectric.buildActivity(BBSTagActivity.class, intent).setup().get();
        assertEquals("英语", ((TextView) page.findViewById(R.id.tv_toolbar_tag_name)).getText().toString());
        // The tag page holds a local list and a server feed; the local one must show only the
        // tag-5 post, not the untagged one.
        PostListFragment own = (PostListFragment) fragmentOf(page, PostListFragment.class);
        own.loadPosts(true); // what pulling the list down does
        RecyclerView ownList = laidOut(own.getView(), R.id.rv_main);
        TextView content = ownList.getChildAt(0).findViewById(R.id.tv_content);
        assertEquals("单词打卡", content.getText().toString());
        NetPostListFragment feed = (NetPostListFragment) fragmentOf(page, NetPostListFragment.class);
        // The feed shows only P9, the single server post carrying tag 5, so waiting for a size of
        // 1 also checks the filter.
        waitUntil(() -> feed.postList.size() == 1);
        assertEquals("一起背单词", ((com.zz.studyroom.bean.PostAndUser) feed.postList.get(0)).getPost().getContent());
    }

    @Test
    public void searchFindsTheBoardsPostsAndRefusesAnEmptyKeyword() throws Exception {
        server.post("admin/put/posts", "[" + serverPost("P1", "u2", "考研数学笔记", 0) + "," + serverPost("P2", "u2", "英语作文", 0) + "]");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Searching before any text is typed must show the empty-keyword toast instead of a
        // result.
        search.findViewById(R.id.iv_option).performClick();
        assertEquals("关键词不能为空", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((android.widget.EditText) search.findViewById(R.id.edit_text)).setText("数学");
        search.findViewById(R.id.iv_option).performClick();
        // Of the two seeded posts only P1 contains the keyword, so exactly one result is expected.
        waitUntil(() -> search.searchFragment.dataList.size() == 1);
        assertEquals("考研数学笔记", search.searchFragment.dataList.get(0).getPost().getContent());
    }

    @Test
    public void tagSearchListsTheMatchingTagsAndOpensOne() throws Exception {
        server.post("admin/put/bbsTags", "[{\"tagID\":5,\"tagName\":\"英语\"},{\"tagID\":6,\"tagName\":\"数学\"}]");
        SearchTagActivity search = Robolectric.buildActivity(SearchTagActivity.class).setup().get();
        ((android.widget.EditText) search.findViewById(R.id.edit_key_word)).setText("英");
        search.findViewById(R.id.iv_option).performClick();
        android.widget.LinearLayout found = search.findViewById(R.id.ll_search);
        // The matching tags are added to the LinearLayout as child views, not to a list; only tag
        // 5's name contains the keyword.
        waitUntil(() -> found.getChildCount() == 1);
        assertEquals("英语", ((TextView) found.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        found.getChildAt(0).performClick();
        Intent next = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BBSTagActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void remindsAreListedAndMarkedRead() throws Exception {
        server.post("admin/put/posts", serverPost("P3", "u1", "求监督", 0));
        // The reply by u2 on u1's post is sent with token t2 through the normal reply endpoint, so
        // the server creates the remind for u1 as it would in use.
        server.call("bbs/reply/addReply", com.google.gson.JsonParser.parseString(serverReply(null, "P3", "u2", "加油")).getAsJsonObject(), "t2");
        BBSRemindActivity reminds = Robolectric.buildActivity(BBSRemindActivity.class).setup().get();
        com.zz.studyroom.fragment.RemindFragment list = (com.zz.studyroom.fragment.RemindFragment) fragmentOf(reminds, com.zz.studyroom.fragment.RemindFragment.class);
        waitUntil(() -> list.dataList.size() == 1);
        // Opening the list must also mark the remind read on the server; an exception while
        // polling is turned into a test failure.
        waitUntil(() -> { try { return server.post("admin/get/reminds", "{}").contains("\"hasRead\":1"); } catch (Exception e) { throw new AssertionError(e); } });
    }

    @Test
    public void favouritesListTheCollectedPosts() throws Exception {
        server.post("admin/put/posts", "[" + serverPost("P4", "u2", "收藏的帖子", 0) + "," + serverPost("P5", "u2", "没收藏的", 0) + "]");
        // Only P4 is collected by u1, so the list must hold one item even though two posts exist.
        server.post("admin/put/postCollects", "{\"userID\":\"u1\",\"postID\":\"P4\",\"createTime\":3}");
        AccountJobsTest.startMain().findViewById(R.id.ll_my_collect).performClick(); // 我的收藏 on the Mine tab
        // The Mine tab's click starts the collect page; that started intent is replayed here to
        // build the activity.
        UserCollectActivity page = Robolectric.buildActivity(UserCollectActivity.class, AccountJobsTest.nextStarted()).setup().get();
        com.zz.studyroom.fragment.FavoritePostsFragment list = (com.zz.studyroom.fragment.FavoritePostsFragment) fragmentOf(page, com.zz.studyroom.fragment.FavoritePostsFragment.class);
        waitUntil(() -> list.items.size() == 1);
        assertEquals("收藏的帖子", ((com.zz.studyroom.bean.PostAndUser) list.items.get(0)).getPost().getContent());
    }

    @Test
    public void likedPostsAndRepliesAreListed() throws Exception {
        server.post("admin/put/posts", serverPost("P6", "u2", "点赞的帖子", 0));
        server.post("admin/put/replies", serverReply("R6", "P6", "u2", "点赞的评论"));
        // One like is for post P6 and the other, carrying a replyID, is for reply R6, so each of
        // the two fragments should receive exactly one.
        server.post("admin/put/likes", "[{\"userID\":\"u1\",\"postID\":\"P6\",\"createTime\":3},{\"userID\":\"u1\",\"postID\":\"P6\",\"replyID\":\"R6\",\"createTime\":4}]");
        UserLikeActivity page = Robolectric.buildActivity(UserLikeActivity.class).setup().get();
        com.zz.studyroom.fragment.ReplyListFragment posts = (com.zz.studyroom.fragment.ReplyListFragment) fragmentOf(page, com.zz.studyroom.fragment.ReplyListFragment.class);
        com.zz.studyroom.fragment.UserReplyFragment replies = (com.zz.studyroom.fragment.UserReplyFragment) fragmentOf(page, com.zz.studyroom.fragment.UserReplyFragment.class);
        waitUntil(() -> posts.items.size() == 1 && replies.items.size() == 1);
        assertEquals("点赞的帖子", ((com.zz.studyroom.bean.PostAndUser) posts.items.get(0)).getPost().getContent());
    }

    @Test
    public void myPostsAndMyRepliesAreListed() throws Exception {
        // This test switches to u3, so the lists must show only u3's post P7 and reply R7 and
        // leave out u2's rows.
        server.logIn("u3", "t3", "");
        server.post("admin/put/posts", "[" + serverPost("P7", "u3", "我的帖子", 0) + "," + serverPost("P8", "u2", "别人的", 0) + "]");
        server.post("admin/put/replies", "[" + serverReply("R7", "P8", "u3", "我的回复") + "," + serverReply("R8", "P8", "u2", "别人的回复") + "]");
        UserPostActivity myPosts = Robolectric.buildActivity(UserPostActivity.class).setup().get();
        com.zz.studyroom.fragment.UserPostListFragment posts = (com.zz.studyroom.fragment.UserPostListFragment) fragmentOf(myPosts, com.zz.studyroom.fragment.UserPostListFragment.class);
        waitUntil(() -> posts.items.size() == 1);
        assertEquals("我的帖子", ((com.zz.studyroom.bean.PostAndUser) posts.items.get(0)).getPost().getContent());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserReplyActivity.class).putExtra("USER_ID", "u3");
        UserReplyActivity myReplies = Robolectric.buildActivity(UserReplyActivity.class, intent).setup().get();
        com.zz.studyroom.fragment.MyReplyFragment replies = (com.zz.studyroom.fragment.MyReplyFragment) fragmentOf(myReplies, com.zz.studyroom.fragment.MyReplyFragment.class);
        waitUntil(() -> replies.replies.size() == 1);
    }
}
