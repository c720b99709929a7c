/*
 * Covers content screens: the posts calendar with deletion from post detail, articles and courses
 * loaded from the server with their collect buttons, and the motto poster. Articles are seeded
 * through the helper below, which reads back the id the server assigned, and those ids go into the
 * intents that open the screens. Server-backed titles are awaited because loading runs off the
 * main thread. Article bodies begin with a #CAL_PAR& marker, and one test checks that a later #
 * inside a paragraph is kept as text.
 */
package com.zz.studyroom.activity;

import static com.zz.studyroom.AppHost.waitUntil;
import static com.zz.studyroom.activity.CommunityJobsTest.fragmentOf;
import static com.zz.studyroom.activity.CommunityJobsTest.storedPost;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zz.studyroom.AppHost;
import com.zz.studyroom.AppServer;
import com.zz.studyroom.R;
import com.zz.studyroom.bean.InfoBean;
import com.zz.studyroom.bean.MottoBean;
import com.zz.studyroom.fragment.PostTimelineFragment;
import com.zz.studyroom.utils.CommonUtils;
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

/** The posts calendar, articles, courses and the motto poster. */
@RunWith(RobolectricTestRunner.class)
public class ContentJobsTest {
    @ClassRule public static final AppServer server = new AppServer();
    @Rule public final AppHost host = new AppHost();

    @Before
    public void setUp() throws Exception {
        StudyRoomHelper.putSettingValue("IS_AGREE_POLICY", true);
        server.logIn("u1", "t1", "");
    }

    /** Seeds a row of operator data and answers the id the server gave it. */
    static int seeded(String table, String json) throws Exception {
        // Reads data[0].id from the server's reply to the put; the call fails if the reply has no
        // data array or the array is empty.
        return com.google.gson.JsonParser.parseString(server.post("admin/put/" + table, json)).getAsJsonObject()
                .getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsInt();
    }

