/*
 * Robolectric test of SettingAct's repull confirmation. It puts a plan on the test server for a
 * logged-in user and sets the local plan pull cursor a day into the future, so an ordinary pull
 * would skip that plan. Confirming the dialog must still bring the plan into the local database.
 * The AppServer class rule is shared, and AppHost is a per-test rule.
 */
package com.zz.studyroom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;

import com.zz.studyroom.AppHost;
import com.zz.studyroom.AppServer;
import com.zz.studyroom.R;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.utils.StudyRoomHelper;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.Executors;

/** SettingAct's "pull the data from the server again" (its confirm is SharedClickListener kind 24). */
@RunWith(RobolectricTestRunner.class)
public class ShellRepullJobsTest {
    @ClassRule public static final AppServer server = new AppServer();
    @Rule public final AppHost host = new AppHost();

    @Test
    public void confirmingTheRepullBringsBackPlansOlderThanTheCursor() throws Exception {
        server.logIn("s1", "ts1", "");
        server.post("admin/put/plans", "{\"userID\":\"s1\",\"title\":\"旧计划\",\"isDeleted\":0,\"isDone\":0}");
        StudyRoomHelper.putSettingValue("IS_AGREE_POLICY", true);
        // the device already pulled past the plan (the server stamps it now): only a reset brings it back
        StudyRoomHelper.putSettingValue("PLAN_PULL_CURSOR_PLAN", System.currentTimeMillis() + 86_400_000L);
        SettingAct act = Robolectric.buildActivity(SettingAct.class).setup().get();
        // The dialog for this row is the latest dialog that ShadowDialog reports; its confirm
        // button starts the pull.
        act.findViewById(R.id.layout_delete_database).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_confirm).performClick();
        assertEquals("正在从服务器拉取数据", ShadowToast.getTextOfLatestToast());
        AppDatabase db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        Plan pulled = null;
        // Up to 300 rounds, each advancing the main looper's clock by one second and sleeping 20
        // ms of real time, so both background work and posted main-thread work get to run; the
        // loop stops as soon as the plan shows up.
        for (int i = 0; i < 300 && pulled == null; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Thread.sleep(20);
            // The DAO query runs on a separate single-thread executor and is joined with get(),
            // which keeps the database call off the test thread.
            for (Plan p : Executors.newSingleThreadExecutor().submit(() -> db.planDao().getAllUnDonePlan()).get()) {
                if ("旧计划".equals(p.getTitle())) pulled = p;
            }
        }
        assertNotNull(pulled);
    }
}
