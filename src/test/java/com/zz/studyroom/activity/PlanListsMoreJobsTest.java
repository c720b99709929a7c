/*
 * Drives the plan screens reached from the plan tab in Robolectric: the done and abandoned lists,
 * the overdue actions in the tab's more popup, batch edit, drag sort, grouping and the calendar
 * plan page. Most tests seed the database through the helpers imported from PlanTabMoreJobsTest,
 * act through clicks, and then check both the stored Plan rows and the titles the adapters hold. A
 * screen that the tab launches is picked up with nextStarted and rebuilt from that Intent, so its
 * extras reach it as they would on a device. ShadowLooper.idleMainLooper is called after clicks so
 * that work posted to the main thread has run before anything is asserted.
 */
package com.zz.studyroom.activity;

import static com.zz.studyroom.fragment.PlanTabMoreJobsTest.TODAY;
import static com.zz.studyroom.fragment.PlanTabMoreJobsTest.TOMORROW;
import static com.zz.studyroom.fragment.PlanTabMoreJobsTest.addPlan;
import static com.zz.studyroom.fragment.PlanTabMoreJobsTest.YESTERDAY;
import static com.zz.studyroom.fragment.PlanTabMoreJobsTest.insertCollection;
import static com.zz.studyroom.fragment.PlanTabMoreJobsTest.insertPlan;
import static com.zz.studyroom.fragment.PlanTabMoreJobsTest.openPlanTab;
import static com.zz.studyroom.fragment.PlanTabMoreJobsTest.planDao;
import static com.zz.studyroom.fragment.PlanTabMoreJobsTest.row;
import static com.zz.studyroom.fragment.PlanTabMoreJobsTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zz.studyroom.AppHost;
import com.zz.studyroom.R;
import com.zz.studyroom.adapter.HeaderViewHolder;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.bean.PlanItem;
import com.zz.studyroom.dialog.PlanAbandonItemPopup;
import com.zz.studyroom.dialog.TabPlanAttachPopup;
import com.zz.studyroom.fragment.CalendarTabFragment;
import com.zz.studyroom.fragment.PlanFragment;
import com.zz.studyroom.fragment.PlanTabFragment;
import com.zz.studyroom.utils.StudyRoomHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

