package com.zz.studyroom.fragment;

import static com.zz.studyroom.activity.PostRepliesJobsTest.storedReply;
import static com.zz.studyroom.activity.PostRepliesJobsTest.syncedPost;
import static com.zz.studyroom.fragment.PostListsKindsJobsTest.flingToEnd;
import static com.zz.studyroom.fragment.PostListsKindsJobsTest.shownAt;
import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zz.studyroom.AppHost;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.TabPostActivity;
import com.zz.studyroom.bean.Post;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.utils.StudyRoomHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The reply sheet of a listed post, read from the local database: it pages on when flung to its end
 * (load-more listener LoadMoreScrollListener 5) and re-sorts on the 默认/最新 segment (TencentEntry 19).
 */
@RunWith(RobolectricTestRunner.class)
public class PostListsKindsMoreJobsTest {
    @Rule public final AppHost host = new AppHost();

    @Before
    public void setUp() {
        StudyRoomHelper.putSettingValue("IS_AGREE_POLICY", true);
        StudyRoomHelper.putSettingValue("USER_ID", "u1");
        StudyRoomHelper.putSettingValue("TOKEN", "t1");
    }

    /** A synced post of u1 with count top-level replies "回复i", reply i written at time i. */
    private static void postWithReplies(int count) {
        Post post = syncedPost("P1", "一个帖子");
        post.setReplyNum(count);
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).postDao().updatePost(post);
        for (int i = 1; i <= count; i++) storedReply("P1", "R" + i, null, "回复" + i, i);
    }

    /** The user opens the post tab and taps the reply button of the listed post. */
    private static PostReplyFragment openReplies() {
        TabPostActivity tab = Robolectric.buildActivity(TabPostActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        PostListFragment list = (PostListFragment) PostListsKindsJobsTest.fragmentOf(tab, PostListFragment.class);
        list.loadPosts(true); // what pulling the list down does
        RecyclerView posts = sized(list.getView().findViewById(R.id.rv_main));
        posts.getChildAt(0).findViewById(R.id.ll_reply).performClick();
        ShadowLooper.idleMainLooper();
        return (PostReplyFragment) PostListsKindsJobsTest.fragmentOf(tab, PostReplyFragment.class);
    }

    private static <V extends View> V sized(V view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
        return view;
    }

    // Job: a post's reply sheet pages on when flung to its end (LoadMoreScrollListener 5).
    @Test
    public void aPostsReplySheetPagesOn() {
        postWithReplies(25);
        PostReplyFragment sheet = openReplies();
        assertEquals(20, sheet.replies.size());
        RecyclerView list = sized((RecyclerView) sheet.binding.rowTwo);
        flingToEnd(list);
        assertEquals(25, sheet.replies.size());
        assertEquals("回复25", shownAt(list, 26, R.id.tv_content)); // after the head and the sort rows
    }

    // Job: picking 最新 on the reply sheet lists the newest replies first (TencentEntry 19).
    @Test
    public void theReplySheetSortsNewestFirst() {
        postWithReplies(3);
        PostReplyFragment sheet = openReplies();
        RecyclerView list = sized((RecyclerView) sheet.binding.rowTwo);
        assertEquals("回复1", shownAt(list, 2, R.id.tv_content));
        View segment = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.segment_reply_sort);
        ((ViewGroup) ((ViewGroup) segment).getChildAt(1)).getChildAt(1).performClick(); // 最新
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the sheet re-sorts a moment later
        assertEquals(1, sheet.sortOrder);
        assertEquals("回复3", shownAt(list, 2, R.id.tv_content));
    }
}
