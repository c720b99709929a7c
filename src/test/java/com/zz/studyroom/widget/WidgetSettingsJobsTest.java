/*
 * Robolectric tests for the widgets' settings screens. Each test reaches its screen as the widget
 * would: through MainActivity with a widget extra, as the configure activity for a bound widget
 * id, or with the ids a widget button carries. The tests change controls, then check settings
 * keyed by widget id, the redrawn widget view, the item counts of RemoteViews factories and the
 * activity result. All tests share the StudyRoomHelper settings, the AppDatabase rows and the
 * shadow AppWidgetManager set up in setUp. openedByMain captures the screen MainActivity routes
 * to, and insertTask seeds an open task with a fixed id.
 */
package com.zz.studyroom.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zz.studyroom.AppHost;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.MainActivity;
import com.zz.studyroom.activity.ManageWidgetActivity;
import com.zz.studyroom.activity.WidgetLineSettingActivity;
import com.zz.studyroom.activity.WidgetPlanCalendarSettingsAct;
import com.zz.studyroom.activity.WidgetPlanSettingsAct;
import com.zz.studyroom.activity.WidgetSelectCollectionAct;
import com.zz.studyroom.activity.WidgetSelectTaskGroupAct;
import com.zz.studyroom.activity.WidgetTaskGridSettingsAct;
import com.zz.studyroom.activity.WidgetTaskOneMonthSetAct;
import com.zz.studyroom.activity.WidgetVerticalSettingActivity;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.fragment.LineWidgetFragment;
import com.zz.studyroom.fragment.WidgetListFragment;
import com.zz.studyroom.fragment.WidgetSettingFragment;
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
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The widgets' setting screens, each opened the way its widget opens it: through MainActivity's
 * widget extras, as the configure activity for a placed widget id, or with the extras the widget's button carries.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WidgetSettingsJobsTest {
    /**
     * JUnit requires a field annotated with Rule to be public.
     */
    @Rule public final AppHost host = new AppHost();
    private Application context;
    private ShadowAppWidgetManager widgets;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        StudyRoomHelper.putSettingValue("IS_AGREE_POLICY", true);
        widgets = shadowOf(AppWidgetManager.getInstance(context));
    }

    /** MainActivity started with a widget's extras; returns the screen it opens. */
    private Intent openedByMain(Intent start) {
        // The idle lets MainActivity's start-up routing run, and the next start is read from the
        // activity's shadow before teardown. If MainActivity started nothing, the result is null
        // and the caller's getComponent fails.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, start).setup();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        main.pause().stop().destroy(); // its tabs leave the (process-wide) event bus
        return next;
    }

    /**
     * Tasks are stored as neither done nor deleted with the given type. The returned object is
     * ignored by every caller here.
     */
    private Task insertTask(int id, String title, int type) {
        Task task = new Task();
        task.setId(id);
        task.setTitle(title);
        task.setType(type);
        task.setIsDone(0);
        task.setIsDeleted(0);
        AppDatabase.getInstance(context).taskDao().insertTask(task);
        return task;
    }

    // Job 2: tapping a line widget opens its setting screen through MainActivity; the event typed there is
    // stored under the widget id and the widget shows it when the screen closes.
    @Test
    public void lineWidgetSettingStoresEventAndRefreshesWidget() {
        int id = widgets.createWidget(WidgetProviderLine.class, R.layout.widget_layout_line);
        // Only the date is stored beforehand, so the event typed on the screen is what completes
        // the widget's text.
        StudyRoomHelper.putSettingValue("WIDGET_DATE_LINE_" + id, WidgetJobsTest.day(10, "yyyyMMdd"));
        // The extra's value is the placed widget id, which the setting screen keys its settings
        // by.
        Intent next = openedByMain(new Intent(context, MainActivity.class).putExtra("WIDGET_BUNDLE_LINE", id));
        assertEquals(WidgetLineSettingActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<WidgetLineSettingActivity> controller = Robolectric.buildActivity(WidgetLineSettingActivity.class, next).setup();
        ((EditText) controller.get().findViewById(R.id.edit_input_event)).setText("考研");
        // The red swatch stores its colour string under a key suffixed with the widget id.
        controller.get().findViewById(R.id.color_view_red).performClick();
        // Settings are saved and the widget redrawn when the screen stops. The idle lets the
        // posted redraw run before the view is read.
        controller.pause().stop();
        ShadowLooper.idleMainLooper();
        assertEquals("考研", StudyRoomHelper.getStringSetting("WIDGET_EVENT_LINE_" + id, ""));
        assertEquals("#da3f49", StudyRoomHelper.getStringSetting("WIDGET_TEXT_COLOR_LINE_" + id, ""));
        // The widget text is the event, then the ten-day count, then the unit suffix.
        assertEquals("考研10天", WidgetJobsTest.text(widgets.getViewFor(id), R.id.tv_just_text_widget));
    }

    // Job 2: the vertical widget's setting screen, opened through MainActivity, stores its event per widget.
    @Test
    public void verticalWidgetSettingStoresEvent() {
        int id = widgets.createWidget(WidgetProviderVertical.class, R.layout.widget_layout_vertical);
        Intent next = openedByMain(new Intent(context, MainActivity.class).putExtra("WIDGET_BUNDLE_VERTICAL", id));
        assertEquals(WidgetVerticalSettingActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<WidgetVerticalSettingActivity> controller = Robolectric.buildActivity(WidgetVerticalSettingActivity.class, next).setup();
        ((EditText) controller.get().findViewById(R.id.edit_input_event)).setText("期末");
        // The check below only requires a positive stored size, so it holds whatever the step or
        // the starting size.
        controller.get().findViewById(R.id.iv_add_text_size).performClick();
        // No idle is needed here because the assertions read settings written during stop.
        controller.pause().stop();
        assertEquals("期末", StudyRoomHelper.getStringSetting("WIDGET_EVENT_VERTICAL_" + id, ""));
        assertTrue(StudyRoomHelper.getIntSetting("WIDGET_TEXT_SIZE_VERTICAL_" + id, 0) > 0);
    }

    // Job 4: the plan list's filter screen counts today's plan and stores the "today" filter for the widget.
    @Test
    public void selectCollectionStoresTodayFilter() {
        Plan plan = new Plan();
        plan.setTitle("背单词");
        plan.setStartDate(WidgetJobsTest.day(0, "yyyy-MM-dd"));
        plan.setIsDone(0);
        plan.setIsDeleted(0);
        AppDatabase.getInstance(context).planDao().insertPlan(plan);
        // The literal "appWidgetId" is the same string as AppWidgetManager.EXTRA_APPWIDGET_ID.
        Intent intent = new Intent(context, WidgetSelectCollectionAct.class).putExtra("appWidgetId", 5);
        WidgetSelectCollectionAct act = Robolectric.buildActivity(WidgetSelectCollectionAct.class, intent).setup().get();
        // rowFour shows how many plans start today, which is the one inserted above.
        assertEquals("1", ((TextView) act.binding.rowFour).getText().toString());

        act.findViewById(R.id.ll_today).performClick();
        // The filter key is suffixed with widget id 5 after an underscore.
        assertEquals("TODAY", StudyRoomHelper.getStringSetting("PLAN_LIST_FILTER_TYPE_5", ""));
        assertTrue(act.isFinishing());
    }

    // Job 4: the plan list's settings screen steps the header alpha and takes the time colour from its popup.
    @Test
    public void planWidgetSettingsStoreAlphaAndTimeColour() {
        Intent intent = new Intent(context, WidgetPlanSettingsAct.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 6);
        WidgetPlanSettingsAct act = Robolectric.buildActivity(WidgetPlanSettingsAct.class, intent).setup().get();
        // A single click must give exactly 76, so this check depends on both the starting alpha
        // and the step.
        act.findViewById(R.id.iv_add_header_alpha).performClick();
        assertEquals(76, StudyRoomHelper.getIntSetting("WIDGET_PLAN_HEADER_ALPHA6", 0));

        act.findViewById(R.id.color_view_time).performClick();
        // The colour choices open in a popup window. The shadow application returns the latest
        // one, and its red row sets the time colour.
        shadowOf(context).getLatestPopupWindow().getContentView().findViewById(R.id.ll_red).performClick();
        assertEquals("#b72f2f", StudyRoomHelper.getStringSetting("WIDGET_PLAN_TIME_COLOR6", ""));
    }

    // Job 6: the week/month widget's configure screen stores its options and answers OK for the widget id.
    @Test
    public void planCalendarConfigureStoresOptions() {
        // The launcher binds a new widget id to the provider, then starts the provider's configure activity.
        android.appwidget.AppWidgetProviderInfo info = new android.appwidget.AppWidgetProviderInfo();
        // The provider is registered and binding is allowed before bindAppWidgetIdIfAllowed, so id
        // 17 is bound to the month provider as a launcher would do it.
        info.provider = new android.content.ComponentName(context, WidgetProviderPlanMonth.class);
        widgets.addInstalledProvider(info);
        widgets.setAllowedToBindAppWidgets(true);
        int id = 17;
        AppWidgetManager.getInstance(context).bindAppWidgetIdIfAllowed(id, info.provider);
        Intent intent = new Intent(context, WidgetPlanCalendarSettingsAct.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        WidgetPlanCalendarSettingsAct act = Robolectric.buildActivity(WidgetPlanCalendarSettingsAct.class, intent).setup().get();
        // Clicking the row toggles show-done off. The next line's idle lets the switch animation
        // finish before saving.
        act.findViewById(R.id.ll_plan_calendar_show_done).performClick();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS); // the switch's animation
        // The done button saves the options, sets the result and finishes the screen.
        act.findViewById(R.id.tv_plan_calendar_settings_done).performClick();
        // The key comes from calendarShowDoneKey for this id. The default of true means false
        // proves the toggle was saved.
        assertEquals(false, StudyRoomHelper.getBooleanSetting(app.widget.WidgetHelper.calendarShowDoneKey(id), true));
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        assertTrue(act.isFinishing());
    }

    // Rule: a configure screen without a widget id closes, reporting the set-up as cancelled.
    @Test
    public void planCalendarConfigureWithoutWidgetIdCancels() {
        // With no extras, the screen finishes during setup and reports RESULT_CANCELED.
        WidgetPlanCalendarSettingsAct act = Robolectric.buildActivity(WidgetPlanCalendarSettingsAct.class).setup().get();
        assertTrue(act.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(act).getResultCode());
    }

    // Job 8: the task grid's group screen stores the "count" filter; the grid's factory then lists count tasks only.
    @Test
    public void taskGridFilterListsCountTasksOnly() {
        // One task of type 1 and one of type 0. The count row and the factory both report only the
        // first.
        insertTask(51, "俯卧撑", 1);
        insertTask(52, "背书", 0);
        int id = widgets.createWidget(WidgetTaskGrid.class, R.layout.widget_task_grid);
        Intent intent = new Intent(context, WidgetSelectTaskGroupAct.class).putExtra("appWidgetId", id);
        WidgetSelectTaskGroupAct act = Robolectric.buildActivity(WidgetSelectTaskGroupAct.class, intent).setup().get();
        ViewGroup parent = (ViewGroup) act.findViewById(R.id.ll_all).getParent();
        // The count row is found as the sibling right after ll_all in the same parent, so
        // reordering those rows in the layout breaks this lookup.
        View countRow = parent.getChildAt(parent.indexOfChild(act.findViewById(R.id.ll_all)) + 1);
        assertEquals("1", WidgetJobsTest.text(countRow, R.id.tv_undone_num));
        countRow.performClick();
        assertEquals("TYPE_NUM", StudyRoomHelper.getStringSetting("TASK_GRID_FILTER_TYPE_" + id, ""));

        // The service intent carries the widget id and the stored filter under "filterType".
        Intent service = new Intent(context, TaskGridService.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
                .putExtra("filterType", StudyRoomHelper.getStringSetting("TASK_GRID_FILTER_TYPE_" + id, ""));
        android.widget.RemoteViewsService.RemoteViewsFactory factory =
                Robolectric.buildService(TaskGridService.class, service).create().get().onGetViewFactory(service);
        factory.onCreate();
        factory.onDataSetChanged();
        assertEquals(1, factory.getCount());

        // Broadcasting FILTER_LOCK with a "widgetID" extra to a fresh provider switches the stored
        // filter to TYPE_LOCK.
        new WidgetTaskGrid().onReceive(context, new Intent("com.zz.studyroom.widget.FILTER_LOCK").putExtra("widgetID", id));
        assertEquals("TYPE_LOCK", StudyRoomHelper.getStringSetting("TASK_GRID_FILTER_TYPE_" + id, ""));
    }

    // Job 8: the task grid's settings screen stores the header alpha and an icon colour from its popup.
    @Test
    public void taskGridSettingsStoreAlphaAndIconColour() {
        Intent intent = new Intent(context, WidgetTaskGridSettingsAct.class).putExtra("WIDGET_ID", 8);
        WidgetTaskGridSettingsAct act = Robolectric.buildActivity(WidgetTaskGridSettingsAct.class, intent).setup().get();
        // One minus click must give 74. The default of -1 shows the value was written.
        act.findViewById(R.id.iv_minus_header_alpha).performClick();
        assertEquals(74, StudyRoomHelper.getIntSetting("WIDGET_TASK_HEADER_ALPHA8", -1));

        act.findViewById(R.id.color_view_icon).performClick();
        // The popup appears only after posted work runs, hence the idle before reading it.
        ShadowLooper.idleMainLooper();
        shadowOf(context).getLatestPopupWindow().getContentView().findViewById(R.id.ll_dark).performClick();
        assertEquals("#2f2f2f", StudyRoomHelper.getStringSetting("WIDGET_TASK_ICON_COLOR8", ""));
    }

    // Job 8: the one-task month widget opens its setting screen through MainActivity while no task is chosen;
    // picking a task there stores it, and the widget pages to the next month.
    @Test
    public void taskOneMonthPicksTaskAndPagesMonths() {
        insertTask(61, "跑步", 1);
        int id = widgets.createWidget(WidgetTaskOneMonth.class, R.layout.widget_task_one_month);
        // No task is chosen for this widget yet, so MainActivity routes the extra to the month
        // widget's set screen.
        Intent next = openedByMain(new Intent(context, MainActivity.class).putExtra("TASK_ONE_MONTH_BUNDLE_", id));
        assertEquals(WidgetTaskOneMonthSetAct.class.getName(), next.getComponent().getClassName());

        WidgetTaskOneMonthSetAct act = Robolectric.buildActivity(WidgetTaskOneMonthSetAct.class, next).setup().get();
        act.findViewById(R.id.ll_task).performClick();
        ShadowLooper.idleMainLooper();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_type_all).performClick();
        RecyclerView list = dialog.findViewById(R.id.rv_main);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // The picker flow is the same as the small task widget's: show all tasks, lay out the
        // list, then click the first row.
        list.getChildAt(0).findViewById(R.id.ll_content).performClick();
        assertEquals(61, StudyRoomHelper.getIntSetting("TASK_ONE_MONTH_ID_" + id, -1));

        // The expected label is the current month plus one. Calendar.MONTH is zero-based, so +1
        // gives the shown number; for a January target, MONTH is 0 and the label begins with "1".
        Calendar month = Calendar.getInstance();
        month.add(Calendar.MONTH, 1);
        // The NEXT_MONTH_ACTION broadcast redraws the widget showing the following month.
        new WidgetTaskOneMonth().onReceive(context, new Intent("NEXT_MONTH_ACTION").putExtra("widgetID", id));
        assertEquals((month.get(Calendar.MONTH) + 1) + "月", WidgetJobsTest.text(widgets.getViewFor(id), R.id.tv_month));
        Intent service = new Intent(context, TaskOneMonthService.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        android.widget.RemoteViewsService.RemoteViewsFactory factory =
                Robolectric.buildService(TaskOneMonthService.class, service).create().get().onGetViewFactory(service);
        factory.onCreate();
        factory.onDataSetChanged();
        month.set(Calendar.DAY_OF_MONTH, 1);
        // This gives the number of leading blank cells in a grid whose weeks start on Monday.
        // Sunday (1) gives 6, Monday (2) gives 0 and Wednesday (4) gives 2, so a 30-day month
        // starting on a Wednesday yields 32 items.
        int blanks = (month.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        assertEquals(blanks + month.getActualMaximum(Calendar.DAY_OF_MONTH), factory.getCount());
    }

    // Job 9: the widget manager's three pages; the banner page lists each placed line widget and opens its settings.
    @Test
    public void manageWidgetPagesListLineWidgets() {
        int id = widgets.createWidget(WidgetProviderLine.class, R.layout.widget_layout_line);
        StudyRoomHelper.putSettingValue("WIDGET_EVENT_LINE_" + id, "考研");
        // The event and a date three days ahead make the banner preview read event, 3, unit.
        StudyRoomHelper.putSettingValue("WIDGET_DATE_LINE_" + id, WidgetJobsTest.day(3, "yyyyMMdd"));
        ManageWidgetActivity act = Robolectric.buildActivity(ManageWidgetActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        List<Fragment> pages = act.getSupportFragmentManager().getFragments();
        // The manager holds three fragments in the order list page, line-widget page, settings
        // page.
        assertEquals(3, pages.size());
        assertTrue(pages.get(0) instanceof WidgetListFragment);
        assertTrue(pages.get(2) instanceof WidgetSettingFragment);
        LineWidgetFragment line = (LineWidgetFragment) pages.get(1);
        ViewGroup container = (ViewGroup) line.binding.widgetContainer;
        // The banner page adds one preview child per placed line widget; exactly one is placed
        // here.
        assertEquals(1, container.getChildCount());
        assertEquals("考研3天", WidgetJobsTest.text(container.getChildAt(0), R.id.tv_just_text_widget));
        // Clicking a preview opens that widget's line setting screen.
        container.getChildAt(0).performClick();
        assertEquals(WidgetLineSettingActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());

        // The list page's themes: picking one stores its colours for the matter list widget.
        ViewGroup themes = (ViewGroup) ((WidgetListFragment) pages.get(0)).binding.vipTipsRightIcon;
        // The theme's name is read before clicking to confirm the child is a theme row.
        String name = WidgetJobsTest.text(themes.getChildAt(1), R.id.tv_theme_name);
        themes.getChildAt(1).performClick();
        assertTrue(name.length() > 0);
        // Only a hex form is checked for the stored header colour, so the test does not depend on
        // which theme sits at index 1.
        assertTrue(StudyRoomHelper.getStringSetting("WIDGET_MATTER_HEADER_COLOR", "").startsWith("#"));
    }
}
