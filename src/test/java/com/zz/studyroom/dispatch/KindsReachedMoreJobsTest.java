/*
 * Drives profile, timeline and record-adding screens against a test server and checks toasts,
 * local rows and server data. The AppServer class rule is shared by every test in the class, and
 * it is seeded through its admin endpoints. Before each test, login seeds user k1 with a token and
 * user k2 without one, marks the policy as agreed, and stores k1's id and token. Where a result
 * depends on the server, waitUntil polls for it before the test asserts. timeline finds the record
 * page inside TabLockActivity, and next follows the last started intent into a new activity after
 * checking its class.
 */
package com.zz.studyroom.dispatch;

import static com.zz.studyroom.AppHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.zz.studyroom.AppHost;
import com.zz.studyroom.AppServer;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.LockRecordAddAct;
import com.zz.studyroom.activity.TabLockActivity;
import com.zz.studyroom.activity.UserAddAccountAct;
import com.zz.studyroom.activity.UserEditActivity;
import com.zz.studyroom.activity.VipChargeActivity;
import com.zz.studyroom.bean.LockRecord;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.LockRecordDao;
import com.zz.studyroom.fragment.LockRecordJobsTest;
import com.zz.studyroom.fragment.LockRecordsFragment;
import com.zz.studyroom.utils.StudyRoomHelper;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/** More jobs whose screens reach shared dispatcher kinds no other test reaches. */
@RunWith(RobolectricTestRunner.class)
public class KindsReachedMoreJobsTest {
    @ClassRule public static final AppServer server = new AppServer();
    @Rule public final AppHost host = new AppHost();

    @Before
    public void login() throws Exception {
        server.post("admin/put/users", "[{\"userID\":\"k1\",\"token\":\"tk1\"},{\"userID\":\"k2\"}]");
        StudyRoomHelper.putSettingValue("IS_AGREE_POLICY", true);
        StudyRoomHelper.putSettingValue("USER_ID", "k1");
        StudyRoomHelper.putSettingValue("TOKEN", "tk1");
    }

