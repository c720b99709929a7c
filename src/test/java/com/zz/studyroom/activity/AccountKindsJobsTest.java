package com.zz.studyroom.activity;

import static com.zz.studyroom.AppHost.waitUntil;
import static com.zz.studyroom.activity.PostDetailKindsMoreJobsTest.pickInGallery;
import static com.zz.studyroom.activity.PostDetailKindsMoreJobsTest.picture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.zz.studyroom.AppHost;
import com.zz.studyroom.AppServer;
import com.zz.studyroom.R;
import com.zz.studyroom.utils.StudyRoomHelper;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Account and VIP-purchase jobs whose shared-dispatcher kinds no other test reaches:
 * the profile's account and avatar, and the VIP screen's WeChat order, order refresh and retry.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountKindsJobsTest {
    @ClassRule public static final AppServer server = new AppServer();
    @Rule public final AppHost host = new AppHost();

    static String table(String name) {
        try {
            return server.post("admin/get/" + name, "{}");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A user on the server, logged in here as UserCallback stores it. */
    static void logIn(String id, String more) throws Exception {
        server.logIn(id, "t" + id, ",\"isPrivacy\":0" + more);
        StudyRoomHelper.putSettingValue("IS_AGREE_POLICY", true);
    }

    /** Screens opened by a test, closed after it so that they leave the (process-wide) event bus. */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    private <T extends Activity> T open(Class<T> type) {
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        opened.add(controller);
        return controller.get();
    }

    @After
    public void closeScreens() {
        opened.forEach(c -> c.pause().stop().destroy());
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    // TypedApiCallback 14: a user without an account sets account and password from the profile.
    @Test
    public void anAccountSetFromTheProfileIsSavedAndOffersVipToANonVip() throws Exception {
        logIn("a1", "");
        UserEditActivity edit = open(UserEditActivity.class);
        edit.findViewById(R.id.ll_account).performClick();
        Intent next = nextStarted();
        assertEquals(UserAddAccountAct.class.getName(), next.getComponent().getClassName());
        UserAddAccountAct add = Robolectric.buildActivity(UserAddAccountAct.class, next).setup().get();
        ((EditText) add.findViewById(R.id.edit_account)).setText("reader01");
        ((EditText) add.findViewById(R.id.edit_password)).setText("secret123");
        add.findViewById(R.id.layout_save).performClick();
        waitUntil(add::isFinishing);
        assertEquals("添加成功，开通会员，即可通过账号登录网页端", ShadowToast.getTextOfLatestToast());
        assertEquals(VipChargeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("reader01", StudyRoomHelper.getStringSetting("USER_ACCOUNT", ""));
        assertEquals("reader01", ((TextView) edit.findViewById(R.id.atv_account)).getText().toString());
        assertTrue(table("users").contains("\"account\":\"reader01\""));
    }

    // MultiTextWatcher 16: a user with an account renames it in the profile's account sheet.
    @Test
    public void aRenamedAccountIsCountedAndSavedOnTheServer() throws Exception {
        logIn("a2", ",\"account\":\"reader02\"");
        StudyRoomHelper.putSettingValue("USER_ACCOUNT", "reader02");
        UserEditActivity edit = open(UserEditActivity.class);
        edit.findViewById(R.id.ll_account).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        TextView count = sheet.findViewById(R.id.tv_count);
        assertEquals("已输入 8位", count.getText().toString());
        EditText input = sheet.findViewById(R.id.edit_account);
        input.setText(" abc ");
        assertEquals("已输入 3位", count.getText().toString());
        sheet.findViewById(R.id.btn_confirm).performClick();
        assertEquals("至少输入6位", ShadowToast.getTextOfLatestToast());

        input.setText("reader2024");
        sheet.findViewById(R.id.btn_confirm).performClick();
        assertEquals("reader2024", ((TextView) edit.findViewById(R.id.atv_account)).getText().toString());
        waitUntil(() -> table("users").contains("\"account\":\"reader2024\""));
    }

    // ActivityCallbackDispatcher 20: a picked avatar is compressed, goes up to the image host and is saved on the server.
    @Test
    public void aPickedAvatarIsUploadedAndSavedOnTheServer() throws Exception {
        logIn("a3", ",\"nickName\":\"旧名\"");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_EXTERNAL_STORAGE");
        UserEditActivity edit = open(UserEditActivity.class);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the device has been up longer than the picker's double-tap guard
        edit.findViewById(R.id.ll_user_photo).performClick();
        assertEquals(PictureSelectorSupporterActivity.class.getName(), nextStarted().getComponent().getClassName());
        try (AutoCloseable imageHost = server.imageHost()) {
            pickInGallery(picture("avatar.png")); // the user picks and crops the picture in the gallery
            waitUntil(() -> !StudyRoomHelper.getStringSetting("USER_PHOTO", "").isEmpty());
        }
        String key = StudyRoomHelper.getStringSetting("USER_PHOTO", "");
        assertTrue(table("uploads").contains("\"key\":\"" + key + "\""));
        assertEquals(1, StudyRoomHelper.getIntSetting("USER_PHOTO_MODIFY_COUNT", 0));
        waitUntil(() -> table("users").contains("\"userPhoto\":\"" + key + "\""));
    }

    // UiTaskRunnable 18: a second after the VIP screen opens it asks for the user's paid orders; a bought
    // trial takes 1 yuan off and cannot be bought again.
    @Test
    public void aTrialBuyerGetsOneYuanOffOnceTheOrdersArrive() throws Exception {
        logIn("v3", "");
        server.post("admin/put/orders", "{\"userId\":\"v3\",\"payState\":1,\"orderType\":\"trial\",\"price\":60,"
                + "\"createTime\":" + (System.currentTimeMillis() / 1000 - 86_400L) + "}");
        VipChargeActivity vip = open(VipChargeActivity.class);
        TextView remark = vip.findViewById(R.id.tv_remark);
        assertEquals("79.9", remark.getText().toString());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        waitUntil(() -> "78.9".contentEquals(remark.getText()));
        assertTrue(StudyRoomHelper.getStringSetting("HAS_PAY_ORDER_LIST", "").contains("\"orderType\":\"trial\""));
        vip.findViewById(R.id.ll_price_oneDay).performClick();
        assertEquals("体验会员只能购买一次，您之前已购买过", ShadowToast.getTextOfLatestToast());
    }

    // MultiActionHandler 10: the payment-failed dialog's retry places the order again (the pay stand-in answers unpaid).
    @Test
    public void retryingAFailedPaymentPlacesTheOrderAgain() throws Exception {
        logIn("v4", "");
        VipChargeActivity vip = open(VipChargeActivity.class);
        vip.findViewById(R.id.tv_ali_pay).performClick();
        waitUntil(() -> failDialog() != null);
        Dialog failed = failDialog();
        failed.findViewById(R.id.btn_confirm).performClick();
        assertTrue(!failed.isShowing());
        waitUntil(() -> failDialog() != null && failDialog() != failed);
        assertEquals(2, orders("v4"));
        assertEquals(0, StudyRoomHelper.getIntSetting("VIP_LEVEL", 0));
    }

    static Dialog failDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && d.findViewById(R.id.ll_title) != null ? d : null;
    }

    static int orders(String userId) {
        return table("orders").split("\"userId\":\"" + userId + "\"", -1).length - 1;
    }

    // TypedApiCallback 5: paying with WeChat places a WeChat order and hands its prepay id to the WeChat SDK,
    // which refuses here as no WeChat app is installed.
    @Test
    public void payingWithWeChatHandsTheServersOrderToTheWeChatSdk() throws Exception {
        logIn("v5", "");
        VipChargeActivity vip = open(VipChargeActivity.class);
        vip.findViewById(R.id.ll_price_12Month).performClick();
        vip.findViewById(R.id.tv_weixin_pay).performClick();
        waitUntil(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.startsWith("sendReq")));
        JsonObject order = JsonParser.parseString(table("orders")).getAsJsonObject().getAsJsonArray("data").asList().stream()
                .map(e -> e.getAsJsonObject()).filter(o -> o.get("userId").getAsString().equals("v5")).findFirst().get();
        assertEquals("month", order.get("orderType").getAsString());
        assertEquals(12, order.get("monthType").getAsInt());
        assertTrue(ShadowLog.getLogsForTag("StudyRoom").stream().anyMatch(l -> l.msg.contains("prepayid=" + order.get("orderId").getAsString())));
        assertEquals(0, StudyRoomHelper.getIntSetting("VIP_LEVEL", 0));
    }
}