    @Test
    public void thePostsCalendarListsTodaysPostsAndRedrawsWhenOneIsDeleted() {
        // A post created now belongs to today, so the calendar's adapter must open with exactly
        // one item.
        storedPost("今天的小记", 0);
        PostTimelineActivity calendar = Robolectric.buildActivity(PostTimelineActivity.class).setup().get();
        PostTimelineFragment days = (PostTimelineFragment) fragmentOf(calendar, PostTimelineFragment.class);
        assertEquals(1, days.adapter.items.size());
        // Clicking the first row starts post detail; that started intent is taken from the
        // calendar's shadow and used to build the detail screen.
        CommunityJobsTest.laidOut(days.getView(), R.id.rv_timeline).getChildAt(0).performClick();
        BBSPostDetailActivity detail = Robolectric.buildActivity(BBSPostDetailActivity.class, shadowOf(calendar).getNextStartedActivity()).setup().get();
        detail.findViewById(R.id.fl_more).performClick();
        // Delete is chosen from the more popup and then confirmed in the dialog. The calendar must
        // then redraw with no posts and show its empty view.
        PostWriteJobsTest.popupRow(R.id.ll_deleted).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals(View.VISIBLE, days.getView().findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void anArticleIsShownAndCollected() throws Exception {
        InfoBean info = new InfoBean();
        // The article id the server assigned is what the screen loads by, so the bean carries that
        // id only.
        info.setId(seeded("articles", "{\"title\":\"高效复习法\",\"content\":\"#CAL_PAR&先通读再精读\"}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InfoActivity.class).putExtra("infoBean", info);
        InfoActivity article = Robolectric.buildActivity(InfoActivity.class, intent).setup().get();
        waitUntil(() -> "高效复习法".equals(((TextView) article.findViewById(R.id.tv_title)).getText().toString()));
        article.findViewById(R.id.collect_item_view).performClick();
        // Collecting must create a server row whose articleID equals the seeded id.
        waitUntil(() -> { try { return server.post("admin/get/articleCollects", "{}").contains("\"articleID\":" + info.getId()); } catch (Exception e) { throw new AssertionError(e); } });
    }

    @Test
    public void aCourseAndAnArticleAreShownFromTheServer() throws Exception {
        server.post("admin/put/courseInfos", "{\"courseInfoId\":3,\"title\":\"英语语法课\",\"content\":\"#CAL_PAR&第一讲\",\"updateTime\":5}");
        // With the apply flag false the screen loads course 3 from courseInfos. The second intent
        // gives only an article id, so that screen shows the seeded article instead.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseInfoActivity.class)
                .putExtra("COURSE_INFO_ID", 3).putExtra("COURSE_TYPE_IS_APPLY", false);
        CourseInfoActivity course = Robolectric.buildActivity(CourseInfoActivity.class, intent).setup().get();
        waitUntil(() -> "英语语法课".equals(((TextView) course.findViewById(R.id.tv_title)).getText().toString()));
        int id = seeded("articles", "{\"title\":\"报名须知\",\"content\":\"#CAL_PAR&截止周五\"}");
        Intent article = new Intent(RuntimeEnvironment.getApplication(), CourseInfoActivity.class).putExtra("COURSE_INFO_ID", id);
        CourseInfoActivity apply = Robolectric.buildActivity(CourseInfoActivity.class, article).setup().get();
        waitUntil(() -> "报名须知".equals(((TextView) apply.findViewById(R.id.tv_title)).getText().toString()));
    }

    /** Whether one of the views in the content layout is a text that reads {@code text}. */
    static boolean showsText(android.view.ViewGroup content, String text) {
        // Checks only the direct children of the layout and only those that are TextViews; nested
        // views are not searched.
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof TextView && text.equals(((TextView) content.getChildAt(i)).getText().toString())) return true;
        }
        return false;
    }

    @Test
    public void aCourseArticleIsCollectedAndParagraphsKeepAnOrdinaryHash() throws Exception {
        // After the #CAL_PAR& marker the body contains another # followed by digits. The whole
        // paragraph, that # included, must come out as one text view.
        int id = seeded("articles", "{\"title\":\"报名须知\",\"content\":\"#CAL_PAR&第1步 #1号教室报名截止周五\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseInfoActivity.class).putExtra("COURSE_INFO_ID", id);
        CourseInfoActivity apply = Robolectric.buildActivity(CourseInfoActivity.class, intent).setup().get();
        waitUntil(() -> "报名须知".equals(((TextView) apply.findViewById(R.id.tv_title)).getText().toString()));
        assertTrue(showsText(apply.findViewById(R.id.content_layout), "第1步 #1号教室报名截止周五"));
        apply.findViewById(R.id.collect_item_view).performClick();
        waitUntil(() -> { try { return server.post("admin/get/articleCollects", "{}").contains("\"articleID\":" + id); } catch (Exception e) { throw new AssertionError(e); } });

        InfoBean info = new InfoBean();
        // Here the # stands between spaces; InfoActivity must keep it in the paragraph just as the
        // course screen does.
        info.setId(seeded("articles", "{\"title\":\"复习要点\",\"content\":\"#CAL_PAR&先看 #3 号章节再做练习题\"}"));
        InfoActivity article = Robolectric.buildActivity(InfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), InfoActivity.class).putExtra("infoBean", info)).setup().get();
        waitUntil(() -> "复习要点".equals(((TextView) article.findViewById(R.id.tv_title)).getText().toString()));
        assertTrue(showsText(article.findViewById(R.id.content_layout), "先看 #3 号章节再做练习题"));
    }

    @Test
    public void theMottoPosterIsSavedAndOfferedForSharing() {
        MottoBean motto = new MottoBean();
        motto.setChinese("业精于勤");
        motto.setEnglish("Practice makes perfect");
        // An empty image string exercises the poster with no picture, and the date is given in
        // yyyyMMdd form.
        motto.setImage("");
        motto.setShowTimeFormat("20261216");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareMottoActivity.class).putExtra("MOTTO_BEAN", motto);
        ShareMottoActivity poster = Robolectric.buildActivity(ShareMottoActivity.class, intent).setup().get();
        assertEquals("业精于勤", ((TextView) poster.findViewById(R.id.tv_motto_chinese)).getText().toString());
        // Storage permissions are granted up front so sharing can go ahead without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CommonUtils.getStoragePermissions());
        View screen = poster.getWindow().getDecorView(); // laid out as on a 720x1280 screen
        // The poster is measured and laid out at a fixed size before sharing, so its views have
        // real dimensions.
        screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 720, 1280);
        poster.findViewById(R.id.tv_share).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof app.ui.ShareMottoDialog);
    }

    @Test
    public void aMottoPosterWithoutItsMottoCloses() {
        // Started with no MOTTO_BEAN extra, the poster must show its missing-data toast and
        // finish.
        ShareMottoActivity poster = Robolectric.buildActivity(ShareMottoActivity.class).setup().get();
        assertEquals("缺少MottoBean类", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(poster.isFinishing());
    }
}
