/*
 * Bottom sheet for a public study room showing its title, content and a ranked list of users, with
 * controls to join or manage the room. The constructor looks up required views, packs the ones
 * used later into a DialogRoomPublicRecentBinding, and wires the list adapter and order segments.
 * It then shows the spinner and starts an asynchronous room-detail request whose
 * RoomDetailCallback receives this dialog. While started, the dialog is registered on the default
 * EventBus so a room exit event closes it.
 */
package app.ui;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zz.studyroom.R;
import com.zz.studyroom.activity.RoomPublicDetailAct;
import com.zz.studyroom.adapter.LoadProgressState;
import com.zz.studyroom.adapter.MixedListAdapter;
import com.zz.studyroom.adapter.TypedApiCallback;
import com.zz.studyroom.base.BaseBottomSheetDialog;
import com.zz.studyroom.bean.RoomJoin;
import com.zz.studyroom.bean.RoomPublic;
import com.zz.studyroom.bean.RoomUserRank;
import com.zz.studyroom.bean.api.RequRoomJoin;
import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.dialog.LoginQuickDialog;
import com.fenvevex.event.RoomPublicExitEvent;
import com.zz.studyroom.utils.ApiHolder;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.RoomPublicApi;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.view.SlidingSegmentedControl;

import app.holders.DialogRoomPublicRecentBinding;
import views.ViewFinder;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class RoomPublicRecentDialog extends BaseBottomSheetDialog implements View.OnClickListener {
    public final ArrayList<RoomUserRank> pendingRanks = new ArrayList<>();
    public final ArrayList<RoomUserRank> filteredRanks = new ArrayList<>();
    /**
     * Ranking order key handed to the adapter; it starts as ORDER_RECENT and nothing in this class
     * changes it.
     */
    public String orderType = "ORDER_RECENT";
    /**
     * Set once a join request is sent and never cleared in this class, so onClick sends at most
     * one join per dialog unless other code resets it.
     */
    public boolean joining = false;
    public final DialogRoomPublicRecentBinding viewHolder;
    public final ArrayList<RoomUserRank> rankUsers;
    public final RoomPublic room;
    public final MixedListAdapter adapter;

    public RoomPublicRecentDialog(Context context, int i, ArrayList<RoomUserRank> arrayList, RoomPublic roomPublic) {
        super(context, i);
        View root = getLayoutInflater().inflate(R.layout.dialog_room_public_recent, null, false);
        LinearLayout layoutHeader = (LinearLayout) requireView(root, R.id.layout_header);
        LinearLayout toJoinLayout = (LinearLayout) requireView(root, R.id.ll_to_join);
        LinearLayout toManageLayout = (LinearLayout) requireView(root, R.id.ll_to_manage);
        ProgressBar loadingBar = (ProgressBar) requireView(root, R.id.pb_loading);
        RecyclerView mainList = (RecyclerView) requireView(root, R.id.rv_main);
        SlidingSegmentedControl segmentOrder = (SlidingSegmentedControl) requireView(root, R.id.segment_order);
        // Looked up only to assert the view is present; this and the other unkept lookups are not
        // referenced again.
        requireView(root, R.id.sv_user_photo);
        TextView inviteText = (TextView) requireView(root, R.id.tv_invite);
        TextView roomContentText = (TextView) requireView(root, R.id.tv_room_content);
        requireView(root, R.id.tv_room_id);
        TextView roomTitleText = (TextView) requireView(root, R.id.tv_room_title);
        TextView sixNumText = (TextView) requireView(root, R.id.tv_six_num);
        TextView threeNumText = (TextView) requireView(root, R.id.tv_three_num);
        requireView(root, R.id.tv_user_num);
        LinearLayout rootLayout = (LinearLayout) root;
        // Slots: first is the join row, second the manage row, third the ProgressBar that
        // hideLoading casts, and fourth and fifth the six-hour and three-hour count texts.
        DialogRoomPublicRecentBinding viewHolder = new DialogRoomPublicRecentBinding();
        viewHolder.first = toJoinLayout;
        viewHolder.second = toManageLayout;
        viewHolder.third = loadingBar;
        viewHolder.fourth = sixNumText;
        viewHolder.fifth = threeNumText;
        this.viewHolder = viewHolder;
        setContentView(rootLayout);
        this.rankUsers = arrayList;
        this.room = roomPublic;
        loadingBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.gray_efefef), PorterDuff.Mode.MULTIPLY);
        MixedListAdapter mixedListAdapter = new MixedListAdapter(3);
        mixedListAdapter.extra = LoadProgressState.PROGRESS_GONE;
        // The adapter is given the caller's list object itself, so rankUsers and adapter.items are
        // the same list.
        mixedListAdapter.items = arrayList;
        mixedListAdapter.state = orderType;
        mixedListAdapter.context = getContext();
        this.adapter = mixedListAdapter;
        mainList.setAdapter(mixedListAdapter);
        mainList.setLayoutManager(new LinearLayoutManager(getContext()));
        roomTitleText.setText(roomPublic.getTitle());
        roomContentText.setText(roomPublic.getContent());
        layoutHeader.setOnClickListener(this);
        inviteText.setOnClickListener(this);
        segmentOrder.setOptions(Arrays.asList("最近", "3小时", "6小时"));
        segmentOrder.setOnSegmentClickListener(new MultiActionHandler(2, this));
        // orderType still holds its initial ORDER_RECENT, so the first branch selects index 0;
        // ORDER_SIX would map to 1 and any other key to 2.
        if (orderType.equals("ORDER_RECENT")) {
            segmentOrder.setSelectedIndex(0, false);
        } else if (orderType.equals("ORDER_SIX")) {
            segmentOrder.setSelectedIndex(1, false);
        } else {
            segmentOrder.setSelectedIndex(2, false);
        }
        // Must run after viewHolder is assigned, since it reads the first and second slots.
        updateJoinVisibility();
        toJoinLayout.setOnClickListener(this);
        toManageLayout.setOnClickListener(this);
        // An empty starting list replaces the adapter data with a new empty list under the current
        // order key.
        if (StudyRoomHelper.isEmptyList(arrayList)) {
            adapter.setData(orderType, new ArrayList<>());
        }
        // The spinner stays up until something calls hideLoading.
        loadingBar.setVisibility(View.VISIBLE);
        // The request is asynchronous; the UI set up above is shown before any response arrives.
        fetchRoomStatus();
    }

    /**
     * 查找布局中必需的子视图，缺失时抛出异常
     */
    private static View requireView(View root, int id) {
        // A missing id aborts construction with a NullPointerException naming the resource, e.g. a
        // layout without rv_main fails here rather than at first use.
        View view = ViewFinder.find(id, root);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    /**
     * Hides the loading bar. The third slot must hold the ProgressBar.
     */
    public static void hideLoading(RoomPublicRecentDialog roomPublicRecentDialog) {
        ((ProgressBar) roomPublicRecentDialog.viewHolder.third).setVisibility(View.GONE);
    }

    /**
     * Keeps the first entry for each user ID in input order, e.g. users A, B, A give [A, B]. The
     * seen-ID check is a linear search, so cost grows quadratically with list size.
     */
    public static ArrayList<RoomUserRank> distinctByUser(RoomPublicRecentDialog roomPublicRecentDialog, ArrayList<RoomUserRank> arrayList) {
        ArrayList<RoomUserRank> arrayList2 = new ArrayList<>();
        ArrayList<String> arrayList3 = new ArrayList<>();
        for (RoomUserRank roomUserRank : arrayList) {
            String userID = roomUserRank.getUser().getUserID();
            if (!arrayList3.contains(userID)) {
                arrayList3.add(userID);
                arrayList2.add(roomUserRank);
            }
        }
        return arrayList2;
    }

    /**
     * 获取自习室状态
     */
    public final void fetchRoomStatus() {
        // Both requests in this class sign the inner data object, not the RequestMsg wrapper.
        RoomPublicApi roomPublicApi = ApiHolder.apiFactory.retrofit.create(RoomPublicApi.class);
        RoomJoin roomJoin = new RoomJoin();
        roomJoin.setUserID(StudyRoomHelper.getUserId());
        roomJoin.setRoomID(this.room.getRoomID());
        RequestMsg requestMsg = new RequestMsg();
        requestMsg.setData(roomJoin);
        roomPublicApi.getRoomDetailRecent(CommonUtils.getSign(roomJoin), requestMsg).enqueue(new RoomDetailCallback(this));
    }

    public final void updateJoinVisibility() {
        // Checks only whether some joined room ID is stored, not whether it equals this room's ID.
        // A blank or absent value shows the join row and hides the manage row; anything else does
        // the reverse.
        boolean notJoined = StudyRoomHelper.isNullOrBlank(StudyRoomHelper.getStringSetting("ROOM_PUBLIC_JOINED_ROOM_ID", ""));
        if (notJoined) {
            ((LinearLayout) this.viewHolder.first).setVisibility(View.VISIBLE);
            ((LinearLayout) this.viewHolder.second).setVisibility(View.GONE);
        } else {
            ((LinearLayout) this.viewHolder.first).setVisibility(View.GONE);
            ((LinearLayout) this.viewHolder.second).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // Taps on the header match no action and fall through.
        if (id != R.id.layout_header) {
            if (id == R.id.ll_to_join) {
                if (StudyRoomHelper.isUserLoggedIn()) {
                    // Locking on the dialog together with the joining flag means a second tap,
                    // even a concurrent one, finds joining already true and sends nothing.
                    synchronized (this) {
                        if (!this.joining) {
                            this.joining = true;
                            RoomPublicApi roomPublicApi = ApiHolder.apiFactory.retrofit.create(RoomPublicApi.class);
                            RequRoomJoin requRoomJoin = new RequRoomJoin();
                            // The current user is both the invoking user and the joining user.
                            requRoomJoin.setInvokeUserID(StudyRoomHelper.getUserId());
                            RoomJoin roomJoin = new RoomJoin();
                            roomJoin.setUserID(StudyRoomHelper.getUserId());
                            roomJoin.setRoomID(this.room.getRoomID());
                            requRoomJoin.setRoomJoin(roomJoin);
                            RequestMsg requestMsg = new RequestMsg();
                            requestMsg.setData(requRoomJoin);
                            roomPublicApi.joinRoom(CommonUtils.getSign(requRoomJoin), requestMsg).enqueue(new TypedApiCallback(17, this));
                        }
                    }
                } else {
                    // Logged-out users get the quick login dialog instead, and joining stays false
                    // so a later tap can still send.
                    new LoginQuickDialog(getContext()).show();
                }
            } else if (id == R.id.ll_to_manage) {
                Bundle bundle = new Bundle();
                // The room reaches the detail screen as a Serializable under the ROOM_PUBLIC key.
                bundle.putSerializable("ROOM_PUBLIC", this.room);
                StudyRoomHelper.startActivityFromContext(getContext(), RoomPublicDetailAct.class, bundle);
            }
        }
    }

    /**
     * 收到退出自习室事件后关闭弹窗
     * @param roomPublicExitEvent 退出事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void roomPublicExit(RoomPublicExitEvent roomPublicExitEvent) {
        dismiss();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registered on each start and unregistered in onStop; EventBus rejects registering an
        // already registered subscriber, so the two calls must stay paired.
        EventBus.getDefault().register(this);
        Window window = getWindow();
        if (window != null) {
            // Without FLAG_DIM_BEHIND the dim amount has no effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(0.25f);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // After this, exit events no longer reach the dialog until it starts again.
        EventBus.getDefault().unregister(this);
    }
}
