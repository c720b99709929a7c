/*
 * Shows a bottom-sheet dialog for one study room: a header with the room's title, description,
 * member count and number, a ranking list, and the current user's own place in that ranking. The
 * constructor finds every required view, fills the header, sorts any ranking passed in, then sends
 * two signed network requests, one for the user's join record and one for the user's rank, whose
 * callbacks receive this dialog. The dialog registers with EventBus, so refresh and room-update
 * events re-run those requests or rebind the header. orderType picks the comparator sortRanks uses
 * and which period's zero total turns the user's rank into a dash.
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

import androidx.appcompat.widget.SharedViewHolder;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ListOrderComparator;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.RoomUserRankComparator;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.RoomDetailAct;
import com.zz.studyroom.activity.ShareRoomActivity;
import com.zz.studyroom.adapter.SharedListAdapter;
import com.zz.studyroom.base.BaseBottomSheetDialog;
import com.zz.studyroom.bean.Room;
import com.zz.studyroom.bean.RoomJoin;
import com.zz.studyroom.bean.RoomUserRank;
import com.zz.studyroom.bean.api.RequestMsg;
import com.fenvevex.event.RoomGetUserRankRefreshEvent;
import com.fenvevex.event.RoomJoinEvent;
import com.fenvevex.event.RoomRefreshEvent;
import com.fenvevex.event.RoomUpdateType;
import com.fenvevex.event.UpdateRoomEvent;
import com.zz.studyroom.fragment.DialogDismissListener;
import com.zz.studyroom.utils.ApiHolder;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.RoomApi;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TextHelper;
import com.zz.studyroom.view.SlidingSegmentedControl;

import app.listeners.MinuteSelectListener;

import views.ViewFinder;
import androidx.core.content.ContextCompat;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Handles clicks on the header and the invite text itself, opening another activity and dismissing
 * the sheet in both cases.
 */
public final class RoomMyDialog extends BaseBottomSheetDialog implements View.OnClickListener {
    /**
     * The same Room instance is shown in the header, patched in place by updateRoomDetail and
     * passed on when the header or invite is clicked.
     */
    public Room room;// 自习室信息
    /**
     * Built in the constructor from the room's ID, the current user ID and the room's owner flag;
     * requests read only its room ID.
     */
    public RoomJoin roomJoin;// 加入自习室信息
    /**
     * Sorted in place by sortRanks and then handed to the adapter by reference, so the adapter and
     * this field show the same list.
     */
    public final ArrayList rankList;// 排行榜数据
    /**
     * Compared against "ORDER_TODAY" and, in sortRanks, "ORDER_WEEK"; any other value takes the
     * non-today comparator in sortRanks.
     */
    public String orderType = "ORDER_TODAY";// 默认 排序方式
    /**
     * Holds the found views in lettered slots: a is the progress bar, b the order title, c the
     * user's rank text, d the description, e the room number, f the title and g the member count.
     */
    public final SharedViewHolder views;
    public final SharedListAdapter rankAdapter;

