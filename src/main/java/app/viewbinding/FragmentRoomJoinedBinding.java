/*
 * Collects the joined rooms page's views into final fields and gives some of them a second name.
 * The constructor first stores the forty-eight views it is passed, then makes its one lookup,
 * finding layoutCanJoin under root. Last, it copies eight of the received references into alias
 * fields. Because every field is final, an alias and its original are always the same object, so
 * either name gives the same view. Rooms, ranks, minutes and user counts come in A, B and C
 * triples that must stay matched by suffix.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zz.studyroom.R;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Views of the joined rooms page (frag_room_joined), in the order RoomFragment passes them; the root is the refresh layout.
 */
public final class FragmentRoomJoinedBinding {
    public final SwipeRefreshLayout root;
    public final ImageView ivBottomAdd;
    public final ImageView ivBottomRoomAll;
    public final ImageView ivBottomSearch;
    public final ImageView ivCloseTips;
    /**
     * Stored separately from root although it has the same type. Whether the two refer to the same
     * view depends only on what the caller passes; the constructor does not compare them.
     */
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final LinearLayout layoutTips;
    public final LinearLayout llLockRecent;
    public final LinearLayout llLockRecentContainer;
    /**
     * The two padding views are typed as plain View, unlike the LinearLayouts around them.
     */
    public final View llLockRecentPadding;
    public final LinearLayout llRoom;
    public final LinearLayout llRoomBottom;
    public final View llRoomPadding;
    public final LinearLayout llRoomPublic;
    public final LinearLayout llRoomPublicContainer;
    public final LinearLayout llRoomPublicLock;
    public final LinearLayout llRoomPublicLockBefore;
    public final LinearLayout llRoomPublicLockRecent;
    public final LinearLayout llUserRankA;
    public final LinearLayout llUserRankB;
    public final LinearLayout llUserRankC;
    /**
     * Room cards A, B and C; each lines up with tvRoomTitle, tvRoomContent and tvUserNum of the
     * same letter, and llUserRankA to C line up with tvLockMinuteRankA to C.
     */
    public final LinearLayout roomA;
    public final LinearLayout roomB;
    public final LinearLayout roomC;
    public final RecyclerView rvRoomPublic;
    public final TextView tvBottomAdd;
    public final TextView tvBottomRoomAll;
    public final TextView tvBottomSearch;
    public final TextView tvLockMinuteRankA;
    public final TextView tvLockMinuteRankB;
    public final TextView tvLockMinuteRankC;
    public final TextView tvRecentExpand;
    public final TextView tvRoomContentA;
    public final TextView tvRoomContentB;
    public final TextView tvRoomContentC;
    public final TextView tvRoomExpand;
    public final TextView tvRoomPublicBefore;
    public final TextView tvRoomPublicExpand;
    public final TextView tvRoomPublicMyRank;
    public final TextView tvRoomPublicTitle;
    public final TextView tvRoomTitleA;
    public final TextView tvRoomTitleB;
    public final TextView tvRoomTitleC;
    public final TextView tvSixNum;
    public final TextView tvThreeNum;
    public final TextView tvUserNumA;
    public final TextView tvUserNumB;
    public final TextView tvUserNumC;
    /** The joinable rooms' cards; the binding finds it itself, RoomFragment doesn't look it up. */
    public final LinearLayout layoutCanJoin;
    /** The names RoomFragment's callbacks use for the public room and recent-lock views. */
    public final RecyclerView roomListView;
    /**
     * Aliases: joinedRoomView is llRoomPublicLock, recentContainer is llRoomPublicLockRecent and
     * beforeContainer is llRoomPublicLockBefore. llUserRank is llLockRecentContainer, not one of
     * llUserRankA to C.
     */
    public final LinearLayout joinedRoomView, recentContainer, beforeContainer, llUserRank;
    /**
     * titleView, tvBeforeDistance and tvMyRank are tvRoomPublicTitle, tvRoomPublicBefore and
     * tvRoomPublicMyRank. If the constructor is changed to store a different view, the change must
     * reach both names.
     */
    public final TextView titleView, tvBeforeDistance, tvMyRank;

