/*
 * Drives the profile edit screen's password dialog from start to finish. The user is logged in on
 * the server and in the local settings, and the dialog is opened from the password row. A short
 * entry is shown counted and then refused with a toast. A valid entry is then confirmed, and the
 * test polls the server's user list until the stored hash appears there.
 */
package com.zz.studyroom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.zz.studyroom.AppHost;
import com.zz.studyroom.AppServer;
import com.zz.studyroom.R;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Setting the account password from the profile screen (its input counter is MultiTextWatcher kind 18). */
@RunWith(RobolectricTestRunner.class)
public class AccountPasswordJobsTest {
    /**
     * Static because JUnit applies a class rule once around the whole class, so one server serves
     * every test; the host rule below is built anew for each test.
     */
    @ClassRule public static final AppServer server = new AppServer();
    @Rule public final AppHost host = new AppHost();

    @Test
    public void aNewPasswordIsCheckedCountedAndSavedOnTheServer() throws Exception {
        // The same account name is given to the server login and to the local settings, so the
        // screen and the server agree on who is editing.
        server.logIn("p1", "tp1", ",\"account\":\"reader\"");
        StudyRoomHelper.putSettingValue("USER_ACCOUNT", "reader");
        StudyRoomHelper.putSettingValue("IS_AGREE_POLICY", true);
        UserEditActivity edit = Robolectric.buildActivity(UserEditActivity.class).setup().get();
        edit.findViewById(R.id.ll_password).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.edit_password);
        // Three characters make the counter read 3. Confirming with fewer than six is then refused
        // with a toast instead of being sent.
        input.setText("abc");
        assertEquals("已输入 3位", ((TextView) dialog.findViewById(R.id.tv_count)).getText().toString());
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertEquals("至少输入6位", ShadowToast.getTextOfLatestToast());

        input.setText("secret123");
        dialog.findViewById(R.id.btn_confirm).performClick();
        // The server keeps the password only in the form CommonUtils.encryptPassword produces, so
        // the expected JSON fragment is built from that call and not from the plain text.
        String stored = "\"password\":\"" + CommonUtils.encryptPassword("secret123") + "\"";
        // The save completes asynchronously, so this polls up to 200 times. Each round sleeps 20
        // ms and runs one main-looper pass, about four seconds at most. The assert after the loop
        // turns a timeout into a failure.
        for (int i = 0; i < 200 && !server.post("admin/get/users", "{}").contains(stored); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(server.post("admin/get/users", "{}").contains(stored));
    }
}