    /**
     * room1 must be non-null, since its ID and owner flag are read while building roomJoin.
     */
    public RoomMyDialog(Context context, int themeResId, Room room1, ArrayList rankList1) {
        super(context, themeResId);

        View inflate = getLayoutInflater().inflate(R.layout.dialog_room_my, null, false);
        // i always holds the ID of the view being looked up, so when a lookup returns null the
        // exception at the end names that view; for example, if tv_invite is absent, i is
        // R.id.tv_invite when the nested checks fall through.
        int i = R.id.layout_header;
        LinearLayout layoutHeader = (LinearLayout) ViewFinder.findView(i, inflate);
        if (layoutHeader != null) {
            i = R.id.pb_loading;
            ProgressBar pbLoading = (ProgressBar) ViewFinder.findView(i, inflate);
            if (pbLoading != null) {
                i = R.id.rv_main;
                RecyclerView rvMain = (RecyclerView) ViewFinder.findView(i, inflate);
                if (rvMain != null) {
                    i = R.id.segment_order;
                    SlidingSegmentedControl segmentOrder = (SlidingSegmentedControl) ViewFinder.findView(i, inflate);
                    if (segmentOrder != null) {
                        // 当前用户自己的头像
                        i = R.id.sv_user_photo;
                        SimpleDraweeView svUserPhoto = (SimpleDraweeView)ViewFinder.findView(i, inflate);
                        if (svUserPhoto != null) {
                            i = R.id.tv_invite;
                            TextView tvInvite = (TextView) ViewFinder.findView(i, inflate);
                            if (tvInvite != null) {
                                i = R.id.tv_lock_minute_rank;
                                TextView tvLockMinuteRank = (TextView) ViewFinder.findView(i, inflate);
                                if (tvLockMinuteRank != null) {
                                    i = R.id.tv_order_title;
                                    TextView tvOrderTitle = (TextView) ViewFinder.findView(i, inflate);
                                    if (tvOrderTitle != null) {
                                        i = R.id.tv_room_content;
                                        TextView tvRoomContent = (TextView) ViewFinder.findView(i, inflate);
                                        if (tvRoomContent != null) {
                                            i = R.id.tv_room_id;
                                            TextView tvRoomId = (TextView) ViewFinder.findView(i, inflate);
                                            if (tvRoomId != null) {
                                                i = R.id.tv_room_title;
                                                TextView tvRoomTitle = (TextView) ViewFinder.findView(i, inflate);
                                                if (tvRoomTitle != null) {
                                                    i = R.id.tv_user_num;
                                                    TextView tvUserNum = (TextView) ViewFinder.findView(i, inflate);
                                                    if (tvUserNum != null) {
                                                        // Only views read later through the holder are
                                                        // stored in it; the header, list, segment control,
                                                        // photo and invite view are used only inside this
                                                        // constructor.
                                                        SharedViewHolder binding = new SharedViewHolder();
                                                        binding.a = pbLoading;
                                                        binding.c = tvLockMinuteRank;
                                                        binding.b = tvOrderTitle;
                                                        binding.d = tvRoomContent;
                                                        binding.e = tvRoomId;
                                                        binding.f = tvRoomTitle;
                                                        binding.g = tvUserNum;
                                                        this.views = binding;
                                                        setContentView((LinearLayout) inflate);
                                                        this.room = room1;

                                                        // 创建用于提交的 加入自习室信息
                                                        this.roomJoin = new RoomJoin();
                                                        this.roomJoin.setRoomID(this.room.getRoomID());
                                                        this.roomJoin.setUserID(StudyRoomHelper.getUserId());
                                                        this.roomJoin.setIsOwner(this.room.getIsOwner());

                                                        // When rankList1 is empty, this field still points
                                                        // at it, while the adapter gets a separate new empty
                                                        // list.
                                                        this.rankList = rankList1;

                                                        // 注册EventBus
                                                        EventBus.getDefault().register(this);

                                                        // 设置ProgressBar绘制颜色
                                                        pbLoading.getIndeterminateDrawable()
                                                                .setColorFilter(ContextCompat.getColor(getContext(), R.color.gray_efefef),
                                                                        PorterDuff.Mode.MULTIPLY);
                                                        // The adapter starts with rankList1; sortRanks or
                                                        // the empty-list branch below replaces its items
                                                        // before the first real draw.
                                                        this.rankAdapter = new SharedListAdapter(getContext(), rankList1);
                                                        rvMain.setAdapter(this.rankAdapter);
                                                        rvMain.setLayoutManager(new LinearLayoutManager(getContext()));

                                                        layoutHeader.setOnClickListener(this);
                                                        tvInvite.setOnClickListener(this);
                                                        // Segment 0 is today and segment 1 is this week,
                                                        // matching the two branches below that set the
                                                        // selected index and the order title.
                                                        segmentOrder.setOptions(Arrays.asList("今天","本周"));
                                                        segmentOrder.setOnSegmentClickListener(new MinuteSelectListener(6, this));
                                                        // With the field's default value this always takes
                                                        // the today branch when the dialog is first built.
                                                        if (this.orderType.equals("ORDER_TODAY")) {
                                                            segmentOrder.setSelectedIndex(0,false);
                                                            tvOrderTitle.setText("您今天排名");
                                                        } else {
                                                            segmentOrder.setSelectedIndex(1,false);
                                                            tvOrderTitle.setText("您本周排名");
                                                        }

                                                        bindRoomInfo();
                                                        // Sorting only runs when there is data; otherwise
                                                        // the adapter is given a fresh empty list and
                                                        // redrawn.
                                                        if (StudyRoomHelper.isEmptyList(rankList1)) {
                                                            this.rankAdapter.items = new ArrayList<>();
                                                            this.rankAdapter.notifyDataSetChanged();
                                                        } else {
                                                            sortRanks();
                                                        }
                                                        // The spinner is shown before both requests start;
                                                        // requestUserRank hides it straight away when no
                                                        // user is logged in.
                                                        pbLoading.setVisibility(View.VISIBLE);
                                                        requestJoinRoom();// 获取加入自习室后，服务器的信息
                                                        requestUserRank();
                                                        setOnDismissListener(new DialogDismissListener(8));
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
        // Reached only when one of the nested lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * When no user is logged in, no request is made and a RoomJoinEvent(false) is posted so
     * subscribers still hear the outcome.
     */
    public final void requestJoinRoom() {
        if (!StudyRoomHelper.isUserLoggedIn()) {
            EventBus.getDefault().post(new RoomJoinEvent(false));
            return;
        }
        RoomApi api = ApiHolder.apiFactory.retrofit.create(RoomApi.class);
        // A fresh request object carries only the user ID and room ID, not the owner flag held in
        // this.roomJoin.
        RoomJoin roomJoin = new RoomJoin();
        roomJoin.setUserID(StudyRoomHelper.getUserId());
        roomJoin.setRoomID(this.roomJoin.getRoomID());
        RequestMsg msg = new RequestMsg();
        // The signature is computed from the same RoomJoin that goes inside the message, and
        // enqueue runs the call asynchronously, handing the result to a callback that holds this
        // dialog.
        msg.setData(roomJoin);

        /**
         * 向服务器请求，加入自习室信息
         */
        api.findRoomByUserId(CommonUtils.getSign(roomJoin),msg)
                .enqueue(new RoomJoinCallback(this));
    }

    /**
     * Same request shape as requestJoinRoom but for the user's rank; when logged out it only hides
     * the spinner and posts nothing.
     */
    public final void requestUserRank() {
        if (!StudyRoomHelper.isUserLoggedIn()) {
            ((ProgressBar)this.views.a).setVisibility(View.GONE);
            return;
        }
        RoomApi api = ApiHolder.apiFactory.retrofit.create(RoomApi.class);
        RoomJoin roomJoin = new RoomJoin();
        roomJoin.setUserID(StudyRoomHelper.getUserId());
        roomJoin.setRoomID(this.roomJoin.getRoomID());
        RequestMsg msg = new RequestMsg();
        msg.setData(roomJoin);
        // The signature covers the inner RoomJoin, and the response goes asynchronously to a
        // callback bound to this dialog.
        api.getRankByUserId(CommonUtils.getSign(roomJoin), msg)
                .enqueue(new UserRankCallback(this));
    }

    /**
     * 显示自习室头部信息
     */
    public final void bindRoomInfo() {
        ((TextView) this.views.f).setText(this.room.getTitle());
        // A null or blank description hides its view instead of showing an empty line; a non-blank
        // one makes it visible again, so rebinding after an edit works both ways.
        if (StudyRoomHelper.isNullOrBlankText(this.room.getContent())) {
            ((TextView) this.views.d).setVisibility(View.GONE);
        } else {
            ((TextView) this.views.d).setVisibility(View.VISIBLE);
            ((TextView) this.views.d).setText(this.room.getContent());
        }
        // 人数显示
        ((TextView) this.views.g).setText(this.room.getJoinedNumNow() + "/" + this.room.getJoinNumLimit());
        ((TextView) this.views.e).setText("自习室号：" + this.room.getRoomID());
    }

    /**
     * Sorts rankList in place with the comparator for the current order, then finds the current
     * user and writes their 1-based position.
     */
    public final void sortRanks() {
        int i;
        if (this.orderType.equals("ORDER_TODAY")) {
            // The today order and every other value of orderType use different comparators, so
            // switching orderType changes the order of the same list.
            Collections.sort(this.rankList, new ListOrderComparator(28));
        }else {
            Collections.sort(this.rankList, new RoomUserRankComparator(1,"DESC"));
        }
        // The loop does not stop at the first match, so if the user ID appears more than once the
        // last match decides the text; if it never appears, the rank text keeps whatever it showed
        // before.
        for (i = 0; i < this.rankList.size(); i++) {
            RoomUserRank roomUserRank = (RoomUserRank) this.rankList.get(i);
            if (roomUserRank.getUser().getUserID().equals(StudyRoomHelper.getUserId())) {
                // Position is index plus one with an empty prefix; for example, a user at index 2
                // after sorting is shown as 3.
                TextHelper.setTextWithPrefix(i + 1, (TextView) this.views.c, "");
                // A user with zero locked minutes in the active period gets "-" instead of a
                // position, because a place earned with no minutes means nothing; only one of
                // these two checks can match for a given orderType.
                if (this.orderType.equals("ORDER_TODAY") && roomUserRank.getTodayLockMinuteSum().intValue() == 0) {
                    ((TextView) this.views.c).setText("-");
                }
                if (this.orderType.equals("ORDER_WEEK") && roomUserRank.getWeekLockMinuteSum().intValue() == 0) {
                    ((TextView) this.views.c).setText("-");
                }
            }
        }
        // Hands over the sorted list itself, which also replaces the separate empty list set in
        // the constructor.
        this.rankAdapter.items = this.rankList;
        this.rankAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        Bundle bundle;
        if (id == R.id.layout_header) {// 点击自习室信息，打开自习室详情AC
            // Both branches guard against a missing room before it is put into the Bundle.
            if (this.room == null) {
                StudyRoomHelper.showLongToast(getContext(), "请下拉刷新，获取数据后，再试下点击此处~");
                return;
            }
            // The detail screen gets the room, the join record and the whole ranking list, all put
            // in as Serializable extras.
            bundle = new Bundle();
            bundle.putSerializable("ROOM", this.room);
            bundle.putSerializable("ROOM_JOIN", this.roomJoin);
            bundle.putSerializable("ROOM_USER_RANK", this.rankList);
            StudyRoomHelper.startActivityFromContext(getContext(), RoomDetailAct.class, bundle);
            dismiss();
        } else if (id == R.id.tv_invite) {
            if (this.room == null) {
                StudyRoomHelper.showLongToast(getContext(), "mRoom=null 空指针出错");
                return;
            }
            // The share screen needs only the room.
            bundle = new Bundle();
            bundle.putSerializable("ROOM", this.room);
            StudyRoomHelper.startActivityFromContext(getContext(), ShareRoomActivity.class, bundle);
            dismiss();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Dimming is set after super.onStart, and getWindow can return null, so it is only applied
        // when a window exists; 0.25 gives a light dim behind the sheet.
        Window window = getWindow();
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(0.25f);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void roomGetUserRankRefreshEvent(RoomGetUserRankRefreshEvent event) {
        // Only the rank is fetched again here, not the join record.
        if (getContext() != null) {
            requestUserRank();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void roomRefreshEvent(RoomRefreshEvent event) {
        // A full refresh re-sends both requests, in the same order as the constructor.
        requestJoinRoom();
        requestUserRank();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateRoomDetail(UpdateRoomEvent event) {
        // Only room-info updates that carry a room are applied; other update types are ignored.
        if (event.getFrom() == RoomUpdateType.UPDATE_ROOM_INFO && event.getRoom() != null) {
            // Fields are copied into the existing room object instead of replacing it, so the Room
            // later passed to the detail and share screens carries the edits.
            Room room1 = event.getRoom();
            this.room.setTitle(room1.getTitle());
            this.room.setContent(room1.getContent());
            bindRoomInfo();
            // Visibility and password are not shown by bindRoomInfo, so updating them after the
            // rebind does not change what is displayed.
            this.room.setIsPublic(room1.getIsPublic());
            this.room.setPassword(room1.getPassword());
        }
    }
}
