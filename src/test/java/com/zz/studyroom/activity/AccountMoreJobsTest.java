/*
 * Robolectric tests that drive the app's account and VIP screens against an in-process AppServer.
 * Each test seeds a user on the server and in local settings, opens real activities, clicks views,
 * and then checks toasts, views, stored settings and the server's admin tables. The open helper
 * follows a click to the activity it started and builds that activity from the started Intent. The
 * yearBuyer helper adds a paid yearly order. The server is a class rule shared by all tests while
 * AppHost is per test, and the tests log in under different user ids.
 */
package com.zz.studyroom.activity;

import static com.zz.studyroom.AppHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;

import app.compat.util.AppUtils;

import com.zz.studyroom.AppHost;
import com.zz.studyroom.AppServer;
import com.zz.studyroom.R;
import com.zz.studyroom.bean.User;
import com.zz.studyroom.fragment.DiscountFragment;
import com.zz.studyroom.fragment.LockTabsFragment;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.worker.VipChargeWorker;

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

import java.util.Calendar;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/** More account jobs (profile, follows, invites, share, VIP), from MainActivity or their entry. */
@RunWith(RobolectricTestRunner.class)
public class AccountMoreJobsTest {
    @ClassRule public static final AppServer server = new AppServer();
    @Rule public final AppHost host = new AppHost();

