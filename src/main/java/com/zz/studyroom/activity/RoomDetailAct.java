/*
 * Shows one study room's details and its member ranking for the signed-in user, and reacts to
 * changes made elsewhere. onCreate reads the Room, the user's RoomJoin and the ranking list from
 * the intent extras and builds the view binding. It then fills the member grid, the owner-only
 * controls and the header text from those three values. Taps go through onClick to clipboard
 * copies, other room screens or a confirm dialog. While the activity lives it is registered on the
 * default EventBus, and updateRoomDetail patches the same room and roomJoin objects the views were
 * built from, then redraws the affected part.
 */
package com.zz.studyroom.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import views.ViewFinder;

import com.zz.studyroom.R;
import com.zz.studyroom.adapter.MixedListAdapter;
import com.zz.studyroom.adapter.ProgressState;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.bean.Room;
import com.zz.studyroom.bean.RoomJoin;
import com.zz.studyroom.bean.RoomUserRank;
import com.zz.studyroom.bean.User;
import com.zz.studyroom.bean.api.RequestMsg;
import com.fenvevex.event.RoomUpdateType;
import com.fenvevex.event.UpdateRoomEvent;
import com.zz.studyroom.utils.ApiHolder;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.RoomApi;
import com.zz.studyroom.utils.StudyRoomHelper;