    /**
     * Forty-eight positional parameters with long runs of one type, such as the A, B and C
     * triples, so an argument shifted by one place still compiles. Keep the field, parameter and
     * caller order identical.
     */
    public FragmentRoomJoinedBinding(SwipeRefreshLayout root, ImageView ivBottomAdd, ImageView ivBottomRoomAll, ImageView ivBottomSearch, ImageView ivCloseTips, SwipeRefreshLayout swipeRefreshLayout, LinearLayout layoutTips, LinearLayout llLockRecent, LinearLayout llLockRecentContainer, View llLockRecentPadding, LinearLayout llRoom, LinearLayout llRoomBottom, View llRoomPadding, LinearLayout llRoomPublic, LinearLayout llRoomPublicContainer, LinearLayout llRoomPublicLock, LinearLayout llRoomPublicLockBefore, LinearLayout llRoomPublicLockRecent, LinearLayout llUserRankA, LinearLayout llUserRankB, LinearLayout llUserRankC, LinearLayout roomA, LinearLayout roomB, LinearLayout roomC, RecyclerView rvRoomPublic, TextView tvBottomAdd, TextView tvBottomRoomAll, TextView tvBottomSearch, TextView tvLockMinuteRankA, TextView tvLockMinuteRankB, TextView tvLockMinuteRankC, TextView tvRecentExpand, TextView tvRoomContentA, TextView tvRoomContentB, TextView tvRoomContentC, TextView tvRoomExpand, TextView tvRoomPublicBefore, TextView tvRoomPublicExpand, TextView tvRoomPublicMyRank, TextView tvRoomPublicTitle, TextView tvRoomTitleA, TextView tvRoomTitleB, TextView tvRoomTitleC, TextView tvSixNum, TextView tvThreeNum, TextView tvUserNumA, TextView tvUserNumB, TextView tvUserNumC) {
        this.root = root;
        this.ivBottomAdd = ivBottomAdd;
        this.ivBottomRoomAll = ivBottomRoomAll;
        this.ivBottomSearch = ivBottomSearch;
        this.ivCloseTips = ivCloseTips;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.layoutTips = layoutTips;
        this.llLockRecent = llLockRecent;
        this.llLockRecentContainer = llLockRecentContainer;
        this.llLockRecentPadding = llLockRecentPadding;
        this.llRoom = llRoom;
        this.llRoomBottom = llRoomBottom;
        this.llRoomPadding = llRoomPadding;
        this.llRoomPublic = llRoomPublic;
        this.llRoomPublicContainer = llRoomPublicContainer;
        this.llRoomPublicLock = llRoomPublicLock;
        this.llRoomPublicLockBefore = llRoomPublicLockBefore;
        this.llRoomPublicLockRecent = llRoomPublicLockRecent;
        this.llUserRankA = llUserRankA;
        this.llUserRankB = llUserRankB;
        this.llUserRankC = llUserRankC;
        this.roomA = roomA;
        this.roomB = roomB;
        this.roomC = roomC;
        this.rvRoomPublic = rvRoomPublic;
        this.tvBottomAdd = tvBottomAdd;
        this.tvBottomRoomAll = tvBottomRoomAll;
        this.tvBottomSearch = tvBottomSearch;
        this.tvLockMinuteRankA = tvLockMinuteRankA;
        this.tvLockMinuteRankB = tvLockMinuteRankB;
        this.tvLockMinuteRankC = tvLockMinuteRankC;
        this.tvRecentExpand = tvRecentExpand;
        this.tvRoomContentA = tvRoomContentA;
        this.tvRoomContentB = tvRoomContentB;
        this.tvRoomContentC = tvRoomContentC;
        this.tvRoomExpand = tvRoomExpand;
        this.tvRoomPublicBefore = tvRoomPublicBefore;
        this.tvRoomPublicExpand = tvRoomPublicExpand;
        this.tvRoomPublicMyRank = tvRoomPublicMyRank;
        this.tvRoomPublicTitle = tvRoomPublicTitle;
        this.tvRoomTitleA = tvRoomTitleA;
        this.tvRoomTitleB = tvRoomTitleB;
        this.tvRoomTitleC = tvRoomTitleC;
        this.tvSixNum = tvSixNum;
        this.tvThreeNum = tvThreeNum;
        this.tvUserNumA = tvUserNumA;
        this.tvUserNumB = tvUserNumB;
        this.tvUserNumC = tvUserNumC;
        // Runs after root is stored and searches root's whole subtree. Android's findViewById
        // returns null when the id is absent, and because the field is final, that null then lasts
        // for the binding's whole life.
        this.layoutCanJoin = root.findViewById(R.id.layout_can_join);
        // The aliases are set from the parameters rather than looked up again, so each holds
        // exactly the same reference as its original field.
        this.roomListView = rvRoomPublic;
        this.joinedRoomView = llRoomPublicLock;
        this.recentContainer = llRoomPublicLockRecent;
        this.beforeContainer = llRoomPublicLockBefore;
        this.llUserRank = llLockRecentContainer;
        this.titleView = tvRoomPublicTitle;
        this.tvBeforeDistance = tvRoomPublicBefore;
        this.tvMyRank = tvRoomPublicMyRank;
    }
}
