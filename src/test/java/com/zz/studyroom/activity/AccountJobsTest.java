/*
 * Drives account screens end to end under Robolectric. Each test seeds the stub server through its
 * admin endpoints, writes login state into the app's settings, builds an activity, clicks its
 * views and checks toasts, started intents, view texts and the sizes of server tables. The server
 * rule lives for the whole class, so tables keep rows from earlier tests; tests therefore compare
 * counts before and after an action rather than absolute sizes. AppHost prepares each test and
 * waits after it for work the test left running.
 */
package com.zz.studyroom.activity;

import static com.zz.studyroom.AppHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.zz.studyroom.AppHost;
import com.zz.studyroom.AppServer;
import com.zz.studyroom.R;
import com.zz.studyroom.bean.User;
import com.zz.studyroom.utils.StudyRoomHelper;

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
import org.robolectric.shadows.ShadowToast;


/**
 * The Mine tab, login, follows, invites and VIP purchase, started from MainActivity or
 * the entry Android calls, on the real database; server calls go to the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * One server serves every test of the class.
     */
    @ClassRule public static final AppServer server = new AppServer();
    /**
     * Runs around each test.
     */
    @Rule public final AppHost host = new AppHost();

    @Before
    public void setUp() {
        // Set before each test builds any activity.
        StudyRoomHelper.putSettingValue("IS_AGREE_POLICY", true);
    }

    static int count(String table) throws Exception {
        // admin/get answers an object whose data array holds the table's rows; its size is the row
        // count.
        return JsonParser.parseString(server.post("admin/get/" + table, "{}")).getAsJsonObject().get("data").getAsJsonArray().size();
    }

    static MainActivity startMain() {
        // setup() takes the activity through create, start and resume, so its views are ready to
        // click.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static Intent nextStarted() {
        // Returns the oldest start still recorded and removes it, or null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void smsLoginCreatesTheUserAndTheMineTabShowsIt() throws Exception {
        // Baseline taken first, because earlier tests may have left users on the server.
        int users = count("users");
        MainActivity main = startMain();
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_login).getVisibility());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_input_phone)).setText("13912345678");
        login.findViewById(R.id.tv_get_sms_code).performClick();
        // Runs what the code request posted to the main looper before the code is typed.
        ShadowLooper.idleMainLooper();
        ((EditText) login.findViewById(R.id.edit_verify_code)).setText("2468");
        // Ticks the policy agreement; without it, login stops at the policy toast, as
        // loginNeedsAValidPhoneAndTheAgreedPolicy checks.
        login.findViewById(R.id.tv_policy_title).performClick();
        login.findViewById(R.id.btn_verify).performClick();
        // Login finishes on another thread, so the looper is run until a user id is stored.
        waitUntil(() -> !StudyRoomHelper.getUserId().isEmpty());
        assertFalse(StudyRoomHelper.getStringSetting("TOKEN", "").isEmpty());
        // Exactly one user row is created for the new phone number.
        assertEquals(users + 1, count("users"));
        // The MainActivity built before the login must switch itself to the user view.
        waitUntil(() -> main.findViewById(R.id.rl_user_info).getVisibility() == View.VISIBLE);
        // The next start reads the user back; the server answers the phone number, which UserCallback keeps.
        startMain();
        // Set only after the fresh start fetches the user back from the server.
        waitUntil(() -> "13912345678".equals(StudyRoomHelper.getStringSetting("USER_PHONE", "")));
        SettingAct settings = Robolectric.buildActivity(SettingAct.class).setup().get();
        assertEquals("当前账号： 手机号码登录", ((TextView) settings.findViewById(R.id.tv_login_type)).getText().toString());
        // A fresh MainActivity shows the phone-login label too.
        assertEquals("手机登录", ((TextView) startMain().findViewById(R.id.tv_login_desc)).getText().toString());
    }

    // LoginVerifyCallback: a one-key reply whose phone does not decrypt is a failed login, not a login with no phone.
    @Test
    public void aOneKeyReplyWhosePhoneDoesNotDecryptIsAFailedLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Code 200 with a phone field that does not decrypt.
        com.zz.studyroom.bean.api.RespFlyVerify reply = new com.google.gson.Gson().fromJson(
                "{\"code\":200,\"data\":{\"phone\":\"MTM5MTIzNDU2Nzg=\"}}", com.zz.studyroom.bean.api.RespFlyVerify.class);
        // The callback is driven directly with a null Call; no request is made.
        new app.handlers.LoginVerifyCallback(login).onResponse(null, retrofit2.Response.success(reply));
        ShadowLooper.idleMainLooper();
        // A failed login leaves the login screen open.
        assertFalse(login.isFinishing());
        // Only the failure prefix of the toast is checked.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("一键登录失败"));
    }

    @Test
    public void loginNeedsAValidPhoneAndTheAgreedPolicy() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_input_phone)).setText("12345");
        // A five-digit phone is refused before the policy is checked.
        login.findViewById(R.id.btn_verify).performClick();
        assertEquals("请填写正确的手机号码", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.edit_input_phone)).setText("13912345678");
        ((EditText) login.findViewById(R.id.edit_verify_code)).setText("2468");
        // A valid phone and code still fail while the policy box is not ticked.
        login.findViewById(R.id.btn_verify).performClick();
        assertEquals("请先勾选已阅读并且同意《用户协议》和《隐私协议》", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theMineTabShowsALifetimeVip() throws Exception {
        // Level 9 is stored on the server and in local settings alike.
        server.post("admin/put/users", "{\"userID\":\"u9\",\"token\":\"t9\",\"vipLevel\":9,\"isPrivacy\":0}");
        StudyRoomHelper.putSettingValue("USER_ID", "u9");
        StudyRoomHelper.putSettingValue("VIP_LEVEL", 9);
        MainActivity main = startMain();
        assertEquals("永久会员", ((TextView) main.findViewById(R.id.tv_vip)).getText().toString());
        // A lifetime member is offered no discount.
        assertEquals(View.GONE, main.findViewById(R.id.layout_discount).getVisibility());
    }

    @Test
    public void aLifetimeVipCannotBuyAgain() throws Exception {
        server.post("admin/put/users", "{\"userID\":\"u7\",\"token\":\"t7\",\"vipLevel\":9}");
        StudyRoomHelper.putSettingValue("USER_ID", "u7");
        StudyRoomHelper.putSettingValue("VIP_LEVEL", 9);
        int orders = count("orders");
        VipChargeActivity vip = Robolectric.buildActivity(VipChargeActivity.class).setup().get();
        vip.findViewById(R.id.tv_ali_pay).performClick();
        assertEquals("您已购买过永久会员，无需再次付费", ShadowToast.getTextOfLatestToast());
        // The refusal happens before any order request, so the orders table is unchanged.
        assertEquals(orders, count("orders"));
    }

    @Test
    public void anUnpaidOrderShowsThePaymentFailedDialog() throws Exception {
        // Empty extra fields: a plain user without VIP.
        server.logIn("u2", "t2", "");
        int orders = count("orders");
        VipChargeActivity vip = Robolectric.buildActivity(VipChargeActivity.class).setup().get();
        vip.findViewById(R.id.tv_ali_pay).performClick();
        // The payment-failed dialog is recognised by its ll_title view; the looper runs until it
        // shows.
        waitUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.ll_title) != null;
        });
        // One order was created, yet no paid order is recorded locally.
        assertEquals(orders + 1, count("orders"));
        assertEquals("", StudyRoomHelper.getStringSetting("HAS_PAY_ORDER_LIST", ""));
    }

    @Test
    public void followingAnotherUserIsStoredOnTheServer() throws Exception {
        // admin/put takes an array to seed several rows at once.
        server.post("admin/put/users", "[{\"userID\":\"u1\",\"token\":\"t1\"},{\"userID\":\"u3\",\"nickName\":\"丙\"}]");
        StudyRoomHelper.putSettingValue("USER_ID", "u1");
        StudyRoomHelper.putSettingValue("TOKEN", "t1");
        User other = new User();
        other.setUserID("u3");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserFollowActivity.class).putExtra("USER", other);
        UserFollowActivity act = Robolectric.buildActivity(UserFollowActivity.class, intent).setup().get();
        TextView follow = act.findViewById(R.id.tv_follow_status);
        // Waits for the server's follow state before clicking, so the click starts from "not
        // followed".
        waitUntil(() -> follow.isEnabled() && "关注".contentEquals(follow.getText()));
        int follows = count("follows");
        follow.performClick();
        waitUntil(() -> "已关注".contentEquals(follow.getText()));
        // The follow is stored as one new row.
        assertEquals(follows + 1, count("follows"));
    }

    @Test
    public void theInviteScreenShowsTheServersCount() throws Exception {
        server.post("admin/put/users", "[{\"userID\":\"u1\",\"token\":\"t1\"},{\"userID\":\"u4\"},{\"userID\":\"u5\"}]");
        // Two invites for u1, so the texts must give 2 invited users and 7 still needed, a target
        // of 9.
        server.post("admin/put/invites", "[{\"userID\":\"u4\",\"inviterUserID\":\"u1\"},{\"userID\":\"u5\",\"inviterUserID\":\"u1\"}]");
        StudyRoomHelper.putSettingValue("USER_ID", "u1");
        StudyRoomHelper.putSettingValue("TOKEN", "t1");
        User me = new User();
        me.setUserID("u1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InviteAct.class).putExtra("USER", me);
        InviteAct act = Robolectric.buildActivity(InviteAct.class, intent).setup().get();
        TextView count = act.findViewById(R.id.tv_invite_count);
        waitUntil(() -> count.getText().toString().contains("您已邀请2位新用户，获得VIP奖励20天"));
        assertEquals("还差7位即可获取365天VIP", ((TextView) act.findViewById(R.id.tv_need_count)).getText().toString());
    }

    @Test
    public void loggingOutClearsTheAccount() {
        StudyRoomHelper.putSettingValue("USER_ID", "u1");
        StudyRoomHelper.putSettingValue("VIP_LEVEL", 9);
        UserEditActivity edit = Robolectric.buildActivity(UserEditActivity.class).setup().get();
        // Logout clears the user id and VIP level at once, so no wait is needed.
        edit.findViewById(R.id.tv_logout).performClick();
        assertEquals("", StudyRoomHelper.getUserId());
        assertEquals(0, StudyRoomHelper.getIntSetting("VIP_LEVEL", 0));
    }

    @Test
    public void myPostsNeedALogin() {
        MainActivity main = startMain();
        main.findViewById(R.id.ll_my_post).performClick();
        assertEquals("请先登录账号", ShadowToast.getTextOfLatestToast());
        // After the toast, the login screen is the first activity started.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void thePcVersionIsForVipsOnly() throws Exception {
        // A logged-in user at level 0, so the PC entry leads to the purchase screen.
        server.post("admin/put/users", "{\"userID\":\"u6\",\"token\":\"t6\",\"vipLevel\":0,\"isPrivacy\":0}");
        StudyRoomHelper.putSettingValue("USER_ID", "u6");
        MainActivity main = startMain();
        main.findViewById(R.id.layout_pc).performClick();
        assertEquals("电脑版为会员独享功能", ShadowToast.getTextOfLatestToast());
        assertEquals(VipChargeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void qqLoginFromTheMineTabReportsThatQqIsMissing() {
        MainActivity main = startMain();
        main.findViewById(R.id.layout_qq_login).performClick();
        Dialog quick = ShadowDialog.getLatestDialog();
        // The quick-login dialog needs its agreement ticked before the QQ option is used.
        quick.findViewById(R.id.tv_agree).performClick();
        quick.findViewById(R.id.ll_qq_login).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("QQ登录失败"));
        // The failed QQ login stores no user id.
        assertEquals("", StudyRoomHelper.getUserId());
    }
}
