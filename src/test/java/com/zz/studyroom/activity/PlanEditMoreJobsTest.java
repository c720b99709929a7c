/*
 * Exercises plan editing end to end under Robolectric: each test stores a plan straight through
 * the DAO, drives the plan tab, the add dialog, the edit sheet, the full-screen editor or the
 * plan-list widget, and then reads the row back from the database. setUp stores policy agreement
 * and user u1 before any activity is built, and insertTodayPlan uses the same user and the day
 * held in today. Every path goes through the same DAO reads, so the assertions see what the app
 * itself stored, not objects the test holds.
 */
package com.zz.studyroom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.suke.widget.SwitchButton;
import com.zz.studyroom.AppHost;
import com.zz.studyroom.R;
import com.zz.studyroom.adapter.PlanDragItemViewHolder;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.bean.PlanItem;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.fragment.PlanTabFragment;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.widget.WidgetProviderPlanList;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.ui.PlanAddDialog;
import app.ui.PlanEditDialog;

/** Plans: editing in the sheet and full screen, the time and date pickers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PlanEditMoreJobsTest {
    @Rule public final AppHost host = new AppHost();
    private Context context;
    /**
     * Formatted with dashes, e.g. a four-digit year, then month and day as two digits each. This
     * is the start-date form the plans are stored in; the gaokao test strips the dashes to compare
     * it with its own yyyyMMdd value.
     */
    private final String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        StudyRoomHelper.putSettingValue("IS_AGREE_POLICY", true);
        StudyRoomHelper.putSettingValue("USER_ID", "u1");
    }

    /**
     * Builds an undone, undeleted plan for today, first in its day's order, and returns the local
     * id from insertPlan. needUpdate starts at 0, so a later save can be seen turning it to 1.
     */
    private long insertTodayPlan(String title) {
        Plan plan = new Plan();
        plan.setTitle(title);
        plan.setUserID("u1");
        plan.setStartDate(today);
        plan.setIsDone(0);
        plan.setIsDeleted(0);
        plan.setSortInDate(0);
        plan.setNeedUpdate(0);
        return AppDatabase.getInstance(context).planDao().insertPlan(plan);
    }

    /**
     * Reads the row afresh on every call, so each assertion sees what the app wrote rather than a
     * stale object.
     */
    private Plan stored(long id) {
        return AppDatabase.getInstance(context).planDao().findPlanByLocalID(id);
    }

    /** Opens the plan tab and taps the row of the plan with that title. */
    private TabPlanActivity tapRowInPlanTab(String title) {
        // setup() runs create, start and resume; idling the main looper then runs posted work so
        // the fragment's list is filled before it is searched.
        TabPlanActivity act = Robolectric.buildActivity(TabPlanActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        PlanTabFragment tab = (PlanTabFragment) act.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        RecyclerView list = tab.binding.recyclerView;
        // A fixed layout pass is needed for findViewHolderForAdapterPosition to return bound
        // holders. 720 by 1280 px at xhdpi's factor of 2 is 360 by 640 dp, the size the qualifiers
        // set.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        // Every item is cast to PlanItem; items without a plan are skipped. Each row with a
        // matching title is clicked, so duplicate titles would all be tapped.
        for (int i = 0; i < tab.adapter.items.size(); i++) {
            Plan plan = ((PlanItem) tab.adapter.items.get(i)).getPlan();
            if (plan != null && title.equals(plan.getTitle())) {
                ((PlanDragItemViewHolder) list.findViewHolderForAdapterPosition(i)).itemLayout.performClick();
            }
        }
        return act;
    }

    @Test
    public void theEditSheetStoresAChangedPlanWhenItCloses() {
        long id = insertTodayPlan("背单词");
        tapRowInPlanTab("背单词");
        // With the full-screen setting off, the tap shows the edit sheet as the latest dialog.
        PlanEditDialog dialog = (PlanEditDialog) ShadowDialog.getLatestDialog();
        dialog.binding.editTitle.setText("背单词 50个");
        dialog.dismiss();
        // Idling lets the save work posted on dismissal run before the database is read.
        ShadowLooper.idleMainLooper();
        assertEquals("背单词 50个", stored(id).getTitle());
        // The flag set to 1 marks the edited row for sending.
        assertEquals(Integer.valueOf(1), stored(id).getNeedUpdate());
    }

    @Test
    public void closingTheEditSheetUnchangedStoresNothing() {
        long id = insertTodayPlan("背单词");
        tapRowInPlanTab("背单词");
        ShadowDialog.getLatestDialog().dismiss();
        ShadowLooper.idleMainLooper();
        // An unchanged sheet leaves the flag at its starting 0.
        assertEquals(Integer.valueOf(0), stored(id).getNeedUpdate());
    }

    @Test
    public void withFullscreenOnARowOpensTheEditScreenWhichStoresTheChange() {
        long id = insertTodayPlan("跑步");
        // Set after the insert but before the tab is built, so the tap starts the editor instead
        // of the sheet.
        StudyRoomHelper.putSettingValue("PLAN_ITEM_CLICK_IS_FULLSCREEN", true);
        TabPlanActivity tab = tapRowInPlanTab("跑步");
        // Robolectric records started intents rather than launching them, so the test builds the
        // editor from that intent itself.
        Intent open = shadowOf(tab).getNextStartedActivity();
        assertEquals(PlanEditAct.class.getName(), open.getComponent().getClassName());
        ActivityController<PlanEditAct> edit = Robolectric.buildActivity(PlanEditAct.class, open).setup();
        ((EditText) edit.get().binding.editTitle).setText("跑步 5公里");
        edit.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
        assertEquals("跑步 5公里", stored(id).getTitle());
    }

    @Test
    public void aWidgetTapOpensTheEditScreenWhichStoresTheChangeItself() {
        long id = insertTodayPlan("复习");
        // Sends the widget's broadcast directly. The data URI carries URL-encoded JSON in its data
        // parameter, e.g. for id 3 the payload is {"type":"item","planLocalID":3}.
        new WidgetProviderPlanList().onReceive(context, new Intent("CLICK_ACTION")
                .setData(Uri.parse("studyroom://plan?data=" + Uri.encode("{\"type\":\"item\",\"planLocalID\":" + id + "}"))));
        // The start came from the application context, so it is read from the application's shadow
        // and not from an activity.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(open.getBooleanExtra("IS_FROM_WIDGET", false));
        ActivityController<PlanEditAct> edit = Robolectric.buildActivity(PlanEditAct.class, open).setup();
        ((EditText) edit.get().binding.editTitle).setText("复习 第二章");
        edit.pause().stop().destroy();
        // No looper idle comes between destroy and this check, so the editor must store the change
        // within its own lifecycle calls.
        assertEquals("复习 第二章", stored(id).getTitle());
        assertEquals(Integer.valueOf(1), stored(id).getNeedUpdate());
    }

    private PlanAddDialog openAddDialog() {
        TabPlanActivity act = Robolectric.buildActivity(TabPlanActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        act.findViewById(R.id.fl_add).performClick();
        return (PlanAddDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void theTimePickerSetsAFinishTimeWhenAllowed() {
        PlanAddDialog add = openAddDialog();
        add.binding.tvDateTomorrow.performClick();
        add.binding.tvTime.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((SwitchButton) picker.findViewById(R.id.sw_able_set_finish_time)).toggle(false);
        assertTrue(StudyRoomHelper.getBooleanSetting("TIME_PICKER_CAN_SET_FINISH_TIME", false));
        picker.findViewById(R.id.tv_30).performClick();
        picker.findViewById(R.id.tv_confirm).performClick();
        // Start 08:00 plus the 30-minute button gives the end 08:30.
        assertEquals("08:00 - 08:30", ((TextView) add.binding.tvTime).getText().toString());
        ((EditText) add.binding.editTitle).setText("晨读");
        add.binding.tvSave.performClick();
        Plan plan = AppDatabase.getInstance(context).planDao().getAllUnDonePlan().get(0);
        // 30 × 60000 = 1,800,000 ms between end and start. The test inserts no other plan, so the
        // saved one is first.
        assertEquals(30 * 60000L, plan.getEndTime() - plan.getStartTime());
    }

    @Test
    public void theDatePickerCountsDaysToTheGaokaoAndJumpsThere() {
        // Ten days ahead is 10 × 86,400,000 = 864,000,000 ms; the date is stored before the dialog
        // opens so the picker can read it.
        String gaokao = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis() + 10 * 86_400_000L));
        StudyRoomHelper.putSettingValue("GAOKAO_DATE", gaokao);
        PlanAddDialog add = openAddDialog();
        add.binding.llDateSelect.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertEquals("距高考10", ((TextView) picker.findViewById(R.id.tv_diff_gaokao)).getText().toString());
        picker.findViewById(R.id.ll_gaokao_date).performClick();
        picker.findViewById(R.id.btn_confirm).performClick();
        ShadowLooper.idleMainLooper();
        ((EditText) add.binding.editTitle).setText("高考");
        add.binding.tvSave.performClick();
        Plan plan = AppDatabase.getInstance(context).planDao().getAllUnDonePlan().get(0);
        // The stored date has dashes, e.g. with them removed it equals the yyyyMMdd value.
        assertEquals(gaokao, plan.getStartDate().replace("-", ""));
    }
}
