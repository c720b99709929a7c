/*
 * Robolectric tests on plans: adding through TabPlanActivity's dialog, RepeatDialog and
 * PlanRemindDialog built directly on a bare FragmentActivity, PlanAlarmScheduler called directly,
 * and the PlanSettingsAct switch. Results are read from the Room plan DAO, toasts, WorkManager
 * work by tag and stored settings.
 */
package com.zz.studyroom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.suke.widget.SwitchButton;
import com.zz.studyroom.AppHost;
import com.zz.studyroom.R;
import app.ui.PlanAddDialog;
import app.ui.PlanRemindDialog;
import app.ui.RepeatDialog;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.utils.CommonUtils;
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

import alarm.PlanAlarmScheduler;

/**
 * Plans: adding from the plan tab, repeat and reminder dialogs, the reminder
 * schedule and the plan settings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PlanEditJobsTest {
    @Rule public final AppHost host = new AppHost();

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        StudyRoomHelper.putSettingValue("IS_AGREE_POLICY", true);
        StudyRoomHelper.putSettingValue("USER_ID", "u1");
    }

    private PlanAddDialog openAddDialogFromPlanTab() {
        // A new tab activity on each call; idling before the click lets it finish setting up.
        TabPlanActivity act = Robolectric.buildActivity(TabPlanActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        act.findViewById(R.id.fl_add).performClick();
        return (PlanAddDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void addingAPlanFromTheTabStoresItForToday() {
        PlanAddDialog dialog = openAddDialogFromPlanTab();
        ((EditText) dialog.binding.editTitle).setText("背单词");
        dialog.binding.tvSave.performClick();
        List<Plan> plans = AppDatabase.getInstance(context).planDao().getAllUnDonePlan();
        assertEquals(1, plans.size());
        assertEquals("背单词", plans.get(0).getTitle());
        assertEquals("u1", plans.get(0).getUserID());
        // The saved plan must carry a start date and not be left undated.
        assertFalse(StudyRoomHelper.isNullOrBlank(plans.get(0).getStartDate()));
    }

    @Test
    public void anEmptyTitleIsRefusedAndNothingIsStored() {
        PlanAddDialog dialog = openAddDialogFromPlanTab();
        dialog.binding.tvSave.performClick();
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        assertTrue(AppDatabase.getInstance(context).planDao().getAllUnDonePlan().isEmpty());
    }

    @Test
    public void withoutLoginTheAddDialogSavesNothing() {
        PlanAddDialog dialog = openAddDialogFromPlanTab();
        // The user id is cleared after the dialog opened, so the login check at save time is what
        // refuses the plan.
        StudyRoomHelper.putSettingValue("USER_ID", "");
        ((EditText) dialog.binding.editTitle).setText("背单词");
        dialog.binding.tvSave.performClick();
        assertTrue(AppDatabase.getInstance(context).planDao().getAllUnDonePlan().isEmpty());
    }

    @Test
    public void repeatDialogWritesTheWeeklyRuleAndTellsTheCaller() {
        FragmentActivity act = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Plan plan = new Plan();
        // A one-element array, because the callback lambda cannot assign a captured local
        // variable.
        boolean[] told = {false};
        RepeatDialog dialog = new RepeatDialog(act, plan, () -> told[0] = true);
        dialog.show();
        dialog.findViewById(R.id.tv_repeat_week).performClick();
        // Boxes 0 and 2 stand for Monday and Wednesday, giving BYDAY=MO,WE in the stored rule.
        dialog.weekBoxes[0].setChecked(true);
        dialog.weekBoxes[2].setChecked(true);
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals("FREQ=WEEK;BYDAY=MO,WE", plan.getRepeatFlag());
        assertEquals("每周一三", StudyRoomHelper.getRepeatText(plan.getRepeatFlag()));
        assertTrue(told[0]);
    }

    @Test
    public void remindersAreAMemberFeature() {
        FragmentActivity act = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Plan plan = new Plan();
        plan.setStartDate("2030-01-01");
        plan.setStartTime(1893481200000L);
        // No VIP_TIME is set, so confirming must show the member toast and leave the remind list
        // unset.
        Dialog dialog = new PlanRemindDialog(act, plan, CommonUtils.getToday(), p -> { });
        dialog.show();
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("会员功能"));
        assertNull(plan.getRemindList());
    }

    @Test
    public void eachReminderOffsetIsScheduledOnceAndDonePlansKeepNone() throws Exception {
        Plan plan = new Plan();
        plan.setLocalID(5L);
        // Starts one hour (3600_000 ms) from now, so both offsets, 0 and 10 minutes before, still
        // lie in the future.
        plan.setStartTime(System.currentTimeMillis() + 3600_000L);
        plan.setRemindList("[0, 10]");
        plan.setIsDone(0);
        PlanAlarmScheduler.schedule(context, plan);
        // Scheduling twice must leave exactly two enqueued jobs, one per offset, with no
        // duplicates from the second call.
        PlanAlarmScheduler.schedule(context, plan);
        List<WorkInfo> work = WorkManager.getInstance(context).getWorkInfosByTag("PLAN_REMIND_5").get();
        assertEquals(2, work.stream().filter(w -> w.getState() == WorkInfo.State.ENQUEUED).count());

        plan.setIsDone(1);
        // Once the plan is done, scheduling again must leave none of its jobs enqueued.
        PlanAlarmScheduler.schedule(context, plan);
        work = WorkManager.getInstance(context).getWorkInfosByTag("PLAN_REMIND_5").get();
        assertEquals(0, work.stream().filter(w -> w.getState() == WorkInfo.State.ENQUEUED).count());
    }

    @Test
    public void planSettingsStoresTheFullscreenChoice() {
        PlanSettingsAct act = Robolectric.buildActivity(PlanSettingsAct.class).setup().get();
        ((SwitchButton) act.findViewById(R.id.sw_is_hide)).toggle(false); // as a tap does; setChecked tells no listener
        // The default passed is false, so reading true proves the toggle wrote the setting.
        assertTrue(StudyRoomHelper.getBooleanSetting("PLAN_ITEM_CLICK_IS_FULLSCREEN", false));
    }
}