import app.viewbinding.RepeatDialogBinding;
import app.handlers.JoinRoomClickListener;
import app.handlers.MultiActionHandler;
import app.handlers.RoomRankCallback;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomDetailAct extends BaseActivity implements View.OnClickListener {

    /**
     * Room passed in as the "ROOM" extra. The header views, the adapter and each screen opened
     * from onClick receive this same object, and updateRoomDetail edits it in place.
     */
    public Room room;
    /**
     * The user's membership in this room, from the "ROOM_JOIN" extra. Its isOwner value (1 means
     * owner in this code's checks) decides which controls appear and which dialog the exit row
     * shows, and its roomID is what loadRoomUsers queries.
     */
    public RoomJoin roomJoin;
    /**
     * Ranked members of the room. onCreate replaces it with the "ROOM_USER_RANK" extra, so that
     * extra must be non-null, and the list's full size is taken as the room's current member
     * count.
     */
    public ArrayList userRankList = new ArrayList();
    public RepeatDialogBinding binding;
    public static final int defaultValue = 0; // read by its listeners before they act
    /**
     * Grid adapter. The first refreshUserList call creates it, and later refreshes reuse it and
     * only swap its items.
     */
    public MixedListAdapter roomUserAdapter;

    /**
     * Requests the room ranking for the signed-in user and this room's ID, and sends nothing when
     * no user is logged in. The call is asynchronous; its result goes to RoomRankCallback, which
     * holds this activity.
     */
    public final void loadRoomUsers() {
        if (!StudyRoomHelper.isUserLoggedIn()) return;
        RoomApi api = ApiHolder.apiFactory.retrofit.create(RoomApi.class);
        RoomJoin requ = new RoomJoin();
        requ.setUserID(StudyRoomHelper.getUserId());
        requ.setRoomID(this.roomJoin.getRoomID());
        RequestMsg requMsg = new RequestMsg();
        requMsg.setData(requ);
        // The same request object is sent twice: once through CommonUtils.encodeParams and once
        // wrapped in the RequestMsg body.
        api.getRankByUserId(CommonUtils.encodeParams(requ), requMsg).enqueue(new RoomRankCallback(this));
    }

    /**
     * Copies the room's member count, title, description and ID into the header. It needs the
     * binding to exist and runs again whenever the room's text changes.
     */
    public final void refreshRoomInfo() {
        ((TextView) this.binding.tvUserNum).setText("" + room.getJoinedNumNow());
        this.binding.tvRoomName.setText(this.room.getTitle());
        // When hasNonEmptyText rejects the description, a fixed placeholder text is shown so the
        // row is not left blank.
        if (StudyRoomHelper.hasNonEmptyText(this.room.getContent())) {
            this.binding.tvRoomContent.setText(this.room.getContent());
        } else {
            this.binding.tvRoomContent.setText("暂无简介");
        }
        this.binding.tvRoomId.setText(this.room.getRoomID());
    }

    /**
     * Shows the manage, kick and transfer rows, and labels the exit row for dissolving the room,
     * only when isOwner equals 1. Any other value gives the member layout with the leave label.
     * isOwner is unboxed, so roomJoin must carry a value before this runs.
     */
    public final void updateOwnerViews() {
        if (this.roomJoin.getIsOwner().intValue() == 1) {
            ((LinearLayout) this.binding.layoutRoomManage).setVisibility(View.VISIBLE);
            ((LinearLayout) this.binding.layoutKickUser).setVisibility(View.VISIBLE);
            ((LinearLayout) this.binding.layoutTransferRoom).setVisibility(View.VISIBLE);
            this.binding.tvExitRoom.setText("解散自习室");
            // The spacer does the reverse of the three owner rows: hidden for owners, shown for
            // members.
            this.binding.layoutExitRoomMargin.setVisibility(View.GONE);
        } else {
            ((LinearLayout) this.binding.layoutRoomManage).setVisibility(View.GONE);
            ((LinearLayout) this.binding.layoutKickUser).setVisibility(View.GONE);
            ((LinearLayout) this.binding.layoutTransferRoom).setVisibility(View.GONE);
            this.binding.tvExitRoom.setText("退出自习室");
            this.binding.layoutExitRoomMargin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds the grid's items from the first 9 ranked members at most, then one invite entry, so
     * the adapter gets at most 10 items. For example, 12 ranked members give 9 members plus the
     * invite, and an empty ranking gives the invite entry alone.
     */
    public final void refreshUserList() {
        ArrayList userList = new ArrayList();
        // Math.min keeps the loop inside the list when there are fewer than 9 members.
        int max = Math.min(this.userRankList.size(), 9);
        for (int i = 0; i < max; i++) {
            userList.add((RoomUserRank) this.userRankList.get(i));
        }
        // trailing entry that acts as the invite button
        User sendUser = new User();
        sendUser.setNickName("邀请");
        sendUser.setUserPhoto("http://image.app.example/image_invite.png");
        // The invite is a RoomUserRank holding a User with only a nickname and photo set, so it
        // sits in the same list as the real members.
        RoomUserRank rank = new RoomUserRank();
        rank.setUser(sendUser);
        userList.add(rank);
        // The adapter is made once, with this activity as context and the current room as its
        // state. onCreate relies on this first call to have it ready before setAdapter.
        if (this.roomUserAdapter == null) {
            Room currentRoom = this.room;
            MixedListAdapter adapter = new MixedListAdapter(5);
            adapter.extra = ProgressState.PROGRESS_GONE;
            adapter.items = userList;
            adapter.context = this;
            adapter.state = currentRoom;
            this.roomUserAdapter = adapter;
        }
        // Later calls reach here with the existing adapter, swap in the new list and redraw the
        // whole grid.
        MixedListAdapter adapter = this.roomUserAdapter;
        adapter.items = userList;
        adapter.notifyDataSetChanged();
        // The member count uses the full ranking size, not the capped grid size. With 12 members
        // the header reads 12 while the grid shows 9.
        this.room.setJoinedNumNow(this.userRankList.size());
        ((TextView) this.binding.tvUserNum).setText("" + this.room.getJoinedNumNow());
    }

    /**
     * Dispatches taps by view ID. The member count text and its arrow open RoomUserAct on its
     * first page, and the room name and ID are copied to the clipboard. The manage, kick and
     * transfer rows open their screens with the current room, and the exit row asks for
     * confirmation. IDs with no branch are ignored.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_user_num || id == R.id.iv_user_num_to_right) {
            Bundle bundle = new Bundle();
            bundle.putInt("VIEWPAGER_CURRENT_ITEM", 0);
            bundle.putSerializable("ROOM", this.room);
            StudyRoomHelper.startActivityWithBundle(this, RoomUserAct.class, bundle);
        } else if (id == R.id.tv_room_name) {
            // Any exception from the clipboard service is caught and reported with a failure
            // toast, so the activity does not crash.
            try {
                ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Label", this.room.getTitle()));
                StudyRoomHelper.showLongToast(this, "已复制：" + this.room.getTitle());
            } catch (Exception e) {
                e.printStackTrace();
                StudyRoomHelper.showLongToast(this, "复制失败");
            }
        } else if (id == R.id.tv_room_id) {
            try {
                ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Label", this.room.getRoomID()));
                StudyRoomHelper.showLongToast(this, "已复制：" + this.room.getRoomID());
            } catch (Exception e2) {
                e2.printStackTrace();
                StudyRoomHelper.showLongToast(this, "复制失败");
            }
        } else if (id == R.id.layout_room_manage) {
            Bundle bundle2 = new Bundle();
            bundle2.putSerializable("ROOM", this.room);
            StudyRoomHelper.startActivityWithBundle(this, RoomEditAct.class, bundle2);
        } else if (id == R.id.layout_kick_user) {
            Bundle bundle3 = new Bundle();
            bundle3.putSerializable("ROOM", this.room);
            StudyRoomHelper.startActivityWithBundle(this, RoomUserKickAct.class, bundle3);
        } else if (id == R.id.layout_transfer_room) {
            Bundle bundle4 = new Bundle();
            bundle4.putSerializable("ROOM", this.room);
            StudyRoomHelper.startActivityWithBundle(this, RoomUserTransferAct.class, bundle4);
        } else if (id == R.id.layout_exit_room) {
            // Owners get the dissolve dialog with JoinRoomClickListener mode 0, and members get
            // the leave dialog with mode 1. This is the same isOwner check as updateOwnerViews,
            // which keeps the dialog and the row label in step.
            if (this.roomJoin.getIsOwner().intValue() == 1) {
                StudyRoomHelper.showSimpleConfirmDialog(this, new JoinRoomClickListener(this, 0), "解散自习室？", "解散自习室");
            } else {
                StudyRoomHelper.showSimpleConfirmDialog(this, new JoinRoomClickListener(this, 1), "退出自习室？", "退出自习室");
            }
        }
    }

    /**
     * Builds the binding by hand by looking up each required view in turn. The variable i always
     * holds the ID currently being searched, so when a lookup returns null the exception at the
     * end names exactly that view. Setup runs and returns only when every view is found.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(R.layout.act_room_detail, null, false);
        int i = R.id.iv_user_num_to_right;
        ImageView rightUcImage = (ImageView) ViewFinder.findView(i, rootView);
        if (rightUcImage != null) {
            i = R.id.layout_exit_room;
            LinearLayout exitLayout = (LinearLayout) ViewFinder.findView(i, rootView);
            if (exitLayout != null) {
                i = R.id.layout_exit_room_margin;
                View spaceView = ViewFinder.findView(i, rootView);
                if (spaceView != null) {
                    i = R.id.layout_kick_user;
                    LinearLayout kickLayout = (LinearLayout) ViewFinder.findView(i, rootView);
                    if (kickLayout != null) {
                        SwipeRefreshLayout srLayout = (SwipeRefreshLayout) rootView;
                        i = R.id.layout_room_content;
                        // The content, ID and title containers are checked for presence only and
                        // are not kept in the binding.
                        if (((LinearLayout) ViewFinder.findView(i, rootView)) != null) {
                            i = R.id.layout_room_id;
                            if (((LinearLayout) ViewFinder.findView(i, rootView)) != null) {
                                i = R.id.layout_room_manage;
                                LinearLayout manageLayout = (LinearLayout) ViewFinder.findView(i, rootView);
                                if (manageLayout != null) {
                                    i = R.id.layout_room_tips;
                                    LinearLayout tipsLayout = (LinearLayout) ViewFinder.findView(i, rootView);
                                    if (tipsLayout != null) {
                                        i = R.id.layout_room_title;
                                        if (((LinearLayout) ViewFinder.findView(i, rootView)) != null) {
                                            i = R.id.layout_transfer_room;
                                            LinearLayout transferLayout = (LinearLayout) ViewFinder.findView(i, rootView);
                                            if (transferLayout != null) {
                                                i = R.id.rv_user;
                                                RecyclerView rvUser = (RecyclerView) ViewFinder.findView(i, rootView);
                                                if (rvUser != null) {
                                                    i = R.id.tv_exit_room;
                                                    TextView exitTextView = (TextView) ViewFinder.findView(i, rootView);
                                                    if (exitTextView != null) {
                                                        i = R.id.tv_room_content;
                                                        TextView roomContentTv = (TextView) ViewFinder.findView(i, rootView);
                                                        if (roomContentTv != null) {
                                                            i = R.id.tv_room_id;
                                                            TextView roomIdTv = (TextView) ViewFinder.findView(i, rootView);
                                                            if (roomIdTv != null) {
                                                                i = R.id.tv_room_name;
                                                                TextView roomNameTv = (TextView) ViewFinder.findView(i, rootView);
                                                                if (roomNameTv != null) {
                                                                    i = R.id.tv_user_num;
                                                                    TextView userNumTv = (TextView) ViewFinder.findView(i, rootView);
                                                                    if (userNumTv != null) {
                                                                        this.binding = new RepeatDialogBinding(srLayout, rightUcImage, exitLayout, spaceView, kickLayout, srLayout, manageLayout, tipsLayout, transferLayout, rvUser, exitTextView, roomContentTv, roomIdTv, roomNameTv, userNumTv);
                                                                        setContentView(srLayout);
                                                                        // The intent must carry extras with "ROOM",
                                                                        // "ROOM_JOIN" and "ROOM_USER_RANK"; later steps
                                                                        // dereference all three.
                                                                        Bundle bundle = getIntent().getExtras();
                                                                        this.room = (Room) bundle.getSerializable("ROOM");
                                                                        this.roomJoin = (RoomJoin) bundle.getSerializable("ROOM_JOIN");
                                                                        this.userRankList = (ArrayList) bundle.getSerializable("ROOM_USER_RANK");
                                                                        // Paired with the unregister in onDestroy;
                                                                        // updateRoomDetail receives events only between the
                                                                        // two calls.
                                                                        EventBus.getDefault().register(this);
                                                                        initTitleBar(this.room.getTitle());
                                                                        // Must run before setAdapter, because this call
                                                                        // creates roomUserAdapter; without it the grid would
                                                                        // be given null.
                                                                        refreshUserList();
                                                                        ((RecyclerView) this.binding.rvUser).setAdapter(this.roomUserAdapter);
                                                                        ((RecyclerView) this.binding.rvUser).setLayoutManager(new GridLayoutManager(this, 5));
                                                                        // Pull-to-refresh is set up by CommonUtils and
                                                                        // handed to MultiActionHandler with code 6 and this
                                                                        // activity.
                                                                        CommonUtils.setupSwipeRefresh((SwipeRefreshLayout) this.binding.layoutRefresh);
                                                                        ((SwipeRefreshLayout) this.binding.layoutRefresh).setOnRefreshListener(new MultiActionHandler(6, this));
                                                                        ((TextView) this.binding.tvUserNum).setOnClickListener(this);
                                                                        ((ImageView) this.binding.ivUserNumToRight).setOnClickListener(this);
                                                                        this.binding.tvRoomName.setOnClickListener(this);
                                                                        this.binding.tvRoomId.setOnClickListener(this);
                                                                        ((LinearLayout) this.binding.layoutRoomManage).setOnClickListener(this);
                                                                        ((LinearLayout) this.binding.layoutRoomTips).setOnClickListener(this);
                                                                        ((LinearLayout) this.binding.layoutKickUser).setOnClickListener(this);
                                                                        ((LinearLayout) this.binding.layoutTransferRoom).setOnClickListener(this);
                                                                        ((LinearLayout) this.binding.layoutExitRoom).setOnClickListener(this);
                                                                        // Owner rows and header text are set last, after
                                                                        // room and roomJoin have been read from the extras.
                                                                        updateOwnerViews();
                                                                        refreshRoomInfo();
                                                                        return;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed. getResourceName turns the ID held in i into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * Unregisters from the default EventBus so no more events reach this activity once it is
     * destroyed.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so it may touch views directly. A room info update copies title,
     * description, visibility and password into the shared room and redraws the header. A kick
     * reloads the ranking from the server, and a transfer sets isOwner to 0 and hides the owner
     * controls. Other event types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateRoomDetail(UpdateRoomEvent event) {
        RoomUpdateType from = event.getFrom();
        if (from == RoomUpdateType.UPDATE_ROOM_INFO) {
            Room updateRoom = event.getRoom();
            this.room.setTitle(updateRoom.getTitle());
            this.room.setContent(updateRoom.getContent());
            refreshRoomInfo();
            // Visibility and password are not shown on this screen but are kept current on the
            // room this activity passes to RoomEditAct.
            this.room.setIsPublic(updateRoom.getIsPublic());
            this.room.setPassword(updateRoom.getPassword());
        } else if (from == RoomUpdateType.KICK_USER) {
            loadRoomUsers();
        } else if (from == RoomUpdateType.TRANSFER_ROOM) {
            this.roomJoin.setIsOwner(0);
            updateOwnerViews();
        }
    }
}
