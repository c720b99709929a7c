/*
 * Robolectric tests follow each path that starts a focus session and then read the intent or
 * service it leads to. A task passed to MainActivity or a plan tapped in the plan tab must reach
 * LockSettingAct, and its start button must hand that task or plan to LockingService. The
 * lock-grid widget's extras must start a session at once. The on-time worker must reopen the app
 * at a preset. The flip dial must require VIP. Without a login, nothing must start. nextService
 * skips other started services, such as Room's, to find the one of interest.
 */
package com.zz.studyroom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.zz.studyroom.AppHost;
import com.zz.studyroom.R;
import com.zz.studyroom.adapter.PlanDragItemViewHolder;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.fragment.PlanTabFragment;
import com.zz.studyroom.service.LockingFlipService;
import com.zz.studyroom.service.LockingService;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.worker.LockOnTimeWorker;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.UUID;

/** Starting a focus session from a task, the lock-grid widget, the on-time worker and the dial. */
@RunWith(RobolectricTestRunner.class)
public class LockStartJobsTest {
    @Rule public final AppHost host = new AppHost();
    /**
     * The application, used to build intents and open the database.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Before each test the policy is agreed, the user is logged in as u1 and overlay drawing
        // is reported as allowed.
        StudyRoomHelper.putSettingValue("IS_AGREE_POLICY", true);
        StudyRoomHelper.putSettingValue("USER_ID", "u1");
        ShadowSettings.setCanDrawOverlays(true);
    }

    private static Intent nextActivity() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next started service of that class (Room's invalidation service is started too). */
    static Intent nextService(Class<?> service) {
        // Drains the started-service queue in order and returns the first intent of the class.
        // Services skipped on the way are lost to later calls, and null is returned once the queue
        // is empty.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (i.getComponent().getClassName().equals(service.getName())) return i;
        }
        return null;
    }

    @Test
    public void aTaskStartsASessionForThatTask() {
        // A task that is not done and is passed as the TASK extra makes MainActivity show a dialog
        // with a start button; the idle lets that dialog appear.
        Task task = new Task();
        task.setTitle("背单词");
        task.setIsDone(0);
        Intent main = new Intent(context, MainActivity.class).putExtra("TASK", task);
        Robolectric.buildActivity(MainActivity.class, main).setup();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_start).performClick();

        Intent open = nextActivity();
        assertEquals(LockSettingAct.class.getName(), open.getComponent().getClassName());
        LockSettingAct act = Robolectric.buildActivity(LockSettingAct.class, open).setup().get();
        act.findViewById(R.id.tv_start).performClick();

        Intent started = nextService(LockingService.class);
        // The started LockingService must carry the same task title under TASK.
        assertEquals("背单词", ((Task) started.getSerializableExtra("TASK")).getTitle());
    }

    @Test
    public void aPlanStartsASessionForThatPlan() {
        // The plan is dated today in yyyy-MM-dd, not done, not deleted and owned by u1, and it is
        // inserted before the tab is built so the tab lists it.
        Plan plan = new Plan();
        plan.setTitle("背单词");
        plan.setUserID("u1");
        plan.setStartDate(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        plan.setIsDone(0);
        plan.setIsDeleted(0);
        plan.setSortInDate(0);
        AppDatabase.getInstance(context).planDao().insertPlan(plan);
        TabPlanActivity tab = Robolectric.buildActivity(TabPlanActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = ((PlanTabFragment) tab.getSupportFragmentManager().findFragmentById(R.id.fl_container)).binding.recyclerView;
        // The list is laid out at 720 × 1280 px so its rows exist. Every plan row is then tapped;
        // with a single plan that opens one dialog.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder row = list.getChildViewHolder(list.getChildAt(i));
            if (row instanceof PlanDragItemViewHolder) ((PlanDragItemViewHolder) row).itemLayout.performClick();
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_to_lock).performClick();

        Intent open = nextActivity();
        assertEquals(LockSettingAct.class.getName(), open.getComponent().getClassName());
        Robolectric.buildActivity(LockSettingAct.class, open).setup().get().findViewById(R.id.tv_start).performClick();
        // The plan is expected to reach LockingService under the PLAN extra.
        assertEquals("背单词", ((Plan) nextService(LockingService.class).getSerializableExtra("PLAN")).getTitle());
    }

    @Test
    public void theLockGridWidgetStartsItsPresetAtOnce() {
        // With LOCK_TIME_B set to 40, the widget's button index 2 is expected to start a 40-minute
        // countdown.
        StudyRoomHelper.putSettingValue("LOCK_TIME_B", 40);
        Intent main = new Intent(context, MainActivity.class).putExtra("WIDGET_BUNDLE_LOCK_GRID", 1).putExtra("LOCK_GRID_BTN_INDEX", 2);
        Robolectric.buildActivity(MainActivity.class, main).setup();

        Intent open = nextActivity();
        assertEquals(LockSettingAct.class.getName(), open.getComponent().getClassName());
        // Setup alone starts the session, with no tap on the start button.
        Robolectric.buildActivity(LockSettingAct.class, open).setup();

        Intent started = nextService(LockingService.class);
        assertEquals(40, started.getIntExtra("LOCK_MINUTE", 0));
        assertEquals(0, started.getIntExtra("COUNT_TYPE", -1));
    }

    @Test
    public void theOnTimeWorkerOpensTheAppAtTheFirstPreset() {
        // As WorkManager runs it (its scheduler does not run under Robolectric).
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, null, null, null);
        // doWork is called directly and must report success.
        assertEquals(ListenableWorker.Result.success(), new LockOnTimeWorker(context, params).doWork());

        Intent open = nextActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        // The worker opens MainActivity with button index 1; the fallback 0 differs, so a missing
        // extra fails.
        assertEquals(1, open.getIntExtra("LOCK_GRID_BTN_INDEX", 0));
    }

    @Test
    public void theFlipDialIsForVipAndThenStartsTheFlipService() {
        LockSettingAct act = Robolectric.buildActivity(LockSettingAct.class).setup().get();
        act.findViewById(R.id.layout_bg).performClick();
        Dialog dial = ShadowDialog.getLatestDialog();
        dial.findViewById(R.id.ll_flip).performClick();
        // Without VIP, choosing the flip dial opens the charge screen and leaves the default dial
        // unchanged. That fallback equals the expected value, so a missing key also passes.
        assertEquals(VipChargeActivity.class.getName(), nextActivity().getComponent().getClassName());
        assertEquals("DIAL_CIRCLE", StudyRoomHelper.getStringSetting("LOCK_DEFAULT_DIAL", "DIAL_CIRCLE"));

        // After VIP is set, the same dialog's flip entry is accepted, and start must launch
        // LockingFlipService.
        StudyRoomHelper.putSettingValue("VIP_TIME", System.currentTimeMillis() + 86_400_000L);
        dial.findViewById(R.id.ll_flip).performClick();
        act.findViewById(R.id.tv_start).performClick();

        assertNotNull(nextService(LockingFlipService.class));
    }

    @Test
    public void withoutLoginTheStartAsksToLogInAndStartsNothing() {
        // The stored user id is cleared, so this test runs without a login.
        StudyRoomHelper.putSettingValue("USER_ID", "");
        Robolectric.buildActivity(LockSettingAct.class).setup().get().findViewById(R.id.tv_start).performClick();

        assertEquals("自习记录需要登录后才能保存~", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), nextActivity().getComponent().getClassName());
        // nextService drains the whole queue and returns null, which shows LockingService was
        // never started.
        assertNull(nextService(LockingService.class));
    }
}
