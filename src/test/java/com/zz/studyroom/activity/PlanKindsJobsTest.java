package com.zz.studyroom.activity;

import static com.zz.studyroom.activity.PlanListsMoreJobsTest.laidOut;
import static com.zz.studyroom.activity.PlanListsMoreJobsTest.nextStarted;
import static com.zz.studyroom.activity.PlanListsMoreJobsTest.titles;
import static com.zz.studyroom.fragment.PlanTabMoreJobsTest.TODAY;
import static com.zz.studyroom.fragment.PlanTabMoreJobsTest.YESTERDAY;
import static com.zz.studyroom.fragment.PlanTabMoreJobsTest.insertCollection;
import static com.zz.studyroom.fragment.PlanTabMoreJobsTest.insertPlan;
import static com.zz.studyroom.fragment.PlanTabMoreJobsTest.openPlanTab;
import static com.zz.studyroom.fragment.PlanTabMoreJobsTest.planDao;
import static com.zz.studyroom.fragment.PlanTabMoreJobsTest.row;
import static com.zz.studyroom.fragment.PlanTabMoreJobsTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zz.studyroom.AppHost;
import com.zz.studyroom.R;
import com.zz.studyroom.adapter.HeaderViewHolder;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.bean.PlanItem;
import com.zz.studyroom.calendar.CustomDate;
import com.zz.studyroom.dialog.TabPlanAttachPopup;
import com.zz.studyroom.fragment.PlanTabFragment;
import com.zz.studyroom.utils.StudyRoomHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;

