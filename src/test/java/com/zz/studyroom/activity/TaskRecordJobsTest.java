/*
 * Exercises a task's records on the device alone: adding a check-in in TaskRecordAddAct, the stats
 * screen's list and timeline fragments, deleting a record from a timeline row's popup, and the
 * more-records screen. Each test seeds a task, sometimes with one record, straight into Room
 * through the shared helpers, and builds the activity with that task as the TASK extra. It then
 * reads the record table back with records to check what was saved or removed. VIP status is
 * granted by writing VIP_TIME one day ahead of now.
 */
package com.zz.studyroom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zz.studyroom.AppHost;
import com.zz.studyroom.R;
import com.zz.studyroom.adapter.PlanItemHolder;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.bean.TaskRecord;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.fragment.TaskRecordMoreFragment;
import com.zz.studyroom.fragment.TaskTabJobsTest;
import com.zz.studyroom.fragment.TaskTimelineFragment;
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/** A task's records: the VIP back-dated check-in, the timeline and list pages, deleting one, the more-records screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TaskRecordJobsTest {
    @Rule public final AppHost host = new AppHost();

    @Before
    public void login() {
        // Runs after the AppHost rule, so every test here acts as user u1.
        StudyRoomHelper.putSettingValue("USER_ID", "u1");
    }

    static List<TaskRecord> records(int taskId) {
        // Returns all stored records for that task id, exactly as the DAO returns them.
        return AppDatabase.getInstance(RuntimeEnvironment.getApplication()).taskRecordDao().getAllRecordWithTaskID(taskId);
    }

    /**
     * Seeds task id with one undeleted record whose value is 20, stamped now, and dated today
     * using the same yyyy-MM-dd pattern the tests compare against.
     */
    static Task taskWithRecord(int id) {
        Task task = TaskTabJobsTest.task(id, "背单词", 1);
        TaskRecord record = new TaskRecord();
        record.setTaskID(id);
        record.setTitle("第一课");
        record.setNumD(20.0);
        record.setClickTime(System.currentTimeMillis());
        record.setClickDate(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        record.setCreateTime(System.currentTimeMillis());
        record.setIsDeleted(0);
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).taskRecordDao().insertRecord(record);
        return task;
    }

    @Test
    public void backDatedCheckInIsForVip() {
        Task task = TaskTabJobsTest.task(1, "背单词", 1);
        TaskRecordAddAct act = Robolectric.buildActivity(TaskRecordAddAct.class, new Intent().putExtra("TASK", task)).setup().get();
        // The time picker is opened and confirmed without changes. The last assertion shows that
        // this picks yesterday's date.
        act.findViewById(R.id.tv_time).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        ((EditText) act.findViewById(R.id.edit_num)).setText("5");

        act.findViewById(R.id.rl_save).performClick();
        // With no VIP_TIME set, saving a back-dated record sends the user to the VIP screen and
        // stores nothing.
        assertEquals(VipChargeActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        assertTrue(records(1).isEmpty());

        // VIP now lasts one day (86,400,000 ms) from now. The same activity is saved again, with
        // its picked date and count still in place.
        StudyRoomHelper.putSettingValue("VIP_TIME", System.currentTimeMillis() + 86_400_000L);
        act.findViewById(R.id.rl_save).performClick();
        List<TaskRecord> saved = records(1);
        assertEquals(1, saved.size());
        assertEquals(5.0, saved.get(0).getNumD(), 0.001);
        // Yesterday is worked out as now minus 86,400,000 ms, formatted with the same pattern as
        // clickDate.
        String yesterday = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 86_400_000L));
        assertEquals(yesterday, saved.get(0).getClickDate());
    }

    @Test
    public void aCountThatIsNoNumberIsRefusedWithAMessage() {
        // VIP is granted first, so the VIP gate cannot be what refuses this save.
        StudyRoomHelper.putSettingValue("VIP_TIME", System.currentTimeMillis() + 86_400_000L);
        Task task = TaskTabJobsTest.task(1, "背单词", 1);
        TaskRecordAddAct act = Robolectric.buildActivity(TaskRecordAddAct.class, new Intent().putExtra("TASK", task)).setup().get();
        act.findViewById(R.id.tv_time).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        ((EditText) act.findViewById(R.id.edit_num)).setText("5次");

        act.findViewById(R.id.rl_save).performClick();
        // The count has text after the digits, so the save is refused with this toast and no
        // record is written.
        assertEquals("请输入数值", ShadowToast.getTextOfLatestToast());
        assertTrue(records(1).isEmpty());
    }

    @Test
    public void numStatShowsTimelineAndListAndTheMorePopupDeletesARecord() {
        Task task = taskWithRecord(2);
        TaskNumStatAct act = Robolectric.buildActivity(TaskNumStatAct.class, new Intent().putExtra("TASK", task)).setup().get();
        // Idling lets both fragments of the stats screen attach before the fragment manager is
        // searched.
        ShadowLooper.idleMainLooper();
        TaskRecordMoreFragment list = null;
        TaskTimelineFragment timeline = null;
        for (Fragment f : act.getSupportFragmentManager().getFragments()) {
            if (f instanceof TaskRecordMoreFragment) list = (TaskRecordMoreFragment) f;
            if (f instanceof TaskTimelineFragment) timeline = (TaskTimelineFragment) f;
        }
        // The list and the timeline each show the single seeded record.
        assertEquals(1, list.adapter.items.size());
        assertEquals(1, timeline.adapter.items.size());

        RecyclerView rv = (RecyclerView) timeline.binding.rvRecord;
        // Exact specs of 720 by 600 px bind row 0, so its holder can be fetched.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 600);
        PlanItemHolder row = (PlanItemHolder) rv.findViewHolderForAdapterPosition(0);
        assertEquals("第一课", row.titleText.getText().toString());
        // Tapping the row's image opens a popup. Its delete entry then asks for confirmation in a
        // dialog.
        row.imageContainer.performClick();
        TaskTabJobsTest.popupView(R.id.ll_deleted).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Idling lets the deletion's posted work finish. After that, both the table and the list
        // fragment's adapter must be empty.
        ShadowLooper.idleMainLooper();
        assertTrue(records(2).isEmpty());
        assertTrue(list.adapter.items.isEmpty());
    }

    @Test
    public void moreRecordsScreenListsTheTasksRecords() {
        Task task = taskWithRecord(3);
        TaskRecordMoreAct act = Robolectric.buildActivity(TaskRecordMoreAct.class, new Intent().putExtra("TASK", task)).setup().get();
        // The screen lists the one seeded record and carries its own title.
        assertEquals(1, act.adapter.items.size());
        assertEquals("更多记录", ((android.widget.TextView) act.findViewById(R.id.tv_title)).getText().toString());
    }
}
