/*
 * Robolectric tests that drive widget screens and background jobs from start to finish. Each test
 * first seeds settings through StudyRoomHelper or rows through AppDatabase. It then starts an
 * activity, widget or worker the way the launcher or the system would, clicks through its views
 * and dialogs, and checks the stored settings, the saved rows or the redrawn widget view. The rule
 * and setUp share the application, the agreed-policy flag and the shadow AppWidgetManager that
 * places widgets and returns their rendered views. WidgetJobsTest.day formats a date a given
 * number of days from today, and WidgetJobsTest.text reads a TextView's text.
 */
package com.zz.studyroom.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;

import com.suke.widget.SwitchButton;
import com.zz.studyroom.AppHost;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.MainActivity;
import com.zz.studyroom.activity.ManageWidgetActivity;
import com.zz.studyroom.activity.WidgetAddPlanAct;
import com.zz.studyroom.activity.WidgetPlanSettingsAct;
import com.zz.studyroom.activity.WidgetRefreshAct;
import com.zz.studyroom.activity.WidgetTaskOneSmallSetAct;
import com.zz.studyroom.bean.Matter;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.PlanDaoHelper;
import com.zz.studyroom.fragment.WidgetListFragment;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.worker.AlwaysWorker;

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
import org.robolectric.shadows.ShadowSettings;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/**
 * Widget jobs whose shared-dispatcher kinds no other test reaches, each started the way
 * its widget or Android starts it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WidgetKindsJobsTest {
    /**
     * JUnit requires a field annotated with Rule to be public, so this one cannot be private.
     */
    @Rule public final AppHost host = new AppHost();
    private Application context;
    /**
     * createWidget places a provider's widget and returns its id, and getViewFor returns the view
     * as last drawn, so tests read widget text through this shadow.
     */
    private ShadowAppWidgetManager widgets;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Stored before any activity is built in the test, so each screen's setup already sees the
        // policy as agreed.
        StudyRoomHelper.putSettingValue("IS_AGREE_POLICY", true);
        widgets = shadowOf(AppWidgetManager.getInstance(context));
    }

    // UiTaskRunnable 19 (keyboard), MultiActionHandler 5 (focus minutes), CallbackAdapter 1 (reminder):
    // a VIP adds a plan for tomorrow 08:00 from the plan list widget, with 45 focus minutes and a reminder.
    @Test
    public void aPlanAddedFromTheWidgetKeepsItsFocusMinutesAndReminder() {
        // User id, VIP level and reminder permission are written before buildActivity, so the add
        // screen reads them during setup.
        StudyRoomHelper.putSettingValue("USER_ID", "u1");
        StudyRoomHelper.putSettingValue("VIP_LEVEL", 9);
        StudyRoomHelper.putSettingValue("PLAN_REMINDER_SHOW_PERMISSION", true);
        Intent intent = new Intent(context, WidgetAddPlanAct.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 3);
        WidgetAddPlanAct act = Robolectric.buildActivity(WidgetAddPlanAct.class, intent).setup().get();
        // Advancing the main looper by 200 ms runs work posted with a delay up to that length,
        // which the soft-keyboard check below relies on.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertTrue(shadowOf(context.getSystemService(InputMethodManager.class)).isSoftInputVisible());
        act.binding.editText.setText("复习错题");

        // The minutes dialog takes typed text; confirming 45 makes the label show the number
        // followed by its unit suffix.
        act.binding.tvLockMinute.performClick();
        Dialog minutes = ShadowDialog.getLatestDialog();
        ((EditText) minutes.findViewById(R.id.et_input)).setText("45");
        minutes.findViewById(R.id.tv_confirm).performClick();
        assertEquals("45分钟", act.binding.tvLockMinute.getText().toString());

        // Tomorrow is chosen before the time, so the saved start date is day(1). The time dialog
        // is confirmed untouched, and the label still reads 08:00 afterwards.
        act.binding.tvTomorrow.performClick();
        act.binding.tvTime.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        act.binding.tvRemind.performClick();
        Dialog remind = ShadowDialog.getLatestDialog();
        // Picking the 30-minute option adds 30 next to an existing 0 entry, which is why the
        // stored list reads "[0, 30]".
        remind.findViewById(R.id.tv_30min).performClick();
        remind.findViewById(R.id.tv_confirm).performClick();
        assertEquals("已开启提醒", ((TextView) act.binding.tvRemind).getText().toString());
        assertEquals("08:00", act.binding.tvTime.getText().toString());

        act.binding.tvSave.performClick();
        // Exactly one undone plan proves that save inserted a single row.
        List<Plan> plans = PlanDaoHelper.getAllUnDoneList(context);
        assertEquals(1, plans.size());
        Plan plan = plans.get(0);
        assertEquals("复习错题", plan.getTitle());
        assertEquals(WidgetJobsTest.day(1, "yyyy-MM-dd"), plan.getStartDate());
        assertEquals(45, plan.getLockMinute().intValue());
        assertEquals("[0, 30]", plan.getRemindList());
        // Saving also finishes the screen, so the widget's add flow ends there.
        assertTrue(act.isFinishing());
    }

    // ActionDispatcher 16 and CallbackAdapter 23: the plan list widget's settings turn off done plans and lock icons.
    @Test
    public void planListSettingsHideDonePlansAndLockIcons() {
        Intent intent = new Intent(context, WidgetPlanSettingsAct.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 6);
        WidgetPlanSettingsAct act = Robolectric.buildActivity(WidgetPlanSettingsAct.class, intent).setup().get();
        // The preview adapter starts with two rows and drops to one once done plans are hidden.
        assertEquals(2, act.adapter.getCount());
        ((SwitchButton) act.findViewById(R.id.sw_isdone)).toggle(false);
        ((SwitchButton) act.findViewById(R.id.sw_lock)).toggle(false);
        // The keys end with widget id 6 and no separator. The default of true means a false result
        // proves the switch wrote the value.
        assertEquals(false, StudyRoomHelper.getBooleanSetting("IS_SHOW_DONE_PLAN_LIST_WIDGET6", true));
        assertEquals(false, StudyRoomHelper.getBooleanSetting("IS_SHOW_LOCK_PLAN_LIST_WIDGET6", true));
        assertEquals(1, act.adapter.getCount());
        // A throwaway ListView serves only as the parent that getView needs for inflation.
        ListView preview = new ListView(act);
        assertEquals(View.GONE, act.adapter.getView(0, null, preview).findViewById(R.id.iv_lock).getVisibility());
    }

    // ActivityCallbackDispatcher 24: the small task widget's "more" button opens its setting screen, where a task is picked.
    @Test
    public void theSmallTaskWidgetShowsTheTaskPickedOnItsSettingScreen() {
        // Task 71 is inserted so that the picker dialog has exactly one row to click.
        Task task = new Task();
        task.setId(71);
        task.setTitle("晨读");
        task.setType(1);
        task.setIsDone(0);
        task.setIsDeleted(0);
        AppDatabase.getInstance(context).taskDao().insertTask(task);
        // Until a task is chosen, the widget draws its set-up prompt as the title.
        int id = widgets.createWidget(WidgetTaskOneSmall.class, R.layout.widget_task_one_small);
        View widget = widgets.getViewFor(id);
        assertEquals("点此设置小部件", WidgetJobsTest.text(widget, R.id.tv_title));
        // Clicking the rendered button fires its pending intent, which the shadow records as the
        // next started activity.
        widget.findViewById(R.id.iv_more).performClick();
        Intent next = shadowOf(context).getNextStartedActivity();
        assertEquals(WidgetTaskOneSmallSetAct.class.getName(), next.getComponent().getClassName());

        ActivityController<WidgetTaskOneSmallSetAct> controller = Robolectric.buildActivity(WidgetTaskOneSmallSetAct.class, next).setup();
        // The task row opens the picker dialog only after the posted work runs, hence the idle
        // before reading the latest dialog.
        controller.get().findViewById(R.id.ll_task).performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_type_all).performClick();
        RecyclerView list = dialog.findViewById(R.id.rv_main);
        // Robolectric gives the dialog's RecyclerView no layout pass by itself. Measuring with
        // unspecified specs and laying it out at 1000 by 1000 creates the child row that is
        // clicked next.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).findViewById(R.id.ll_content).performClick();
        // The chosen id is stored under a key suffixed with the widget id.
        assertEquals(71, StudyRoomHelper.getIntSetting("TASK_ONE_SMALL_ID_" + id, -1));
        // The widget title changes only after the settings screen stops and the looper drains, so
        // the redraw happens on leaving the screen.
        controller.pause().stop();
        ShadowLooper.idleMainLooper();
        assertEquals("晨读", WidgetJobsTest.text(widgets.getViewFor(id), R.id.tv_title));
    }

    /**
     * All matters share the same date five days ahead and the same colour, so only the done flag,
     * own sort order and done time differ between rows.
     */
    private void insertMatter(String title, int isDone, int sortSelf, Long doneTime) {
        Matter matter = new Matter();
        matter.setTitle(title);
        matter.setDateStr(WidgetJobsTest.day(5, "yyyyMMdd"));
        matter.setIsDone(isDone);
        matter.setIsDeleted(0);
        matter.setSortSelf(sortSelf);
        matter.setDoneTime(doneTime);
        matter.setColor("#4772FA");
        AppDatabase.getInstance(context).matterDao().insertMatter(matter);
    }

    // androidx.viewpager2.widget.ListOrderComparator 16 and 17: the widget manager's matter list preview orders open matters
    // by their own order, then done ones latest first.
    @Test
    public void theMatterListPreviewOrdersOpenThenLatestDoneMatters() {
        // The rows go in out of order. The open ones are inserted as sort 2 before sort 1, and the
        // done ones have done times of 1000 and 2000.
        insertMatter("乙", 0, 2, null);
        insertMatter("甲", 0, 1, null);
        insertMatter("旧的", 1, 0, 1_000L);
        insertMatter("新的", 1, 0, 2_000L);
        ManageWidgetActivity act = Robolectric.buildActivity(ManageWidgetActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The manager holds several fragments; the list page is picked out by its type.
        WidgetListFragment page = (WidgetListFragment) act.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WidgetListFragment).findFirst().get();
        ListView preview = page.requireView().findViewById(R.id.lv_widget);
        // Each row is built with a null convertView, so every title comes from a fresh inflation.
        String[] shown = new String[preview.getAdapter().getCount()];
        for (int i = 0; i < shown.length; i++) {
            shown[i] = WidgetJobsTest.text(preview.getAdapter().getView(i, null, preview), R.id.tv_title);
        }
        // Open matters come first by ascending own order (1 then 2). Done matters follow by
        // descending done time, so 2000 comes before 1000.
        assertEquals("[甲, 乙, 新的, 旧的]", java.util.Arrays.toString(shown));
    }

    // UiTaskRunnable 20: WorkManager runs the periodic AlwaysWorker MainActivity enqueues; it opens the
    // refresh screen, which redraws the widgets and closes itself a second later.
    @Test
    public void thePeriodicWorkerRefreshesTheWidgetsAndTheRefreshScreenCloses() throws Exception {
        // The shadow grants the draw-over-other-apps permission before the worker runs.
        ShadowSettings.setCanDrawOverlays(true);
        int id = widgets.createWidget(WidgetProviderLine.class, R.layout.widget_layout_line);
        // The event and a date ten days ahead are stored, but the widget still shows the prompt
        // until something redraws it.
        StudyRoomHelper.putSettingValue("WIDGET_EVENT_LINE_" + id, "考研");
        StudyRoomHelper.putSettingValue("WIDGET_DATE_LINE_" + id, WidgetJobsTest.day(10, "yyyyMMdd"));
        assertEquals("点此设置小部件", WidgetJobsTest.text(widgets.getViewFor(id), R.id.tv_just_text_widget));

        // Setting up MainActivity enqueues the unique periodic work named AlwaysWorker.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        WorkManager works = WorkManager.getInstance(context);
        // The blocking future get runs on a pool thread instead of the test's main-looper thread.
        // Any failure is rethrown as an AssertionError, and get(0) expects at least one WorkInfo.
        WorkInfo periodic = CompletableFuture.supplyAsync(() -> {
            try {
                return works.getWorkInfosForUniqueWork("AlwaysWorker").get().get(0);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }).get();
        // MainActivity is torn down before the worker runs, so only the worker's own start is
        // examined later.
        main.pause().stop().destroy();
        // Draining every recorded start leaves getNextStartedActivity returning only what doWork
        // launches.
        while (shadowOf(context).getNextStartedActivity() != null) { } // what MainActivity opened

        WorkManagerImpl wm = WorkManagerImpl.getInstance(context);
        // The parameters are built by hand from the enqueued work's id and tags, with empty input
        // and zero counts. Runnable::run as the background executor runs posted work on the
        // calling thread.
        WorkerParameters params = new WorkerParameters(periodic.getId(), androidx.work.Data.EMPTY, periodic.getTags(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, wm.getWorkTaskExecutor(),
                wm.getConfiguration().getWorkerFactory(), null, null);
        // The configured factory is asked first, and it falls back to creating the class by name.
        Worker worker = (Worker) wm.getConfiguration().getWorkerFactory()
                .createWorkerWithDefaultFallback(context, AlwaysWorker.class.getName(), params);
        // doWork is called directly and synchronously instead of waiting for WorkManager's
        // schedule.
        assertEquals(ListenableWorker.Result.success(), worker.doWork());
        Intent next = shadowOf(context).getNextStartedActivity();
        assertEquals(WidgetRefreshAct.class.getName(), next.getComponent().getClassName());

        WidgetRefreshAct refresh = Robolectric.buildActivity(WidgetRefreshAct.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        // After the refresh screen's setup work runs, the widget shows the event, the ten-day
        // count and the unit.
        assertEquals("考研10天", WidgetJobsTest.text(widgets.getViewFor(id), R.id.tv_just_text_widget));
        assertFalse(refresh.isFinishing());
        // The screen is still open right after setup and finishing only once another second of
        // looper time has passed.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(refresh.isFinishing());
    }
}
