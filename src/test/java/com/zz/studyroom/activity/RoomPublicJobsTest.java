/*
 * Tests, under Robolectric, the public-room flows reached from the room tab, against one server
 * rule shared by the whole class. seed puts six users and one public room once. Each test then
 * logs in, opens TabRoomActivity or a dialog from it, and clicks views. It checks the screen and
 * also the server's tables through the admin endpoints. Rows written by one test stay visible to
 * the others, so each test uses its own users: p1 joins, p2 and p3 get ranked, and p4 to p6 are
 * used for the three-hour list.
 */
package com.zz.studyroom.activity;

import static com.zz.studyroom.AppHost.waitUntil;
import static com.zz.studyroom.activity.RoomManageJobsTest.login;
import static com.zz.studyroom.activity.RoomManageJobsTest.next;
import static com.zz.studyroom.activity.RoomManageJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zz.studyroom.AppHost;
import com.zz.studyroom.AppServer;
import com.zz.studyroom.R;
import com.zz.studyroom.dialog.LoginQuickDialog;
import com.zz.studyroom.utils.StudyRoomHelper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.ui.RoomRankDialog;

/** Public rooms from the room tab: the recent dialog, joining and leaving, and the recent-ranks dialog. */
@RunWith(RobolectricTestRunner.class)
public class RoomPublicJobsTest {
    /**
     * As a ClassRule the server outlives single tests, so what seed posts stays there for every
     * test, while host is set up again for each test.
     */
    @ClassRule public static final AppServer server = new AppServer();
    @Rule public final AppHost host = new AppHost();

    @BeforeClass
    public static void seed() throws Exception {
        server.post("admin/put/users", "[{\"userID\":\"p1\",\"nickName\":\"甲\"},{\"userID\":\"p2\",\"nickName\":\"乙\"},{\"userID\":\"p3\",\"nickName\":\"丙\"},"
                + "{\"userID\":\"p4\",\"nickName\":\"丁\"},{\"userID\":\"p5\",\"nickName\":\"戊\"},{\"userID\":\"p6\",\"nickName\":\"己\"}]");
        server.post("admin/put/publicRooms", "{\"roomID\":\"P1\",\"title\":\"公共大厅\"}");
    }

    @Before
    public void setUp() {
        // Stored before each test so the screens start as after agreement; ShellJobsTest's first
        // test shows the policy dialog that appears when it is missing.
        StudyRoomHelper.putSettingValue("IS_AGREE_POLICY", true);
    }

    /**
     * Returns the raw response text, which callers search for a quoted userID such as "p1"; the
     * quotes keep an id from matching a longer one.
     */
    static String publicJoins() throws Exception {
        return server.post("admin/get/publicRoomJoins", "{}");
    }

