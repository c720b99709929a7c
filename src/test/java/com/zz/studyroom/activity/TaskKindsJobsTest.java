/*
 * These tests drive many task screens end to end under Robolectric. They cover the group screens,
 * the grid card's check-in and record dialog, and the editor's repeat, due-date and one-day target
 * dialogs. They also cover the check-in detail opened through MainActivity, the lock session's
 * task picker, the record form's time picker, and a flip session's white-list panel. Shared
 * helpers read tasks and records from the database, detect the keyboard through the
 * InputMethodManager shadow after moving the main looper's clock, and drive NumberWheelLayout
 * wheels through their value-change listener. @Before sets policy agreement and user u1 for every
 * test, and TaskGridJobsTest reuses the records helper.
 */
package com.zz.studyroom.activity;

import static com.zz.studyroom.AppHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zz.studyroom.AppHost;
import com.zz.studyroom.R;
import com.zz.studyroom.adapter.TaskCardHolder;
import com.zz.studyroom.adapter.TaskGroupHolder;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.bean.TaskRecord;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.dispatch.KindsReachedJobsTest;
import com.zz.studyroom.db.TaskDao;
import com.zz.studyroom.fragment.TaskFragment;
import com.zz.studyroom.fragment.TaskTabJobsTest;
import com.zz.studyroom.service.LockingFlipService;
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
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowSettings;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.ui.CheckInTaskDetailDialog;
import app.ui.TaskDateTimesRecordDialog;
import app.ui.TimePickDialog;
import net.cachapa.expandablelayout.ExpandableLayout;
import com.github.gzuliyujiang.wheelpicker.widget.NumberWheelLayout;