    /**
     * getWorkInfosByTag returns a future, and get blocks until the work database answers. Checked
     * exceptions become AssertionError so this can run inside waitUntil lambdas.
     */
    static int workCount(WorkManager works, String tag) {
        try {
            return works.getWorkInfosByTag(tag).get().size();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A user on the server, logged in here as UserCallback stores it. */
    static void logIn(String id) throws Exception {
        // Logs in with no fields beyond the defaults below.
        logIn(id, "");
    }

    /**
     * The more argument is pasted raw after the default JSON fields, so it must start with a
     * comma, as in ",\"vipLevel\":8". The local nickname matches the server's, so a test can check
     * it is left unchanged.
     */
    static void logIn(String id, String more) throws Exception {
        server.logIn(id, "t" + id, ",\"nickName\":\"旧名\",\"isPrivacy\":0" + more);
        StudyRoomHelper.putSettingValue("USER_NICKNAME", "旧名");
        StudyRoomHelper.putSettingValue("IS_AGREE_POLICY", true);
    }

    /**
     * The click must start an activity; otherwise getNextStartedActivity returns null and
     * getComponent throws. Building from the started Intent keeps any extras the screen put on it.
     */
    static <T extends Activity> T open(Activity from, int viewId, Class<T> expected) {
        from.findViewById(viewId).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /**
     * Reaches the profile the way a user does, through MainActivity's user-info row.
     */
    static UserEditActivity openProfile() {
        return open(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.rl_user_info, UserEditActivity.class);
    }

    /**
     * Returns the dialog so a caller can check it is still showing after a refused change.
     */
    static Dialog nicknameDialog(UserEditActivity edit, String name) {
        edit.findViewById(R.id.ll_name).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_nick_name)).setText(name);
        dialog.findViewById(R.id.btn_confirm).performClick();
        return dialog;
    }

    @Test
    public void aNewNicknameIsSavedOnTheServer() throws Exception {
        logIn("n1");
        UserEditActivity edit = openProfile();
        nicknameDialog(edit, "新名字");
        assertEquals("新名字", ((TextView) edit.findViewById(R.id.atv_nickname)).getText().toString());
        // The save reaches the server asynchronously, so this polls the users table until the new
        // nickname appears.
        waitUntil(() -> {
            try {
                return server.post("admin/get/users", "{}").contains("\"nickName\":\"新名字\"");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // With no count stored, the default is 0, so one change gives 1.
        assertEquals(1, StudyRoomHelper.getIntSetting("USER_NICKNAME_MODIFY_COUNT", 0));
    }

    @Test
    public void aFourthNicknameChangeInAMonthIsRefused() throws Exception {
        logIn("n2");
        Calendar now = Calendar.getInstance();
        // The key is built the same way the app's month check is assumed to build it:
        // Calendar.MONTH is zero-based, so only an identically built string matches. Together with
        // a count of 3, it marks this month's three changes as used.
        StudyRoomHelper.putSettingValue("USER_NICKNAME_MODIFY_MONTH", now.get(Calendar.YEAR) + "-" + now.get(Calendar.MONTH));
        StudyRoomHelper.putSettingValue("USER_NICKNAME_MODIFY_COUNT", 3);
        Dialog dialog = nicknameDialog(openProfile(), "第四个名字");
        assertEquals("昵称每个月仅可修改3次", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals("旧名", StudyRoomHelper.getStringSetting("USER_NICKNAME", ""));
    }

    @Test
    public void theFollowersPageListsTheServersFollowers() throws Exception {
        logIn("f1");
        // Both f2 and f1 follow f3, so the follower page opened for f3 should list exactly these
        // two users.
        server.post("admin/put/users", "[{\"userID\":\"f2\",\"nickName\":\"乙\"},{\"userID\":\"f3\",\"nickName\":\"丙\"}]");
        server.post("admin/put/follows", "[{\"userID\":\"f2\",\"beFollowedUserID\":\"f3\"},{\"userID\":\"f1\",\"beFollowedUserID\":\"f3\"}]");
        User other = new User();
        other.setUserID("f3");
        other.setNickName("丙");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserFollowActivity.class).putExtra("USER", other);
        UserFollowActivity follow = Robolectric.buildActivity(UserFollowActivity.class, intent).setup().get();
        UserFollowPageActivity page = open(follow, R.id.tv_be_followed_num, UserFollowPageActivity.class);
        RecyclerView list = page.findViewById(R.id.rv_user);
        // The list is filled after a server reply, so this waits for both entries.
        waitUntil(() -> page.dataList.size() == 2);
        assertEquals("丙的粉丝", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(2, page.dataList.size());
    }

    @Test
    public void anInviteCodeAddsVipTime() throws Exception {
        logIn("i1");
        // The code i2 must belong to an existing user to count as an inviter.
        server.post("admin/put/users", "{\"userID\":\"i2\"}");
        InviteFillOutAct fill = open(Robolectric.buildActivity(MainActivity.class).setup().get(),
                R.id.layout_vip_fill_out, InviteFillOutAct.class);
        ((EditText) fill.findViewById(R.id.edit_invite_code)).setText("i2");
        fill.findViewById(R.id.layout_update).performClick();
        // The toast follows the server reply, so equality is polled rather than checked once.
        waitUntil(() -> "您已成功增加30天VIP".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.post("admin/get/invites", "{}").contains("\"inviterUserID\":\"i2\""));
        assertTrue(fill.isFinishing());
    }

    @Test
    public void anInviteCodeNeedsALogin() {
        // No logIn here, so the screen sees no user id.
        InviteFillOutAct fill = Robolectric.buildActivity(InviteFillOutAct.class).setup().get();
        ((EditText) fill.findViewById(R.id.edit_invite_code)).setText("i2");
        fill.findViewById(R.id.layout_update).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deletingTheAccountMarksItDeletedOnTheServer() throws Exception {
        logIn("d1");
        UserDeleteAct delete = open(openProfile(), R.id.tv_user_delete, UserDeleteAct.class);
        delete.findViewById(R.id.rl_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_confirm).performClick();
        // An empty user id shows the local logout after the server call.
        waitUntil(() -> StudyRoomHelper.getUserId().isEmpty());
        // (?s) lets .* span line breaks, and [^}]* keeps isDeleted inside the same JSON object as
        // userID d1.
        assertTrue(server.post("admin/get/users", "{}").matches("(?s).*\"userID\":\"d1\"[^}]*\"isDeleted\":1.*"));
    }

    @Test
    public void sharingAnInviteToWeChatWithoutWeChatSaysSo() throws Exception {
        logIn("s1");
        User me = new User();
        me.setUserID("s1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InviteAct.class).putExtra("USER", me);
        InviteAct invite = Robolectric.buildActivity(InviteAct.class, intent).setup().get();
        invite.findViewById(R.id.ll_share_wx).performClick();
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
    }

    /** A level-8 VIP who bought a year ten days ago, as the server and UserCallback keep it. */
    static void yearBuyer(String id) throws Exception {
        // A year bought ten days ago leaves 365 − 10 = 355 days, so vipTime is set 355 days ahead
        // in milliseconds. The order's createTime is in seconds, 10 × 86400 before now.
        long vipTime = System.currentTimeMillis() + 355 * 86_400_000L;
        logIn(id, ",\"vipLevel\":8,\"vipTime\":" + vipTime);
        StudyRoomHelper.putSettingValue("VIP_LEVEL", 8);
        StudyRoomHelper.putSettingValue("VIP_TIME", vipTime);
        server.post("admin/put/orders", "{\"userId\":\"" + id + "\",\"payState\":1,\"orderType\":\"month\",\"monthType\":12,"
                + "\"price\":2990,\"createTime\":" + (System.currentTimeMillis() / 1000 - 10 * 86_400L) + "}");
    }

    @Test
    public void aYearBuyerIsOfferedTheLifetimeUpgradeForTheDifference() throws Exception {
        yearBuyer("v1");
        VipChargeActivity vip = open(Robolectric.buildActivity(MainActivity.class).setup().get(),
                R.id.layout_discount, VipChargeActivity.class);
        TextView price = vip.findViewById(R.id.tv_forever_price);
        // The price changes only after the paid orders arrive, so this polls for the upgrade
        // figure.
        waitUntil(() -> "50.0元".contentEquals(price.getText()));
        assertTrue(StudyRoomHelper.getStringSetting("HAS_PAY_ORDER_LIST", "").contains("\"monthType\":12"));
    }

    @Test
    public void aYearBuyerIsRemindedBeforeTheUpgradeOfferEnds() throws Exception {
        yearBuyer("v2");
        AppUtils.lastReminderTime = 0; // a static of this JVM: a test before may have started Mine within 3 s
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView tip = main.findViewById(R.id.tv_vip_discount);
        waitUntil(() -> tip.getText().toString().endsWith("内可升永久会员"));
        // Advances the main looper's clock so that main-thread work delayed after the tip shows
        // gets to run.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        WorkManager works = WorkManager.getInstance(main);
        waitUntil(() -> workCount(works, "VIP_CHARGE_15") > 0); // WorkManager stores the request on its own thread
        // For this buyer, only the reminder tagged 15 is scheduled, not the one tagged 3.
        assertEquals(0, workCount(works, "VIP_CHARGE_3"));
        WorkInfo due = works.getWorkInfosByTag("VIP_CHARGE_15").get().get(0);
        // Days later WorkManager runs it: the same worker, made by its factory from the stored request.
        WorkManagerImpl wm = WorkManagerImpl.getInstance(main);
        // Reads the stored input on a pool thread, away from the Robolectric main thread.
        Data input = CompletableFuture.supplyAsync(() ->
                wm.getWorkDatabase().workSpecDao().getWorkSpec(due.getId().toString()).input).get();
        // Run attempt and generation are 0, as for a first run, and Runnable::run makes the
        // background executor run tasks in place.
        WorkerParameters params = new WorkerParameters(due.getId(), input, due.getTags(), new WorkerParameters.RuntimeExtras(),
                0, 0, Runnable::run, wm.getWorkTaskExecutor(), wm.getConfiguration().getWorkerFactory(), null, null);
        Worker worker = (Worker) wm.getConfiguration().getWorkerFactory()
                .createWorkerWithDefaultFallback(main, VipChargeWorker.class.getName(), params);
        // doWork runs synchronously here, so its notification is posted by the time it returns.
        assertEquals(ListenableWorker.Result.success(), worker.doWork());
        Notification reminder = shadowOf(main.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("永久套餐即将下架", reminder.extras.getString(Notification.EXTRA_TITLE));
        // The reminder's PendingIntent carries PUSH_TO_VIP_CHARGE, which is what makes tapping it
        // lead to the VIP screen.
        assertTrue(shadowOf(reminder.contentIntent).getSavedIntent().getBooleanExtra("PUSH_TO_VIP_CHARGE", false));
    }

    @Test
    public void theTrialVipOfferOpensFromTheLockTab() throws Exception {
        // jsonStr is itself a JSON document, escaped inside this JSON string. It is posted before
        // login and before MainActivity opens, so the lock tab can find it.
        server.post("admin/put/configs", "{\"keyID\":\"CONFIG_TRIAL_VIP\",\"jsonStr\":"
                + "\"{\\\"title\\\":\\\"领取体验会员\\\",\\\"url\\\":\\\"https://trial.example/vip\\\",\\\"other\\\":true}\"}");
        logIn("t1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View entry = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof LockTabsFragment)
                .findFirst().get().requireView().findViewById(R.id.layout_trial_vip);
        // The entry turns visible only after the config is fetched, so this polls for it.
        waitUntil(() -> entry.getVisibility() == View.VISIBLE);
        entry.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        TrialVipActivity trial = Robolectric.buildActivity(TrialVipActivity.class, next).setup().get();
        // Clicking the entry hides it as well as opening the trial page.
        assertEquals(View.GONE, entry.getVisibility());
        assertEquals("领取体验会员", ((TextView) trial.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("https://trial.example/vip", shadowOf((WebView) trial.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void theUserPageShowsTheStoredProfileAndOpensTheEditor() throws Exception {
        logIn("p1");
        UserPageActivity page = Robolectric.buildActivity(UserPageActivity.class).setup().get();
        // The ID and nickname come from the settings that logIn stored.
        assertEquals("用户ID: p1", ((TextView) page.findViewById(R.id.atv_id)).getText().toString());
        assertEquals("旧名", ((TextView) page.findViewById(R.id.atv_nickname)).getText().toString());
        open(page, R.id.btn_edit, UserEditActivity.class);
    }

    @Test
    public void theDiscountScreenShowsItsPage() {
        DiscountActivity discount = Robolectric.buildActivity(DiscountActivity.class).setup().get();
        assertTrue(discount.getSupportFragmentManager().findFragmentById(R.id.fl_root_container) instanceof DiscountFragment);
        // The discount screen hosts DiscountFragment in its root container and shows its test
        // button.
        assertEquals(View.VISIBLE, discount.findViewById(R.id.btn_test).getVisibility());
    }
}
