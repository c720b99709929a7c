/*
 * Tests for the four-quadrant plan page inside the calendar tab, its settings screen and the
 * syncing of custom quadrant titles with a test server. One AppServer is shared by every test in
 * the class, and setUp logs in user u1 before each test. openQuadrants saves page index 2 and
 * builds TabCalActivity. It then digs the PlanPriorityFragment out of the calendar fragment's
 * children, and the tests read its q1List and q4List. Priority 3 plans land in the first quadrant
 * and priority 0 plans in the fourth.
 */
package com.zz.studyroom.fragment;

import static com.zz.studyroom.AppHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.DragEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zz.studyroom.AppHost;
import com.zz.studyroom.AppServer;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.PlanPrioritySettingsAct;
import com.zz.studyroom.activity.PlanReminderAct;
import com.zz.studyroom.activity.TabCalActivity;
import com.zz.studyroom.adapter.PlanPriorityViewHolder;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.utils.StudyRoomHelper;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/** Plans: the four quadrants (calendar page 2), their settings and server sync. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PlanPriorityJobsTest {
    /**
     * As a ClassRule, this single server wraps the whole class, so its stored data carries over
     * from one test to the next.
     */
    @ClassRule public static final AppServer server = new AppServer();
    @Rule public final AppHost host = new AppHost();
    private Context context;
    private final String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        StudyRoomHelper.putSettingValue("IS_AGREE_POLICY", true);
        // Logs in as u1 before each test.
        server.logIn("u1", "t1", "");
    }

    /**
     * Inserts a plan dated today with the given priority and done flag, and returns its local id.
     */
    private long insertPlan(String title, int priority, int isDone) {
        Plan plan = new Plan();
        plan.setTitle(title);
        plan.setUserID("u1");
        plan.setStartDate(today);
        plan.setPriority(priority);
        plan.setIsDone(isDone);
        plan.setIsDeleted(0);
        plan.setSortInDate(0);
        return AppDatabase.getInstance(context).planDao().insertPlan(plan);
    }

    /**
     * Maps plans to their titles so tests can check membership with contains.
     */
    private static ArrayList<String> titles(ArrayList<Plan> plans) {
        ArrayList<String> titles = new ArrayList<>();
        for (Plan plan : plans) titles.add(plan.getTitle());
        return titles;
    }

    /** The calendar tab opened on its third page, the quadrants. */
    private PlanPriorityFragment openQuadrants() {
        // Stored before the activity is built, so the calendar tab starts on this saved index.
        StudyRoomHelper.putSettingValue("TAB_CAL_SELECTED_INDEX", 2);
        TabCalActivity act = Robolectric.buildActivity(TabCalActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Takes the activity's first fragment as the calendar tab and searches its child
        // fragments. An AssertionError fails the test when no quadrant page exists.
        CalendarTabFragment tab = (CalendarTabFragment) act.getSupportFragmentManager().getFragments().get(0);
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f instanceof PlanPriorityFragment) return (PlanPriorityFragment) f;
        }
        throw new AssertionError("no quadrant page");
    }

    @Test
    public void eachQuadrantListsThePlansOfItsPriority() {
        // Priority 3 belongs in the first quadrant and priority 0 in the fourth.
        insertPlan("交论文", 3, 0);
        insertPlan("读闲书", 0, 0);
        PlanPriorityFragment quadrants = openQuadrants();
        assertTrue(titles(quadrants.q1List).contains("交论文"));
        assertTrue(titles(quadrants.q4List).contains("读闲书"));
        assertFalse(titles(quadrants.q1List).contains("读闲书"));
        // Without the numbering setting, the first quadrant's title carries no prefix.
        assertEquals("重要且紧急", quadrants.binding.tvQ1Title.getText().toString());
    }

    @Test
    public void aPlanDraggedIntoTheFirstQuadrantTakesItsPriority() {
        long id = insertPlan("读闲书", 0, 0);
        PlanPriorityFragment quadrants = openQuadrants();
        RecyclerView q4 = quadrants.binding.rvQ4;
        // Measuring and laying out the fourth quadrant's list at 360x600 px binds row 0, so its
        // holder can be found.
        q4.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        q4.layout(0, 0, 360, 600);
        // performLongClick returns true only when a long-click listener handled the press.
        assertTrue(((PlanPriorityViewHolder) q4.findViewHolderForAdapterPosition(0)).itemLayout.performLongClick());

        // What the system hands the drop target: the local state given to startDragAndDrop by the long press.
        PlanState dragged = new PlanState();
        // The list is copied into options, so later changes to q4List do not change the drag
        // state.
        dragged.plan = quadrants.q4List.get(0);
        dragged.index = 0;
        dragged.minValue = dragged.plan.getLocalID();
        dragged.options = new ArrayList<>(quadrants.q4List);
        // A drag-started event followed by a drop at y = 1, near the top of the first quadrant's
        // layout, both carrying the same local state.
        quadrants.binding.layoutQ1.dispatchDragEvent(DragEventBuilder.newBuilder()
                .setAction(DragEvent.ACTION_DRAG_STARTED).setLocalState(dragged).build());
        quadrants.binding.layoutQ1.dispatchDragEvent(DragEventBuilder.newBuilder()
                .setAction(DragEvent.ACTION_DROP).setY(1).setLocalState(dragged).build());
        ShadowLooper.idleMainLooper();
        // The dropped plan now stores priority 3 and is in the first quadrant's list.
        assertEquals(Integer.valueOf(3), AppDatabase.getInstance(context).planDao().findPlanByLocalID(id).getPriority());
        assertTrue(titles(quadrants.q1List).contains("读闲书"));
    }

    @Test
    public void theSettingsRowsHideDonePlansShowTheHeaderAndNumberTheQuadrants() {
        insertPlan("交论文", 3, 0);
        insertPlan("已交", 3, 1);
        PlanPrioritySettingsAct settings = Robolectric.buildActivity(PlanPrioritySettingsAct.class).setup().get();
        // Three settings rows are toggled: showing done plans, showing the header and the numeral
        // prefix.
        settings.findViewById(R.id.ll_show_done).performClick();
        settings.findViewById(R.id.ll_show_header).performClick();
        settings.findViewById(R.id.ll_roman_prefix).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the switches' animation ends, then they tell their listeners
        // The read defaults to true, so false proves the toggle stored its new value.
        assertFalse(StudyRoomHelper.getBooleanSetting("PLAN_PRIORITY_SHOW_DONE", true));

        // Opened after the settings change, so the page reflects all three toggles.
        PlanPriorityFragment quadrants = openQuadrants();
        assertTrue(titles(quadrants.q1List).contains("交论文"));
        // The done plan "已交" is hidden once showing done plans is off.
        assertFalse(titles(quadrants.q1List).contains("已交"));
        assertEquals(View.VISIBLE, quadrants.binding.layoutPriorityHeader.getVisibility());
        // With the prefix on, the title becomes "I", two spaces, then the default title.
        assertEquals("I  重要且紧急", quadrants.binding.tvQ1Title.getText().toString());
    }

    @Test
    public void aMembersCustomTitlesComeFromAndGoToTheServer() throws Exception {
        server.logIn("u5", "t5", ""); // the server is shared by this class's tests
        // VIP_TIME set one day ahead makes this user a member for the test.
        StudyRoomHelper.putSettingValue("VIP_TIME", System.currentTimeMillis() + 86_400_000L);
        // Seeds the server's stored priorities for u5 with a second-quadrant title and color.
        server.post("admin/put/planPriorities", "{\"userID\":\"u5\",\"q2Title\":\"学习\",\"q2Color\":\"#123456\"}");
        PlanPrioritySettingsAct settings = Robolectric.buildActivity(PlanPrioritySettingsAct.class).setup().get();
        EditText q2 = settings.findViewById(R.id.et_q2_title_inline);
        // Waits until the settings screen has filled the second-quadrant field with the title
        // seeded on the server.
        waitUntil(() -> "学习".equals(q2.getText().toString()));

        // Switches to custom mode, renames the first quadrant and confirms.
        settings.findViewById(R.id.ll_mode_custom).performClick();
        ((EditText) settings.findViewById(R.id.et_q1_title_inline)).setText("必做");
        settings.findViewById(R.id.tv_custom_confirm).performClick();
        // Polls the server's stored priorities until they contain the new first title. A failed
        // request becomes an AssertionError.
        waitUntil(() -> {
            try {
                return server.post("admin/get/planPriorities", "{}").contains("必做");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // Both labels read back locally: the first from the edit, the second from the server.
        assertEquals("必做", StudyRoomHelper.getPriorityQ1Label());
        assertEquals("学习", StudyRoomHelper.getPriorityQ2Label());
    }

    @Test
    public void customTitlesAreShownOnlyToMembers() {
        // No VIP_TIME is set here, so the user is not a member.
        PlanPrioritySettingsAct settings = Robolectric.buildActivity(PlanPrioritySettingsAct.class).setup().get();
        settings.findViewById(R.id.ll_mode_custom).performClick();
        ((EditText) settings.findViewById(R.id.et_q1_title_inline)).setText("必做");
        settings.findViewById(R.id.tv_custom_confirm).performClick();
        // The non-member tip is shown and the first label keeps its default.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.tv_mode_custom_non_vip_tip).getVisibility());
        assertEquals("重要且紧急", StudyRoomHelper.getPriorityQ1Label());
    }

    @Test
    public void thePlanReminderScreenOpens() {
        // The reminder screen builds and shows its save button.
        PlanReminderAct act = Robolectric.buildActivity(PlanReminderAct.class).setup().get();
        assertEquals(View.VISIBLE, act.findViewById(R.id.tv_save).getVisibility());
    }
}
