/*
 * Robolectric tests for the plan screens: the plan tab, ticking a row done, adding a collection,
 * batch edit and search. Plans for user u1 dated today go straight into the Room plan table. Each
 * screen is then built and the main looper idled. The assertions read the screen adapters' item
 * lists or the database. The @Config qualifiers fix the screen at 360x640 dp, xhdpi.
 */
package com.zz.studyroom.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zz.studyroom.AppHost;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.PlanAddCollectionAct;
import com.zz.studyroom.activity.PlanBatchEditAct;
import com.zz.studyroom.activity.PlanSearchActivity;
import com.zz.studyroom.activity.TabPlanActivity;
import com.zz.studyroom.adapter.PlanDragItemViewHolder;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.bean.PlanItem;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.utils.StudyRoomHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Plans: the plan tab, ticking done, collections, batch edit and search, each
 * started where the app starts it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PlanListJobsTest {
    @Rule public final AppHost host = new AppHost();

    private Context context;
    /**
     * Computed once per test instance in yyyy-MM-dd form and used as every inserted plan's start
     * date.
     */
    private final String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        StudyRoomHelper.putSettingValue("IS_AGREE_POLICY", true);
        StudyRoomHelper.putSettingValue("USER_ID", "u1");
    }

    /**
     * Inserts an undone, undeleted plan with sort 0 and needUpdate 1, and returns the local id
     * from insertPlan so tests can read the row back.
     */
    private long insertTodayPlan(String title) {
        Plan plan = new Plan();
        plan.setTitle(title);
        plan.setUserID("u1");
        plan.setStartDate(today);
        plan.setIsDone(0);
        plan.setIsDeleted(0);
        plan.setSortInDate(0);
        plan.setNeedUpdate(1);
        return AppDatabase.getInstance(context).planDao().insertPlan(plan);
    }

    private PlanTabFragment openPlanTab() {
        TabPlanActivity act = Robolectric.buildActivity(TabPlanActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The plan tab is the fragment placed in fl_container.
        return (PlanTabFragment) act.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    /**
     * Casts each item to PlanItem and returns the first index whose plan has the title. Header
     * items, whose plan is null, are skipped. Returns -1 when nothing matches.
     */
    private static int positionOf(ArrayList items, String title) {
        for (int i = 0; i < items.size(); i++) {
            Plan plan = ((PlanItem) items.get(i)).getPlan();
            if (plan != null && title.equals(plan.getTitle())) return i;
        }
        return -1;
    }

    @Test
    public void planTabListsTodaysPlanUnderItsGroup() {
        insertTodayPlan("背单词");
        PlanTabFragment tab = openPlanTab();
        assertTrue(positionOf(tab.adapter.items, "背单词") >= 0);
    }

    @Test
    public void tickingAPlanInTheTabStoresItDone() {
        long id = insertTodayPlan("跑步");
        PlanTabFragment tab = openPlanTab();
        RecyclerView list = tab.binding.recyclerView;
        // Measuring and laying out at 720x1280 px (360x640 dp at xhdpi's 2x) makes the list bind
        // its rows. Without it, findViewHolderForAdapterPosition finds no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        int pos = positionOf(tab.adapter.items, "跑步");
        PlanDragItemViewHolder row = (PlanDragItemViewHolder) list.findViewHolderForAdapterPosition(pos);
        // The check view is clicked, then the looper is idled so the resulting database write
        // happens before the read.
        row.checkedView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Integer.valueOf(1), AppDatabase.getInstance(context).planDao().findPlanByLocalID(id).getIsDone());
    }

    @Test
    public void addCollectionRefusesABlankName() {
        PlanAddCollectionAct act = Robolectric.buildActivity(PlanAddCollectionAct.class).setup().get();
        // Save is clicked with the name field left untouched.
        act.findViewById(R.id.rl_save).performClick();
        assertEquals("清单名称不能为空", ShadowToast.getTextOfLatestToast());
        // No collection with an empty name was stored.
        assertNull(AppDatabase.getInstance(context).planCollectionDao().findByCollectionName(""));
    }

    @Test
    public void batchEditGroupsUncataloguedPlansInTheInbox() {
        insertTodayPlan("整理笔记");
        PlanBatchEditAct act = Robolectric.buildActivity(PlanBatchEditAct.class).setup().get();
        ShadowLooper.idleMainLooper();
        ArrayList items = act.adapter.items;
        // Item 0 is the inbox group header "待办箱". The inserted plan must come after it, at a
        // position above 0.
        assertEquals("待办箱", ((PlanItem) items.get(0)).getGroupName());
        assertTrue(positionOf(items, "整理笔记") > 0);
    }

    @Test
    public void searchFindsAPlanByItsTitle() {
        insertTodayPlan("复习高数");
        insertTodayPlan("买菜");
        PlanSearchActivity act = Robolectric.buildActivity(PlanSearchActivity.class).setup().get();
        EditText input = act.findViewById(R.id.edit_key_word);
        input.setText("高数");
        // Sends the search editor action to the field, as the keyboard's search key would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowLooper.idleMainLooper();
        // Only the plan whose title contains "高数" matches; "买菜" is left out.
        assertEquals(1, act.adapter.items.size());
        assertEquals("复习高数", ((Plan) act.adapter.items.get(0)).getTitle());
        assertNotNull(act.findViewById(R.id.tv_empty));
    }
}
