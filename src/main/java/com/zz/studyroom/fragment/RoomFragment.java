/*
 * Drives the study-room home screen: up to three joined-room cards with per-room user rankings, a
 * recent-lock ranking panel, a public-room section and bottom actions to create, search or browse
 * rooms. Each load method builds a signed RequestMsg and enqueues a Retrofit call whose callback
 * object is handed this fragment, so the public fields act as the state those callbacks and the
 * render methods share. EventBus registration lasts from onCreate to onDestroy, and login, logout
 * and refresh events re-run subsets of the loads. onResume re-sorts the cached lists and redraws
 * the cards and rank rows from them.
 */
package com.zz.studyroom.fragment;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.EventBus;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.analytics.MobclickAgent;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.RoomCreateAct;
import com.zz.studyroom.activity.RoomListAct;
import com.zz.studyroom.activity.RoomSearchActivity;
import com.zz.studyroom.adapter.SharedListAdapter;
import com.zz.studyroom.adapter.FooterState;
import com.zz.studyroom.adapter.TypedApiCallback;
import com.zz.studyroom.bean.Room;
import com.zz.studyroom.bean.RoomJoin;
import com.zz.studyroom.bean.RoomNowInfo;
import com.zz.studyroom.bean.RoomPublic;
import com.zz.studyroom.bean.RoomUserRank;
import com.zz.studyroom.bean.User;
import com.zz.studyroom.bean.api.RequCommonPage;
import com.zz.studyroom.bean.api.RequRoomJoin;
import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.dialog.LoginQuickDialog;
import com.fenvevex.event.LoginSuccessEvent;
import com.fenvevex.event.LogoutEvent;
import com.fenvevex.event.RoomGetUserRankRefreshEvent;
import com.fenvevex.event.RoomJoinEvent;
import com.fenvevex.event.RoomRefreshEvent;
import com.fenvevex.event.UpdateRoomEvent;
import com.zz.studyroom.view.SlidingSegmentedControl;
import com.zz.studyroom.utils.ApiHolder;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.HourMinute;
import com.zz.studyroom.utils.ImageUtils;
import com.zz.studyroom.utils.RoomApi;
import com.zz.studyroom.utils.RoomPublicApi;
import com.zz.studyroom.utils.RoomSortUtil;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TextHelper;
import app.viewbinding.FragmentRoomJoinedBinding;
import app.holders.CallbackAdapter;
import app.viewbinding.ActLockBgSettingBinding;
import app.ui.RoomMyDialog;
import app.ui.RoomPublicRecentDialog;
import app.ui.RoomRankDialog;
import com.zz.studyroom.base.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment that owns the room home layout; also the click listener for every tappable view it
 * wires, dispatching on view id in onClick.
 */
