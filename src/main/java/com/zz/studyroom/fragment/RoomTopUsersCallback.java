/*
 * Fills the room screen's top-user row from a rank response. The ranks first pass through
 * RoomFragment.distinctByUser, and the whole result is kept in popupRanks. The row container is
 * then cleared, and at most the first three ranks are inflated and added. Each row shows avatar,
 * VIP tag, nickname, this session's lock time and the week's total, split into hours and minutes.
 * Both success and error return early once the fragment is detached.
 */
package com.zz.studyroom.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zz.studyroom.R;
import com.zz.studyroom.bean.RoomUserRank;
import com.zz.studyroom.bean.User;
import com.zz.studyroom.bean.api.BaseCallback;
import com.zz.studyroom.bean.api.RespRoomUserRank;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.HourMinute;
import com.zz.studyroom.utils.ImageUtils;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TextHelper;

import java.util.ArrayList;

import retrofit2.Response;

public final class RoomTopUsersCallback extends BaseCallback {

    public final RoomFragment fragment;

    public RoomTopUsersCallback(RoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Response response) {
        RoomFragment fragment = this.fragment;
        // The response arrives asynchronously and may come after the fragment has left its
        // activity. Inflating rows at that point would have no context to use.
        if (fragment.getActivity() == null || !fragment.isAdded()) {
            return;
        }
        if (response.body() != null && ((RespRoomUserRank) response.body()).isSuccess()) {
            ArrayList<RoomUserRank> ranks = RoomFragment.distinctByUser(fragment,
                    ((RespRoomUserRank) response.body()).getData().getRoomUserRankList());
            // popupRanks keeps every deduplicated rank, even though at most three are drawn here.
            fragment.popupRanks = ranks;

            // Clearing first means a repeated response replaces the rows instead of adding to
            // them. An empty list therefore leaves the row empty, while a failed response keeps
            // the old rows.
            fragment.binding.llUserRank.removeAllViews();

            if (StudyRoomHelper.isNotEmptyList(ranks)) {
                ViewGroup parent = fragment.binding.llUserRank;

                //最多展示3个用户
                int userCount = ranks.size();
                if (userCount > 3) {
                    userCount = 3;
                }
                for (int i = 0; i < userCount; i++) {

                    RoomUserRank roomUserRank = ranks.get(i);
                    // Inflated against parent without attaching, so the layout params come from
                    // the container. The addView at the end of the loop is what places the row.
                    View userRankView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_room_user_rank_main,
                            parent, false);
                    SimpleDraweeView userPhotoSV = userRankView.findViewById(R.id.sv_user_photo);
                    TextView tvUserName = userRankView.findViewById(R.id.tv_user_name);
                    TextView tvToday = userRankView.findViewById(R.id.tv_today);
                    TextView tvWeek = userRankView.findViewById(R.id.tv_week);
                    TextView todayLockHourTV = userRankView.findViewById(R.id.tv_today_lock_hour);
                    TextView todayLockMinuteTV = userRankView.findViewById(R.id.tv_today_lock_minute);
                    TextView weekLockHourTV = userRankView.findViewById(R.id.tv_week_lock_hour);
                    TextView weekLockMinuteTV = userRankView.findViewById(R.id.tv_week_lock_minute);
                    ImageView vipTagIV = userRankView.findViewById(R.id.iv_vip_tag);

                    User user = roomUserRank.getUser();
                    //设置用户头像
                    if (user != null && StudyRoomHelper.isNonBlankString(user.getUserPhoto())) {
                        userPhotoSV.setImageURI(ImageUtils.getFullImageUrl(user.getUserPhoto()));
                    }
                    else {
                        userPhotoSV.setImageResource(R.drawable.ic_default_user_avatar);
                    }

                    // isUserVip receives the user even when it is null.
                    boolean isUserVip = StudyRoomHelper.isUserVip(user);
                    if (isUserVip) {
                        vipTagIV.setVisibility(View.VISIBLE);
                    }
                    else {
                        vipTagIV.setVisibility(View.GONE);
                    }

                    //设置用户名称
                    if (user != null && StudyRoomHelper.isNonBlankString(user.getNickName())) {
                        tvUserName.setText(user.getNickName());
                    }
                    else {
                        tvUserName.setText("未设置昵称");
                    }

                    tvToday.setText("本次");
                    // Session minutes come from the rank's lock record, which must not be null.
                    // CommonUtils.minuteToHourMinute splits them into the hour and minute values
                    // shown.
                    HourMinute todayTotalRt = CommonUtils.minuteToHourMinute(roomUserRank.getLockRecord().getLockMinute());
                    todayLockHourTV.setText("" + todayTotalRt.hour);
                    todayLockMinuteTV.setText("" + todayTotalRt.minute);

                    // The week total uses the summed minutes. Its minute part is written through
                    // TextHelper.appendAndSetText with a fresh builder and an empty suffix.
                    HourMinute weekTotalRt = CommonUtils.minuteToHourMinute(roomUserRank.getWeekLockMinuteSum());
                    weekLockHourTV.setText("" + weekTotalRt.hour);
                    TextHelper.appendAndSetText(new StringBuilder(), weekTotalRt.minute, "", weekLockMinuteTV);


                    parent.addView(userRankView);
                }

            }
        }
    }

    @Override
    public final void onError(String msg) {
        // Same detachment guard as onSuccess, so no toast is shown for a fragment that has already
        // left.
        if (fragment.getActivity() == null || !fragment.isAdded()) {
            return;
        }
        StudyRoomHelper.showLongToast(fragment.getActivity(), msg);
    }
}
