package com.zz.studyroom.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zz.studyroom.AppHost;
import com.zz.studyroom.AppServer;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.MatterActivity;
import com.zz.studyroom.activity.MatterIsDoneAct;
import com.zz.studyroom.activity.PlanPrioritySettingsAct;
import com.zz.studyroom.activity.TabCalActivity;
import com.zz.studyroom.bean.Matter;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.rsq.utils.DateFormatUtils;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.monthview.PlanMonthFragment;

/**
 * More of the calendar tab and the countdown matters: the tab's options popup, paging the month
 * view, and matters pulled from, edited on, archived on and sorted on the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CalendarMoreJobsTest {
    @ClassRule public static final AppServer server = new AppServer();
    @Rule public final AppHost host = new AppHost();
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        StudyRoomHelper.putSettingValue("IS_AGREE_POLICY", true);
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private CalendarTabFragment openCalendarTab() {
        TabCalActivity act = Robolectric.buildActivity(TabCalActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return (CalendarTabFragment) act.getSupportFragmentManager().getFragments().get(0);
    }

    /** A user the server knows, logged in on the device as UserCallback stores it. */
    private void login(String userID) throws Exception {
        server.post("admin/put/users", "{\"userID\":\"" + userID + "\",\"token\":\"t-" + userID + "\"}");
        StudyRoomHelper.putSettingValue("USER_ID", userID);
        StudyRoomHelper.putSettingValue("TOKEN", "t-" + userID);
    }

    /** Seeds a matter on the server; returns the id the server gave it. */
    private int serverMatter(String userID, String title, int sort) throws Exception {
        String reply = server.post("admin/put/matters", "{\"userID\":\"" + userID + "\",\"title\":\"" + title
                + "\",\"dateStr\":\"20300607\",\"color\":\"#006DCC\",\"isDone\":0,\"isDeleted\":0,\"sortSelf\":" + sort + "}");
        return com.google.gson.JsonParser.parseString(reply).getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsInt();
    }

    private String serverMatters() throws Exception {
        return server.post("admin/get/matters", "{}");
    }

    private int serverSort(int id) {
        try {
            for (com.google.gson.JsonElement row : com.google.gson.JsonParser.parseString(serverMatters()).getAsJsonObject().getAsJsonArray("data")) {
                if (row.getAsJsonObject().get("id").getAsInt() == id) return row.getAsJsonObject().get("sortSelf").getAsInt();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return -1;
    }

    private RecyclerView openMatterList(int expected) throws Exception {
        MatterActivity act = Robolectric.buildActivity(MatterActivity.class).setup().get();
        RecyclerView list = act.findViewById(R.id.recycler_view);
        await(() -> list.getAdapter().getItemCount() == expected);
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        return list;
    }

    // Job 1: the calendar tab's "more" popup switches the month view's done plans off and opens the priority
    // settings for a logged-in user.
    @Test
    public void tabCalPopupTogglesDonePlansAndOpensPrioritySettings() {
        StudyRoomHelper.putSettingValue("USER_ID", "u1");
        CalendarTabFragment tab = openCalendarTab();
        tab.getView().findViewById(R.id.fl_more).performClick();
        ShadowLooper.idleMainLooper();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.ll_month_show_is_done).performClick();
        assertEquals(false, StudyRoomHelper.getBooleanSetting("MONTH_VIEW_NEED_SHOW_IS_DONE_PLAN", true));

        popup.findViewById(R.id.ll_priority).performClick();
        assertEquals(PlanPrioritySettingsAct.class.getName(),
                shadowOf(tab.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    // Rule: without a login the priority option asks to log in instead.
    @Test
    public void tabCalPopupPriorityAsksForLogin() {
        CalendarTabFragment tab = openCalendarTab();
        tab.getView().findViewById(R.id.fl_more).performClick();
        ShadowLooper.idleMainLooper();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_priority).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.zz.studyroom.dialog.LoginQuickDialog);
        assertEquals(null, shadowOf(tab.getActivity()).getNextStartedActivity());
    }

    // Job 2: the month view's arrows page to the next and previous month and title the page.
    @Test
    public void monthViewPagesMonths() {
        StudyRoomHelper.putSettingValue("TAB_CAL_SELECTED_INDEX", 1);
        CalendarTabFragment tab = openCalendarTab();
        PlanMonthFragment month = null;
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f instanceof PlanMonthFragment) month = (PlanMonthFragment) f;
        }
        ViewPager pager = (ViewPager) month.binding.rowFive;
        assertEquals(24, pager.getCurrentItem());
        month.getView().findViewById(R.id.iv_month_next).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(25, pager.getCurrentItem());
        Calendar next = Calendar.getInstance();
        next.add(Calendar.MONTH, 1);
        assertEquals(DateFormatUtils.monthTitleFormat.format(next.getTime()), ((TextView) month.binding.rowThree).getText().toString());

        month.getView().findViewById(R.id.iv_month_last).performClick();
        month.getView().findViewById(R.id.iv_month_last).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(23, pager.getCurrentItem());
    }

    // Job 3: the matter list pulls the user's matters from the server; a tap opens the edit dialog, whose
    // new title is stored on the server and on the device.
    @Test
    public void matterPulledFromServerIsEditedThere() throws Exception {
        login("u1");
        int id = serverMatter("u1", "高考", 0);
        RecyclerView list = openMatterList(1);
        list.getChildAt(0).findViewById(R.id.cardview_item).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_input_matter_name)).setText("考研");
        dialog.findViewById(R.id.tv_confirm).performClick();
        await(() -> "考研".equals(AppDatabase.getInstance(context).matterDao().findMatterByID(id).getTitle()));
        assertTrue(serverMatters().contains("考研"));
    }

    // Job 3: a matter added with the list's add button is stored on the server, and the server's copy shows in the list.
    @Test
    public void matterAddedInTheListShowsThere() throws Exception {
        login("u4");
        RecyclerView list = openMatterList(0);
        ((View) list.getParent()).getRootView().findViewById(R.id.fl_add).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_input_matter_name)).setText("期末考试");
        dialog.findViewById(R.id.tv_confirm).performClick();
        AppHost.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(serverMatters().contains("期末考试"));
    }

    // Job 3: archiving a matter in its dialog moves it to the done list (MatterIsDoneAct, opened from the list).
    @Test
    public void archivedMatterShowsInDoneList() throws Exception {
        login("u2");
        serverMatter("u2", "六级", 0);
        RecyclerView list = openMatterList(1);
        list.getChildAt(0).findViewById(R.id.cardview_item).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_move).performClick();
        await(() -> list.getAdapter().getItemCount() == 0);

        ((View) list.getParent()).getRootView().findViewById(R.id.tv_to_is_done).performClick();
        assertEquals(MatterIsDoneAct.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        MatterIsDoneAct done = Robolectric.buildActivity(MatterIsDoneAct.class).setup().get();
        assertEquals(1, ((RecyclerView) done.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    // Job 3: dragging the second matter above the first stores the new order on the device and the server.
    @Test
    public void dragSortStoresOrderOnServer() throws Exception {
        login("u3");
        int first = serverMatter("u3", "甲", 0);
        int second = serverMatter("u3", "乙", 1);
        RecyclerView list = openMatterList(2);
        ItemTouchHelper.Callback callback = AppHost.dragCallback(list);
        RecyclerView.ViewHolder dragged = list.findViewHolderForAdapterPosition(1);
        callback.onMove(list, dragged, list.findViewHolderForAdapterPosition(0));
        callback.clearView(list, dragged);
        await(() -> serverSort(second) == 0 && serverSort(first) == 1);
        List<Matter> local = AppDatabase.getInstance(context).matterDao().getAllUnDonePlan();
        for (Matter m : local) assertEquals(m.getId() == second ? 0 : 1, (int) m.getSortSelf());
    }

    // Job 4: the legacy calendar card lists the matters of matterTB; its add button's dialog (EditMatterDialog)
    // stores a new one and the list shows it.
    @Test
    public void legacyCalendarAddsMatterThroughEditDialog() {
        androidx.appcompat.app.AppCompatActivity host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        CalendarFragment calendar = new CalendarFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, calendar).commitNow();
        ShadowLooper.idleMainLooper();
        int before = calendar.matterAdapter.getItemCount();
        calendar.getView().findViewById(R.id.iv_add_matter).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_input_matter_name)).setText("期中考试");
        dialog.findViewById(R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(before + 1, com.zz.studyroom.db.MatterBeanDao.getInstance(context).getAllMatterBean().size());
        assertEquals(before + 1, calendar.matterAdapter.getItemCount());
    }

    // Job 4: a new target typed in TargetActivity is stored in targetTB when the screen closes; an empty one is not.
    @Test
    public void targetActivityStoresTypedTargetOnly() {
        android.content.Intent intent = new android.content.Intent(context, com.zz.studyroom.activity.TargetActivity.class).putExtra("isCreateNewTarget", true);
        org.robolectric.android.controller.ActivityController<com.zz.studyroom.activity.TargetActivity> empty =
                Robolectric.buildActivity(com.zz.studyroom.activity.TargetActivity.class, intent).setup();
        empty.pause().stop().destroy();
        assertEquals(0, com.zz.studyroom.db.TargetDao.getInstance(context).getTargetCount());

        org.robolectric.android.controller.ActivityController<com.zz.studyroom.activity.TargetActivity> typed =
                Robolectric.buildActivity(com.zz.studyroom.activity.TargetActivity.class, intent).setup();
        ((EditText) typed.get().findViewById(R.id.edit_target_title)).setText("每天背50个单词");
        typed.pause().stop().destroy();
        assertEquals("每天背50个单词", com.zz.studyroom.db.TargetDao.getInstance(context).getAllTargetBean().get(0).getTitleStr());
    }

    // Job 4: the calendar settings sheet switches done matters off in the list widget and opens the widget help.
    @Test
    public void calendarSettingDialogStoresSwitchAndOpensHelp() {
        TabCalActivity act = Robolectric.buildActivity(TabCalActivity.class).setup().get();
        com.zz.studyroom.dialog.CalendarSettingDialog dialog = new com.zz.studyroom.dialog.CalendarSettingDialog(act);
        dialog.show();
        dialog.switchButton.toggle(); // what a tap on the switch does
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS); // the switch's animation
        assertEquals(false, StudyRoomHelper.getBooleanSetting("IS_SHOW_IS_DONE_EVENT_IN_LIST_WIDGET", true));
        dialog.findViewById(R.id.layout_widget).performClick();
        android.content.Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.zz.studyroom.activity.PageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("widgetAdd", next.getStringExtra("PAGE_STR_ID"));
    }

    // Job 4: the legacy HomeActivity opens its month calendar on the current month.
    @Test
    public void homeActivityShowsCurrentMonth() {
        com.zz.studyroom.rsq.ui.HomeActivity act = Robolectric.buildActivity(com.zz.studyroom.rsq.ui.HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ViewPager pager = (ViewPager) act.binding.rowFive;
        assertEquals(24, pager.getCurrentItem());
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        boolean shown = false;
        for (Fragment f : act.getSupportFragmentManager().getFragments()) {
            if (f.getView() instanceof com.zz.studyroom.rsq.ui.MonthViewLayout && ((app.monthview.MonthViewFragment) f).pageIndex == 24) {
                for (Object day : ((com.zz.studyroom.rsq.ui.MonthViewLayout) f.getView()).days) shown |= today.equals(((app.monthview.DayInfo) day).date);
            }
        }
        assertTrue(shown);
    }
}
