/*
 * Tests for more plan-tab jobs: filter tabs, grouping, collapsing, done plans, repeating plans,
 * the row popup menu, the drawer and rotation. The public static helpers insert plans and
 * collections for u1, open the tab, lay out and find rows, and locate views inside the popup
 * XPopup shows. shownTitles flattens the adapter into strings, headers as "[group name]" and plans
 * as titles, so a whole list compares as one toString. Each action goes through clicks, popups or
 * dialogs, and the main looper is idled before the database or the list is read.
 */
package com.zz.studyroom.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zz.studyroom.AppHost;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.LockSettingAct;
import com.zz.studyroom.activity.MainActivity;
import com.zz.studyroom.activity.TabPlanActivity;
import com.zz.studyroom.activity.VipChargeActivity;
import com.zz.studyroom.adapter.HeaderViewHolder;
import com.zz.studyroom.adapter.PlanDragItemViewHolder;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.bean.PlanCollection;
import com.zz.studyroom.bean.PlanItem;
import com.zz.studyroom.calendar.CustomDate;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.PlanDao;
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

import java.util.ArrayList;
import java.util.Date;

/** More plan-tab jobs: filters, grouping, done plans, undo, the long-press popup and the drawer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PlanTabMoreJobsTest {
    @Rule public final AppHost host = new AppHost();
    /**
     * The three dates are computed once when the class loads, one day (86,400,000 ms) apart,
     * through CustomDate's own formatting.
     */
    public static final String TODAY = CustomDate.today();
    public static final String YESTERDAY = CustomDate.formatDate(new Date(System.currentTimeMillis() - 86400000L));
    public static final String TOMORROW = CustomDate.formatDate(new Date(System.currentTimeMillis() + 86400000L));

    @Before
    public void logIn() {
        StudyRoomHelper.putSettingValue("IS_AGREE_POLICY", true);
        StudyRoomHelper.putSettingValue("USER_ID", "u1");
    }

    /**
     * Every call fetches the plan DAO from the app's database singleton.
     */
    public static PlanDao planDao() {
        return AppDatabase.getInstance(RuntimeEnvironment.getApplication()).planDao();
    }

    /**
     * A null collectionId leaves the plan outside any collection. A plan inserted done also gets
     * the current done time and TODAY as its done date. Returns the local id.
     */
    public static long insertPlan(String title, String startDate, Integer collectionId, int isDone) {
        Plan plan = new Plan();
        plan.setTitle(title);
        plan.setUserID("u1");
        plan.setStartDate(startDate);
        plan.setCollectionID(collectionId);
        plan.setIsDone(isDone);
        if (isDone == 1) {
            plan.setDoneTime(System.currentTimeMillis());
            plan.setDoneDate(TODAY);
        }
        plan.setIsDeleted(0);
        plan.setSortInDate(0);
        plan.setNeedUpdate(1);
        return planDao().insertPlan(plan);
    }

    /**
     * Takes an explicit id, so plans can point to the collection through collectionId. The
     * collection is stored neither deleted nor closed.
     */
    public static void insertCollection(int id, String name, int sort) {
        PlanCollection collection = new PlanCollection();
        collection.setId(id);
        collection.setUserID("u1");
        collection.setCollectionName(name);
        collection.setSortSelf(sort);
        collection.setIsDeleted(0);
        collection.setIsClosed(0);
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).planCollectionDao().insertCollection(collection);
    }

    public static PlanTabFragment openPlanTab() {
        TabPlanActivity act = Robolectric.buildActivity(TabPlanActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return (PlanTabFragment) act.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    /** The user taps a screen's add button, types a title in the plan dialog and saves it. */
    public static void addPlan(View addButton, String title) {
        addButton.performClick();
        // The newest dialog is cast to PlanAddDialog, so a different dialog fails with
        // ClassCastException.
        app.ui.PlanAddDialog add = (app.ui.PlanAddDialog) ShadowDialog.getLatestDialog();
        ((android.widget.EditText) add.binding.editTitle).setText(title);
        // Saves, then idles so the new plan is stored and listed before the caller checks.
        add.binding.tvSave.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * For example, a "今天" header followed by the plan "今天的" gives "[[今天], 今天的]".
     */
    static ArrayList<String> shownTitles(PlanTabFragment tab) {
        ArrayList<String> titles = new ArrayList<>();
        for (Object item : tab.adapter.items) {
            Plan plan = ((PlanItem) item).getPlan();
            titles.add(plan == null ? "[" + ((PlanItem) item).getGroupName() + "]" : plan.getTitle());
        }
        return titles;
    }

    /**
     * Lays the list out at 720x2560 px so that more rows are bound. A text that is not shown gives
     * index -1, and then no holder is found.
     */
    public static RecyclerView.ViewHolder row(PlanTabFragment tab, String text) {
        RecyclerView list = tab.binding.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2560, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2560);
        return list.findViewHolderForAdapterPosition(shownTitles(tab).indexOf(text));
    }

    /** The attached popup of the given class that XPopup is showing (in a PopupWindow at its anchor). */
    public static <T extends View> T shown(Activity activity, Class<T> type) {
        // Idles first so the popup is actually showing before the latest popup window is read.
        ShadowLooper.idleMainLooper();
        return find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), type);
    }

    /**
     * Depth-first search that checks the view itself before its children in order. Returns the
     * first match, or null when none is of the type.
     */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Clicks the filter tab at the given index and idles so the list reloads. In these tests, 0
     * shows all plans, 1 today's, 2 those outside any collection and 3 the first collection.
     */
    static void clickTab(PlanTabFragment tab, int index) {
        tab.binding.collectionContainer.getChildAt(index).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void todayTabListsOnlyTodaysPlans() {
        insertPlan("今天的", TODAY, null, 0);
        insertPlan("明天的", TOMORROW, null, 0);
        PlanTabFragment tab = openPlanTab();
        clickTab(tab, 1);
        assertEquals("今天", tab.binding.collectionNameView.getText().toString());
        // Tomorrow's plan is left out of the today filter.
        assertEquals("[[今天], 今天的]", shownTitles(tab).toString());
    }

    @Test
    public void uncataloguedAndCollectionTabsSplitPlansByCollection() {
        insertCollection(5, "工作", 0);
        insertPlan("周报", TODAY, 5, 0);
        insertPlan("散步", TODAY, null, 0);
        PlanTabFragment tab = openPlanTab();
        clickTab(tab, 2);
        assertEquals("[[今天], 散步]", shownTitles(tab).toString());
        clickTab(tab, 3);
        assertEquals("工作", tab.binding.collectionNameView.getText().toString());
        assertEquals("[[今天], 周报]", shownTitles(tab).toString());
        clickTab(tab, 0);
        // Three items: the header and both plans.
        assertEquals(3, shownTitles(tab).size());
        // Returning to tab 0 stores 0 as the selected filter index.
        assertEquals(0, StudyRoomHelper.getIntSetting("TAB_PLAN_COLLECTION_SELECTED_INDEX", -1));
    }

    @Test
    public void groupTypeOneGroupsPlansByCollection() {
        insertCollection(5, "工作", 0);
        insertPlan("周报", TODAY, 5, 0);
        insertPlan("散步", TOMORROW, null, 0);
        // Group type 1 groups by collection name, and a plan with no collection goes under the
        // inbox "待办箱" whatever its date.
        StudyRoomHelper.putSettingValue("PLAN_GROUP_TYPE", 1);
        PlanTabFragment tab = openPlanTab();
        assertEquals("[[工作], 周报, [待办箱], 散步]", shownTitles(tab).toString());
    }

    @Test
    public void collapsingAGroupHidesItsPlansUntilExpanded() {
        insertPlan("背单词", TODAY, null, 0);
        PlanTabFragment tab = openPlanTab();
        ((HeaderViewHolder) row(tab, "[今天]")).leftLayout.performClick();
        assertEquals("[[今天]]", shownTitles(tab).toString());
        // Expansion is stored per group under "GROUP_IS_EXPAND_" plus the group name.
        assertFalse(StudyRoomHelper.getBooleanSetting("GROUP_IS_EXPAND_今天", true));
        // A freshly opened tab reads the stored state and stays collapsed; the second click
        // expands it.
        tab = openPlanTab();
        assertEquals("[[今天]]", shownTitles(tab).toString());
        ((HeaderViewHolder) row(tab, "[今天]")).leftLayout.performClick();
        assertEquals("[[今天], 背单词]", shownTitles(tab).toString());
    }

    @Test
    public void morePopupHidesAndShowsDonePlans() {
        insertPlan("跑步", TODAY, null, 1);
        insertPlan("读书", TODAY, null, 0);
        PlanTabFragment tab = openPlanTab();
        assertTrue(shownTitles(tab).contains("跑步"));
        // The more button opens the attach popup, whose show/hide-done row flips
        // IS_SHOW_DONE_PLAN_IN_APP. The first click hides the done "跑步" and the second shows it
        // again.
        tab.binding.moreButton.performClick();
        shown(tab.getActivity(), com.zz.studyroom.dialog.TabPlanAttachPopup.class).findViewById(R.id.ll_show_hide_done).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(StudyRoomHelper.getBoolean("IS_SHOW_DONE_PLAN_IN_APP", true));
        assertEquals("[[今天], 读书]", shownTitles(tab).toString());
        tab.binding.moreButton.performClick();
        shown(tab.getActivity(), com.zz.studyroom.dialog.TabPlanAttachPopup.class).findViewById(R.id.ll_show_hide_done).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shownTitles(tab).contains("跑步"));
    }

    @Test
    public void untickingADonePlanStoresItUndone() {
        long id = insertPlan("跑步", TODAY, null, 1);
        PlanTabFragment tab = openPlanTab();
        ((PlanDragItemViewHolder) row(tab, "跑步")).checkedView.performClick();
        ShadowLooper.idleMainLooper();
        Plan stored = planDao().findPlanByLocalID(id);
        assertEquals(Integer.valueOf(0), stored.getIsDone());
        assertEquals(null, stored.getDoneDate());
        assertEquals("[[今天], 跑步]", shownTitles(tab).subList(0, 2).toString());
    }

    @Test
    public void tickingARepeatingPlanStoresItDoneAndMovesItToItsNextDate() {
        long id = insertPlan("晨跑", TODAY, null, 0);
        Plan plan = planDao().findPlanByLocalID(id);
        // A daily repeat rule is stored before the tab opens.
        plan.setRepeatFlag("FREQ=DAY");
        planDao().updatePlan(plan);
        PlanTabFragment tab = openPlanTab();
        ((PlanDragItemViewHolder) row(tab, "晨跑")).checkedView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(TOMORROW, planDao().findPlanByLocalID(id).getStartDate());
        assertEquals(Integer.valueOf(0), planDao().findPlanByLocalID(id).getIsDone());
        // The stored plan moves to tomorrow undone, while the list shows it under "明天" and once
        // more under the done group "已完成".
        assertEquals("[[明天], 晨跑, [已完成], 晨跑]", shownTitles(tab).toString());
    }

    /**
     * Opens a row's menu by clicking its popupView, then returns the PlanItemPopup that XPopup
     * shows.
     */
    static com.zz.studyroom.dialog.PlanItemPopup longPressMenu(PlanTabFragment tab, String title) {
        ((PlanDragItemViewHolder) row(tab, title)).popupView.performClick();
        return shown(tab.getActivity(), com.zz.studyroom.dialog.PlanItemPopup.class);
    }

    @Test
    public void focusFromThePlanMenuOpensTheLockSettingsWithThePlan() {
        insertPlan("刷题", TODAY, null, 0);
        PlanTabFragment tab = openPlanTab();
        // The focus item starts LockSettingAct with the plan as the serializable extra "PLAN".
        longPressMenu(tab, "刷题").findViewById(R.id.ll_to_lock).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LockSettingAct.class.getName(), started.getComponent().getClassName());
        assertEquals("刷题", ((Plan) started.getExtras().getSerializable("PLAN")).getTitle());
    }

    @Test
    public void copyToTodayMakesAnUndoneCopyForANewAccount() {
        // No USER_CREATE_TIME is set here, so the copy is allowed.
        insertPlan("复盘", YESTERDAY, null, 0);
        PlanTabFragment tab = openPlanTab();
        longPressMenu(tab, "复盘").findViewById(R.id.ll_copy_to_today).performClick();
        ShadowLooper.idleMainLooper();
        ArrayList<String> dates = new ArrayList<>();
        for (Plan plan : planDao().search(0, 20, "复盘")) dates.add(plan.getStartDate());
        assertTrue(dates.contains(TODAY) && dates.contains(YESTERDAY));
        // Different first and last indexes mean the title appears twice in the list.
        assertTrue(shownTitles(tab).indexOf("复盘") != shownTitles(tab).lastIndexOf("复盘"));
    }

    @Test
    public void copyToTodayIsForVipOnceTheAccountIsOlderThanThirtyDays() {
        // 40 × 86,400,000 ms = 40 days ago. The L suffix keeps the product a long, since
        // 3,456,000,000 would overflow an int.
        StudyRoomHelper.putSettingValue("USER_CREATE_TIME", System.currentTimeMillis() - 40 * 86400000L);
        insertPlan("复盘", YESTERDAY, null, 0);
        PlanTabFragment tab = openPlanTab();
        longPressMenu(tab, "复盘").findViewById(R.id.ll_copy_to_today).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VipChargeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("复制功能为会员独享（您已过新用户30天体验期）", ShadowToast.getTextOfLatestToast());
        // Refused, so only the original plan exists.
        assertEquals(1, planDao().search(0, 20, "复盘").size());
    }

    @Test
    public void moveToTodayStoresTodayAsTheStartDate() {
        long id = insertPlan("交作业", YESTERDAY, null, 0);
        PlanTabFragment tab = openPlanTab();
        // Moving to today rewrites the stored start date from yesterday to TODAY.
        longPressMenu(tab, "交作业").findViewById(R.id.ll_move_to_today).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(TODAY, planDao().findPlanByLocalID(id).getStartDate());
        assertEquals("[[今天], 交作业]", shownTitles(tab).toString());
    }

    @Test
    public void abandonFromThePlanMenuStoresItAndTakesItOffTheList() {
        long id = insertPlan("练琴", TODAY, null, 0);
        PlanTabFragment tab = openPlanTab();
        // Abandoning sets isAbandon to 1 and removes the row from the list.
        longPressMenu(tab, "练琴").findViewById(R.id.ll_abandon).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Integer.valueOf(1), planDao().findPlanByLocalID(id).getIsAbandon());
        assertFalse(shownTitles(tab).contains("练琴"));
    }

    @Test
    public void deleteFromThePlanMenuAsksThenStoresItDeleted() {
        long id = insertPlan("旧计划", TODAY, null, 0);
        PlanTabFragment tab = openPlanTab();
        // Delete first shows a confirm dialog, and only its confirm button stores isDeleted as 1.
        longPressMenu(tab, "旧计划").findViewById(R.id.ll_delete).performClick();
        ShadowLooper.idleMainLooper();
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("删除此计划？", ((TextView) confirm.findViewById(R.id.tv_title)).getText().toString());
        confirm.findViewById(R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Integer.valueOf(1), planDao().findPlanByLocalID(id).getIsDeleted());
        assertFalse(shownTitles(tab).contains("旧计划"));
    }

    @Test
    public void drawerOpensACollectionInThePlanTab() {
        insertCollection(5, "工作", 0);
        insertPlan("周报", TODAY, 5, 0);
        insertPlan("散步", TODAY, null, 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Refreshes the drawer so its collection rows are built from the database.
        main.drawerPresenter.refresh();
        ViewGroup rows = main.findViewById(R.id.layout_collection_container);
        assertEquals("工作", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_collection_name)).getText().toString());
        rows.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        PlanTabFragment tab = null;
        // Keeps the last PlanTabFragment found among the main activity's fragments.
        for (Object f : main.getSupportFragmentManager().getFragments()) if (f instanceof PlanTabFragment) tab = (PlanTabFragment) f;
        assertEquals("工作", tab.binding.collectionNameView.getText().toString());
        assertEquals("[[今天], 周报]", shownTitles(tab).toString());
    }

    /** After a rotation the standalone plan tab holds the restored plan fragment only, not a second one on top. */
    @Test
    public void theStandalonePlanTabKeepsOneFragmentAfterRotation() {
        // recreate() destroys and rebuilds the activity, as a rotation would.
        TabPlanActivity tab = Robolectric.buildActivity(TabPlanActivity.class).setup().recreate().get();
        int plans = 0;
        // Counts the plan fragments, which must be exactly one.
        for (Object f : tab.getSupportFragmentManager().getFragments()) if (f instanceof PlanTabFragment) plans++;
        assertEquals(1, plans);
    }
}