/** The task screens' jobs that reach the shared dispatcher kinds no other test reaches. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TaskKindsJobsTest {
    @Rule public final AppHost host = new AppHost();

    @Before
    public void login() {
        StudyRoomHelper.putSettingValue("IS_AGREE_POLICY", true);
        StudyRoomHelper.putSettingValue("USER_ID", "u1");
    }

    /**
     * Returns the DAO from the database singleton on each call, so reads always see the current
     * rows.
     */
    static TaskDao tasks() {
        return AppDatabase.getInstance(RuntimeEnvironment.getApplication()).taskDao();
    }

    static List<TaskRecord> records(int taskId) {
        // Reads all records of one task at call time, which lets waitUntil loops poll it.
        // TaskGridJobsTest expects a soft-deleted record to be missing from this list.
        return AppDatabase.getInstance(RuntimeEnvironment.getApplication()).taskRecordDao().getAllRecordWithTaskID(taskId);
    }

    static InputMethodManager keyboard() {
        return RuntimeEnvironment.getApplication().getSystemService(InputMethodManager.class);
    }

    /** Lets the delayed keyboard request run, then tells whether the keyboard shows; hides it again. */
    static boolean keyboardRaisedAfter(long millis) {
        // Moves the main looper's clock forward so a keyboard request posted with a delay has run
        // before visibility is read.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
        boolean shown = shadowOf(keyboard()).isSoftInputVisible();
        // Hides the keyboard again so a later check in the same test starts hidden and cannot see
        // an earlier show.
        keyboard().hideSoftInputFromWindow(null, 0);
        return shown;
    }

    /** Turns a wheel of a NumberWheelLayout as a finger does. */
    static void spin(Dialog dialog, int wheel, int value) {
        NumberPicker picker = ((NumberWheelLayout) dialog.findViewById(wheel)).getWheelView();
        // Passes the picker's current value as the old value and the target as the new one, as a
        // spin does. For example, an hour wheel at 0 sent to 2 reports 0 to 2.
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, picker.getValue(), value);
    }

    /** Group screens raise the keyboard on their name (UiTaskRunnable 13, 14); deleting a group deletes its tasks (SharedClickListener 12) and the list reloads (UiTaskRunnable 15). */
    @Test
    public void groupScreensRaiseTheKeyboardAndDeletingAGroupDeletesItsTasks() {
        TaskTabJobsTest.group(7, "学习");
        TaskTabJobsTest.task(1, "背单词", 1);
        Task grouped = tasks().findTaskByID(1);
        // Puts task 1 in group 7, so deleting that group reaches this task.
        grouped.setGroupID(7);
        tasks().updateTask(grouped);
        TaskGroupManageAct manage = Robolectric.buildActivity(TaskGroupManageAct.class).setup().get();

        manage.findViewById(R.id.ll_add_collection).performClick();
        // Builds the add screen from the intent the manage screen started. The keyboard is checked
        // 200 ms later because it is raised after a delay.
        Robolectric.buildActivity(TaskGroupAddAct.class, shadowOf(manage).getNextStartedActivity()).setup();
        assertTrue(keyboardRaisedAfter(200));

        RecyclerView list = manage.findViewById(R.id.recycler_view);
        TaskGroupHolder row = (TaskGroupHolder) list.findViewHolderForAdapterPosition(0);
        row.container.performClick();
        // The edit screen is built the same way from the row click's intent and must also raise
        // the keyboard on its name.
        Robolectric.buildActivity(TaskGroupEditAct.class, shadowOf(manage).getNextStartedActivity()).setup();
        assertTrue(keyboardRaisedAfter(200));

        // The row's icon asks for confirmation. Confirming marks the group's task deleted
        // (isDeleted 1) at once.
        row.iconView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals(Integer.valueOf(1), tasks().findTaskByID(1).getIsDeleted());
        // The list reloads later, so the clock moves one second before the rows are counted. With
        // the only group gone, no rows remain.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** A grid card's check-in records and expands the card (DispatchRunnable 18); its last record opens, raises the keyboard (TaskRunnable 1) and is deleted (ClickDispatcher 10). */
    @Test
    public void gridCardChecksInThenItsRecordIsOpenedAndDeleted() throws Exception {
        StudyRoomHelper.putSettingValue("TASK_FRAG_IS_GRID_LAYOUT", true);
        TaskTabJobsTest.task(1, "背单词", 1);
        TaskFragment frag = TaskTabJobsTest.openTaskTab();
        waitUntil(() -> frag.taskList.size() == 1);
        RecyclerView list = (RecyclerView) frag.binding.rvMain;
        // With the grid flag on, the tab's list uses gridAdapter.
        assertEquals(frag.gridAdapter, list.getAdapter());
        ShadowLooper.idleMainLooper();
        ((TaskCardHolder) list.findViewHolderForAdapterPosition(0)).clickText.performClick();
        // Waits for both effects of the check-in: one stored record and an expanded card.
        waitUntil(() -> records(1).size() == 1 && frag.gridAdapter.expandedId != null);
        ShadowLooper.idleMainLooper();
        TaskCardHolder card = (TaskCardHolder) list.findViewHolderForAdapterPosition(0);
        assertTrue(card.expandLayout.isExpanded());

        // markText opens a TaskDateTimesRecordDialog for the card's record. Its delete button and
        // the confirmation remove every record of task 1.
        card.markText.performClick();
        Dialog record = ShadowDialog.getLatestDialog();
        assertTrue(record instanceof TaskDateTimesRecordDialog);
        record.findViewById(R.id.tv_unit).performClick();
        assertTrue(keyboardRaisedAfter(200));
        record.findViewById(R.id.ll_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(records(1).isEmpty());
    }

    /** The "X days a week" picker raises the keyboard on its number (TaskRunnable 2). */
    @Test
    public void weekXDaysPickerRaisesTheKeyboard() {
        TaskTabJobsTest.task(2, "跑步", 1);
        TaskEditAct act = Robolectric.buildActivity(TaskEditAct.class, new Intent().putExtra("TASK", tasks().findTaskByID(2))).setup().get();
        act.findViewById(R.id.ll_repeat).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_week_x_days).performClick();
        Dialog days = ShadowDialog.getLatestDialog();
        // This dialog's keyboard check waits 300 ms rather than 200.
        assertTrue(keyboardRaisedAfter(300));
        ((EditText) days.findViewById(R.id.edit_times)).setText("4");
        days.findViewById(R.id.tv_confirm).performClick();
        // Four days a week is written to act.task as a WEEK_X_DAYS flag with a day count of 4.
        assertEquals("FREQ=WEEK_X_DAYS;BYDAYCOUNT=4;", act.task.getRepeatFlag());
    }

    /** The due-date reminder's day and minute wheels (CallbackAdapter.kt 8, app.ui.MultiActionHandler 4) add up into the stored interval. */
    @Test
    public void dueDateWheelsAddUpDaysAndMinutes() {
        // VIP is live for a day, so the due-date confirm applies the wheels instead of starting
        // the charge screen.
        StudyRoomHelper.putSettingValue("VIP_TIME", System.currentTimeMillis() + 86_400_000L);
        TaskTabJobsTest.task(3, "喝水", 1);
        TaskEditAct act = Robolectric.buildActivity(TaskEditAct.class, new Intent().putExtra("TASK", tasks().findTaskByID(3))).setup().get();
        act.findViewById(R.id.ll_due_date).performClick();
        Dialog due = ShadowDialog.getLatestDialog();
        spin(due, R.id.wheel_day, 1);
        spin(due, R.id.wheel_minute, 30);
        due.findViewById(R.id.tv_confirm).performClick();
        act.findViewById(R.id.layout_create).performClick();
        // One day on the day wheel is 1440 minutes. Adding 30 minutes gives a stored interval of
        // 1470.
        assertEquals(Integer.valueOf(1440 + 30), tasks().findTaskByID(3).getDueDateMinute());
    }

    static CheckInTaskDetailDialog openDetail(int id) {
        // MainActivity given a "TASK" extra shows the check-in detail dialog for that task. Idling
        // lets the dialog appear before it is taken as the latest.
        Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("TASK", tasks().findTaskByID(id))).setup();
        ShadowLooper.idleMainLooper();
        return (CheckInTaskDetailDialog) ShadowDialog.getLatestDialog();
    }

    /** The delay picker's day, hour and minute wheels (MultiActionHandler 26, CallbackAdapter.kt 9, MinuteSelectListener 9) add up into the delay. */
    @Test
    public void delayWheelsAddUpTheDelay() {
        TaskTabJobsTest.task(4, "背单词", 1);
        Task task = tasks().findTaskByID(4);
        task.setDueDateMinute(60);
        tasks().updateTask(task);
        CheckInTaskDetailDialog detail = openDetail(4);
        detail.findViewById(R.id.tv_to_delay_due_reminder).performClick();
        Dialog delay = ShadowDialog.getLatestDialog();
        spin(delay, R.id.wheel_day, 1);
        spin(delay, R.id.wheel_hour, 2);
        spin(delay, R.id.wheel_minute, 5);
        delay.findViewById(R.id.tv_confirm).performClick();
        long delayed = tasks().findTaskByID(4).getDueDelayReminderTime();
        // 1 day, 2 hours and 5 minutes make 1440 + 120 + 5 = 1565 minutes, or 93,900,000 ms from
        // now. The one-minute tolerance absorbs the time the test itself takes.
        assertEquals(System.currentTimeMillis() + (1440 + 120 + 5) * 60_000L, delayed, 60_000L);
    }

    /** Closing the detail's record dialog reloads the detail's records and counts (SettingsDismissListener 2). */
    @Test
    public void detailShowsTheRecordJustAdded() {
        TaskTabJobsTest.task(5, "背单词", 1);
        CheckInTaskDetailDialog detail = openDetail(5);
        assertEquals(0, detail.recordAdapter.items.size());
        // tv_start in the detail opens the add-record dialog. The tv_start of that dialog saves a
        // record with the number 4.
        detail.findViewById(R.id.tv_start).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.edit_num)).setText("4");
        add.findViewById(R.id.tv_start).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, detail.recordAdapter.items.size());
        // After the record dialog closes, the detail's list holds the new record and its count
        // text reads "1".
        assertEquals("1", ((TextView) detail.binding.listView).getText().toString());
    }

    /** The task picker opens half-expanded (OpcodeRunnable 29); its filter sheet (ClickDispatcher 12) adds counted tasks and keeps that choice. */
    @Test
    public void taskPickerFilterAddsCountedTasks() {
        TaskTabJobsTest.task(6, "英语", 0);
        TaskTabJobsTest.task(7, "背单词", 1);
        LockUpdateAct act = Robolectric.buildActivity(LockUpdateAct.class,
                new Intent().putExtra("LOCK_RECORD", KindsReachedJobsTest.storedSession())).setup().get();
        act.findViewById(R.id.ll_task).performClick();
        BottomSheetDialog picker = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        ShadowLooper.idleMainLooper();
        assertEquals(BottomSheetBehavior.STATE_HALF_EXPANDED, picker.getBehavior().getState());
        RecyclerView rows = picker.findViewById(R.id.rv_main);
        // Of the two seeded tasks (types 0 and 1), the picker lists only one until the filter is
        // changed.
        assertEquals(1, rows.getAdapter().getItemCount());

        picker.findViewById(R.id.ll_custom_query_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_row_show_num_type).performClick();
        ShadowLooper.idleMainLooper();
        // The filter choice is kept in the TASK_SELECT_LOCK_SHOW_NUM_TYPE setting, and the list
        // grows to both tasks.
        assertTrue(StudyRoomHelper.getBooleanSetting("TASK_SELECT_LOCK_SHOW_NUM_TYPE", false));
        assertEquals(2, rows.getAdapter().getItemCount());
    }

    /** The record form raises the keyboard from its unit (UiTaskRunnable 16); its time picker ticks while open (UiTaskRunnable 28) and stops when closed. */
    @Test
    public void recordFormRaisesTheKeyboardAndItsTimePickerTicksWhileOpen() {
        // task() returns the seeded Task, which is passed straight to the record form as its
        // extra.
        Task task = TaskTabJobsTest.task(8, "背单词", 1);
        TaskRecordAddAct act = Robolectric.buildActivity(TaskRecordAddAct.class, new Intent().putExtra("TASK", task)).setup().get();
        act.findViewById(R.id.tv_unit).performClick();
        assertTrue(keyboardRaisedAfter(200));

        act.findViewById(R.id.tv_time).performClick();
        TimePickDialog time = (TimePickDialog) ShadowDialog.getLatestDialog();
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        // After 2.5 seconds, message 0 is still queued on the picker's handler, so the picker
        // keeps re-posting it while open.
        assertTrue(time.handler.hasMessages(0));
        time.findViewById(R.id.tv_cancel).performClick();
        ShadowLooper.idleMainLooper();
        // Cancel closes the picker, and no message 0 remains queued after idling.
        assertFalse(time.handler.hasMessages(0));
    }

    /** In a flip session the white-list panel (ActionDispatcher 23) opens the app picked from it. */
    @Test
    public void flipSessionWhiteListOpensThePickedApp() {
        StudyRoomHelper.putSettingValue("VIP_TIME", System.currentTimeMillis() + 86_400_000L);
        // Overlay permission and live VIP are set before the session starts.
        ShadowSettings.setCanDrawOverlays(true);
        ComponentName dict = new ComponentName("com.example.dict", "com.example.dict.Main");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // Registers an activity with a MAIN/LAUNCHER filter so the package listed below can be
        // resolved and launched.
        packages.addActivityIfNotPresent(dict);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(dict, launcher);
        // The white list is stored as a JSON array of package names.
        StudyRoomHelper.putSettingValue("WHITE_LIST_APP_LIST", "[\"com.example.dict\"]");
        LockSettingAct act = Robolectric.buildActivity(LockSettingAct.class).setup().get();
        // The background layout opens a mode dialog, and ll_flip picks the flip mode before start.
        act.findViewById(R.id.layout_bg).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_flip).performClick();
        act.findViewById(R.id.tv_start).performClick();
        Intent started;
        // Drains started services until the LockingFlipService intent comes up.
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!started.getComponent().getClassName().equals(LockingFlipService.class.getName()));
        // Creates the service from that intent, delivers one start command (flags 0, startId 1),
        // then lets its delayed work run for two seconds.
        LockingFlipService service = Robolectric.buildService(LockingFlipService.class, started).create().startCommand(0, 1).get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        service.binding.whiteListText.performClick();
        RecyclerView apps = ShadowDialog.getLatestDialog().findViewById(R.id.rv_app_added);
        // The dialog's list is measured and laid out by hand at 720 by 600 px, so it has a child
        // view to click.
        apps.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        apps.layout(0, 0, 720, 600);
        apps.getChildAt(0).performClick();
        Intent opened;
        do {
            opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (opened != null && !"com.example.dict".equals(opened.getPackage()) && (opened.getComponent() == null || !dict.equals(opened.getComponent())));
        assertTrue(opened != null);
    }

    /** Choosing "完成一定数量" in the one-day target dialog (app.ui.MultiActionHandler 5) asks for a daily number that is saved. */
    @Test
    public void oneDayTargetOfANumberIsSaved() {
        TaskTabJobsTest.task(9, "背单词", 1);
        TaskEditAct act = Robolectric.buildActivity(TaskEditAct.class, new Intent().putExtra("TASK", tasks().findTaskByID(9))).setup().get();
        act.findViewById(R.id.ll_one_day_num).performClick();
        Dialog target = ShadowDialog.getLatestDialog();
        // The segment control's second child holds its buttons. The second button picks the number
        // target, which expands the form for the daily number.
        ViewGroup segments = (ViewGroup) ((ViewGroup) target.findViewById(R.id.segment_target_type)).getChildAt(1);
        segments.getChildAt(1).performClick();
        assertTrue(((ExpandableLayout) target.findViewById(R.id.expandLayout)).isExpanded());
        ((EditText) target.findViewById(R.id.edit_one_day_num)).setText("3");
        ((EditText) target.findViewById(R.id.edit_unit)).setText("页");
        ((EditText) target.findViewById(R.id.edit_default_num)).setText("1");
        target.findViewById(R.id.tv_confirm).performClick();
        act.findViewById(R.id.layout_create).performClick();
        Task saved = tasks().findTaskByID(9);
        assertEquals(Integer.valueOf(1), saved.getIsNeedOneDayNum());
        // The target is saved with the need flag 1, a daily number of 3.0 and the unit "页".
        assertEquals(3.0, saved.getOneDayNum(), 0.001);
        assertEquals("页", saved.getUnitStr());
    }
}
