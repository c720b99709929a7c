/*
 * Exercises study rooms under Robolectric against one class-wide test server. Rooms and
 * memberships are set up by calling server routes directly as a chosen user. A screen is then
 * built for the locally logged-in user and tapped through, and the result is checked on screen or
 * by asking the server again. seedUsers puts users m1 to m24 on the server once before any test.
 * openMyRoomDialog and openDetail walk from the room tab to a room's dialog and detail screen,
 * next builds whatever activity a tap started, and row lays a list out so a row at a position can
 * be tapped.
 */
package com.zz.studyroom.activity;

import static com.zz.studyroom.AppHost.waitUntil;
import static com.zz.studyroom.fragment.LockRecordJobsTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zz.studyroom.AppHost;
import com.zz.studyroom.AppServer;
import com.zz.studyroom.R;
import com.zz.studyroom.bean.Room;
import com.zz.studyroom.bean.RoomUserRank;
import com.zz.studyroom.fragment.RoomRankFragment;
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

import java.util.List;

/** A study room: the list and joining with a password, its dialog and detail screen, members, kick, transfer, exit, dissolve, sort, privacy, invite. */
@RunWith(RobolectricTestRunner.class)
public class RoomManageJobsTest {
    /**
     * One server for the whole class; seedUsers writes to it before any test runs.
     */
    @ClassRule public static final AppServer server = new AppServer();
    @Rule public final AppHost host = new AppHost();

    @BeforeClass
    public static void seedUsers() throws Exception {
        StringBuilder users = new StringBuilder("[");
        // Builds one JSON array of 24 users, m1 to m24, with nicknames 人1 to 人24, and puts it in a
        // single request. For example, i = 2 appends ,{"userID":"m2","nickName":"人2"}.
        for (int i = 1; i <= 24; i++) users.append(i > 1 ? "," : "").append("{\"userID\":\"m").append(i).append("\",\"nickName\":\"人").append(i).append("\"}");
        server.post("admin/put/users", users.append("]").toString());
    }

    @Before
    public void setUp() {
        StudyRoomHelper.putSettingValue("IS_AGREE_POLICY", true);
    }

    public static void login(String userID) {
        // Sets the local USER_ID only; the tests pass an empty string for a logged-out user.
        StudyRoomHelper.putSettingValue("USER_ID", userID);
    }

    static JsonObject call(String path, String json, String user) {
        // Calls the route on the server object directly as the given user, rather than through the
        // app's screens.
        return server.server.call(path, JsonParser.parseString(json).getAsJsonObject(), user);
    }

    static String createRoom(String owner, String title, String password, String... members) {
        // The password key is left out when password is null. For example, ("m1","密码房","123")
        // gives {"title":"密码房","password":"123"}.
        String room = "{\"title\":\"" + title + "\"" + (password == null ? "" : ",\"password\":\"" + password + "\"") + "}";
        // Creates the room as its owner and reads the new roomID from the answer's data.
        String id = call("room/createRoom", "{\"userID\":\"" + owner + "\",\"room\":" + room + "}", owner)
                .getAsJsonObject("data").get("roomID").getAsString();
        for (String m : members) {
            // Each extra member joins as themselves, passing the room's password along with the
            // join.
            call("room/joinRoom", "{\"roomJoin\":{\"userID\":\"" + m + "\",\"roomID\":\"" + id + "\"},\"password\":\"" + password + "\"}", m);
        }
        return id;
    }

    static String roomsOf(String user) {
        // A user's rooms as raw JSON text; tests check it with contains on a room ID or title.
        return call("room/findRoomByUserID", "{\"userID\":\"" + user + "\"}", user).toString();
    }

