/*
 * Robolectric tests that drive the lock tab through its own views. Long-pressing a quick-time
 * button opens an edit dialog, and its confirm button either saves the typed minutes to settings
 * or shows an error toast and saves nothing. Lock records written to the Room database before the
 * tab opens are summed into today's hours and minutes. A config response fed straight into
 * TrialVipCallback shows the trial entry, which starts TrialVipActivity, or leaves it hidden for a
 * VIP. Each test builds the tab through openTab after setUp has stored user u1 and the policy
 * flag.
 */
package com.zz.studyroom.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zz.studyroom.AppHost;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.TabLockActivity;
import com.zz.studyroom.activity.TrialVipActivity;
import com.zz.studyroom.bean.LockRecord;
import com.zz.studyroom.bean.api.RespConfigAllVersion;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.utils.StudyRoomHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.handlers.TrialVipCallback;
import retrofit2.Response;

/** The lock tab: quick buttons edited by LockTimeEditDialog, today's summary, the trial-VIP entry. */
@RunWith(RobolectricTestRunner.class)
public class LockTabJobsTest {
    @Rule public final AppHost host = new AppHost();
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Written before any activity is built, so the tab reads these values during its setup.
        StudyRoomHelper.putSettingValue("IS_AGREE_POLICY", true);
        StudyRoomHelper.putSettingValue("USER_ID", "u1");
    }

    private TabLockActivity openTab() {
        // setup() runs the activity through create, start and resume.
        TabLockActivity act = Robolectric.buildActivity(TabLockActivity.class).setup().get();
        // Runs the messages posted to the main looper during setup, so the assertions see settled
        // views.
        ShadowLooper.idleMainLooper();
        return act;
    }

    @Test
    public void longPressingAQuickButtonEditsThePresets() {
        TabLockActivity act = openTab();
        // The long press opens the edit dialog, and the test takes the newest dialog as that
        // dialog.
        act.findViewById(R.id.tv_time_a).performLongClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.edit_time_a)).setText("15");
        ((EditText) edit.findViewById(R.id.edit_time_d)).setText("90");
        edit.findViewById(R.id.btn_confirm).performClick();

        // A default of 0 means a missing key fails the check, so reading 15 and 90 proves both
        // fields were saved.
        assertEquals(15, StudyRoomHelper.getIntSetting("LOCK_TIME_A", 0));
        assertEquals(90, StudyRoomHelper.getIntSetting("LOCK_TIME_D", 0));
        // The button's own label is refreshed from the new preset, shown as minutes followed by "
        // min".
        assertEquals("15 min", ((TextView) act.findViewById(R.id.tv_time_a)).getText().toString());
    }

    @Test
    public void anEmptyPresetIsRefusedAndNothingSaved() {
        openTab().findViewById(R.id.tv_time_b).performLongClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.edit_time_a)).setText("15");
        ((EditText) edit.findViewById(R.id.edit_time_c)).setText("");
        edit.findViewById(R.id.btn_confirm).performClick();

        // The exact toast text the confirm button shows when any field is blank.
        assertEquals("错误：存在输入框为空", ShadowToast.getTextOfLatestToast());
        // The read uses a default of 1, so the check fails if the typed 15 had been written.
        assertEquals(1, StudyRoomHelper.getIntSetting("LOCK_TIME_A", 1));
    }

    // MultiTextWatcher 14 and the confirm button: a lone minus sign or too many digits is refused, no crash.
    @Test
    public void aLoneMinusSignOrTooManyDigitsIsRefusedAndNothingSaved() {
        openTab().findViewById(R.id.tv_time_b).performLongClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.edit_time_a)).setText("-");
        edit.findViewById(R.id.btn_confirm).performClick();
        // A lone "-" is rejected with the below-zero message.
        assertEquals("错误：存在输入框中数字小于0", ShadowToast.getTextOfLatestToast());

        ((EditText) edit.findViewById(R.id.edit_time_a)).setText("99999999999");
        edit.findViewById(R.id.btn_confirm).performClick();
        assertEquals("错误：存在输入框中数字大于360", ShadowToast.getTextOfLatestToast());
        assertEquals(1, StudyRoomHelper.getIntSetting("LOCK_TIME_A", 1));
    }

    @Test
    public void todaysSummaryAddsUpTodaysRecords() {
        // Today's date in yyyy-MM-dd form, stored as each record's start date so the records count
        // as today's.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // 100 + 35 = 135 minutes, which the summary must show as 2 hours and 15 minutes.
        for (int minutes : new int[] {100, 35}) {
            LockRecord r = new LockRecord();
            r.setUserID("u1");
            r.setTitle("数学");
            r.setStartDate(today);
            r.setStartTime(System.currentTimeMillis());
            r.setLockMinute(minutes);
            r.setIsDeleted(0);
            r.setIsBlock(0);
            r.setAuditStatus(0);
            // Inserted before openTab, so the tab's first load already finds both records.
            AppDatabase.getInstance(context).lockRecordDao().insertRecord(r);
        }
        TabLockActivity act = openTab();
        // 135 / 60 = 2 for the hour field and 135 % 60 = 15 for the minute field.
        assertEquals("2", ((TextView) act.findViewById(R.id.tv_date_lock_hour)).getText().toString());
        assertEquals("15", ((TextView) act.findViewById(R.id.tv_date_lock_minute)).getText().toString());
        assertEquals(View.VISIBLE, act.findViewById(R.id.tv_date_lock_hour).getVisibility());
    }

    /**
     * Builds a config response by parsing JSON with code 200 whose data.jsonStr holds the given
     * JSON as a string. The inner toJson quotes and escapes it so it nests as a string value.
     */
    private static void configArrives(String json) {
        RespConfigAllVersion resp = new Gson().fromJson("{\"code\":200,\"data\":{\"jsonStr\":" + new Gson().toJson(json) + "}}",
                RespConfigAllVersion.class);
        // Calls the callback directly with a null call and a successful response, so no network is
        // involved. The looper is then idled so the UI work it posts runs.
        new TrialVipCallback().onResponse(null, Response.success(resp));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theTrialEntryFromTheConfigOpensTheTrialPage() {
        TabLockActivity act = openTab();
        configArrives("{\"title\":\"免费试用\",\"url\":\"https://example.com/trial\",\"other\":true}");
        View entry = act.findViewById(R.id.layout_trial_vip);
        assertEquals(View.VISIBLE, entry.getVisibility());
        assertEquals("免费试用", ((TextView) act.findViewById(R.id.tv_trial_vip_title)).getText().toString());

        // The click must start TrialVipActivity with the config's url as the "url" extra and then
        // hide the entry.
        entry.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TrialVipActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://example.com/trial", next.getStringExtra("url"));
        assertEquals(View.GONE, entry.getVisibility());
    }

    @Test
    public void aVipSeesNoTrialEntry() {
        // VIP_TIME set 86,400,000 ms (one day) ahead of now. With this value the same config
        // leaves the trial entry gone.
        StudyRoomHelper.putSettingValue("VIP_TIME", System.currentTimeMillis() + 86_400_000L);
        TabLockActivity act = openTab();
        configArrives("{\"title\":\"免费试用\",\"url\":\"https://example.com/trial\",\"other\":true}");
        assertEquals(View.GONE, act.findViewById(R.id.layout_trial_vip).getVisibility());
    }
}