    private static String users() {
        try {
            // The checked exception is wrapped so this call can be used inside waitUntil lambdas
            // and assertions.
            return server.post("admin/get/users", "{}");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static LockRecordDao dao() {
        return AppDatabase.getInstance(RuntimeEnvironment.getApplication()).lockRecordDao();
    }

    private static LockRecordsFragment timeline() {
        TabLockActivity act = Robolectric.buildActivity(TabLockActivity.class).setup().get();
        // Runs pending main-looper work so the fragments are attached before they are listed.
        ShadowLooper.idleMainLooper();
        // The record page is searched for among the children of the first top-level fragment.
        for (Fragment f : act.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (f instanceof LockRecordsFragment) return (LockRecordsFragment) f;
        }
        throw new AssertionError("no timeline page");
    }

    private static <T extends android.app.Activity> T next(android.app.Activity from, Class<T> type) {
        // The intent is taken from the source activity, and its class is asserted before an
        // activity is built from it.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A report of another user's record is confirmed to the user once the server accepts it (TypedApiCallback 16). */
    @Test
    public void reportingAnotherUsersRecordConfirmsTheReport() throws Exception {
        // The record is created on the server as user k2, and the id of the first element of data
        // is read so that the local row below carries the same server id.
        int id = JsonParser.parseString(server.post("admin/put/lockRecords", "{\"userID\":\"k2\",\"title\":\"他的\"}"))
                .getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsInt();
        LockRecord r = new LockRecord();
        r.setId(id);
        r.setUserID("k2");
        r.setTitle("他的");
        // Today's date in the default time zone, so that the record appears on today's timeline.
        r.setStartDate(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        r.setStartTime(AppHost.earlierToday(3_600_000L));
        r.setEndTime(AppHost.earlierToday(1_800_000L));
        // The start and end offsets differ by 3,600,000 − 1,800,000 = 1,800,000 ms, which is 30
        // minutes and matches lockMinute.
        r.setLockMinute(30);
        r.setIsDeleted(0);
        r.setIsBlock(0);
        r.setAuditStatus(0);
        dao().insertRecord(r);
        RecyclerView list = timeline().binding.rvRecord;
        // measure(0, 0) measures with UNSPECIFIED specs, and the explicit layout then gives the
        // list a real size, so a holder exists at position 0.
        list.measure(0, 0);
        list.layout(0, 0, 720, 2560);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fl_more).performClick();
        // Lets the menu opened by the more button appear before the report entry is clicked.
        ShadowLooper.idleMainLooper();
        LockRecordJobsTest.click(R.id.ll_report);
        // String.valueOf turns a missing toast (null) into "null", so the poll does not throw
        // before the first toast is shown.
        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("举报成功"));
    }

    /** A user without an account adds one from the profile; it is stored and a non-VIP is sent to the VIP offer (TypedApiCallback 14). */
    @Test
    public void addingAnAccountStoresItAndOffersVipToANonVip() throws Exception {
        // k1 was seeded without an account, so clicking the account row opens the add screen
        // rather than the rename sheet.
        UserEditActivity edit = Robolectric.buildActivity(UserEditActivity.class).setup().get();
        edit.findViewById(R.id.ll_account).performClick();
        UserAddAccountAct add = next(edit, UserAddAccountAct.class);
        ((EditText) add.findViewById(R.id.edit_account)).setText("adder01");
        ((EditText) add.findViewById(R.id.edit_password)).setText("pass12");
        add.findViewById(R.id.layout_save).performClick();
        waitUntil(() -> "添加成功，开通会员，即可通过账号登录网页端".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(add.isFinishing());
        assertEquals("adder01", StudyRoomHelper.getStringSetting("USER_ACCOUNT", ""));
        assertTrue(users().contains("\"account\":\"adder01\""));
        // After the account is saved, the add screen finishes and starts the VIP screen next.
        assertEquals(VipChargeActivity.class.getName(), Shadows.shadowOf(add).getNextStartedActivity().getComponent().getClassName());
    }

    /** A user with an account renames it in the sheet, which counts the input (MultiTextWatcher 16); the new name is stored on the server. */
    @Test
    public void renamingTheAccountIsCountedAndSavedOnTheServer() throws Exception {
        // The server user and the local USER_ACCOUNT setting both hold an account, so the account
        // row opens the rename sheet instead of the add screen.
        server.post("admin/put/users", "{\"userID\":\"k1\",\"token\":\"tk1\",\"account\":\"reader01\"}");
        StudyRoomHelper.putSettingValue("USER_ACCOUNT", "reader01");
        UserEditActivity edit = Robolectric.buildActivity(UserEditActivity.class).setup().get();
        edit.findViewById(R.id.ll_account).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        EditText input = sheet.findViewById(R.id.edit_account);
        input.setText("reader2024");
        // "reader2024" is 10 characters long, so the counter must show 10.
        assertEquals("已输入 10位", ((TextView) sheet.findViewById(R.id.tv_count)).getText().toString());
        sheet.findViewById(R.id.btn_confirm).performClick();
        // The edit screen's label is checked only after the server holds the new name.
        waitUntil(() -> users().contains("\"account\":\"reader2024\""));
        assertEquals("reader2024", ((TextView) edit.findViewById(R.id.atv_account)).getText().toString());
    }

    /** Adding a record by hand: the time sheet's range is shown (ActivityCallbackDispatcher 4) and saved with its minutes. */
    @Test
    public void aRecordAddedByHandIsSavedWithThePickedRange() throws Exception {
        LockRecordsFragment page = timeline();
        page.getView().findViewById(R.id.iv_add).performClick();
        LockRecordAddAct add = next(page.getActivity(), LockRecordAddAct.class);
        // The record is dated tomorrow, which is why the query below adds 86,400,000 ms (24 hours)
        // to the current time.
        add.findViewById(R.id.tv_date_tomorrow).performClick();
        ((EditText) add.findViewById(R.id.edit_title)).setText("补记");
        add.findViewById(R.id.tv_time).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tv_60).performClick();
        sheet.findViewById(R.id.tv_confirm).performClick();
        // The 60-minute choice gives a range from 08:00 to 09:00.
        assertEquals("08:00 - 09:00", ((TextView) add.findViewById(R.id.tv_time)).getText().toString());
        add.findViewById(R.id.rl_save).performClick();
        assertEquals("添加记录成功", ShadowToast.getTextOfLatestToast());
        List<LockRecord> saved = dao().getRecordSomeDay(new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86_400_000L)));
        assertEquals(1, saved.size());
        assertEquals("补记", saved.get(0).getTitle());
        // The stored minutes match the 60-minute choice in the time sheet.
        assertEquals(60, (int) saved.get(0).getLockMinute());
    }
}