    public static View row(RecyclerView list, int position) {
        // Measures and lays the list out at 720 by 2560 before each lookup, so rows within that
        // height have view holders; a position without one gives a NullPointerException here.
        list.measure(0, 0);
        list.layout(0, 0, 720, 2560);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static int indexOfUser(List<?> ranks, String userID) {
        // Finds the row by user ID, so the test doesn't rely on where the list places that user;
        // if there is no such row, the test fails.
        for (int i = 0; i < ranks.size(); i++) if (userID.equals(((RoomUserRank) ranks.get(i)).getUser().getUserID())) return i;
        throw new AssertionError("no rank row for " + userID);
    }

    public static <T extends android.app.Activity> T next(android.app.Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Checks that the last started activity is the expected class before building it, so a
        // wrong screen fails with a clear mismatch.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The room tab with the first joined room, its room dialog opened (as the user taps the room). */
    static Dialog openMyRoomDialog(String title) throws Exception {
        TabRoomActivity tab = Robolectric.buildActivity(TabRoomActivity.class).setup().get();
        // the room opens its dialog once its title and its ranks have come (a tap before the ranks opens the room list)
        waitUntil(() -> title.contentEquals(((TextView) tab.findViewById(R.id.tv_room_title_a)).getText())
                && ((ViewGroup) tab.findViewById(R.id.ll_user_rank_a)).getChildCount() > 0);
        // Counts the dialogs shown so far, so that only dialogs shown after the tap are searched.
        int before = ShadowDialog.getShownDialogs().size();
        tab.findViewById(R.id.room_a).performClick();
        waitUntil(() -> roomDialogAfter(before) != null); // other dialogs (tips, an earlier room's) may show too
        return roomDialogAfter(before);
    }

    static Dialog roomDialogAfter(int before) {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Scans newest first, down to the count taken before the tap, and returns the newest
        // RoomMyDialog among those, or null if there is none.
        for (int i = shown.size() - 1; i >= before; i--) if (shown.get(i) instanceof app.ui.RoomMyDialog) return shown.get(i);
        return null;
    }

    /** The room dialog's header opens the room's detail screen. */
    static RoomDetailAct openDetail(String title) throws Exception {
        Dialog dialog = openMyRoomDialog(title);
        app.ui.RoomMyDialog my = (app.ui.RoomMyDialog) dialog;
        // Waits for the dialog's membership, room and ranks to arrive before its header is tapped.
        waitUntil(() -> my.roomJoin != null && my.room != null && !my.rankList.isEmpty());
        dialog.findViewById(R.id.layout_header).performClick();
        // If the dialog has no owner activity, its context is unwrapped to the base activity, and
        // the started detail is read from there.
        return next(dialog.getOwnerActivity() != null ? dialog.getOwnerActivity() : (android.app.Activity) ((android.content.ContextWrapper) dialog.getContext()).getBaseContext(), RoomDetailAct.class);
    }

    /** The user types the room's password into the dialog that asks for it, and confirms. */
    static void enterPassword(String password) {
        // Takes the newest dialog as the password prompt that the join tap opened.
        Dialog pw = ShadowDialog.getLatestDialog();
        ((EditText) pw.findViewById(R.id.edit_password)).setText(password);
        pw.findViewById(R.id.tv_confirm).performClick();
    }

    static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void theRoomListJoinsARoomOnlyWithTheRightPassword() throws Exception {
        String roomID = createRoom("m1", "密码房", "123");
        login("m2");
        RoomListAct act = Robolectric.buildActivity(RoomListAct.class).setup().get();
        // Waits for the room list's first page from the server before laying out rows.
        waitUntil(() -> act.fragment.rooms.size() > 0);
        RecyclerView list = act.findViewById(R.id.rv_main);
        row(list, 0).findViewById(R.id.tv_join).performClick();
        enterPassword("999");
        // A wrong password gives the error toast; the join button is then tapped again with the
        // right one.
        waitUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        row(list, 0).findViewById(R.id.tv_join).performClick();
        enterPassword("123");
        waitUntil(() -> "成功加入自习室~".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(roomsOf("m2").contains(roomID));
    }

    @Test
    public void joiningFromTheRoomListNeedsALogin() throws Exception {
        createRoom("m17", "无密房", null);
        // An empty user ID means logged out, so the join tap answers with a toast and the
        // quick-login dialog.
        login("");
        RoomListAct act = Robolectric.buildActivity(RoomListAct.class).setup().get();
        waitUntil(() -> act.fragment.rooms.size() > 0);
        row(act.findViewById(R.id.rv_main), 0).findViewById(R.id.tv_join).performClick();
        assertEquals("加入自习室，需要先登录账号", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.zz.studyroom.dialog.LoginQuickDialog);
    }

    @Test
    public void theRoomDialogOpensTheDetailAndItsMembersWithTheirRanks() throws Exception {
        String roomID = createRoom("m3", "详情房", null, "m4");
        login("m3");
        RoomDetailAct detail = openDetail("详情房");
        // The owner plus m4 makes 2 members.
        assertEquals("2", ((TextView) detail.findViewById(R.id.tv_user_num)).getText().toString());
        // m22 joins on the server after the detail loaded, so the count only becomes 3 after a
        // pull-down refresh.
        call("room/joinRoom", "{\"roomJoin\":{\"userID\":\"m22\",\"roomID\":\"" + roomID + "\"}}", "m22");
        // The refresh layout is the first child of the content view.
        AppHost.pullDown((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) ((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0));
        waitUntil(() -> "3".contentEquals(((TextView) detail.findViewById(R.id.tv_user_num)).getText()));
        detail.findViewById(R.id.tv_user_num).performClick();
        RoomUserAct users = next(detail, RoomUserAct.class);
        ShadowLooper.idleMainLooper();
        RoomRankFragment ranks = (RoomRankFragment) users.getSupportFragmentManager().getFragments().get(0);
        // All three members must get a rank row.
        waitUntil(() -> ranks.rankUsers.size() == 3);
        users.findViewById(R.id.iv_back).performClick();
        assertTrue(users.isFinishing());
    }

    @Test
    public void theRoomDialogRanksTheUserForTodayAndTheWeek() throws Exception {
        long now = System.currentTimeMillis();
        // Puts 30 minutes for m18 and 60 for m19, both ending now and starting earlier today. So
        // m18 ranks second both for today and for the week.
        server.post("admin/put/lockRecords", "[{\"userID\":\"m18\",\"title\":\"a\",\"startTime\":" + AppHost.earlierToday(1_800_000L) + ",\"endTime\":" + now
                + ",\"lockMinute\":30},{\"userID\":\"m19\",\"title\":\"b\",\"startTime\":" + AppHost.earlierToday(3_600_000L) + ",\"endTime\":" + now + ",\"lockMinute\":60}]");
        createRoom("m18", "排名房", null, "m19");
        login("m18");
        app.ui.RoomMyDialog dialog = (app.ui.RoomMyDialog) openMyRoomDialog("排名房");
        TextView rank = dialog.findViewById(R.id.tv_lock_minute_rank);
        waitUntil(() -> "2".contentEquals(rank.getText()));
        // The order switch's second child holds the segments, and its second segment switches the
        // ranking to the week.
        ViewGroup segments = (ViewGroup) ((ViewGroup) dialog.findViewById(R.id.segment_order)).getChildAt(1);
        segments.getChildAt(1).performClick();
        assertEquals("您本周排名", ((TextView) dialog.findViewById(R.id.tv_order_title)).getText().toString());
        assertEquals("2", rank.getText().toString());
    }

    @Test
    public void aMembersRankRowOpensTheirRecordsOfToday() throws Exception {
        long now = System.currentTimeMillis();
        // A single 90-minute record for m21, starting 5,400,000 ms before now and carrying today's
        // start date.
        server.post("admin/put/lockRecords", "{\"userID\":\"m21\",\"title\":\"b\",\"startDate\":\""
                + new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()) + "\",\"startTime\":" + (now - 5_400_000L)
                + ",\"endTime\":" + now + ",\"lockMinute\":90}");
        createRoom("m20", "看记录房", null, "m21");
        login("m20");
        app.ui.RoomMyDialog dialog = (app.ui.RoomMyDialog) openMyRoomDialog("看记录房");
        waitUntil(() -> dialog.rankAdapter.items.size() == 2);
        RecyclerView list = dialog.findViewById(R.id.rv_main);
        // Taps the item layout of m21's row, found by its index among the rank items.
        row(list, indexOfUser(dialog.rankAdapter.items, "m21")).findViewById(R.id.item_layout).performClick();
        Dialog records = ShadowDialog.getLatestDialog();
        assertTrue(records instanceof app.ui.LockRecordsDialog);
        // The 90 minutes show as 1 hour and 30 minutes.
        waitUntil(() -> "1".contentEquals(((TextView) records.findViewById(R.id.tv_lock_hour)).getText()));
        assertEquals("30", ((TextView) records.findViewById(R.id.tv_lock_minute)).getText().toString());
    }

    @Test
    public void theOwnerEditsTheRoomAndTheTitleMustNotBeEmpty() throws Exception {
        String roomID = createRoom("m5", "旧名", null);
        login("m5");
        RoomDetailAct detail = openDetail("旧名");
        detail.findViewById(R.id.layout_room_manage).performClick();
        RoomEditAct edit = next(detail, RoomEditAct.class);
        EditText title = edit.findViewById(R.id.edit_title);
        // A title of one space counts as empty.
        title.setText(" ");
        edit.findViewById(R.id.layout_update).performClick();
        assertEquals("自习室名称不能为空~", ShadowToast.getTextOfLatestToast());
        title.setText("新名");
        ((EditText) edit.findViewById(R.id.edit_password)).setText("12");
        // The two-digit password is refused, since the toast asks for 3 digits.
        edit.findViewById(R.id.layout_update).performClick();
        assertEquals("加入密码只允许为3个数字~", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.edit_password)).setText("");
        // With the password field cleared, the update is sent.
        edit.findViewById(R.id.layout_update).performClick();
        waitUntil(edit::isFinishing); // on the server's answer
        // The room keeps its ID and carries the new title.
        assertTrue(roomsOf("m5").contains("新名"));
        assertTrue(roomsOf("m5").contains(roomID));
    }

    @Test
    public void theOwnerKicksAMember() throws Exception {
        String roomID = createRoom("m6", "踢人房", null, "m7");
        login("m6");
        RoomDetailAct detail = openDetail("踢人房");
        detail.findViewById(R.id.layout_kick_user).performClick();
        RoomUserKickAct kick = next(detail, RoomUserKickAct.class);
        waitUntil(() -> kick.userList.size() == 2);
        RecyclerView list = kick.findViewById(R.id.rv_main);
        // The kick screen's row uses the tv_transfer view for its kick action.
        row(list, indexOfUser(kick.userList, "m7")).findViewById(R.id.tv_transfer).performClick();
        confirm();
        // Waits until the server no longer lists the room for m7, then refreshes the kick screen
        // so its list drops from 2 to 1.
        waitUntil(() -> !roomsOf("m7").contains(roomID));
        AppHost.pullDown(kick.findViewById(R.id.layout_refresh));
        waitUntil(() -> kick.userList.size() == 1);
    }

    @Test
    public void theOwnerTransfersTheRoom() throws Exception {
        String roomID = createRoom("m8", "转让房", null, "m9");
        login("m8");
        RoomDetailAct detail = openDetail("转让房");
        detail.findViewById(R.id.layout_transfer_room).performClick();
        RoomUserTransferAct transfer = next(detail, RoomUserTransferAct.class);
        waitUntil(() -> transfer.userList.size() == 2);
        // m23 joins after the transfer screen has loaded, and a pull-down brings its list from 2
        // to 3.
        call("room/joinRoom", "{\"roomJoin\":{\"userID\":\"m23\",\"roomID\":\"" + roomID + "\"}}", "m23");
        AppHost.pullDown(transfer.findViewById(R.id.layout_refresh));
        waitUntil(() -> transfer.userList.size() == 3);
        RecyclerView list = transfer.findViewById(R.id.rv_main);
        row(list, indexOfUser(transfer.userList, "m9")).findViewById(R.id.tv_transfer).performClick();
        confirm();
        // The server's membership of m9 in this room must now mark m9 as owner.
        waitUntil(() -> call("room/findRoomByUserID", "{\"userID\":\"m9\",\"roomID\":\"" + roomID + "\"}", "m9")
                .getAsJsonObject("data").getAsJsonObject("roomJoin").get("isOwner").getAsInt() == 1);
    }

    @Test
    public void aMemberExitsAndTheOwnerDissolves() throws Exception {
        String roomID = createRoom("m10", "散伙房", null, "m11");
        // The same exit row is used by the member and then by the owner, and the two toasts show
        // it exits for one and dissolves for the other.
        login("m11");
        RoomDetailAct asMember = openDetail("散伙房");
        asMember.findViewById(R.id.layout_exit_room).performClick();
        confirm();
        waitUntil(() -> "已退出自习室".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(roomsOf("m11").contains(roomID));
        login("m10");
        RoomDetailAct asOwner = openDetail("散伙房");
        asOwner.findViewById(R.id.layout_exit_room).performClick();
        confirm();
        waitUntil(() -> "已解散自习室".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(roomsOf("m10").contains(roomID));
    }

    @Test
    public void theInviteOpensTheShareScreenWithTheRoomNumber() throws Exception {
        String roomID = createRoom("m12", "邀请房", null);
        login("m12");
        Dialog dialog = openMyRoomDialog("邀请房");
        // Waits for the dialog's room data before the invite is tapped.
        waitUntil(() -> ((app.ui.RoomMyDialog) dialog).room != null);
        dialog.findViewById(R.id.tv_invite).performClick();
        // The dialog's context wraps the tab activity, which is where the share screen is started
        // from.
        android.app.Activity host = (android.app.Activity) ((android.content.ContextWrapper) dialog.getContext()).getBaseContext();
        ShareRoomActivity share = next(host, ShareRoomActivity.class);
        share.findViewById(R.id.tv_copy_room_id).performClick();
        assertEquals("已复制自习室号 " + roomID, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theJoinedRoomsAreSortedByDragging() throws Exception {
        String first = createRoom("m13", "甲房", null);
        String second = createRoom("m14", "乙房", null, "m15");
        // m15 ends up in both rooms: in one as a member given at creation, in the other by its own
        // join call.
        call("room/joinRoom", "{\"roomJoin\":{\"userID\":\"m15\",\"roomID\":\"" + first + "\"}}", "m15");
        login("m15");
        TabRoomActivity tab = Robolectric.buildActivity(TabRoomActivity.class).setup().get();
        // The tab's more menu holds the sort row.
        tab.findViewById(R.id.fl_more).performClick();
        ShadowLooper.idleMainLooper();
        click(R.id.ll_room_sort);
        RoomJoinedSortAct sort = next(tab, RoomJoinedSortAct.class);
        waitUntil(() -> sort.joinedRooms.size() == 2);
        String top = ((Room) sort.joinedRooms.get(0)).getRoomID();
        RecyclerView list = sort.findViewById(R.id.recycler_view);
        // The sort list's first decoration is cast to the drag helper, and its callback is read by
        // reflection so the drag can be played without touch events.
        androidx.recyclerview.widget.ItemTouchHelper helper = (androidx.recyclerview.widget.ItemTouchHelper) list.getItemDecorationAt(0);
        androidx.recyclerview.widget.ItemTouchHelper.Callback drag = org.robolectric.util.ReflectionHelpers.getField(helper, "mCallback");
        // Lays the list out so that both view holders exist.
        row(list, 0);
        // Moves row 0 onto row 1, then clearView ends the drag as releasing it would.
        drag.onMove(list, list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(1));
        drag.clearView(list, list.findViewHolderForAdapterPosition(1));
        String other = top.equals(first) ? second : first;
        // A fresh list in the old order, sorted with the saved order, must now start with the
        // other room.
        ArrayListOfRooms rooms = new ArrayListOfRooms(top, other);
        com.zz.studyroom.utils.RoomSortUtil.sortRooms(rooms);
        assertEquals(other, rooms.get(0).getRoomID());
    }

    @Test
    public void theSortScreenAsksALoggedOutUserToLogIn() {
        login("");
        RoomJoinedSortAct sort = Robolectric.buildActivity(RoomJoinedSortAct.class).setup().get();
        TextView empty = sort.findViewById(R.id.tv_empty);
        assertEquals("登录后可调整已加入自习室的顺序", empty.getText().toString());
        // Tapping the empty text opens quick login.
        empty.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.zz.studyroom.dialog.LoginQuickDialog);
    }

    @Test
    public void theRoomTabJoinsAnOfferedRoomWithItsPassword() throws Exception {
        String roomID = createRoom("m24", "推荐房", "456");
        login("m21");
        TabRoomActivity tab = Robolectric.buildActivity(TabRoomActivity.class).setup().get();
        ViewGroup offered = tab.findViewById(R.id.layout_can_join);
        // Waits for offered rooms, then picks the card by its title, since other rooms may be
        // offered too.
        waitUntil(() -> offered.getChildCount() > 0);
        View card = null;
        for (int i = 0; i < offered.getChildCount(); i++)
            if ("推荐房".contentEquals(((TextView) offered.getChildAt(i).findViewById(R.id.tv_title)).getText())) card = offered.getChildAt(i);
        card.findViewById(R.id.tv_join).performClick();
        enterPassword("456");
        waitUntil(() -> "成功加入自习室~".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(roomsOf("m21").contains(roomID));
    }

    @Test
    public void searchingByTheKeyboardPagesOnThroughTheResults() throws Exception {
        StringBuilder rooms = new StringBuilder("[");
        // Puts 25 public rooms, S1 to S25, titled 数学组1 to 数学组25.
        for (int i = 1; i <= 25; i++) rooms.append(i > 1 ? "," : "").append("{\"roomID\":\"S").append(i).append("\",\"title\":\"数学组").append(i).append("\",\"joinNumLimit\":50,\"isPublic\":1}");
        server.post("admin/put/rooms", rooms.append("]").toString());
        login("m22");
        RoomSearchActivity act = Robolectric.buildActivity(RoomSearchActivity.class).setup().get();
        EditText input = act.findViewById(R.id.edit_text);
        input.setText("数学组");
        // The keyboard's search action starts the search.
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        com.zz.studyroom.fragment.RoomSearchFragment results = act.searchFragment;
        // The first page brings 20 of the 25 rooms.
        waitUntil(() -> results.roomList.size() == 20);
        RecyclerView list = CommunityJobsTest.laidOut(act.findViewById(android.R.id.content), R.id.rv_post);
        list.smoothScrollBy(0, 100_000); // a fling to the end of the list
        // Lets ten seconds of looper time pass, so the scroll settles at the end of the list.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
        // Reaching the end loads the last 5 rooms.
        waitUntil(() -> results.roomList.size() == 25);
    }

    @Test
    public void theRoomListPagesOnAfterItsFirstPage() throws Exception {
        StringBuilder rooms = new StringBuilder("[");
        for (int i = 1; i <= 25; i++) rooms.append(i > 1 ? "," : "").append("{\"roomID\":\"L").append(i).append("\",\"title\":\"公开房").append(i).append("\",\"joinNumLimit\":50,\"isPublic\":1}");
        server.post("admin/put/rooms", rooms.append("]").toString());
        login("m23");
        RoomListAct act = Robolectric.buildActivity(RoomListAct.class).setup().get();
        // At least 20 rooms come with the first page, and more than 20 shows that a further page
        // was loaded.
        waitUntil(() -> act.fragment.rooms.size() >= 20);
        RecyclerView list = CommunityJobsTest.laidOut(act.findViewById(android.R.id.content), R.id.rv_main);
        list.smoothScrollBy(0, 100_000); // a fling to the end of the list
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
        waitUntil(() -> act.fragment.rooms.size() > 20);
    }

    /** Two rooms by id, in the given order (what the room tab sorts with the saved order). */
    static final class ArrayListOfRooms extends java.util.ArrayList<Room> {
        /**
         * Adds one bare Room per ID, with only its roomID set, in the order given.
         */
        ArrayListOfRooms(String... ids) {
            for (String id : ids) {
                Room r = new Room();
                r.setRoomID(id);
                add(r);
            }
        }
    }

    static String profile(String user) {
        // The user's profile data from the server as JSON text, checked for the privacy flag.
        return call("user/getUserByUserID", "{\"userID\":\"" + user + "\"}", user).getAsJsonObject("data").toString();
    }

    @Test
    public void privacyInRoomsIsAVipOption() throws Exception {
        login("m16");
        RoomSettingsAct act = Robolectric.buildActivity(RoomSettingsAct.class).setup().get();
        com.suke.widget.SwitchButton privacy = act.findViewById(R.id.sw_is_privacy);
        privacy.toggle(false); // a tap, without the slide animation
        // Runs the posted and delayed UI tasks that the toggle's listener schedules.
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        assertEquals("升级会员，开启标题隐藏独享功能", ShadowToast.getTextOfLatestToast());
        // Without VIP, the switch is turned back off.
        assertFalse(privacy.isChecked());
        // A VIP_TIME one day (86,400,000 ms) from now counts as VIP, so the second toggle is kept
        // and saved on the server.
        StudyRoomHelper.putSettingValue("VIP_TIME", System.currentTimeMillis() + 86400000L);
        privacy.toggle(false);
        waitUntil(() -> "标题隐藏功能已开启".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(profile("m16").contains("\"isPrivacy\":1"));
    }
}