/** Plan lists reached from the plan tab: done, abandoned, batch edit, drag sort, grouping and the calendar page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PlanListsMoreJobsTest {
    @Rule public final AppHost host = new AppHost();

    /**
     * Before every test, stores the policy-agreed flag and the user id u1 in the app settings; the
     * tests never clear them themselves.
     */
    @Before
    public void logIn() {
        StudyRoomHelper.putSettingValue("IS_AGREE_POLICY", true);
        StudyRoomHelper.putSettingValue("USER_ID", "u1");
    }

    /**
     * Takes the oldest recorded activity start off the application shadow's queue, so successive
     * calls step through the starts in order; gives null when nothing more was started.
     */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Measures and lays out the list with exact specs so that its rows get view holders. 720 px is
     * the 360dp width of the configured xhdpi screen at 2 px per dp, and 2560 px is twice the 1280
     * px screen height, which leaves room for more rows. A row below that height would have no
     * holder, and findViewHolderForAdapterPosition would return null.
     */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2560, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2560);
        return list;
    }

    /**
     * Turns adapter entries into comparable strings. A Plan gives its title, a PlanItem without a
     * plan is a group header written as its group name in brackets, and any other PlanItem gives
     * its plan's title. For example, a header named 今天 followed by one plan prints as "[[今天],
     * 交作业]". Any entry that is neither type throws ClassCastException.
     */
    static ArrayList<String> titles(ArrayList items) {
        ArrayList<String> titles = new ArrayList<>();
        for (Object item : items) {
            if (item instanceof Plan) titles.add(((Plan) item).getTitle());
            else titles.add(((PlanItem) item).getPlan() == null ? "[" + ((PlanItem) item).getGroupName() + "]" : ((PlanItem) item).getPlan().getTitle());
        }
        return titles;
    }

    /**
     * Opens the tab's more popup, clicks the given row in the TabPlanAttachPopup shown on the
     * tab's activity, then idles the main looper so that whatever the row posted has run.
     */
    static void fromMorePopup(PlanTabFragment tab, int row) {
        tab.binding.moreButton.performClick();
        shown(tab.getActivity(), TabPlanAttachPopup.class).findViewById(row).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void doneListOpensFromTheDoneGroupWithTheTabsCollection() {
        insertCollection(5, "工作", 0);
        insertPlan("周报", TODAY, 5, 1);
        insertPlan("散步", TODAY, null, 1);
        PlanTabFragment tab = openPlanTab();
        // Clicks the fourth child of the tab's collection bar. The assertions below expect the
        // done list that opens from here to show collection 5 and its plan only.
        tab.binding.collectionContainer.getChildAt(3).performClick();
        ((HeaderViewHolder) row(tab, "[已完成]")).rightLayout.performClick();
        ShadowLooper.idleMainLooper();
        PlanIsDoneActivity done = Robolectric.buildActivity(PlanIsDoneActivity.class, nextStarted()).setup().get();
        assertEquals("工作", ((TextView) done.findViewById(R.id.tv_collection_name)).getText().toString());
        assertEquals("[周报]", titles(done.adapter.items).toString());
    }

    @Test
    public void doneListSwitchesCollectionThroughTheListPicker() {
        insertCollection(5, "工作", 0);
        insertPlan("周报", TODAY, 5, 1);
        insertPlan("散步", TODAY, null, 1);
        PlanTabFragment tab = openPlanTab();
        fromMorePopup(tab, R.id.ll_view_done);
        PlanIsDoneActivity done = Robolectric.buildActivity(PlanIsDoneActivity.class, nextStarted()).setup().get();
        assertEquals(2, done.adapter.items.size());
        done.findViewById(R.id.tv_collection_name).performClick();
        ViewGroup rows = ShadowDialog.getLatestDialog().findViewById(R.id.layout_collection_container);
        rows.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("工作", ((TextView) done.findViewById(R.id.tv_collection_name)).getText().toString());
        assertEquals("[周报]", titles(done.adapter.items).toString());
    }

    /**
     * Marks the plan abandoned directly in the database, with the current time, before the tab
     * opens. It then opens the abandoned list and long-presses its first row to get that row's
     * menu. Callers must insert the plan titled 练琴, because the helper asserts that this is the
     * only title in the list.
     */
    private PlanAbandonItemPopup abandonedRowMenu(long id) {
        Plan plan = planDao().findPlanByLocalID(id);
        plan.setIsAbandon(1);
        plan.setAbandonTime(System.currentTimeMillis());
        planDao().updatePlan(plan);
        PlanTabFragment tab = openPlanTab();
        fromMorePopup(tab, R.id.ll_view_abandon);
        PlanAbandonActivity act = Robolectric.buildActivity(PlanAbandonActivity.class, nextStarted()).setup().get();
        assertEquals("[练琴]", titles(act.planList).toString());
        laidOut((RecyclerView) act.binding.g).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.layout_item).performLongClick();
        return shown(act, PlanAbandonItemPopup.class);
    }

    @Test
    public void abandonedPlanIsRestoredFromItsMenu() {
        long id = insertPlan("练琴", TODAY, null, 0);
        abandonedRowMenu(id).findViewById(R.id.ll_restore).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Integer.valueOf(0), planDao().findPlanByLocalID(id).getIsAbandon());
    }

    @Test
    public void abandonedPlanIsDeletedFromItsMenuAfterConfirming() {
        long id = insertPlan("练琴", TODAY, null, 0);
        abandonedRowMenu(id).findViewById(R.id.ll_delete).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Integer.valueOf(1), planDao().findPlanByLocalID(id).getIsDeleted());
    }

    @Test
    public void overduePlansMoveToTodayFromTheMorePopupAfterConfirming() {
        long id = insertPlan("交作业", YESTERDAY, null, 0);
        PlanTabFragment tab = openPlanTab();
        fromMorePopup(tab, R.id.ll_move_to_today);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(TODAY, planDao().findPlanByLocalID(id).getStartDate());
        assertEquals("[[今天], 交作业]", titles(tab.adapter.items).toString());
    }

    @Test
    public void overduePlansAreDeletedFromTheMorePopupAfterConfirming() {
        long id = insertPlan("交作业", YESTERDAY, null, 0);
        insertPlan("早读", TODAY, null, 0);
        PlanTabFragment tab = openPlanTab();
        fromMorePopup(tab, R.id.ll_delete_before);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("当前有1个过期的非重复待办需要删除。\n交作业", ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
        confirm.findViewById(R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Integer.valueOf(1), planDao().findPlanByLocalID(id).getIsDeleted());
        assertEquals("[[今天], 早读]", titles(tab.adapter.items).toString());
    }

    /**
     * Opens batch edit from the more popup and idles once more after setup, so the list is filled
     * before it is read. With a title, it finds that title's adapter position and clicks the row
     * to select it; with null, nothing is selected. A title that is not listed gives position -1,
     * a null holder and a NullPointerException.
     */
    private PlanBatchEditAct batchWithSelected(String title) {
        PlanTabFragment tab = openPlanTab();
        fromMorePopup(tab, R.id.ll_batch_edit);
        PlanBatchEditAct act = Robolectric.buildActivity(PlanBatchEditAct.class, nextStarted()).setup().get();
        ShadowLooper.idleMainLooper();
        if (title != null) {
            laidOut(act.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(titles(act.adapter.items).indexOf(title))
                    .itemView.findViewById(R.id.layout_item).performClick();
        }
        return act;
    }

    @Test
    public void batchEditMovesSelectedPlansIntoACollection() {
        insertCollection(5, "工作", 0);
        long id = insertPlan("周报", TODAY, null, 0);
        PlanBatchEditAct act = batchWithSelected("周报");
        act.findViewById(R.id.action_group).performClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.layout_collection_container)).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Integer.valueOf(5), planDao().findPlanByLocalID(id).getCollectionID());
    }

    @Test
    public void batchEditMovesSelectedPlansToTomorrow() {
        long id = insertPlan("周报", TODAY, null, 0);
        PlanBatchEditAct act = batchWithSelected("周报");
        act.findViewById(R.id.action_move).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_tomorrow).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(TOMORROW, planDao().findPlanByLocalID(id).getStartDate());
    }

    @Test
    public void batchEditDeletesSelectedPlansAfterConfirming() {
        long id = insertPlan("周报", TODAY, null, 0);
        PlanBatchEditAct act = batchWithSelected("周报");
        act.findViewById(R.id.action_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("1. 周报", ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
        confirm.findViewById(R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Integer.valueOf(1), planDao().findPlanByLocalID(id).getIsDeleted());
        assertEquals(-1, titles(act.adapter.items).indexOf("周报"));
    }

    @Test
    public void batchEditAsksForASelectionFirst() {
        insertPlan("周报", TODAY, null, 0);
        PlanBatchEditAct act = batchWithSelected(null);
        act.findViewById(R.id.action_delete).performClick();
        assertEquals("至少先选中1项", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dragSortStoresTheDaysNewOrder() {
        // With this setting on, clicking a row is expected to start an activity that carries the
        // plan as the PLAN extra, which the last assertion reads.
        StudyRoomHelper.putSettingValue("PLAN_ITEM_CLICK_IS_FULLSCREEN", true);
        long first = insertPlan("早读", TODAY, null, 0);
        long second = insertPlan("午休", TODAY, null, 0);
        com.haibin.calendarview.Calendar day = new com.haibin.calendarview.Calendar();
        Calendar now = Calendar.getInstance();
        day.setYear(now.get(Calendar.YEAR));
        // The calendar view's month counts from 1, while java.util.Calendar.MONTH counts from 0,
        // hence the plus one.
        day.setMonth(now.get(Calendar.MONTH) + 1);
        day.setDay(now.get(Calendar.DAY_OF_MONTH));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlanDragSortAct.class).putExtra("CAL", day);
        PlanDragSortAct act = Robolectric.buildActivity(PlanDragSortAct.class, intent).setup().get();
        RecyclerView list = laidOut(act.findViewById(R.id.recycler_view));
        // ItemTouchHelper attaches itself to the list as an item decoration, here the first one.
        // Its private mCallback field is read by reflection so the drag can be driven without
        // touch events.
        ItemTouchHelper.Callback callback = ReflectionHelpers.getField(list.getItemDecorationAt(0), "mCallback");
        // Moving the holder at position 0 onto position 1 swaps the two plans. clearView then ends
        // the drag, and after it the stored sort values are expected to be 1000 for 午休, now first,
        // and 2000 for 早读, now second.
        callback.onMove(list, list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(1));
        callback.clearView(list, list.findViewHolderForAdapterPosition(1));
        assertEquals(Integer.valueOf(2000), planDao().findPlanByLocalID(first).getSortInDate());
        assertEquals(Integer.valueOf(1000), planDao().findPlanByLocalID(second).getSortInDate());
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layout_item).performClick(); // 早读, now second
        assertEquals("早读", ((Plan) nextStarted().getSerializableExtra("PLAN")).getTitle());
    }

    /**
     * Opens the group-type dialog from the tab's more popup and returns it as the latest dialog
     * shown.
     */
    private Dialog groupTypeDialog() {
        PlanTabFragment tab = openPlanTab();
        fromMorePopup(tab, R.id.ll_group_type);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void groupingByCollectionIsForVip() {
        groupTypeDialog().findViewById(R.id.ll_flip).performClick();
        assertEquals(VipChargeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(0, StudyRoomHelper.getIntSetting("PLAN_GROUP_TYPE", 0));
    }

    @Test
    public void vipGroupsTheTabByCollection() {
        // VIP_TIME is set 86,400,000 ms, one day, after now.
        StudyRoomHelper.putSettingValue("VIP_TIME", System.currentTimeMillis() + 86400000L);
        insertPlan("散步", TODAY, null, 0);
        PlanTabFragment tab = openPlanTab();
        fromMorePopup(tab, R.id.ll_group_type);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_flip).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, StudyRoomHelper.getIntSetting("PLAN_GROUP_TYPE", 0));
        // After grouping by collection, the list starts with a header; the plan has no collection
        // and falls under that header.
        assertEquals("[待办箱]", titles(tab.adapter.items).get(0));
    }

    /**
     * Stores tab index 0 and launches TabCalActivity. It then searches the child fragments of its
     * first fragment for the PlanFragment, and throws AssertionError if there is none.
     */
    private PlanFragment calendarPlanPage() {
        StudyRoomHelper.putSettingValue("TAB_CAL_SELECTED_INDEX", 0);
        TabCalActivity act = Robolectric.buildActivity(TabCalActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        CalendarTabFragment cal = (CalendarTabFragment) act.getSupportFragmentManager().getFragments().get(0);
        for (androidx.fragment.app.Fragment f : cal.getChildFragmentManager().getFragments()) {
            if (f instanceof PlanFragment) return (PlanFragment) f;
        }
        throw new AssertionError("no plan page");
    }

    /** The marks of the month the calendar page shows: one count of undone plans per marked day. */
    private static String monthMarks(PlanFragment page) {
        // Reads the calendar view's private schemes map by reflection. The list follows the map's
        // value order, which only matters once more than one day is marked.
        Map<String, com.haibin.calendarview.Calendar> marks = ReflectionHelpers.getField(page.binding.calendarView, "schemes");
        ArrayList<String> schemes = new ArrayList<>();
        for (com.haibin.calendarview.Calendar day : marks.values()) schemes.add(day.getScheme());
        return schemes.toString();
    }

    @Test
    public void calendarPageMarksTheMonthAndListsTheChosenDay() {
        insertPlan("早读", TODAY, null, 0);
        insertPlan("午休", TODAY, null, 0);
        insertPlan("跑步", TODAY, null, 1);
        PlanFragment page = calendarPlanPage();
        assertEquals("[早读, 午休, 跑步]", titles(page.plans).toString());
        assertEquals("[2]", monthMarks(page));
    }

    @Test
    public void aPlanAddedOnTheCalendarPageIsListedAndMarkedAtOnce() {
        PlanFragment page = calendarPlanPage();
        addPlan(page.getView().findViewById(R.id.fl_add), "早读");
        assertEquals("[早读]", titles(page.plans).toString());
        assertEquals("[1]", monthMarks(page));
    }

    @Test
    public void sortPopupPutsDonePlansLast() {
        long done = insertPlan("跑步", TODAY, null, 1);
        insertPlan("早读", TODAY, null, 0);
        PlanFragment page = calendarPlanPage();
        page.getView().findViewById(R.id.iv_drag).performClick();
        shown(page.getActivity(), com.zz.studyroom.dialog.PlanSortPopup.class).findViewById(R.id.ll_is_done_to_bottom).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("[早读, 跑步]", titles(page.plans).toString());
        assertEquals(Integer.valueOf(2000), planDao().findPlanByLocalID(done).getSortInDate());
    }
}
