/*
 * Robolectric tests open the plan add dialog from TabPlanActivity and fill its sub-pickers, which
 * are a popup window and nested dialogs. Each then saves the plan and reads it back from the Room
 * database. openAddDialog builds the tab activity once per test and returns the latest dialog as a
 * PlanAddDialog. saveAndLoad types a title, taps save and takes the first undone plan, so each
 * test stores at most one plan. The qualifiers fix a 360x640dp xhdpi screen; reminder tests also
 * look up WorkManager work by the tag built from the plan's local id.
 */
package com.zz.studyroom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.zz.studyroom.AppHost;
import com.zz.studyroom.R;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.fragment.PlanTabMoreJobsTest;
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

import java.util.List;

import app.ui.PlanAddDialog;

/** Plans: the add dialog's draft, priority, collection, focus minutes, linked task and reminder. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PlanAddMoreJobsTest {
    @Rule public final AppHost host = new AppHost();
    /**
     * Set in setUp and used for the database and WorkManager lookups.
     */
    private Context context;
    /**
     * Built lazily and kept for the rest of the test, so a second openAddDialog call taps the same
     * tab again.
     */
    private TabPlanActivity tab;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        StudyRoomHelper.putSettingValue("IS_AGREE_POLICY", true);
        StudyRoomHelper.putSettingValue("USER_ID", "u1");
    }

    private PlanAddDialog openAddDialog() {
        if (tab == null) {
            tab = Robolectric.buildActivity(TabPlanActivity.class).setup().get();
            // Idled only after the first build, letting the tab finish any posted loading before
            // fl_add is clicked.
            ShadowLooper.idleMainLooper();
        }
        tab.findViewById(R.id.fl_add).performClick();
        ShadowLooper.idleMainLooper();
        // The cast throws if the latest dialog is anything other than the add dialog.
        return (PlanAddDialog) ShadowDialog.getLatestDialog();
    }

    private Plan saveAndLoad(PlanAddDialog dialog, String title) {
        ((EditText) dialog.binding.editTitle).setText(title);
        dialog.binding.tvSave.performClick();
        // get(0) relies on this test having stored only one undone plan; an empty result would
        // throw instead.
        return AppDatabase.getInstance(context).planDao().getAllUnDonePlan().get(0);
    }

    @Test
    public void theTypedDraftIsKeptAndOfferedAgain() {
        PlanAddDialog dialog = openAddDialog();
        ((EditText) dialog.binding.editTitle).setText("背单词");
        ((EditText) dialog.binding.editContent).setText("第三单元");
        // Dismissing without saving must write the draft to the two temp settings keys.
        dialog.dismiss();
        assertEquals("背单词", StudyRoomHelper.getStringSetting("PLAN_ADD_TITLE_TEMP", ""));
        assertEquals("第三单元", StudyRoomHelper.getStringSetting("PLAN_ADD_CONTENT_TEMP", ""));
        // Reopening on the same tab must prefill both fields from those keys.
        PlanAddDialog again = openAddDialog();
        assertEquals("背单词", ((EditText) again.binding.editTitle).getText().toString());
        assertEquals("第三单元", ((EditText) again.binding.editContent).getText().toString());
    }

    @Test
    public void thePriorityPickedInThePopupIsSaved() {
        PlanAddDialog dialog = openAddDialog();
        dialog.binding.tvPriority.performClick();
        // The priority picker is a popup window, not a dialog, so it is found through the
        // application shadow's latest popup.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.ll_priority_3).performClick();
        // The third priority row must show the Q1 label on the dialog and be stored as priority 3.
        assertEquals(StudyRoomHelper.getPriorityQ1Label(), dialog.binding.tvPriority.getText().toString());
        assertEquals(Integer.valueOf(3), saveAndLoad(dialog, "交论文").getPriority());
    }

    @Test
    public void theCollectionPickedIsSaved() {
        // Inserted with id 7 before the dialog opens, so the collection picker can list it as its
        // first row.
        PlanTabMoreJobsTest.insertCollection(7, "考研", 0);
        PlanAddDialog dialog = openAddDialog();
        dialog.binding.tvSelectCollection.performClick();
        ViewGroup rows = ShadowDialog.getLatestDialog().findViewById(R.id.layout_collection_container);
        rows.getChildAt(0).performClick();
        assertEquals("考研", dialog.binding.tvSelectCollection.getText().toString());
        assertEquals(Integer.valueOf(7), saveAndLoad(dialog, "背单词").getCollectionID());
    }

    @Test
    public void theFocusMinutesEnteredAreSaved() {
        PlanAddDialog dialog = openAddDialog();
        dialog.binding.tvMinute.performClick();
        Dialog minutes = ShadowDialog.getLatestDialog();
        ((EditText) minutes.findViewById(R.id.et_input)).setText("45");
        minutes.findViewById(R.id.tv_confirm).performClick();
        assertEquals(Integer.valueOf(45), saveAndLoad(dialog, "刷题").getLockMinute());
    }

    @Test
    public void theLinkedTaskPickedIsSaved() {
        Task task = new Task();
        task.setId(5);
        task.setTitle("英语");
        task.setType(0);
        task.setIsDone(0);
        task.setIsDeleted(0);
        // The task is written straight to the database with id 5, not done and not deleted, before
        // the picker opens.
        AppDatabase.getInstance(context).taskDao().insertTask(task);
        PlanAddDialog dialog = openAddDialog();
        dialog.binding.tvTask.performClick();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rv_main);
        // A RecyclerView binds no view holders until it is measured and laid out; 720x1280 px
        // equals the 360x640dp screen at xhdpi's 2x, so row 0 exists to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_content).performClick();
        assertEquals("项目:英语", dialog.binding.tvTask.getText().toString());
        assertEquals(Integer.valueOf(5), saveAndLoad(dialog, "背单词").getTaskID());
    }

    /** As a member: tomorrow 08:00, reminded 10 minutes before. */
    private PlanAddDialog addDialogWithAReminder() {
        // 86_400_000 ms is 24 hours, so membership runs until one day from now and the member-only
        // reminder is allowed.
        StudyRoomHelper.putSettingValue("VIP_TIME", System.currentTimeMillis() + 86_400_000L);
        StudyRoomHelper.putSettingValue("PLAN_REMINDER_SHOW_PERMISSION", true); // the one-time tips were seen
        PlanAddDialog dialog = openAddDialog();
        dialog.binding.tvDateTomorrow.performClick();
        dialog.binding.tvTime.performClick();
        // Confirms the time picker without changing it, keeping its default time.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        dialog.binding.tvRemind.performClick();
        Dialog remind = ShadowDialog.getLatestDialog();
        remind.findViewById(R.id.tv_10min).performClick();
        remind.findViewById(R.id.tv_confirm).performClick();
        assertEquals("已开启提醒", dialog.binding.tvRemind.getText().toString());
        return dialog;
    }

    @Test
    public void aMembersReminderIsSavedAndScheduled() throws Exception {
        // The remind list must hold the 10-minute offset; contains() checks its stored text
        // without pinning the format.
        Plan plan = saveAndLoad(addDialogWithAReminder(), "晨读");
        assertTrue(plan.getRemindList().contains("10"));
        // get() blocks on the returned future; the tag joins PLAN_REMIND_ with the saved plan's
        // local id.
        List<WorkInfo> work = WorkManager.getInstance(context).getWorkInfosByTag("PLAN_REMIND_" + plan.getLocalID()).get();
        assertTrue(work.stream().anyMatch(w -> w.getState() == WorkInfo.State.ENQUEUED));
    }

    @Test
    public void anUndatedPlanMayNotKeepAReminder() {
        PlanAddDialog dialog = addDialogWithAReminder();
        // Switching to the undated option after the reminder was set; the save must be refused
        // with the toast and nothing stored.
        dialog.binding.tvDateWithout.performClick();
        ((EditText) dialog.binding.editTitle).setText("晨读");
        dialog.binding.tvSave.performClick();
        assertEquals("待定日期的事项不能设置定时提醒", ShadowToast.getTextOfLatestToast());
        assertTrue(AppDatabase.getInstance(context).planDao().getAllUnDonePlan().isEmpty());
    }
}
