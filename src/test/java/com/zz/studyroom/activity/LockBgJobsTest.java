/*
 * Tests the lock-screen background features: wallpaper and network display choices, the flip
 * clock's countdown to a stored matter, and the collection of backgrounds. The collection is
 * pulled from the server when a LoginSuccessEvent is posted and kept in the local lockBgCollect
 * table. It survives a restart, and removals made in a lock session or from the list are pushed
 * back to the server. openBgSettings reaches the settings the way a user does, through the lock
 * settings dialog, and checks the started intent's target. Waits use AppHost.waitUntil or loops of
 * up to 200 rounds of 20 ms each, because syncing runs off the main thread.
 */
package com.zz.studyroom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenvevex.event.LoginSuccessEvent;
import com.zz.studyroom.AppHost;
import com.zz.studyroom.AppServer;
import com.zz.studyroom.R;
import com.zz.studyroom.bean.LockBgCollect;
import com.zz.studyroom.bean.Matter;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.service.LockingService;
import com.zz.studyroom.utils.StudyRoomHelper;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

/**
 * Lock backgrounds: the wallpaper and flip-clock settings, and the user's collection on the server (also a
 * background collected in a session).
 */
@RunWith(RobolectricTestRunner.class)
public class LockBgJobsTest {
    @ClassRule public static final AppServer server = new AppServer();
    @Rule public final AppHost host = new AppHost();
    /**
     * The Robolectric application context, used to reach the Room database directly.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        StudyRoomHelper.putSettingValue("IS_AGREE_POLICY", true);
        // Local login as u1; the tests that need the server side call server.logIn themselves.
        StudyRoomHelper.putSettingValue("USER_ID", "u1");
        StudyRoomHelper.putSettingValue("TOKEN", "t1");
    }

    /**
     * Pops the next intent started on the application; it returns null once none are left, which
     * the VIP test relies on.
     */
    private static Intent nextActivity() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The background settings as the dial dialog opens them. */
    private LockBgSettingAct openBgSettings() {
        // Clicks the background row, then the dialog's settings link, and builds LockBgSettingAct
        // from the intent that link started. One looper pass lets its pages and fragments settle.
        LockSettingAct lock = Robolectric.buildActivity(LockSettingAct.class).setup().get();
        lock.findViewById(R.id.layout_bg).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_to_settings).performClick();
        Intent next = nextActivity();
        assertEquals(LockBgSettingAct.class.getName(), next.getComponent().getClassName());
        LockBgSettingAct act = Robolectric.buildActivity(LockBgSettingAct.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        return act;
    }

    @Test
    public void wallpaperChoicesAreStored() {
        LockBgSettingAct act = openBgSettings();
        act.findViewById(R.id.tv_fixed_one).performClick();
        act.findViewById(R.id.ll_network_only_wifi).performClick();
        // Advances the main looper clock by one second so that delayed work posted by the clicks
        // runs before the settings are read.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);

        // Both clicks must store 2; the default of 0 passed to the getter would show that nothing
        // was written.
        assertEquals(2, StudyRoomHelper.getIntSetting("LOCK_BG_COLLECT_SHOW_TYPE", 0));
        assertEquals(2, StudyRoomHelper.getIntSetting("LOCK_BG_NETWORK_SHOW_TYPE", 0));
    }

