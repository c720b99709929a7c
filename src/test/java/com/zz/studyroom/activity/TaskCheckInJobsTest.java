/*
 * Robolectric tests of checking in from the task tab. Each test seeds a task through
 * TaskTabJobsTest.task, opens the tab, and takes the first row's view holder. It then clicks parts
 * of that row and checks TaskRecord rows, the adapter's selected task id, or the Intent the click
 * started. firstRow can only run after the tab is open, because it waits on the fragment's task
 * list. The screen qualifier fixes the size used to lay out the list.
 */
package com.zz.studyroom.activity;

import static com.zz.studyroom.AppHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zz.studyroom.AppHost;
import com.zz.studyroom.R;
import com.zz.studyroom.adapter.TaskViewHolder;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.bean.TaskRecord;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.fragment.TaskFragment;
import com.zz.studyroom.fragment.TaskTabJobsTest;
import com.zz.studyroom.utils.StudyRoomHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** Checking in from the task tab: a counted task records a number and is undone; a timed one starts the timer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TaskCheckInJobsTest {
    @Rule public final AppHost host = new AppHost();

    /**
     * Waits until the list holds exactly one task, then idles the main looper so the RecyclerView
     * binds, and returns the holder at position 0.
     */
    static TaskViewHolder firstRow(TaskFragment frag) throws Exception {
        waitUntil(() -> frag.taskList.size() == 1);
        RecyclerView list = (RecyclerView) frag.binding.rvMain;
        ShadowLooper.idleMainLooper();
        return (TaskViewHolder) list.findViewHolderForAdapterPosition(0);
    }

    /**
     * Reads from the database on every call, so each waitUntil check sees the current rows for
     * that task id.
     */
    static List<TaskRecord> records(int taskId) {
        return AppDatabase.getInstance(RuntimeEnvironment.getApplication()).taskRecordDao().getAllRecordWithTaskID(taskId);
    }

    @Test
    public void countedTaskChecksInAnEditableNumberAndUndoes() throws Exception {
        StudyRoomHelper.putSettingValue("USER_ID", "u1");
        TaskTabJobsTest.task(1, "背单词", 1);
        TaskFragment tab = TaskTabJobsTest.openTaskTab();
        TaskViewHolder row = firstRow(tab);

        row.clickText.performClick();
        // Both conditions are needed: the click stores one record and also opens the row by
        // setting selectedTaskId.
        waitUntil(() -> records(1).size() == 1 && tab.listAdapter.selectedTaskId != null); // the row opens up

        // The click is repeated each time the condition is checked, until ShadowDialog reports a
        // dialog.
        waitUntil(() -> { row.numText.performClick(); return ShadowDialog.getLatestDialog() != null; });
        Dialog detail = ShadowDialog.getLatestDialog();
        ((EditText) detail.findViewById(R.id.edit_num)).setText("30");
        detail.findViewById(R.id.tv_start).performClick();
        // The typed "30" is stored as the double numD, compared with a tolerance of 0.001.
        assertEquals(30.0, records(1).get(0).getNumD(), 0.001);

        row.revertText.performClick();
        // The revert click must remove the record, leaving no rows for task 1.
        waitUntil(() -> records(1).isEmpty());
    }

    @Test
    public void aCheckedInRowFoldsBackAfterAWhile() throws Exception {
        StudyRoomHelper.putSettingValue("USER_ID", "u1");
        TaskTabJobsTest.task(1, "背单词", 1);
        TaskFragment tab = TaskTabJobsTest.openTaskTab();
        firstRow(tab).clickText.performClick();
        waitUntil(() -> tab.listAdapter.selectedTaskId != null);
        // The looper clock is advanced by 3600 ms, and the delayed fold-back must have cleared
        // selectedTaskId by then.
        ShadowLooper.idleMainLooper(3600, java.util.concurrent.TimeUnit.MILLISECONDS);
        org.junit.Assert.assertNull(tab.listAdapter.selectedTaskId);
    }

    @Test
    public void timedTaskOpensTheTimerWithTheTask() throws Exception {
        TaskTabJobsTest.task(2, "专注", 0);
        // The task is reloaded, given countType 0 and lockMinute 25, and written back before the
        // tab opens, so the row is bound from the updated values.
        Task task = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).taskDao().findTaskByID(2);
        task.setCountType(0);
        task.setLockMinute(25);
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).taskDao().updateTask(task);
        TaskViewHolder row = firstRow(TaskTabJobsTest.openTaskTab());
        // The row's label shows the 25 lock minutes.
        assertEquals("25分钟", row.clickText.getText().toString());

        row.clickText.performClick();
        // For this timed task the click starts LockSettingAct, with the task passed as a
        // Serializable TASK extra.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LockSettingAct.class.getName(), next.getComponent().getClassName());
        assertEquals("专注", ((Task) next.getSerializableExtra("TASK")).getTitle());
    }
}