    /** The room tab's public room list, its first room tapped: the room's recent dialog. */
    static Dialog openPublicRoom() throws Exception {
        TabRoomActivity tab = Robolectric.buildActivity(TabRoomActivity.class).setup().get();
        RecyclerView list = tab.findViewById(R.id.rv_room_public);
        // The public list fills only after the room tab's request answers, so the click waits for
        // at least one row.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        row(list, 0).findViewById(R.id.layout_item).performClick();
        // Runs the work the click posted, so the dialog is already shown when the latest dialog is
        // read.
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aPublicRoomIsJoinedFromItsDialogAndLeftFromItsDetail() throws Exception {
        login("p1");
        Dialog dialog = openPublicRoom();
        assertEquals("公共大厅", ((TextView) dialog.findViewById(R.id.tv_room_title)).getText().toString());
        // Joining goes to the server; the success toast is the sign that it answered.
        dialog.findViewById(R.id.ll_to_join).performClick();
        waitUntil(() -> "成功加入自习室~".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(publicJoins().contains("\"p1\""));
        dialog.findViewById(R.id.ll_to_manage).performClick();
        // The dialog's context wraps the room tab, so unwrapping it gives the activity whose
        // started intent next reads.
        Activity host = (Activity) ((ContextWrapper) dialog.getContext()).getBaseContext();
        RoomPublicDetailAct detail = next(host, RoomPublicDetailAct.class);
        detail.findViewById(R.id.layout_exit_room).performClick();
        // Leaving asks first; this clicks that confirmation dialog's confirm button.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitUntil(detail::isFinishing); // on the server's answer
        assertFalse(publicJoins().contains("\"p1\""));
    }

    @Test
    public void joiningAPublicRoomNeedsALogin() throws Exception {
        // An empty id stands for no logged-in user.
        login("");
        // Taken before the click, so the equality below shows that no join row was written.
        String before = publicJoins();
        Dialog dialog = openPublicRoom();
        dialog.findViewById(R.id.ll_to_join).performClick();
        // Instead of joining, the click opens the quick login dialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginQuickDialog);
        assertEquals(before, publicJoins());
    }

    @Test
    public void theRecentRanksDialogListsWhoStudiedAndSortsByToday() throws Exception {
        long now = System.currentTimeMillis();
        // p2 locked 600 minutes and p3 300 minutes, both starting earlier today.
        server.post("admin/put/lockRecords", "[{\"userID\":\"p2\",\"title\":\"a\",\"startTime\":" + AppHost.earlierToday(3_600_000L) + ",\"endTime\":" + now
                + ",\"lockMinute\":600},{\"userID\":\"p3\",\"title\":\"b\",\"startTime\":" + AppHost.earlierToday(1_800_000L) + ",\"endTime\":" + now + ",\"lockMinute\":300}]");
        // The rank text is read for p3, the logged-in user.
        login("p3");
        TabRoomActivity tab = Robolectric.buildActivity(TabRoomActivity.class).setup().get();
        tab.findViewById(R.id.ll_lock_recent_container).performClick();
        RoomRankDialog ranks = (RoomRankDialog) ShadowDialog.getLatestDialog();
        // the dialog's own answer, not only the ranks the room tab had cached: that answer re-sorts at once, and
        // it would hide whether the switch re-sorts 190 ms later
        waitUntil(() -> ranks.adapter.items.size() >= 2 && ranks.findViewById(R.id.pb_loading).getVisibility() == View.GONE);
        // The segment control's second child holds the segment buttons; child 1 of it is the
        // second segment, which is ordering by today.
        ViewGroup segments = (ViewGroup) ((ViewGroup) ranks.findViewById(R.id.segment_order)).getChildAt(1);
        segments.getChildAt(1).performClick();
        assertEquals("ORDER_TODAY", ranks.orderType);
        assertEquals("您今天排名", ((TextView) ranks.findViewById(R.id.tv_order_title)).getText().toString());
        ShadowLooper.idleMainLooper(190, java.util.concurrent.TimeUnit.MILLISECONDS); // the ranks re-sort 190 ms after the last switch
        // Ordered by today, p2's 600 minutes come before p3's 300, so p3 is second.
        assertEquals("2", ((TextView) ranks.findViewById(R.id.tv_lock_minute_rank)).getText().toString());
    }

    @Test
    public void aPublicRoomsThreeHourListHoldsOnlyWhoStudiedThatLongToday() throws Exception {
        long now = System.currentTimeMillis();
        // p4 and p5 are joined to P1 as plain members.
        server.post("admin/put/publicRoomJoins", "[{\"roomID\":\"P1\",\"userID\":\"p4\",\"isOwner\":0},{\"roomID\":\"P1\",\"userID\":\"p5\",\"isOwner\":0}]");
        // p4 has 200 minutes today, over three hours, and p5 has 60, under it.
        server.post("admin/put/lockRecords", "[{\"userID\":\"p4\",\"title\":\"a\",\"startTime\":" + AppHost.earlierToday(12_000_000L) + ",\"endTime\":" + now
                + ",\"lockMinute\":200},{\"userID\":\"p5\",\"title\":\"b\",\"startTime\":" + AppHost.earlierToday(3_600_000L) + ",\"endTime\":" + now + ",\"lockMinute\":60}]");
        // p6 only views the room and has no record, so the recent list holds just p4 and p5.
        login("p6");
        app.ui.RoomPublicRecentDialog dialog = (app.ui.RoomPublicRecentDialog) openPublicRoom();
        waitUntil(() -> dialog.adapter.items.size() == 2); // the recent list
        ViewGroup segments = (ViewGroup) ((ViewGroup) dialog.findViewById(R.id.segment_order)).getChildAt(1);
        segments.getChildAt(1).performClick(); // 3小时
        waitUntil(() -> dialog.adapter.items.size() == 1);
        // Only p4 is left, the one user past 180 minutes.
        assertEquals("p4", ((com.zz.studyroom.bean.RoomUserRank) dialog.adapter.items.get(0)).getUser().getUserID());
    }
}