    @Test
    public void theFlipClockCountsDownToAPickedMatter() {
        Matter matter = new Matter();
        matter.setId(5);
        matter.setTitle("考研");
        matter.setDateStr("20271220");
        matter.setIsDone(0);
        matter.setIsDeleted(0);
        matter.setSortSelf(0);
        AppDatabase.getInstance(context).matterDao().insertMatter(matter);
        LockBgSettingAct act = openBgSettings();
        ((ViewPager) act.findViewById(R.id.vp_info)).setCurrentItem(1);
        ShadowLooper.idleMainLooper();

        act.findViewById(R.id.ll_set_countdown_day).performClick();
        // The inserted matter is the only row, so row 0 is it; picking it stores its id 5 and
        // shows its title with the date 20271220 written as 2027/12/20.
        LockSettingsJobsTest.clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.rv_main), 0, R.id.cardview_item);

        assertEquals(5, StudyRoomHelper.getIntSetting("LOCK_FLIP_COUNTDOWN_DAY", 0));
        assertEquals("考研 2027/12/20", ((TextView) act.findViewById(R.id.tv_countdown_day)).getText().toString());
    }

    @Test
    public void theCollectionComesFromTheServerAfterLogin() throws Exception {
        server.post("admin/put/lockBgCollects", "{\"userID\":\"u1\",\"url\":\"bg/sea.jpg\"}");
        Robolectric.buildActivity(TabLockActivity.class).setup();
        // Posting the login event with the tab activity alive starts the pull of u1's collection
        // into the local table; the loop below waits for the first row.
        EventBus.getDefault().post(new LoginSuccessEvent());
        for (int i = 0; i < 200 && AppDatabase.getInstance(context).lockBgCollectDao().getAllCollect().isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }

        LockBgCollectListAct act = Robolectric.buildActivity(LockBgCollectListAct.class).setup().get();
        assertEquals(1, ((RecyclerView) act.findViewById(R.id.rv_collect_list)).getAdapter().getItemCount());
    }

    @Test
    public void aBackgroundCollectedInASessionIsStillCollectedAfterARestartAndDroppedOnlyWhenUncollected() throws Exception {
        server.logIn("u5", "t5", "");
        // The overlay permission is granted in Robolectric's settings shadow before the lock
        // session starts.
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.buildActivity(LockSettingAct.class).setup().get().findViewById(R.id.tv_start).performClick();
        // The service is built from the intent the start button issued; startCommand(0, 1) passes
        // flags 0 and start id 1.
        LockingService session = Robolectric.buildService(LockingService.class, LockStartJobsTest.nextService(LockingService.class)).create().startCommand(0, 1).get();
        ShadowLooper.idleMainLooper();
        session.viewBinding.tvBg.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_collect).performClick();
        // Collecting the session's current background must write its url to the local table.
        AppHost.waitUntil(() -> AppDatabase.getInstance(context).lockBgCollectDao().findByURL(session.bgUrl) != null);

        // The next start mirrors the server's collection, which another device has added to meanwhile.
        server.post("admin/put/lockBgCollects", "{\"userID\":\"u5\",\"url\":\"bg/lake.jpg\"}");
        Robolectric.buildActivity(TabLockActivity.class).setup();
        EventBus.getDefault().post(new LoginSuccessEvent());
        AppHost.waitUntil(() -> AppDatabase.getInstance(context).lockBgCollectDao().findByURL("bg/lake.jpg") != null);

        LockBgCollectListAct act = Robolectric.buildActivity(LockBgCollectListAct.class).setup().get();
        // After the sync the local list must hold both the url collected in the session and the
        // one added on the server, 2 rows in all.
        assertEquals(2, ((RecyclerView) act.findViewById(R.id.rv_collect_list)).getAdapter().getItemCount());

        // Dropped again in the session, it is dropped on the server too and does not come back with the next sync.
        session.viewBinding.tvBg.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_collect).performClick();
        AppHost.waitUntil(() -> AppDatabase.getInstance(context).lockBgCollectDao().findByURL(session.bgUrl) == null);
        // The server is given bg/sea.jpg, a different url, so the next sync has something to wait
        // for; after it the session's dropped url must still be absent locally.
        server.post("admin/put/lockBgCollects", "{\"userID\":\"u5\",\"url\":\"bg/sea.jpg\"}");
        EventBus.getDefault().post(new LoginSuccessEvent());
        AppHost.waitUntil(() -> AppDatabase.getInstance(context).lockBgCollectDao().findByURL("bg/sea.jpg") != null);
        assertEquals(null, AppDatabase.getInstance(context).lockBgCollectDao().findByURL(session.bgUrl));
    }

    @Test
    public void uploadingToTheCollectionNeedsVip() {
        LockBgCollectListAct act = Robolectric.buildActivity(LockBgCollectListAct.class).setup().get();
        act.findViewById(R.id.tv_upload_lock_bg).performClick();
        // Without VIP the upload button opens the charge screen.
        assertEquals(VipChargeActivity.class.getName(), nextActivity().getComponent().getClassName());

        // VIP time is set to now plus 86,400,000 ms, one day ahead. Upload then opens a dialog and
        // starts no activity, so the next intent is null.
        StudyRoomHelper.putSettingValue("VIP_TIME", System.currentTimeMillis() + 86_400_000L);
        act.findViewById(R.id.tv_upload_lock_bg).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, nextActivity());
    }

    @Test
    public void deletingFromTheCollectionReachesTheServer() throws Exception {
        server.logIn("u1", "t1", ""); // u1 on the server too
        server.post("admin/put/lockBgCollects", "{\"userID\":\"u1\",\"url\":\"bg/hill.jpg\"}");
        LockBgCollect mine = new LockBgCollect();
        mine.setUserID("u1");
        mine.setUrl("bg/hill.jpg");
        mine.setIsDeleted(0);
        // The same url is stored locally for u1, so the list shows one row that matches the server
        // row.
        AppDatabase.getInstance(context).lockBgCollectDao().insert(mine);
        LockBgCollectListAct act = Robolectric.buildActivity(LockBgCollectListAct.class).setup().get();
        RecyclerView list = act.findViewById(R.id.rv_collect_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        // The row's long click opens a popup window; its delete item and then the dialog's confirm
        // are clicked.
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();

        String rows = "";
        for (int i = 0; i < 200 && !rows.contains("\"isDeleted\":1"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
            // Spaces are removed from the reply so the contains checks match both compact and
            // spaced JSON.
            rows = server.post("admin/get/lockBgCollects", "{}").replace(" ", "");
        }
        // The row's url must still be on the server, now with isDeleted 1, which shows the delete
        // is stored as a flag and the row is kept.
        assertTrue(rows, rows.contains("\"url\":\"bg/hill.jpg\"") && rows.contains("\"isDeleted\":1"));
    }
}
