/*
 * Tests lock records and the user-made study rooms, with each test starting at one of the app's
 * screens and room data kept on the class's shared server. The put, count and createRoom helpers
 * reach that server directly, either to set up rows or to check them afterwards. Settings such as
 * USER_ID and VIP_TIME are written straight through StudyRoomHelper rather than by logging in.
 * Records for the user's own timeline and statistics go into the local AppDatabase instead of the
 * server.
 */
package com.zz.studyroom.activity;

import static com.zz.studyroom.AppHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zz.studyroom.AppHost;
import com.zz.studyroom.AppServer;
import com.zz.studyroom.R;
import com.zz.studyroom.bean.LockRecord;
import com.zz.studyroom.bean.User;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.fragment.LockRecordsFragment;
import com.zz.studyroom.fragment.RoomSearchFragment;
import com.zz.studyroom.utils.StudyRoomHelper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Lock records and online study rooms.
 * Every job starts at the screen Android or the app starts; rooms go to the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomsJobsTest {
    @ClassRule public static final AppServer server = new AppServer();
    @Rule public final AppHost host = new AppHost();

    @BeforeClass
    public static void seedUsers() throws Exception {
        // Three users are seeded once; u3 owns the room that the room-tab test looks for.
        put("users", "[{\"userID\":\"u1\",\"nickName\":\"甲\"},{\"userID\":\"u2\",\"nickName\":\"乙\"},{\"userID\":\"u3\",\"nickName\":\"丙\"}]");
    }

    @Before
    public void setUp() {
        StudyRoomHelper.putSettingValue("IS_AGREE_POLICY", true);
    }

    static void put(String table, String json) throws Exception {
        server.post("admin/put/" + table, json);
    }

    /**
     * Reads the length of the response's "data" array; tests compare counts taken before and
     * after, so rows added by other tests don't matter.
     */
    static int count(String table) throws Exception {
        return JsonParser.parseString(server.post("admin/get/" + table, "{}")).getAsJsonObject().get("data").getAsJsonArray().size();
    }

    /**
     * The request JSON is joined from strings, so owner and title must hold no quotes; the call is
     * made as the owner, and the new room's id comes back under "data".
     */
    static String createRoom(String owner, String title) {
        JsonObject data = JsonParser.parseString("{\"userID\":\"" + owner + "\",\"room\":{\"title\":\"" + title + "\"}}").getAsJsonObject();
        return server.call("room/createRoom", data, owner).getAsJsonObject("data").get("roomID").getAsString();
    }

    @Test
    public void creatingARoomNeedsATitleAndThenStoresItOnTheServer() throws Exception {
        StudyRoomHelper.putSettingValue("USER_ID", "u1");
        RoomCreateAct act = Robolectric.buildActivity(RoomCreateAct.class).setup().get();
        // Counted before any click, so the check at the end sees exactly one new room.
        int before = count("rooms");
        // With an empty title the toast appears and nothing is sent.
        act.findViewById(R.id.layout_create).performClick();
        assertEquals("自习室名称不能为空~", ShadowToast.getTextOfLatestToast());
        ((EditText) act.findViewById(R.id.edit_title)).setText("考研数学");
        act.findViewById(R.id.layout_create).performClick();
        // With a title but no membership, a second toast blocks creation.
        assertEquals("创建自习室目前为会员功能~", ShadowToast.getTextOfLatestToast());
        // A membership ending 86,400,000 ms, one day, from now counts as active, so the third
        // click creates the room.
        StudyRoomHelper.putSettingValue("VIP_TIME", System.currentTimeMillis() + 86400000L);
        act.findViewById(R.id.layout_create).performClick();
        // The screen finishes once the server has answered, and only then is the count read.
        waitUntil(act::isFinishing);
        assertEquals(before + 1, count("rooms"));
    }

    @Test
    public void searchingFindsARoomAndJoiningIt() throws Exception {
        // u1 owns the room and u2 finds it by searching for its id.
        String roomID = createRoom("u1", "英语晨读");
        StudyRoomHelper.putSettingValue("USER_ID", "u2");
        RoomSearchActivity act = Robolectric.buildActivity(RoomSearchActivity.class).setup().get();
        ((EditText) act.findViewById(R.id.edit_text)).setText(roomID);
        act.findViewById(R.id.tv_option).performClick();
        RoomSearchFragment results = act.searchFragment;
        waitUntil(() -> results.roomList.size() == 1);
        RecyclerView list = act.findViewById(R.id.rv_post);
        // The list is never laid out here, so it is measured and laid out at 720 by 1280 to give
        // row 0 a view holder.
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_join).performClick();
        waitUntil(act::isFinishing);
        // The server's own list of u2's rooms must now contain the id.
        JsonObject mine = server.call("room/findRoomByUserID",
                JsonParser.parseString("{\"userID\":\"u2\"}").getAsJsonObject(), "u2");
        assertTrue(mine.toString().contains(roomID));
    }

    @Test
    public void theRoomTabShowsTheJoinedRoom() throws Exception {
        createRoom("u3", "自律小组"); // u3 joins no other room in these tests
        StudyRoomHelper.putSettingValue("USER_ID", "u3");
        TabRoomActivity act = Robolectric.buildActivity(TabRoomActivity.class).setup().get();
        waitUntil(() -> "自律小组".contentEquals(((TextView) act.findViewById(R.id.tv_room_title_a)).getText()));
    }

    @Test
    public void anotherUsersTimelineComesFromTheServer() throws Exception {
        // The record is dated today in the yyyy-MM-dd form its startDate field uses.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        long now = System.currentTimeMillis();
        // One hour of u2's, 60 minutes, ending now.
        put("lockRecords", "{\"userID\":\"u2\",\"title\":\"背单词\",\"startDate\":\"" + today + "\",\"startTime\":"
                + (now - 3_600_000L) + ",\"endTime\":" + now + ",\"lockMinute\":60}");
        StudyRoomHelper.putSettingValue("USER_ID", "u1");
        User other = new User();
        other.setUserID("u2");
        // The USER extra names whose timeline to show, and IS_FROM_ROOM marks it as opened from a
        // room.
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), LockRecordsAct.class)
                .putExtra("USER", other).putExtra("IS_FROM_ROOM", true);
        LockRecordsAct act = Robolectric.buildActivity(LockRecordsAct.class, intent).setup().get();
        LockRecordsFragment page = (LockRecordsFragment) act.getSupportFragmentManager().getFragments().get(0);
        waitUntil(() -> page.adapter.getItemCount() > 0);
        // Viewing someone else's timeline hides the add button.
        assertEquals(android.view.View.GONE, page.binding.ivAdd.getVisibility());
    }

    @Test
    public void ownRecordsShowInTheTimelineAndCountInTheStatistics() throws Exception {
        StudyRoomHelper.putSettingValue("USER_ID", "u1");
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The record goes into the local database, not to the server; 5,400,000 ms is 90 minutes.
        LockRecord r = new LockRecord();
        r.setUserID("u1");
        r.setTitle("高数");
        r.setStartDate(today);
        r.setStartTime(AppHost.earlierToday(5_400_000L));
        r.setEndTime(System.currentTimeMillis());
        r.setLockMinute(90);
        r.setIsDeleted(0);
        r.setIsBlock(0);
        r.setAuditStatus(0);
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).lockRecordDao().insertRecord(r);
        TabStatActivity stat = Robolectric.buildActivity(TabStatActivity.class).setup().get();
        // Runs the queued main-thread work so the statistics are shown before they are read.
        ShadowLooper.idleMainLooper();
        // The pie legend rows reuse the id tv_lock_minute, so the totals are read through the page's binding.
        com.zz.studyroom.fragment.LockStatFragment page = (com.zz.studyroom.fragment.LockStatFragment)
                stat.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0);
        TextView hours = page.binding.tvLockHour;
        TextView minutes = page.binding.tvLockMinute;
        // 90 minutes show as 1 hour and 30 minutes.
        assertEquals("1", hours.getText().toString());
        assertEquals("30", minutes.getText().toString());
    }

    @Test
    public void addingARecordByHandNeedsATime() {
        StudyRoomHelper.putSettingValue("USER_ID", "u1");
        LockRecordAddAct act = Robolectric.buildActivity(LockRecordAddAct.class).setup().get();
        // Saving with no start time chosen gives the toast and starts no other screen.
        act.findViewById(R.id.rl_save).performClick();
        assertEquals("请先选择开始时间~", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(act).getNextStartedActivity() == null);
    }
}