/** Plan screens' kinds: expanding a group sorts its rows; the done, abandoned and search lists page on,
 *  refresh, filter and clear; batch edit orders its tabs, groups and rows; a plan dragged into another group, or within its own, keeps its place. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PlanKindsJobsTest {
    @Rule public final AppHost host = new AppHost();

    @Before
    public void logIn() {
        StudyRoomHelper.putSettingValue("IS_AGREE_POLICY", true);
        StudyRoomHelper.putSettingValue("USER_ID", "u1");
    }

    /** A stored plan with its dragged order and, when done or abandoned, the time of that. */
    static long plan(String title, String date, Integer collection, int sort, long doneAt, long abandonedAt) {
        long id = insertPlan(title, date, collection, doneAt > 0 ? 1 : 0);
        Plan plan = planDao().findPlanByLocalID(id);
        plan.setSortInDate(sort);
        if (doneAt > 0) plan.setDoneTime(doneAt);
        if (abandonedAt > 0) {
            plan.setIsAbandon(1);
            plan.setAbandonTime(abandonedAt);
        }
        planDao().updatePlan(plan);
        return id;
    }

    private static ArrayList<String> tabTitles(PlanTabFragment tab) {
        return titles(tab.adapter.items);
    }

    private static void expand(PlanTabFragment tab, String group) {
        ((HeaderViewHolder) row(tab, "[" + group + "]")).leftLayout.performClick();
    }

    /** The user flings the list to its end; the scroll settles there. */
    static void flingToEnd(RecyclerView list) {
        list.smoothScrollBy(0, 100_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    private static void fromMorePopup(PlanTabFragment tab, int row) {
        tab.binding.moreButton.performClick();
        shown(tab.getActivity(), TabPlanAttachPopup.class).findViewById(row).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The user long-presses a row of the plan tab, drags it onto another row's place (none: does not move it) and lets go. */
    private static void drag(PlanTabFragment tab, String title, String onto) {
        RecyclerView list = tab.binding.recyclerView;
        View dragged = row(tab, title).itemView;
        long down = SystemClock.uptimeMillis();
        float x = dragged.getLeft() + dragged.getWidth() / 2f, y = dragged.getTop() + dragged.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // held: a long press picks the row up
        ItemTouchHelper.Callback drag = AppHost.dragCallback(list);
        if (onto != null) drag.onMove(list, row(tab, title), row(tab, onto));
        drag.clearView(list, row(tab, title));
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 1500, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    // Job: a collapsed group of the date grouping is expanded; its rows come in the group's order
    // (ListOrderComparator 8 today's by dragged order, 10 earlier days by date, 9 undated by dragged order, 7 done: latest first).
    @Test
    public void expandingDateGroupsSortsEachGroupsRows() {
        long now = System.currentTimeMillis();
        String threeDaysAgo = CustomDate.formatDate(new Date(now - 3 * 86400000L));
        plan("午休", TODAY, null, 2000, 0, 0);
        plan("早读", TODAY, null, 1000, 0, 0);
        plan("补作业", YESTERDAY, null, 0, 0, 0);
        plan("还书", threeDaysAgo, null, 5000, 0, 0);
        plan("买票", null, null, 3000, 0, 0);
        plan("订房", null, null, 1000, 0, 0);
        plan("跑步", TODAY, null, 0, now - 60000, 0);
        plan("拉伸", TODAY, null, 0, now, 0);
        for (String group : new String[] {"今天", "之前", "待定日期", "已完成"}) {
            StudyRoomHelper.putSettingValue("GROUP_IS_EXPAND_" + group, false);
        }
        PlanTabFragment tab = openPlanTab();
        assertFalse(tabTitles(tab).contains("早读"));
        for (String group : new String[] {"今天", "之前", "待定日期", "已完成"}) expand(tab, group);
        String shown = tabTitles(tab).toString();
        for (String order : new String[] {"[今天], 早读, 午休", "[之前], 还书, 补作业", "[待定日期], 订房, 买票", "[已完成], 拉伸, 跑步"}) {
            assertEquals(shown, true, shown.contains(order));
        }
    }

    // Job: the same in the grouping by collection (ListOrderComparator 6 a collection by dragged order, 5 done: latest first).
    @Test
    public void expandingCollectionGroupsSortsEachGroupsRows() {
        long now = System.currentTimeMillis();
        insertCollection(5, "工作", 0);
        plan("周报", TODAY, 5, 3000, 0, 0);
        plan("例会", TODAY, 5, 1000, 0, 0);
        plan("跑步", TODAY, null, 0, now - 60000, 0);
        plan("拉伸", TODAY, null, 0, now, 0);
        StudyRoomHelper.putSettingValue("PLAN_GROUP_TYPE", 1);
        StudyRoomHelper.putSettingValue("GROUP_IS_EXPAND_工作", false);
        StudyRoomHelper.putSettingValue("GROUP_IS_EXPAND_已完成", false);
        PlanTabFragment tab = openPlanTab();
        expand(tab, "工作");
        expand(tab, "已完成");
        String shown = tabTitles(tab).toString();
        assertEquals(shown, true, shown.contains("[工作], 例会, 周报") && shown.contains("[已完成], 拉伸, 跑步"));
    }

    private PlanAbandonActivity openAbandoned() {
        fromMorePopup(openPlanTab(), R.id.ll_view_abandon);
        PlanAbandonActivity act = Robolectric.buildActivity(PlanAbandonActivity.class, nextStarted()).setup().get();
        ShadowLooper.idleMainLooper();
        return act;
    }

    // Job: the abandoned list loads 20 at a time and the next page when flung to its end (LoadMoreScrollListener 16).
    @Test
    public void abandonedListPagesOnAtItsEnd() {
        long now = System.currentTimeMillis();
        for (int i = 0; i < 25; i++) plan("放弃" + i, TODAY, null, 0, 0, now - i * 1000L);
        PlanAbandonActivity act = openAbandoned();
        assertEquals(20, act.planList.size());
        flingToEnd(laidOut((RecyclerView) act.binding.g));
        assertEquals(25, act.planList.size());
        assertEquals("放弃24", titles(act.planList).get(24));
    }

    // Job: pulling the abandoned list down shows plans abandoned meanwhile (ActionDispatcher 7).
    @Test
    public void pullingTheAbandonedListDownReloadsIt() {
        long now = System.currentTimeMillis();
        plan("练琴", TODAY, null, 0, 0, now - 60000);
        PlanAbandonActivity act = openAbandoned();
        plan("背诗", TODAY, null, 0, 0, now);
        AppHost.pullDown((SwipeRefreshLayout) act.binding.f);
        assertEquals("[背诗, 练琴]", titles(act.planList).toString());
        assertFalse(((SwipeRefreshLayout) act.binding.f).isRefreshing());
    }

    // Job: the abandoned list is narrowed to a collection picked in the list picker (handlers.MultiActionHandler 2).
    @Test
    public void abandonedListShowsTheCollectionPicked() {
        long now = System.currentTimeMillis();
        insertCollection(5, "工作", 0);
        plan("周报", TODAY, 5, 0, 0, now);
        plan("练琴", TODAY, null, 0, 0, now);
        PlanAbandonActivity act = openAbandoned();
        act.findViewById(R.id.tv_collection_name).performClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.layout_collection_container)).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("工作", ((TextView) act.findViewById(R.id.tv_collection_name)).getText().toString());
        assertEquals("[周报]", titles(act.planList).toString());
    }

    // Job: the option icon, once confirmed, deletes every abandoned plan for good (SharedClickListener 16).
    @Test
    public void clearingTheAbandonedListDeletesEveryAbandonedPlan() {
        long now = System.currentTimeMillis();
        long first = plan("练琴", TODAY, null, 0, 0, now);
        long second = plan("背诗", TODAY, null, 0, 0, now);
        long kept = plan("散步", TODAY, null, 0, 0, 0);
        PlanAbandonActivity act = openAbandoned();
        act.findViewById(R.id.iv_option).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Integer.valueOf(1), planDao().findPlanByLocalID(first).getIsDeleted());
        assertEquals(Integer.valueOf(1), planDao().findPlanByLocalID(second).getIsDeleted());
        assertEquals(Integer.valueOf(0), planDao().findPlanByLocalID(kept).getIsDeleted());
        assertEquals(0, act.planList.size());
    }

    private PlanIsDoneActivity openDone() {
        fromMorePopup(openPlanTab(), R.id.ll_view_done);
        PlanIsDoneActivity act = Robolectric.buildActivity(PlanIsDoneActivity.class, nextStarted()).setup().get();
        ShadowLooper.idleMainLooper();
        return act;
    }

    // Job: the done list loads 20 at a time and the next page when flung to its end (LoadMoreScrollListener 17).
    @Test
    public void doneListPagesOnAtItsEnd() {
        long now = System.currentTimeMillis();
        for (int i = 0; i < 23; i++) plan("完成" + i, TODAY, null, 0, now - i * 1000L, 0);
        PlanIsDoneActivity act = openDone();
        assertEquals(20, act.adapter.items.size());
        flingToEnd(laidOut((RecyclerView) act.binding.g));
        assertEquals(23, act.adapter.items.size());
    }

    // Job: pulling the done list down shows plans done meanwhile (binding.CallbackAdapter 9).
    @Test
    public void pullingTheDoneListDownReloadsIt() {
        long now = System.currentTimeMillis();
        plan("跑步", TODAY, null, 0, now - 60000, 0);
        PlanIsDoneActivity act = openDone();
        plan("拉伸", TODAY, null, 0, now, 0);
        AppHost.pullDown((SwipeRefreshLayout) act.binding.f);
        assertEquals(true, titles(act.adapter.items).contains("拉伸"));
        assertFalse(((SwipeRefreshLayout) act.binding.f).isRefreshing());
    }

    // Job: the option icon, once confirmed, deletes every done plan (SharedClickListener 18).
    @Test
    public void clearingTheDoneListDeletesEveryDonePlan() {
        long now = System.currentTimeMillis();
        long done = plan("跑步", TODAY, null, 0, now, 0);
        long undone = plan("散步", TODAY, null, 0, 0, 0);
        PlanIsDoneActivity act = openDone();
        act.findViewById(R.id.iv_option).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Integer.valueOf(1), planDao().findPlanByLocalID(done).getIsDeleted());
        assertEquals(Integer.valueOf(0), planDao().findPlanByLocalID(undone).getIsDeleted());
        assertEquals(0, act.adapter.items.size());
    }

    private PlanSearchActivity searched(String keyword) {
        fromMorePopup(openPlanTab(), R.id.ll_search);
        PlanSearchActivity act = Robolectric.buildActivity(PlanSearchActivity.class, nextStarted()).setup().get();
        EditText input = act.findViewById(R.id.edit_key_word);
        input.setText(keyword);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowLooper.idleMainLooper();
        return act;
    }

    // Job: search results come 20 at a time, the next page when flung to the end (LoadMoreScrollListener 18).
    @Test
    public void searchResultsPageOnAtTheirEnd() {
        for (int i = 0; i < 24; i++) plan("复习" + i, TODAY, null, 0, 0, 0);
        PlanSearchActivity act = searched("复习");
        assertEquals(20, act.adapter.items.size());
        flingToEnd(laidOut((RecyclerView) act.binding.f));
        assertEquals(24, act.adapter.items.size());
    }

    @Test
    public void aNewSearchPagesOnAfterOneWithoutResults() {
        for (int i = 0; i < 24; i++) plan("复习" + i, TODAY, null, 0, 0, 0);
        PlanSearchActivity act = searched("游泳");
        EditText input = act.findViewById(R.id.edit_key_word);
        input.setText("复习");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowLooper.idleMainLooper();
        assertEquals(20, act.adapter.items.size());
        flingToEnd(laidOut((RecyclerView) act.binding.f));
        assertEquals(24, act.adapter.items.size());
    }

    // Job: pulling the results down searches again and shows plans added meanwhile (ActionDispatcher 9).
    @Test
    public void pullingTheResultsDownSearchesAgain() {
        plan("复习高数", TODAY, null, 0, 0, 0);
        PlanSearchActivity act = searched("复习");
        assertEquals(1, act.adapter.items.size());
        plan("复习英语", TODAY, null, 0, 0, 0);
        AppHost.pullDown((SwipeRefreshLayout) act.binding.e);
        assertEquals(2, act.adapter.items.size());
    }

    // Job: batch edit lists its collection tabs, groups and rows each in their own order
    // (PlanIntSortKey 1 tabs, 3 groups by the collections' order, 2 rows by dragged order); a tick counts the selection
    // (MultiplexAdapter 7).
    @Test
    public void batchEditOrdersTabsGroupsAndRows() {
        insertCollection(5, "学习", 1);
        insertCollection(6, "工作", 0);
        plan("背单词", TODAY, 5, 0, 0, 0);
        plan("周报", TODAY, 6, 2000, 0, 0);
        plan("例会", TODAY, 6, 1000, 0, 0);
        plan("散步", TODAY, null, 3000, 0, 0);
        plan("买菜", TODAY, null, 1000, 0, 0);
        fromMorePopup(openPlanTab(), R.id.ll_batch_edit);
        PlanBatchEditAct act = Robolectric.buildActivity(PlanBatchEditAct.class, nextStarted()).setup().get();
        ShadowLooper.idleMainLooper();
        ArrayList<String> tabs = new ArrayList<>();
        ViewGroup tabRow = (ViewGroup) act.binding.e;
        for (int i = 0; i < tabRow.getChildCount(); i++) tabs.add(((TextView) tabRow.getChildAt(i)).getText().toString());
        assertEquals("[全部, 今天, 待办箱, 工作, 学习]", tabs.toString());
        String rows = titles(act.adapter.items).toString();
        assertEquals(rows, true, rows.startsWith("[[待办箱], 买菜, 散步, [工作], 例会, 周报, [学习], 背单词"));
        laidOut(act.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layout_item).performClick();
        assertEquals("已选中1项", ((TextView) act.binding.g).getText().toString());
    }
    // Job: a plan long-pressed and dragged under tomorrow's header in the plan tab is moved to tomorrow; its row is
    // redrawn once the drop is handled (DispatchRunnable 15).
    @Test
    public void aPlanDraggedUnderTomorrowsHeaderMovesToTomorrow() {
        long id = plan("早读", TODAY, null, 0, 0, 0);
        plan("买票", com.zz.studyroom.fragment.PlanTabMoreJobsTest.TOMORROW, null, 0, 0, 0);
        PlanTabFragment tab = openPlanTab();
        drag(tab, "早读", "[明天]");
        assertEquals(com.zz.studyroom.fragment.PlanTabMoreJobsTest.TOMORROW, planDao().findPlanByLocalID(id).getStartDate());
        ArrayList<String> shown = tabTitles(tab);
        assertEquals(shown.toString(), shown.indexOf("[明天]") + 1, shown.indexOf("早读"));
    }

    // Job: a plan picked up and let go without moving, after an earlier drag, keeps its day and group.
    @Test
    public void aPlanLetGoWithoutMovingAfterAnEarlierDragKeepsItsDay() {
        plan("早读", TODAY, null, 0, 0, 0);
        long walk = plan("散步", TODAY, null, 1000, 0, 0);
        plan("买票", com.zz.studyroom.fragment.PlanTabMoreJobsTest.TOMORROW, null, 0, 0, 0);
        PlanTabFragment tab = openPlanTab();
        drag(tab, "早读", "[明天]");
        drag(tab, "散步", null);
        assertEquals(TODAY, planDao().findPlanByLocalID(walk).getStartDate());
        ArrayList<String> shown = tabTitles(tab);
        assertEquals(shown.toString(), shown.indexOf("[今天]") + 1, shown.indexOf("散步"));
    }

    // Job: a plan dragged below another of its day keeps that place when the plan tab is opened again (the tab
    // shows each group in the stored order, sortInDate).
    @Test
    public void theDraggedOrderIsShownWhenThePlanTabIsOpenedAgain() {
        plan("第一件", TODAY, null, 1000, 0, 0);
        plan("第二件", TODAY, null, 2000, 0, 0);
        plan("第三件", TODAY, null, 3000, 0, 0);
        PlanTabFragment tab = openPlanTab();
        assertEquals("[[今天], 第一件, 第二件, 第三件]", tabTitles(tab).toString());
        drag(tab, "第一件", "第三件");
        assertEquals("[[今天], 第二件, 第三件, 第一件]", tabTitles(openPlanTab()).toString());
    }
}
