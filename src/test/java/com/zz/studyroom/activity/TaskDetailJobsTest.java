/*
 * Robolectric tests of the task detail dialog that MainActivity shows when it is started with a
 * TASK extra. Each test seeds a task, opens MainActivity with it, and takes the latest dialog. A
 * counted task gets CheckInTaskDetailDialog, whose add dialog writes TaskRecord rows and updates
 * the totals and the week row. A timed task gets TaskDetailDialog, whose start button opens
 * LockSettingAct. The @Before method sets the policy flag and a user id before any activity is
 * built.
 */
package com.zz.studyroom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.zz.studyroom.AppHost;
import com.zz.studyroom.R;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.bean.TaskRecord;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.fragment.TaskTabJobsTest;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.view.SmoothCheckBox;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.ui.TaskDetailDialog;
import app.ui.CheckInTaskDetailDialog;

/** Task detail opened by MainActivity's TASK extra: record a number (the totals of days and records), delay the reminder, the links on. */
@RunWith(RobolectricTestRunner.class)
public class TaskDetailJobsTest {
    @Rule public final AppHost host = new AppHost();

    @Before
    public void login() {
        StudyRoomHelper.putSettingValue("IS_AGREE_POLICY", true);
        StudyRoomHelper.putSettingValue("USER_ID", "u1");
    }

    /**
     * Passes the task as the TASK extra, idles so the dialog opened during startup is shown, and
     * returns the newest dialog.
     */
    static Dialog openDetail(Task task) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("TASK", task)).setup().get();
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Each call consumes one recorded Intent, so the checks below must ask for them in the order
     * the clicks happened.
     */
    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void countedDetailRecordsANumberDelaysTheReminderAndLinksOn() {
        TaskTabJobsTest.task(1, "背单词", 1);
        Task task = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).taskDao().findTaskByID(1);
        // The change is saved and the same object is then passed to openDetail, so the dialog
        // receives the updated due minute.
        task.setDueDateMinute(60);
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).taskDao().updateTask(task);
        Dialog detail = openDetail(task);
        assertTrue(detail instanceof CheckInTaskDetailDialog);

        detail.findViewById(R.id.tv_start).performClick();
        // Each tv_start click opens a fresh add dialog, so it is fetched again as the latest
        // dialog.
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.edit_num)).setText("4");
        add.findViewById(R.id.tv_start).performClick();
        List<TaskRecord> records = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).taskRecordDao().getAllRecordWithTaskID(1);
        assertEquals(1, records.size());
        assertEquals(4.0, records.get(0).getNumD(), 0.001);
        detail.findViewById(R.id.tv_start).performClick();
        add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.edit_num)).setText("2");
        add.findViewById(R.id.tv_start).performClick();
        assertEquals("1", ((TextView) detail.findViewById(R.id.tv_total_days)).getText().toString()); // two records, one day
        // Total times counts records rather than summing them: entries of 4 and 2 give 2, not 6.
        assertEquals("2", ((TextView) detail.findViewById(R.id.tv_total_times)).getText().toString());

        detail.findViewById(R.id.tv_to_delay_due_reminder).performClick();
        Dialog delay = ShadowDialog.getLatestDialog();
        delay.findViewById(R.id.tv_30_minute).performClick();
        delay.findViewById(R.id.tv_confirm).performClick();
        long delayed = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).taskDao().findTaskByID(1).getDueDelayReminderTime();
        // Thirty minutes is 1,800,000 ms after now; the 60,000 ms tolerance covers the time the
        // earlier steps took.
        assertEquals(System.currentTimeMillis() + 30 * 60_000L, delayed, 60_000L);

        detail.findViewById(R.id.tv_stat).performClick();
        // Opening the stats screen must start TaskNumStatAct; that Intent is consumed here, so the
        // edit click below reads its own Intent.
        assertEquals(TaskNumStatAct.class.getName(), next().getComponent().getClassName());
        detail.findViewById(R.id.ll_edit).performClick();
        Intent edit = next();
        assertEquals(TaskEditAct.class.getName(), edit.getComponent().getClassName());
        assertEquals("背单词", ((Task) edit.getSerializableExtra("TASK")).getTitle());
    }

    @Test
    public void aRecordTodayTicksTodaysBoxInTheWeekRowAndALoneMinusIsRefused() {
        Task task = TaskTabJobsTest.task(3, "跑步", 1);
        Dialog detail = openDetail(task);
        detail.findViewById(R.id.tv_start).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.edit_num)).setText("-");
        add.findViewById(R.id.tv_start).performClick();
        // A lone "-" is not a number, so it is refused with a toast, and the same add dialog is
        // then reused for the valid entry.
        assertTrue(ShadowToast.showedToast("请输入数字"));
        ((EditText) add.findViewById(R.id.edit_num)).setText("1");
        add.findViewById(R.id.tv_start).performClick();
        // the row runs Monday to Sunday; DAY_OF_WEEK counts from Sunday
        int[] boxes = {R.id.sc_sunday, R.id.sc_monday, R.id.sc_tuesday, R.id.sc_wednesday, R.id.sc_thursday, R.id.sc_friday, R.id.sc_saturday};
        // For example, on a Wednesday DAY_OF_WEEK is 4, giving index 3, so sc_wednesday is the
        // only box expected to be checked.
        int today = boxes[java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_WEEK) - 1];
        for (int box : boxes) {
            assertEquals(box == today, ((SmoothCheckBox) detail.findViewById(box)).isChecked());
        }
    }

    @Test
    public void timedDetailStartsTheTimerWithTheTask() {
        Task task = TaskTabJobsTest.task(2, "专注", 0);
        Dialog detail = openDetail(task);
        // A timed task gets the plain TaskDetailDialog instead of the check-in one.
        assertTrue(detail instanceof TaskDetailDialog);
        detail.findViewById(R.id.tv_start).performClick();
        Intent start = next();
        assertEquals(LockSettingAct.class.getName(), start.getComponent().getClassName());
        assertEquals("专注", ((Task) start.getSerializableExtra("TASK")).getTitle());
    }
}