public class RoomFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Not assigned anywhere in this class; the dialog built in onClick uses its own
     * SharedListAdapter instead.
     */
    public SharedListAdapter roomAdapter;
    /**
     * Built in onCreateView; render methods dereference it without checks, so they must only run
     * once the view exists (onResume guards this explicitly).
     */
    public FragmentRoomJoinedBinding binding;

    public ArrayList joinedRooms; //已加入的自习室
    /**
     * One entry per joined room, each itself an ArrayList of RoomUserRank; index i belongs to the
     * same room as joinedRooms index i and the card in slot A, B or C.
     */
    public ArrayList userRankLists = new ArrayList(); // room_user_rank
    /**
     * Read by renderRankViews at the same indexes as userRankLists to get the user's own rank for
     * that room, so the two lists must stay index-aligned.
     */
    public ArrayList roomNowInfoLists = new ArrayList(); //room_now_info
    /**
     * Handed by reference to the recent-rank dialog and the public-room dialog, so they start from
     * whatever ranks are cached here.
     */
    public ArrayList popupRanks = new ArrayList();
    public ArrayList pendingRanks = new ArrayList();
    public ArrayList extraRanks = new ArrayList();

    public RoomNowInfo nowInfos;
    /**
     * Null means no public room is known for the user; the public-room panel click only opens its
     * dialog when this is set.
     */
    public RoomPublic publicRoom;

    /**
     * Guards joinRoom so only one join request is sent at a time; it is set inside joinRoom and
     * stays true after that method returns.
     */
    public boolean joinRequesting = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events still arrive between
        // onDestroyView and onDestroy while binding may refer to a detached view.
        EventBus.getDefault().register(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root is itself the SwipeRefreshLayout (cast below) and is passed to the
        // binding both as root and as the refresh layout.
        View root = getLayoutInflater().inflate(R.layout.frag_room_joined, null, false);
        ImageView ivBottomAdd = (ImageView) requireView(root, R.id.iv_bottom_add);
        ImageView ivBottomRoomAll = (ImageView) requireView(root, R.id.iv_bottom_room_all);
        ImageView ivBottomSearch = (ImageView) requireView(root, R.id.iv_bottom_search);
        ImageView ivCloseTips = (ImageView) requireView(root, R.id.iv_close_tips);
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) root;
        LinearLayout layoutTips = (LinearLayout) requireView(root, R.id.layout_tips);
        LinearLayout llLockRecent = (LinearLayout) requireView(root, R.id.ll_lock_recent);
        LinearLayout llLockRecentContainer = (LinearLayout) requireView(root, R.id.ll_lock_recent_container);
        View llLockRecentPadding = requireView(root, R.id.ll_lock_recent_padding);
        LinearLayout llRoom = (LinearLayout) requireView(root, R.id.ll_room);
        LinearLayout llRoomBottom = (LinearLayout) requireView(root, R.id.ll_room_bottom);
        View llRoomPadding = requireView(root, R.id.ll_room_padding);
        LinearLayout llRoomPublic = (LinearLayout) requireView(root, R.id.ll_room_public);
        LinearLayout llRoomPublicContainer = (LinearLayout) requireView(root, R.id.ll_room_public_container);
        LinearLayout llRoomPublicLock = (LinearLayout) requireView(root, R.id.ll_room_public_lock);
        LinearLayout llRoomPublicLockBefore = (LinearLayout) requireView(root, R.id.ll_room_public_lock_before);
        LinearLayout llRoomPublicLockRecent = (LinearLayout) requireView(root, R.id.ll_room_public_lock_recent);
        LinearLayout llUserRankA = (LinearLayout) requireView(root, R.id.ll_user_rank_a);
        LinearLayout llUserRankB = (LinearLayout) requireView(root, R.id.ll_user_rank_b);
        LinearLayout llUserRankC = (LinearLayout) requireView(root, R.id.ll_user_rank_c);
        LinearLayout roomA = (LinearLayout) requireView(root, R.id.room_a);
        LinearLayout roomB = (LinearLayout) requireView(root, R.id.room_b);
        LinearLayout roomC = (LinearLayout) requireView(root, R.id.room_c);
        RecyclerView rvRoomPublic = (RecyclerView) requireView(root, R.id.rv_room_public);
        TextView tvBottomAdd = (TextView) requireView(root, R.id.tv_bottom_add);
        TextView tvBottomRoomAll = (TextView) requireView(root, R.id.tv_bottom_room_all);
        TextView tvBottomSearch = (TextView) requireView(root, R.id.tv_bottom_search);
        TextView tvLockMinuteRankA = (TextView) requireView(root, R.id.tv_lock_minute_rank_a);
        TextView tvLockMinuteRankB = (TextView) requireView(root, R.id.tv_lock_minute_rank_b);
        TextView tvLockMinuteRankC = (TextView) requireView(root, R.id.tv_lock_minute_rank_c);
        TextView tvRecentExpand = (TextView) requireView(root, R.id.tv_recent_expand);
        TextView tvRoomContentA = (TextView) requireView(root, R.id.tv_room_content_a);
        TextView tvRoomContentB = (TextView) requireView(root, R.id.tv_room_content_b);
        TextView tvRoomContentC = (TextView) requireView(root, R.id.tv_room_content_c);
        TextView tvRoomExpand = (TextView) requireView(root, R.id.tv_room_expand);
        // Looked up only so a layout missing these ids fails fast with a named error; the results
        // are not kept.
        requireView(root, R.id.tv_room_order_active);
        requireView(root, R.id.tv_room_order_new);
        TextView tvRoomPublicBefore = (TextView) requireView(root, R.id.tv_room_public_before);
        TextView tvRoomPublicExpand = (TextView) requireView(root, R.id.tv_room_public_expand);
        TextView tvRoomPublicMyRank = (TextView) requireView(root, R.id.tv_room_public_my_rank);
        TextView tvRoomPublicTitle = (TextView) requireView(root, R.id.tv_room_public_title);
        TextView tvRoomTitleA = (TextView) requireView(root, R.id.tv_room_title_a);
        TextView tvRoomTitleB = (TextView) requireView(root, R.id.tv_room_title_b);
        TextView tvRoomTitleC = (TextView) requireView(root, R.id.tv_room_title_c);
        TextView tvSixNum = (TextView) requireView(root, R.id.tv_six_num);
        TextView tvThreeNum = (TextView) requireView(root, R.id.tv_three_num);
        TextView tvUserNumA = (TextView) requireView(root, R.id.tv_user_num_a);
        TextView tvUserNumB = (TextView) requireView(root, R.id.tv_user_num_b);
        TextView tvUserNumC = (TextView) requireView(root, R.id.tv_user_num_c);
        binding = new FragmentRoomJoinedBinding(refreshLayout, ivBottomAdd, ivBottomRoomAll, ivBottomSearch,
                ivCloseTips, refreshLayout, layoutTips, llLockRecent,
                llLockRecentContainer, llLockRecentPadding, llRoom, llRoomBottom, llRoomPadding,
                llRoomPublic, llRoomPublicContainer, llRoomPublicLock, llRoomPublicLockBefore,
                llRoomPublicLockRecent, llUserRankA, llUserRankB, llUserRankC,
                roomA, roomB, roomC, rvRoomPublic,
                tvBottomAdd, tvBottomRoomAll, tvBottomSearch, tvLockMinuteRankA, tvLockMinuteRankB,
                tvLockMinuteRankC, tvRecentExpand, tvRoomContentA, tvRoomContentB, tvRoomContentC,
                tvRoomExpand, tvRoomPublicBefore, tvRoomPublicExpand, tvRoomPublicMyRank, tvRoomPublicTitle,
                tvRoomTitleA, tvRoomTitleB, tvRoomTitleC, tvSixNum, tvThreeNum,
                tvUserNumA, tvUserNumB, tvUserNumC);
        CommonUtils.applyRefreshStyle(refreshLayout);
        // Pull-to-refresh re-runs all five loads, including loadRoomRanks, which the event
        // handlers below do not call.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            loadJoinedRooms();
            loadUserRank();
            loadRoomRanks();
            loadRecentRooms();
            loadPublicRoom();
        });
        binding.ivBottomAdd.setOnClickListener(this);
        binding.tvBottomAdd.setOnClickListener(this);
        binding.ivBottomSearch.setOnClickListener(this);
        binding.tvBottomSearch.setOnClickListener(this);
        binding.tvRoomExpand.setOnClickListener(this);
        binding.ivBottomRoomAll.setOnClickListener(this);
        binding.tvBottomRoomAll.setOnClickListener(this);
        binding.roomA.setOnClickListener(this);
        binding.roomB.setOnClickListener(this);
        binding.roomC.setOnClickListener(this);
        // The tips bar shows until the user closes it once; the close click stores this flag as
        // true.
        if (StudyRoomHelper.getBooleanSetting("HAS_SHOW_ROOM_BY_LOCK_TIPS", false)) {
            binding.layoutTips.setVisibility(View.GONE);
        } else {
            binding.layoutTips.setVisibility(View.VISIBLE);
        }
        binding.ivCloseTips.setOnClickListener(this);
        binding.tvRecentExpand.setOnClickListener(this);
        binding.tvRoomPublicExpand.setOnClickListener(this);
        // Expand states are applied before any data arrives so collapsed sections never flash
        // open.
        updateRecentLockExpand();
        updatePublicExpand();
        updateLastRoomExpand();
        binding.llLockRecentContainer.setOnClickListener(this);
        binding.llRoomPublicContainer.setOnClickListener(this);
        loadJoinedRooms();
        // Spinner is switched on after loadJoinedRooms is issued; when logged out, loadUserRank
        // turns it straight back off because no rank request is sent.
        binding.swipeRefreshLayout.setRefreshing(true);
        loadUserRank();
        loadRecentRooms();
        loadRoomRanks();
        loadPublicRoom();
        return binding.root;
    }

    // Finds a child view the layout must contain, or throws naming the missing id
    private static View requireView(View root, int id) {
        // Throws NullPointerException carrying the resource name of the missing id rather than
        // returning null, so callers can cast the result directly.
        View found = views.ViewFinder.findChildViewById(id, root);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return found;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onResume can run before onCreateView has built the binding; without this check every
        // render call below would dereference null.
        if (binding == null)
            return;
        // Sorting before rendering keeps card order and rank order consistent; roomNowInfoLists
        // and userRankLists are sorted together so their indexes keep matching.
        RoomSortUtil.sortRooms(joinedRooms);
        RoomSortUtil.sortRoomsWithDetails(roomNowInfoLists, userRankLists);
        refreshRoomCards();
        renderRankViews();
    }

    // ==================== Load Methods ====================

    public final void loadJoinedRooms() {
        // When logged out no request is sent; a RoomJoinEvent(false) is posted instead so
        // subscribers learn that the user has no joined rooms.
        if (!StudyRoomHelper.isUserLoggedIn()) {
            EventBus.getDefault().post(new RoomJoinEvent(false));
            return;
        }
        RoomApi api = ApiHolder.apiFactory.retrofit.create(RoomApi.class);
        RoomJoin requData = new RoomJoin();
        requData.setUserID(StudyRoomHelper.getUserId());

        RequestMsg dataOut = new RequestMsg();
        dataOut.setData(requData);

        // The header argument is a signature computed from the same payload object that is wrapped
        // in the body, so both must come from requData.
        api.findRoomByUserId(CommonUtils.toSignature(requData), dataOut).enqueue(new RoomListCallback(this));
    }

    public final void loadUserRank() {
        if (!StudyRoomHelper.isUserLoggedIn()) {
            // No rank request goes out when logged out, so the spinner started in onCreateView is
            // stopped here instead.
            hideRefreshing();
            return;
        }
        RoomApi api = ApiHolder.apiFactory.retrofit.create(RoomApi.class);
        RequCommonPage dataOut = new RequCommonPage();
        dataOut.setUserID(StudyRoomHelper.getUserId());

        RequestMsg msgOut = new RequestMsg();
        msgOut.setData(dataOut);

        api.getMultiRoomRankByUserId(CommonUtils.toSignature(dataOut), msgOut).enqueue(new RoomRankCallback(this));
    }

    public final void loadRecentRooms() {
        // Sent whether or not the user is logged in; asks for page 1 with 3 records, which matches
        // the compact recent-lock panel.
        RoomApi api = ApiHolder.apiFactory.retrofit.create(RoomApi.class);
        RequCommonPage dataOut = new RequCommonPage();
        dataOut.setPageNum(1);
        dataOut.setPageSize(3);
        RequestMsg msgOut = new RequestMsg();
        msgOut.setData(dataOut);
        api.getPageRecentRecord(CommonUtils.toSignature(dataOut), msgOut).enqueue(new RoomTopUsersCallback(this));
    }

    /**
     * Also login-independent: page 1 with 3 entries from getPageLastIsCanJoin, rendered by
     * RoomJoinRenderCallback.
     */
    public final void loadRoomRanks() {
        RoomApi api = ApiHolder.apiFactory.retrofit.create(RoomApi.class);
        RequCommonPage dataOut = new RequCommonPage();
        dataOut.setPageSize(3);
        dataOut.setPageNum(1);
        RequestMsg msgOut = new RequestMsg();
        msgOut.setData(dataOut);
        api.getPageLastIsCanJoin(CommonUtils.toSignature(dataOut), msgOut).enqueue(new RoomJoinRenderCallback(this));
    }

    public final void loadPublicRoom() {
        // Logged-out branch resets every piece of public-room state: the cached room, the stored
        // joined-room id and the lock panel, and shows the generic public-room list instead.
        if (!StudyRoomHelper.isUserLoggedIn()) {
            publicRoom = null;
            loadPublicRooms();
            binding.tvRoomPublicTitle.setText("公共自习室");
            binding.rvRoomPublic.setVisibility(View.VISIBLE);
            binding.llRoomPublicLock.setVisibility(View.GONE);
            StudyRoomHelper.putSettingValue("ROOM_PUBLIC_JOINED_ROOM_ID", "");
            return;
        }
        RoomPublicApi api = ApiHolder.apiFactory.retrofit.create(RoomPublicApi.class);
        RoomJoin requData = new RoomJoin();
        requData.setUserID(StudyRoomHelper.getUserId());

        RequestMsg msgOut = new RequestMsg();
        msgOut.setData(requData);
        // Logged in: asks which public room this user has joined; RoomJoinCallback receives the
        // fragment to act on the answer.
        api.findRoomByUserId(CommonUtils.toSignature(requData), msgOut).enqueue(new RoomJoinCallback(this));
    }

    public final void loadPublicRooms() {
        RoomPublicApi api = ApiHolder.apiFactory.retrofit.create(RoomPublicApi.class);
        RequCommonPage dataOut = new RequCommonPage();
        // First 20 public rooms only; this class requests no further pages.
        dataOut.setPageSize(20);
        dataOut.setPageNum(1);
        RequestMsg apiOut = new RequestMsg();
        apiOut.setData(dataOut);
        api.getRoomPage(CommonUtils.toSignature(dataOut), apiOut).enqueue(new PublicRoomListCallback(this));
    }

    // ==================== EventBus Handlers ====================

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccessEvent(LoginSuccessEvent event) {
        // Login and logout trigger the same three loads; each load checks login state itself, so
        // the same calls pick the right branch.
        loadJoinedRooms();
        loadUserRank();
        loadPublicRoom();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logout(LogoutEvent event) {
        loadJoinedRooms();
        loadUserRank();
        loadPublicRoom();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void roomGetUserRankRefreshEvent(RoomGetUserRankRefreshEvent event) {
        // This event can arrive while the fragment is not attached; the check skips the reloads in
        // that case.
        if (isAdded() && getActivity() != null) {
            loadUserRank();
            loadRecentRooms();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void roomRefreshEvent(RoomRefreshEvent event) {
        // Reloads everything except loadRoomRanks, which only onCreateView and pull-to-refresh
        // run.
        loadJoinedRooms();
        loadUserRank();
        loadRecentRooms();
        loadPublicRoom();
    }

    // ==================== Helpers ====================

    public final void hideRefreshing() {
        // Called from loadUserRank on the logged-out path.
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Fills cards A, B and C from joinedRooms indexes 0, 1 and 2; a missing index gets a
     * placeholder title, hidden content and "0/100". Example: with 2 rooms, A and B show titles
     * and "joined/limit" text such as "5/20" while C shows the placeholder. Card A's placeholder
     * text differs from B and C.
     */
    public final void refreshRoomCards() {
        if (com.zz.studyroom.utils.StudyRoomHelper.isEmptyList(joinedRooms)) {
            binding.tvRoomTitleA.setText("待创建/待加入");
            binding.tvRoomContentA.setVisibility(View.GONE);
            binding.tvUserNumA.setText("0/100");
        } else {
            Room room = (Room) joinedRooms.get(0);
            binding.tvRoomTitleA.setText(room.getTitle());
            // Blank or null room content hides the line rather than showing an empty row.
            if (com.zz.studyroom.utils.StudyRoomHelper.isNullOrBlankText(room.getContent())) {
                binding.tvRoomContentA.setVisibility(View.GONE);
            } else {
                binding.tvRoomContentA.setVisibility(View.VISIBLE);
                binding.tvRoomContentA.setText(room.getContent());
            }
            binding.tvUserNumA.setText(room.getJoinedNumNow() + "/" + room.getJoinNumLimit());
        }
        if (com.zz.studyroom.utils.StudyRoomHelper.isEmptyList(joinedRooms) || joinedRooms.size() < 2) {
            binding.tvRoomTitleB.setText("待加入");
            binding.tvRoomContentB.setVisibility(View.GONE);
            binding.tvUserNumB.setText("0/100");
        } else {
            Room room = (Room) joinedRooms.get(1);
            binding.tvRoomTitleB.setText(room.getTitle());
            if (com.zz.studyroom.utils.StudyRoomHelper.isNullOrBlankText(room.getContent())) {
                binding.tvRoomContentB.setVisibility(View.GONE);
            } else {
                binding.tvRoomContentB.setVisibility(View.VISIBLE);
                binding.tvRoomContentB.setText(room.getContent());
            }
            binding.tvUserNumB.setText(room.getJoinedNumNow() + "/" + room.getJoinNumLimit());
        }
        if (com.zz.studyroom.utils.StudyRoomHelper.isEmptyList(joinedRooms) || joinedRooms.size() < 3) {
            binding.tvRoomTitleC.setText("待加入");
            binding.tvRoomContentC.setVisibility(View.GONE);
            binding.tvUserNumC.setText("0/100");
        } else {
            Room room = (Room) joinedRooms.get(2);
            binding.tvRoomTitleC.setText(room.getTitle());
            if (com.zz.studyroom.utils.StudyRoomHelper.isNullOrBlankText(room.getContent())) {
                binding.tvRoomContentC.setVisibility(View.GONE);
            } else {
                binding.tvRoomContentC.setVisibility(View.VISIBLE);
                binding.tvRoomContentC.setText(room.getContent());
            }
            binding.tvUserNumC.setText(room.getJoinedNumNow() + "/" + room.getJoinNumLimit());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateRoomDetail(UpdateRoomEvent event) {
        event.getRoom();
    }

    /**
     * Appends one compact rank row per RoomUserRank to the container; it does not clear the
     * container, so callers must removeAllViews first, as renderRankViews does.
     */
    public final void addMiniRankViews(ArrayList roomRankLists, LinearLayout container) {
        for (int i = 0; i < roomRankLists.size(); i++) {
            RoomUserRank room = (RoomUserRank) roomRankLists.get(i);
            View rankView = LayoutInflater.from(getContext()).inflate(
                    R.layout.item_room_user_rank_mini, container, false);

            SimpleDraweeView userPhoto = rankView.findViewById(R.id.sv_user_photo);
            TextView nickName = rankView.findViewById(R.id.tv_user_name);
            TextView todayLockMinuteA = rankView.findViewById(R.id.tv_today_lock_hour);
            TextView todayLockMinuteB = rankView.findViewById(R.id.tv_today_lock_minute);
            ImageView vipTag = rankView.findViewById(R.id.iv_vip_tag);

            User userInfo = room.getUser();
            // A missing user or blank photo path falls back to the bundled default avatar;
            // otherwise the stored path is expanded through ImageUtils.getFullImageUrl.
            if (userInfo == null || !com.zz.studyroom.utils.StudyRoomHelper.isNonBlankString(userInfo.getUserPhoto())) {
                userPhoto.setImageResource(R.drawable.ic_default_user_avatar);
            } else {
                userPhoto.setImageURI(ImageUtils.getFullImageUrl(userInfo.getUserPhoto()));
            }
            if (StudyRoomHelper.isUserVip(userInfo)) {
                vipTag.setVisibility(View.VISIBLE);
            } else {
                vipTag.setVisibility(View.GONE);
            }
            // A missing user or blank nickname shows a fixed placeholder nickname.
            if (userInfo == null || !com.zz.studyroom.utils.StudyRoomHelper.isNonBlankString(userInfo.getNickName())) {
                nickName.setText("未设置昵称");
            } else {
                nickName.setText(userInfo.getNickName());
            }
            // Only today's total is shown in the compact row: the hour part goes straight into the
            // first text view and the minute part is set through TextHelper.appendAndSetText.
            HourMinute hm = CommonUtils.toHourMinute(room.getTodayLockMinuteSum());
            todayLockMinuteA.setText("" + hm.hour);
            StringBuilder tmp = new StringBuilder();
            TextHelper.appendAndSetText(tmp, hm.minute, "", todayLockMinuteB);
            container.addView(rankView);
        }
    }

    /**
     * A negative rank shows "-" in place of a number. Example: -1 gives "-", 3 gives "3".
     */
    public static void setRankText(TextView textView, Integer rank) {
        if (rank < 0) {
            textView.setText("-");
        } else {
            textView.setText("" + rank);
        }
    }

    /**
     * Reads the stored expand flag (default true, so sections start expanded) and toggles the
     * section and its padding opposite each other; the button label shows the action a tap will
     * perform.
     */
    public final void updateRecentLockExpand() {
        if (StudyRoomHelper.getBooleanSetting("ROOM_RECENT_LOCK_EXPAND", true)) {
            binding.tvRecentExpand.setText("折叠");
            binding.llLockRecent.setVisibility(View.VISIBLE);
            binding.llLockRecentPadding.setVisibility(View.GONE);
        } else {
            binding.tvRecentExpand.setText("展开");
            binding.llLockRecent.setVisibility(View.GONE);
            binding.llLockRecentPadding.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same pattern as updateRecentLockExpand, but collapsing also hides the bottom action row.
     */
    public final void updateLastRoomExpand() {
        if (StudyRoomHelper.getBooleanSetting("ROOM_LAST_ROOM_EXPAND", true)) {
            binding.tvRoomExpand.setText("折叠");
            binding.llRoom.setVisibility(View.VISIBLE);
            binding.llRoomBottom.setVisibility(View.VISIBLE);
            binding.llRoomPadding.setVisibility(View.GONE);
        } else {
            binding.tvRoomExpand.setText("展开");
            binding.llRoom.setVisibility(View.GONE);
            binding.llRoomBottom.setVisibility(View.GONE);
            binding.llRoomPadding.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The public section has no padding view; only the section itself is shown or hidden.
     */
    public final void updatePublicExpand() {
        if (StudyRoomHelper.getBooleanSetting("ROOM_PUBLIC_EXPAND", true)) {
            binding.tvRoomPublicExpand.setText("折叠");
            binding.llRoomPublic.setVisibility(View.VISIBLE);
        } else {
            binding.tvRoomPublicExpand.setText("展开");
            binding.llRoomPublic.setVisibility(View.GONE);
        }
    }

    /**
     * Clears all three rank containers and resets the three rank labels to "-" first, so a room
     * that has since been left does not keep stale rows.
     */
    public final void renderRankViews() {
        binding.llUserRankA.removeAllViews();
        binding.llUserRankB.removeAllViews();
        binding.llUserRankC.removeAllViews();
        binding.tvLockMinuteRankA.setText("-");
        binding.tvLockMinuteRankB.setText("-");
        binding.tvLockMinuteRankC.setText("-");
        if (com.zz.studyroom.utils.StudyRoomHelper.isNotEmptyList(userRankLists)) {
            if (userRankLists.size() >= 1) {
                // Relies on roomNowInfoLists having an entry at each index that userRankLists has,
                // since the user's own rank comes from the room-now-info at the same index.
                setRankText(binding.tvLockMinuteRankA, ((RoomNowInfo) roomNowInfoLists.get(0)).getMyRankToday());
                ArrayList<RoomUserRank> rankLists = (ArrayList<RoomUserRank>) userRankLists.get(0);
                LinearLayout container = binding.llUserRankA;
                for (int i = 0; i < rankLists.size(); i++) {
                    RoomUserRank room = rankLists.get(i);
                    // Slot A uses the full row layout, showing both today's and this week's lock
                    // time; slots B and C use the compact rows from addMiniRankViews.
                    View rankView = LayoutInflater.from(getContext()).inflate(
                            R.layout.item_room_user_rank_main, container, false);

                    SimpleDraweeView userPhoto = rankView.findViewById(R.id.sv_user_photo);
                    TextView nickName = rankView.findViewById(R.id.tv_user_name);
                    TextView todayLockHour = rankView.findViewById(R.id.tv_today_lock_hour);
                    TextView todayLockMinute = rankView.findViewById(R.id.tv_today_lock_minute);
                    TextView weekLockHour = rankView.findViewById(R.id.tv_week_lock_hour);
                    TextView weekLockMinute = rankView.findViewById(R.id.tv_week_lock_minute);
                    ImageView vipTag = rankView.findViewById(R.id.iv_vip_tag);

                    User userInfo = room.getUser();
                    if (userInfo == null || !com.zz.studyroom.utils.StudyRoomHelper.isNonBlankString(userInfo.getUserPhoto())) {
                        userPhoto.setImageResource(R.drawable.ic_default_user_avatar);
                    } else {
                        userPhoto.setImageURI(ImageUtils.getFullImageUrl(userInfo.getUserPhoto()));
                    }
                    if (StudyRoomHelper.isUserVip(userInfo)) {
                        vipTag.setVisibility(View.VISIBLE);
                    } else {
                        vipTag.setVisibility(View.GONE);
                    }
                    if (userInfo == null || !com.zz.studyroom.utils.StudyRoomHelper.isNonBlankString(userInfo.getNickName())) {
                        nickName.setText("未设置昵称");
                    } else {
                        nickName.setText(userInfo.getNickName());
                    }
                    // Today's minutes are set directly, while the week's minutes go through
                    // TextHelper.appendAndSetText.
                    HourMinute todayHM = CommonUtils.toHourMinute(room.getTodayLockMinuteSum());
                    todayLockHour.setText("" + todayHM.hour);
                    todayLockMinute.setText("" + todayHM.minute);
                    HourMinute weekHM = CommonUtils.toHourMinute(room.getWeekLockMinuteSum());
                    weekLockHour.setText("" + weekHM.hour);
                    StringBuilder tmp = new StringBuilder();
                    TextHelper.appendAndSetText(tmp, weekHM.minute, "", weekLockMinute);
                    container.addView(rankView);
                }
            }
            // Each further slot is filled only when there is a rank list for it. Example: size 2
            // fills A and B, and C keeps "-" with no rows.
            if (userRankLists.size() >= 2) {
                setRankText(binding.tvLockMinuteRankB, ((RoomNowInfo) roomNowInfoLists.get(1)).getMyRankToday());
                addMiniRankViews((ArrayList) userRankLists.get(1), binding.llUserRankB);
            }
            if (userRankLists.size() >= 3) {
                setRankText(binding.tvLockMinuteRankC, ((RoomNowInfo) roomNowInfoLists.get(2)).getMyRankToday());
                addMiniRankViews((ArrayList) userRankLists.get(2), binding.llUserRankC);
            }
        }
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // Dismissing the tips stores the flag so onCreateView keeps the bar hidden on later
        // launches.
        if (id == R.id.iv_close_tips) {
            StudyRoomHelper.putSettingValue("HAS_SHOW_ROOM_BY_LOCK_TIPS", true);
            binding.layoutTips.setVisibility(View.GONE);
            return;
        }
        if (id == R.id.iv_bottom_add || id == R.id.tv_bottom_add) {
            // Creating a room needs a logged-in user; otherwise the quick-login dialog opens and
            // nothing else happens.
            if (!StudyRoomHelper.isUserLoggedIn()) {
                FragmentActivity activity = getActivity();
                new LoginQuickDialog(activity).show();
                return;
            }

            // Enforces one owned room per user: if any joined room has isOwner == 1, a toast names
            // that room and the create screen is not opened.
            if (com.zz.studyroom.utils.StudyRoomHelper.isNotEmptyList(joinedRooms)) {
                for (Room room : (ArrayList<Room>) joinedRooms) {
                    if (room.getIsOwner() == 1) {
                        StudyRoomHelper.showLongToast(getContext(), "每人只允许创建一个自习室，您为自习室 [ " + room.getTitle() + " ] 室长");
                        return;
                    }
                }
            }
            com.zz.studyroom.utils.StudyRoomHelper.startActivityWithBundle(getActivity(), RoomCreateAct.class, null);
            MobclickAgent.onEvent(getActivity(), "ROOM_CREATE");
            return;
        }
        if (id == R.id.iv_bottom_search || id == R.id.tv_bottom_search) {
            if (!StudyRoomHelper.isUserLoggedIn()) {
                FragmentActivity activity = getActivity();
                new LoginQuickDialog(activity).show();
                return;
            }
            StudyRoomHelper.startActivityWithBundle(getActivity(), RoomSearchActivity.class, null);
            MobclickAgent.onEvent(getActivity(), "ROOM_SEARCH");
        } else if (id == R.id.tv_room_expand) {
            // Each expand toggle flips the stored flag (read with the same default of true) and
            // then re-applies the layout from the stored value.
            StudyRoomHelper.putSettingValue("ROOM_LAST_ROOM_EXPAND", !StudyRoomHelper.getBooleanSetting("ROOM_LAST_ROOM_EXPAND", true));
            updateLastRoomExpand();
        } else if (id == R.id.iv_bottom_room_all || id == R.id.tv_bottom_room_all) {
            StudyRoomHelper.startActivityFromContext(getContext(), RoomListAct.class, null);
        } else if (id == R.id.tv_recent_expand) {
            StudyRoomHelper.putSettingValue("ROOM_RECENT_LOCK_EXPAND", !StudyRoomHelper.getBooleanSetting("ROOM_RECENT_LOCK_EXPAND", true));
            updateRecentLockExpand();
        } else if (id == R.id.tv_room_public_expand) {
            StudyRoomHelper.putSettingValue("ROOM_PUBLIC_EXPAND", !StudyRoomHelper.getBooleanSetting("ROOM_PUBLIC_EXPAND", true));
            updatePublicExpand();
        } else if (id == R.id.ll_lock_recent_container) {
            Context context = getContext();
            int style = R.style.AppBottomSheetDialogTheme;
            ArrayList ranks = popupRanks;
            // Builds the recent-ranking bottom sheet by hand: inflate its layout, check required
            // views, fill the dialog's binding, adapter and listeners, show cached ranks, then
            // request fresh ones.
            RoomRankDialog dialog = new RoomRankDialog(context, style);
            dialog.orderType = "ORDER_RECENT";
            View dialogRoot = dialog.getLayoutInflater().inflate(R.layout.dialog_room_lock_recent, null, false);
            // Views looked up without keeping the result only assert that the dialog layout
            // contains them.
            View layoutHeader = requireView(dialogRoot, R.id.layout_header);
            ProgressBar pbLoading = (ProgressBar) requireView(dialogRoot, R.id.pb_loading);
            RecyclerView rvMain = (RecyclerView) requireView(dialogRoot, R.id.rv_main);
            SlidingSegmentedControl segmentOrder = (SlidingSegmentedControl) requireView(dialogRoot, R.id.segment_order);
            requireView(dialogRoot, R.id.sv_user_photo);
            View tvInvite = requireView(dialogRoot, R.id.tv_invite);
            TextView tvLockMinuteRank = (TextView) requireView(dialogRoot, R.id.tv_lock_minute_rank);
            TextView tvOrderTitle = (TextView) requireView(dialogRoot, R.id.tv_order_title);
            requireView(dialogRoot, R.id.tv_room_content);
            requireView(dialogRoot, R.id.tv_room_id);
            requireView(dialogRoot, R.id.tv_room_title);
            requireView(dialogRoot, R.id.tv_user_num);
            LinearLayout dialogLayout = (LinearLayout) dialogRoot;
            ActLockBgSettingBinding dialogBinding = new ActLockBgSettingBinding();
            dialogBinding.first = pbLoading;
            dialogBinding.second = segmentOrder;
            dialogBinding.third = tvLockMinuteRank;
            dialogBinding.fourth = tvOrderTitle;
            dialog.binding = dialogBinding;
            dialog.setContentView(dialogLayout);
            // dialog.rankList and the adapter items point at the same popupRanks list; it is not
            // copied.
            dialog.rankList = ranks;
            pbLoading.getIndeterminateDrawable().setColorFilter(
                    androidx.core.content.ContextCompat.getColor(dialog.getContext(), R.color.gray_efefef), PorterDuff.Mode.MULTIPLY);
            Context adapterContext = dialog.getContext();
            SharedListAdapter rankAdapter = new SharedListAdapter(5);
            rankAdapter.loadState = FooterState.PROGRESS_GONE;
            rankAdapter.items = ranks;
            rankAdapter.context = adapterContext;
            dialog.adapter = rankAdapter;
            rvMain.setAdapter(rankAdapter);
            rvMain.setLayoutManager(new LinearLayoutManager(dialog.getContext()));
            layoutHeader.setOnClickListener(dialog);
            tvInvite.setOnClickListener(dialog);
            segmentOrder.setOptions(Arrays.asList(new String[]{"最近", "今天", "本周"}));
            segmentOrder.setOnSegmentClickListener(new CallbackAdapter(6, dialog));
            // orderType was just set to ORDER_RECENT, so this chain selects segment 0 and the
            // recent-rank title; the other branches apply to other order types.
            if (dialog.orderType.equals("ORDER_RECENT")) {
                segmentOrder.setSelectedIndex(0, false);
                tvOrderTitle.setText("您最近排名");
            } else if (dialog.orderType.equals("ORDER_TODAY")) {
                segmentOrder.setSelectedIndex(1, false);
                tvOrderTitle.setText("您今天排名");
            } else {
                segmentOrder.setSelectedIndex(2, false);
                tvOrderTitle.setText("您本周排名");
            }
            // With no cached ranks the adapter gets a fresh empty list; otherwise the dialog
            // renders the cached ones at once while the request below runs.
            if (StudyRoomHelper.isEmptyList(ranks)) {
                SharedListAdapter dialogAdapter = dialog.adapter;
                dialogAdapter.items = new ArrayList<>();
                dialogAdapter.notifyDataSetChanged();
            } else {
                dialog.updateRanking();
            }
            // Spinner stays visible until the request finishes; this request asks for 30 records,
            // unlike the 3 used by loadRecentRooms.
            pbLoading.setVisibility(View.VISIBLE);
            RoomApi api = ApiHolder.apiFactory.retrofit.create(RoomApi.class);
            RequCommonPage page = new RequCommonPage();
            page.setPageNum(1);
            page.setPageSize(30);
            RequestMsg msgOut = new RequestMsg();
            msgOut.setData(page);
            api.getPageRecentRecord(CommonUtils.toSignature(page), msgOut).enqueue(new app.ui.RoomRankCallback(dialog));
            dialog.show();
        } else if (id == R.id.ll_room_public_container) {
            // The public dialog needs a known public room, so taps do nothing when logged out or
            // before loadPublicRoom has set publicRoom.
            if (StudyRoomHelper.isUserLoggedIn() && publicRoom != null) {
                new RoomPublicRecentDialog(getContext(), R.style.AppBottomSheetDialogTheme, popupRanks, publicRoom).show();
            }
        } else if (id == R.id.room_a) {
            // A card opens its room dialog only when both the room and its rank list exist at that
            // slot; otherwise the tap goes to the full room list.
            if (StudyRoomHelper.isNotEmptyList(joinedRooms) && StudyRoomHelper.isNotEmptyList(userRankLists)) {
                new RoomMyDialog(getContext(), R.style.AppBottomSheetDialogTheme, (Room) joinedRooms.get(0), (ArrayList) userRankLists.get(0)).show();
            } else {
                com.zz.studyroom.utils.StudyRoomHelper.startActivityFromContext(getContext(), RoomListAct.class, null);
            }
        } else if (id == R.id.room_b) {
            if (StudyRoomHelper.isNotEmptyList(joinedRooms) && joinedRooms.size() >= 2 && StudyRoomHelper.isNotEmptyList(userRankLists) && userRankLists.size() >= 2) {
                new RoomMyDialog(getContext(), R.style.AppBottomSheetDialogTheme, (Room) joinedRooms.get(1), (ArrayList) userRankLists.get(1)).show();
            } else {
                com.zz.studyroom.utils.StudyRoomHelper.startActivityFromContext(getContext(), RoomListAct.class, null);
            }
        } else if (id == R.id.room_c) {
            if (StudyRoomHelper.isNotEmptyList(joinedRooms) && joinedRooms.size() >= 3 && StudyRoomHelper.isNotEmptyList(userRankLists) && userRankLists.size() >= 3) {
                new RoomMyDialog(getContext(), R.style.AppBottomSheetDialogTheme, (Room) joinedRooms.get(2), (ArrayList) userRankLists.get(2)).show();
            } else {
                com.zz.studyroom.utils.StudyRoomHelper.startActivityFromContext(getContext(), RoomListAct.class, null);
            }
        }
    }

    // Keeps only the first rank entry of each user
    public static ArrayList distinctByUser(RoomFragment that, ArrayList roomRankLists) {
        ArrayList _rankLists = new ArrayList();
        ArrayList userIdLists = new ArrayList();

        for (RoomUserRank uerRankDetail : (ArrayList<RoomUserRank>) roomRankLists) {
            String userId = uerRankDetail.getUser().getUserID();
            if (!userIdLists.contains(userId)) {
                userIdLists.add(userId);
                _rankLists.add(uerRankDetail);
            }
        }
        return _rankLists;
    }

    public static void joinRoom(final RoomFragment that, Room room, String roomPassword) {
        // Locks on the fragment so the check and set of joinRequesting happen together, and one
        // call cannot slip in between another's check and set.
        synchronized(that) {
            if (!StudyRoomHelper.isUserLoggedIn()) {
                return;
            }
            // a join request is already in flight
            if (that.joinRequesting) {
                return;
            }
            that.joinRequesting = true;
            RoomApi api = ApiHolder.apiFactory.retrofit.create(RoomApi.class);
            RequRoomJoin dataOut = new RequRoomJoin();
            // The user id is sent twice: once as the invoking user and once in the RoomJoin record
            // together with the room id.
            dataOut.setInvokeUserID(StudyRoomHelper.getUserId());
            RoomJoin roomJoin = new RoomJoin();
            roomJoin.setUserID(StudyRoomHelper.getUserId());
            roomJoin.setRoomID(room.getRoomID());
            dataOut.setRoomJoin(roomJoin);

            // A password is attached only when one was entered, so open rooms are joined without a
            // password field.
            if (StudyRoomHelper.hasNonEmptyText(roomPassword)) {
                dataOut.setPassword(roomPassword);
            }
            RequestMsg msgOut = new RequestMsg();
            msgOut.setData(dataOut);

            // TypedApiCallback receives the fragment, giving the response handler access to its
            // state, including joinRequesting.
            api.joinRoom(CommonUtils.toSignature(dataOut), msgOut).enqueue(new TypedApiCallback(3, that));
        }
    }
}
