/*
 * Drives the home-screen widget providers, RemoteViews services and widget activities through
 * Robolectric, in the way the system calls them. It checks what they draw, which activities they
 * start, which alarms they set and which rows they store. Every test starts with the policy
 * agreed, user u1 logged in, and a shadow AppWidgetManager for placing widgets and reading their
 * views. Data goes in through the Room DAOs first, with dates computed from today, so expected day
 * counts such as 5 and 10 hold on any run day. Several widgets read settings whose keys end in the
 * id that createWidget returns.
 */
package com.zz.studyroom.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.zz.studyroom.AppHost;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.BBSPostDetailActivity;
import com.zz.studyroom.activity.MainActivity;
import com.zz.studyroom.activity.MatterActivity;
import com.zz.studyroom.activity.PlanEditAct;
import com.zz.studyroom.activity.WidgetAddPlanAct;
import com.zz.studyroom.bean.Matter;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.bean.Post;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.PlanDaoHelper;
import com.zz.studyroom.utils.StudyRoomHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.widget.WidgetHelper;

/**
 * The home-screen widgets, each started the way Android starts it: a provider's onUpdate
 * for a widget id (ShadowAppWidgetManager.createWidget), a RemoteViewsFactory's getViewAt, a click
 * broadcast, or the activity a widget button opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WidgetJobsTest {
    @Rule public final AppHost host = new AppHost();

    /**
     * Robolectric's application, set again before each test and used as the context for providers,
     * services and DAOs.
     */
    private Application context;
    /**
     * Shadow of the widget manager. createWidget places a widget and runs its provider's onUpdate,
     * and getViewFor inflates the widget's current RemoteViews.
     */
    private ShadowAppWidgetManager widgets;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        StudyRoomHelper.putSettingValue("IS_AGREE_POLICY", true);
        // USER_ID u1 makes the widgets treat the user as logged in. Tests that need the logged-out
        // path clear it to an empty string.
        StudyRoomHelper.putSettingValue("USER_ID", "u1");
        widgets = shadowOf(AppWidgetManager.getInstance(context));
    }

    /**
     * Returns today plus offset days, formatted with Locale.US so the digits stay ASCII whatever
     * the default locale is. Plans use yyyy-MM-dd, while matters and line widgets take yyyyMMdd.
     */
    static String day(int offset, String pattern) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat(pattern, Locale.US).format(c.getTime());
    }

    /**
     * Stores an undone, undeleted plan for today, owned by u1 with needUpdate 1. It returns the
     * local row id, which the priority and week tests use to reload or click the plan.
     */
    private long insertTodayPlan(String title) {
        Plan plan = new Plan();
        plan.setTitle(title);
        plan.setUserID("u1");
        plan.setStartDate(day(0, "yyyy-MM-dd"));
        plan.setIsDone(0);
        plan.setIsDeleted(0);
        plan.setSortInDate(0);
        plan.setNeedUpdate(1);
        return AppDatabase.getInstance(context).planDao().insertPlan(plan);
    }

    /**
     * Reads the text of the view with this id. It fails with a cast or null error if that id is
     * not a TextView in the tree.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searches depth first for any TextView whose text contains the wanted string. It is used
     * where the row layout's exact view ids are not asserted.
     */
    private static boolean showsText(View view, String wanted) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(wanted)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), wanted)) return true;
            }
        }
        return false;
    }

    // Job 1: the matter list's factory draws a countdown row.
    @Test
    public void matterListRowShowsTitleAndDaysLeft() {
        Matter matter = new Matter();
        matter.setTitle("期末考试");
        matter.setUserID("u1");
        // The date is five days ahead in yyyyMMdd, so the row should show 5 days left.
        matter.setDateStr(day(5, "yyyyMMdd"));
        matter.setIsDone(0);
        matter.setIsDeleted(0);
        matter.setColor("#4772FA");
        AppDatabase.getInstance(context).matterDao().insertMatter(matter);

        Intent intent = new Intent(context, LVWidgetService.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7);
        LVWidgetService service = Robolectric.buildService(LVWidgetService.class, intent).create().get();
        RemoteViewsService.RemoteViewsFactory factory = service.onGetViewFactory(intent);
        // onCreate and then onDataSetChanged follow the order the system uses before it asks for
        // rows, so getCount is read only after the data has loaded.
        factory.onCreate();
        factory.onDataSetChanged();
        assertEquals(1, factory.getCount());
        // apply inflates the RemoteViews into real views under a throwaway parent, so their text
        // can be read.
        View row = factory.getViewAt(0).apply(context, new FrameLayout(context));
        assertEquals("期末考试", text(row, R.id.tv_title));
        assertEquals("5", text(row, R.id.tv_day_num));
    }

    // Job 1: a placed matter list arms its own 00:00 and 06:00 refresh, so its days left move on after midnight.
    @Test
    public void matterListArmsItsOwnDailyRefresh() {
        // Placing the widget is the only step here, so the two alarms below come from the provider
        // itself.
        widgets.createWidget(WidgetProviderLV.class, R.layout.widget_matter_list);
        List<ShadowAlarmManager.ScheduledAlarm> armed = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
        assertEquals(2, armed.size());
        for (ShadowAlarmManager.ScheduledAlarm alarm : armed) {
            // Each alarm's pending intent targets WidgetProviderLV, so the refresh comes back to
            // this provider.
            assertEquals(WidgetProviderLV.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        }
    }

    // Job 1: an item click opens the matter screen when logged in, the main screen otherwise.
    @Test
    public void matterListClickOpensMatterOrMain() {
        // The click goes straight to onReceive with no widget placed, so the action and the click
        // type alone choose the target.
        new WidgetProviderLV().onReceive(context, new Intent("CLICK_ACTION").putExtra("WIDGET_CLICK_TYPE", "TYPE_ITEM"));
        assertEquals(MatterActivity.class.getName(), shadowOf(context).getNextStartedActivity().getComponent().getClassName());

        StudyRoomHelper.putSettingValue("USER_ID", "");
        new WidgetProviderLV().onReceive(context, new Intent("CLICK_ACTION").putExtra("WIDGET_CLICK_TYPE", "TYPE_ITEM"));
        assertEquals(MainActivity.class.getName(), shadowOf(context).getNextStartedActivity().getComponent().getClassName());
    }

    // Job 2: a line widget shows the prompt until set up, then "event + days".
    @Test
    public void lineWidgetShowsConfiguredCountdown() {
        int id = widgets.createWidget(WidgetProviderLine.class, R.layout.widget_layout_line);
        // With no event or date stored for this id, the widget shows the set-up prompt.
        assertEquals("点此设置小部件", text(widgets.getViewFor(id), R.id.tv_just_text_widget));

        // The settings keys end in the widget id, so each placed line widget keeps its own event
        // and date.
        StudyRoomHelper.putSettingValue("WIDGET_EVENT_LINE_" + id, "考研");
        StudyRoomHelper.putSettingValue("WIDGET_DATE_LINE_" + id, day(10, "yyyyMMdd"));
        // onUpdate is called again by hand, because storing settings does not redraw the widget.
        widgets.getAppWidgetProviderFor(id).onUpdate(context, AppWidgetManager.getInstance(context), new int[]{id});
        // Ten days ahead yields 考研10天: the event text, then the day count, then 天.
        assertEquals("考研10天", text(widgets.getViewFor(id), R.id.tv_just_text_widget));
    }

    // Resizing a set-up line widget (the launcher stores its new size options) keeps its countdown and a tap
    // that names the widget; a full update replaces the views, as on a launcher.
    @Test
    public void aResizedLineWidgetKeepsItsCountdown() {
        // Views are recreated on every update instead of merged, so the resized widget must
        // rebuild everything from its stored settings.
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        int id = widgets.createWidget(WidgetProviderLine.class, R.layout.widget_layout_line);
        StudyRoomHelper.putSettingValue("WIDGET_EVENT_LINE_" + id, "考研");
        StudyRoomHelper.putSettingValue("WIDGET_DATE_LINE_" + id, day(10, "yyyyMMdd"));
        widgets.getAppWidgetProviderFor(id).onUpdate(context, AppWidgetManager.getInstance(context), new int[]{id});
        // A 40 dp minimum height is stored as the new size, and the asserts that follow read the
        // views after that change.
        AppWidgetManager.getInstance(context).updateAppWidgetOptions(id, size(40));
        assertEquals("考研10天", text(widgets.getViewFor(id), R.id.tv_just_text_widget));
        widgets.getViewFor(id).findViewById(R.id.fl_widget).performClick();
        // The started intent must carry the widget id under WIDGET_BUNDLE_LINE. The default of -1
        // makes a missing extra fail the compare.
        assertEquals(id, shadowOf(context).getNextStartedActivity().getIntExtra("WIDGET_BUNDLE_LINE", -1));
    }

    // Resizing a set-up small task widget to mini height keeps its task, and the refresh that follows shows
    // the mini layout; a full update replaces the views, as on a launcher.
    @Test
    public void aResizedSmallTaskWidgetKeepsItsTaskAndShowsTheMiniLayout() {
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        Task task = new Task();
        // The task is stored with id 42 so that the widget setting below can point to it.
        task.setId(42);
        task.setTitle("晨读");
        task.setType(1);
        task.setIsDone(0);
        task.setIsDeleted(0);
        AppDatabase.getInstance(context).taskDao().insertTask(task);
        int id = widgets.createWidget(WidgetTaskOneSmall.class, R.layout.widget_task_one_small);
        // The key TASK_ONE_SMALL_ID_ plus the widget id links this widget to task 42.
        StudyRoomHelper.putSettingValue("TASK_ONE_SMALL_ID_" + id, 42);
        widgets.getAppWidgetProviderFor(id).onUpdate(context, AppWidgetManager.getInstance(context), new int[]{id});
        AppWidgetManager.getInstance(context).updateAppWidgetOptions(id, size(40));
        assertEquals("晨读", text(widgets.getViewFor(id), R.id.tv_title));

        // The broadcast goes to a new provider instance, so the refresh cannot rely on fields set
        // by earlier calls.
        new WidgetTaskOneSmall().onReceive(context, new Intent("com.zz.studyroom.widget_update"));
        View shown = widgets.getViewFor(id);
        // At a 40 dp height the mini layout is visible and the big one is gone.
        assertEquals(View.VISIBLE, shown.findViewById(R.id.rl_mini).getVisibility());
        assertEquals(View.GONE, shown.findViewById(R.id.rl_big).getVisibility());
        shown.findViewById(R.id.rl_mini).performClick();
        assertEquals(id, shadowOf(context).getNextStartedActivity().getIntExtra("TASK_ONE_SMALL_BUNDLE_", -1));
    }

    /**
     * Width stays between 250 and 320 dp while only the height varies, with the maximum height 20
     * dp above the minimum.
     */
    private static Bundle size(int minHeight) {
        Bundle size = new Bundle();
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 250);
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, 320);
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, minHeight);
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, minHeight + 20);
        return size;
    }

    // Job 3: the lock grid shows the four preset minutes.
    @Test
    public void lockGridShowsPresetButtons() {
        int id = widgets.createWidget(WidgetProviderLockGrid.class, R.layout.widget_lock_grid);
        View view = widgets.getViewFor(id);
        // Only non-empty text is required here; the preset minute values themselves are not fixed
        // by this test.
        assertTrue(text(view, R.id.tv_time_a).length() > 0);
        assertTrue(text(view, R.id.tv_time_d).length() > 0);
    }

    // Job 4: the plan list widget's factory draws today's plan.
    @Test
    public void planListRowShowsTodaysPlan() {
        insertTodayPlan("背单词");
        // The widget is placed first, so the service receives an id that the widget manager knows.
        int id = widgets.createWidget(WidgetProviderPlanList.class, R.layout.widget_plan_list);
        Intent intent = new Intent(context, PlanListWidgetService.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        PlanListWidgetService service = Robolectric.buildService(PlanListWidgetService.class, intent).create().get();
        RemoteViewsService.RemoteViewsFactory factory = service.onGetViewFactory(intent);
        factory.onCreate();
        factory.onDataSetChanged();
        assertEquals(1, factory.getCount());
        assertTrue(showsText(factory.getViewAt(0).apply(context, new FrameLayout(context)), "背单词"));
    }

    // Job 4: the widget's add button opens WidgetAddPlanAct; saving stores a plan for today.
    @Test
    public void addPlanFromWidgetStoresPlanAndCloses() {
        Intent intent = new Intent(context, WidgetAddPlanAct.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 3);
        ActivityController<WidgetAddPlanAct> controller = Robolectric.buildActivity(WidgetAddPlanAct.class, intent).setup();
        WidgetAddPlanAct act = controller.get();
        act.binding.editText.setText("整理笔记");
        act.binding.tvSave.performClick();
        // Idling the main looper lets work that the save posts to the main thread run before the
        // plan list is read.
        ShadowLooper.idleMainLooper();

        List<Plan> plans = PlanDaoHelper.getAllUnDoneList(context);
        assertEquals(1, plans.size());
        assertEquals("整理笔记", plans.get(0).getTitle());
        // The stored start date is today in yyyy-MM-dd, and the owner is the logged-in user u1.
        assertEquals(day(0, "yyyy-MM-dd"), plans.get(0).getStartDate());
        assertEquals("u1", plans.get(0).getUserID());
        assertTrue(act.isFinishing());
    }

    // Rules the add screen rests on: an empty title and a missing login store nothing.
    @Test
    public void addPlanRefusesEmptyTitleAndMissingLogin() {
        WidgetAddPlanAct act = Robolectric.buildActivity(WidgetAddPlanAct.class).setup().get();
        act.binding.tvSave.performClick();
        // An empty title shows its prompt, and the activity stays open.
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());

        StudyRoomHelper.putSettingValue("USER_ID", "");
        act.binding.editText.setText("整理笔记");
        act.binding.tvSave.performClick();
        // With the title filled in but USER_ID empty, the login prompt appears and still nothing
        // is stored.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertTrue(PlanDaoHelper.getAllUnDoneList(context).isEmpty());
        assertTrue(!act.isFinishing());
    }

    // Job 5: the quadrant list of priority 3 holds the urgent plan, the other quadrants do not.
    @Test
    public void priorityQuadrantListsPlanOfItsPriority() {
        long localId = insertTodayPlan("交报告");
        Plan plan = AppDatabase.getInstance(context).planDao().findPlanByLocalID(localId);
        plan.setPriority(3);
        AppDatabase.getInstance(context).planDao().updatePlan(plan);
        // The priority extra picks which quadrant a factory lists; 3 matches the stored plan.
        Intent intent = new Intent(context, PlanPriorityWidgetService.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 5).putExtra("plan_priority_widget.priority", 3);
        PlanPriorityWidgetService service = Robolectric.buildService(PlanPriorityWidgetService.class, intent).create().get();
        RemoteViewsService.RemoteViewsFactory urgent = service.onGetViewFactory(intent);
        urgent.onCreate();
        urgent.onDataSetChanged();
        assertEquals(1, urgent.getCount());
        assertTrue(showsText(urgent.getViewAt(0).apply(context, new FrameLayout(context)), "交报告"));

        // putExtra changes the same intent, so the second factory is asked for priority 0. It must
        // list nothing, because the only plan has priority 3.
        RemoteViewsService.RemoteViewsFactory other = service.onGetViewFactory(intent.putExtra("plan_priority_widget.priority", 0));
        other.onCreate();
        other.onDataSetChanged();
        assertEquals(0, other.getCount());
    }

    // VIP gate: custom quadrant title colours show only for a VIP in custom-title mode.
    @Test
    public void priorityCustomColoursNeedVip() {
        StudyRoomHelper.putSettingValue("PLAN_PRIORITY_TITLE_MODE", 2);
        StudyRoomHelper.putSettingValue("Plan_q1_color", "#000000");
        int id = widgets.createWidget(WidgetProviderPlanPriority.class, R.layout.widget_plan_priority);
        TextView q1 = widgets.getViewFor(id).findViewById(R.id.tv_priority_q1_title);
        // Custom-title mode alone, without VIP, leaves the q1 title in its default colour rather
        // than the stored black.
        assertEquals(0xFFD66767, q1.getCurrentTextColor());

        StudyRoomHelper.putSettingValue("VIP_LEVEL", 9);
        // Setting VIP does not redraw the widget, so onUpdate is called again for the colours to
        // be recomputed.
        widgets.getAppWidgetProviderFor(id).onUpdate(context, AppWidgetManager.getInstance(context), new int[]{id});
        q1 = widgets.getViewFor(id).findViewById(R.id.tv_priority_q1_title);
        assertEquals(0xFF000000, q1.getCurrentTextColor());
    }

    // Job 6: the week widget shows this month and today's plan; a plan click opens the editor.
    @Test
    public void weekWidgetShowsPlanAndOpensEditorOnClick() {
        long localId = insertTodayPlan("跑步");
        int id = widgets.createWidget(WidgetProviderPlanWeek.class, R.layout.widget_plan_week);
        View view = widgets.getViewFor(id);
        // Calendar.MONTH counts from 0, so 1 is added to get the month number shown before 月.
        assertEquals((Calendar.getInstance().get(Calendar.MONTH) + 1) + "月", text(view, R.id.tv_plan_week_month));
        assertTrue(showsText(view, "跑步"));

        Intent click = new Intent(context, WidgetProviderPlanWeek.class)
                .setAction("com.zz.studyroom.widget.plan_calendar.PLAN_CLICK")
                .setData(Uri.parse("studyroom://plan-calendar-widget/plan?id=" + localId + "&date=" + day(0, "yyyy-MM-dd")));
        new WidgetProviderPlanWeek().onReceive(context, click);
        Intent started = shadowOf(context).getNextStartedActivity();
        assertEquals(PlanEditAct.class.getName(), started.getComponent().getClassName());
        assertEquals(localId, started.getLongExtra("com.zz.studyroom.widget.plan_calendar.PLAN_LOCAL_ID", -1));
    }

    // Job 6: "next" on the month widget moves the header one month on.
    @Test
    public void monthWidgetNextShowsFollowingMonth() {
        int id = widgets.createWidget(WidgetProviderPlanMonth.class, R.layout.widget_plan_month);
        // The action goes to a new provider instance, with the widget id in the appWidgetId extra.
        // The month it shows therefore cannot depend on fields of the instance that drew the
        // widget.
        new WidgetProviderPlanMonth().onReceive(context, new Intent("com.zz.studyroom.widget.plan_calendar.MONTH_NEXT")
                .putExtra("appWidgetId", id));
        Calendar next = Calendar.getInstance();
        next.set(Calendar.DAY_OF_MONTH, 1);
        // Calendar.add carries December over to January of the next year, so the expected header
        // is right in any month.
        next.add(Calendar.MONTH, 1);
        assertEquals((next.get(Calendar.MONTH) + 1) + "月", text(widgets.getViewFor(id), R.id.tv_plan_month_month));
    }

    // Job 7: a note click opens the post detail; a deleted note opens nothing.
    @Test
    public void postListClickOpensDetail() {
        Post post = new Post();
        post.setUserID("u1");
        post.setContent("今天的便笺");
        post.setIsDeleted(0);
        long localId = AppDatabase.getInstance(context).postDao().insertPost(post);
        Intent click = new Intent("com.zz.studyroom.widget.action.POST_LIST_CLICK")
                .setData(Uri.parse("widget://postlist?data=" + Uri.encode("{\"postLocalID\":" + localId + "}")));
        new WidgetProviderPostList().onReceive(context, click);
        assertEquals(BBSPostDetailActivity.class.getName(), shadowOf(context).getNextStartedActivity().getComponent().getClassName());

        // A local id 99 past the stored post names no row, so no activity starts, and assertNull
        // also shows that nothing else was queued.
        click.setData(Uri.parse("widget://postlist?data=" + Uri.encode("{\"postLocalID\":" + (localId + 99) + "}")));
        new WidgetProviderPostList().onReceive(context, click);
        assertNull(shadowOf(context).getNextStartedActivity());
    }

    // Job 8: the small task widget's check-in stores one record for the task.
    @Test
    public void taskSmallCheckInStoresRecord() {
        Task task = new Task();
        task.setId(41);
        task.setTitle("俯卧撑");
        task.setUserID("u1");
        task.setIsDeleted(0);
        AppDatabase.getInstance(context).taskDao().insertTask(task);
        new WidgetTaskOneSmall().onReceive(context, new Intent("CLICK_ACTION").putExtra("TASK", task));
        // One check-in click stores exactly one record under task id 41.
        assertEquals(1, AppDatabase.getInstance(context).taskRecordDao().getAllRecordWithTaskID(41).size());
    }

    // Job 9: the refresh helpers: explicit widget_update broadcasts and the 00:00 / 06:00 alarms.
    @Test
    public void refreshBroadcastsAndDailyAlarms() {
        // notifyAllWidgets sends at least five broadcasts. The first one has the widget_update
        // action and an explicit component, which manifest-declared receivers need for custom
        // actions on Android 8 and later.
        WidgetHelper.notifyAllWidgets(context);
        List<Intent> sent = shadowOf(context).getBroadcastIntents();
        assertTrue(sent.size() >= 5);
        assertEquals("com.zz.studyroom.widget_update", sent.get(0).getAction());
        assertNotNull(sent.get(0).getComponent());

        WidgetHelper.scheduleWidgetUpdate(context, WidgetProviderPlanList.class, new int[]{1});
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Scheduling for one provider class and one widget id arms two alarms, one for each daily
        // refresh time.
        assertEquals(2, shadowOf(alarms).getScheduledAlarms().size());
    }
}
