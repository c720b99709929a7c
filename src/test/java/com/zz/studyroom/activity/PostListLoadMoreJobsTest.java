/*
 * Checks that a tag page's post list, filled with 25 local posts of tag 5, shows a first page of
 * 20 and loads the other 5 once it is flung to its end.
 */
package com.zz.studyroom.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.zz.studyroom.AppHost;
import com.zz.studyroom.R;
import com.zz.studyroom.bean.BBSTag;
import com.zz.studyroom.fragment.PostListFragment;
import com.zz.studyroom.utils.StudyRoomHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A post list loads its next page once the user flings it to its end (the load-more listener, LoadMoreScrollListener kind 1). */
@RunWith(RobolectricTestRunner.class)
public class PostListLoadMoreJobsTest {
    @Rule public final AppHost host = new AppHost();

    @Test
    public void flingingATagsPostListToItsEndLoadsTheNextPage() {
        // No AppServer rule is used here, so the user ID and token settings are written directly.
        StudyRoomHelper.putSettingValue("IS_AGREE_POLICY", true);
        StudyRoomHelper.putSettingValue("USER_ID", "u1");
        StudyRoomHelper.putSettingValue("TOKEN", "t1");
        // The 5 passed here matches the tag ID the page is opened with below.
        for (int i = 0; i < 25; i++) CommunityJobsTest.storedPost("帖子" + i, 5);
        BBSTag tag = new BBSTag();
        tag.setTagID(5);
        tag.setTagName("英语");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BBSTagActivity.class).putExtra("BBS_TAG", tag);
        BBSTagActivity page = Robolectric.buildActivity(BBSTagActivity.class, intent).setup().get();
        PostListFragment own = (PostListFragment) CommunityJobsTest.fragmentOf(page, PostListFragment.class);
        own.loadPosts(true); // what pulling the list down does
        // The first page holds 20 of the 25 posts.
        assertEquals(20, own.posts.size());
        RecyclerView list = CommunityJobsTest.laidOut(own.getView(), R.id.rv_main);
        list.smoothScrollBy(0, 100_000); // a fling to the end of the list
        // Ten seconds of fake time let the scroll finish and the load it starts add the next page.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
        // Twenty plus the remaining five gives 25.
        assertEquals(25, own.posts.size());
    }
}
