/*
 * Fills RoomFragment's ranking panel from the room user-rank reply. On success it rebuilds the
 * recent list with at most three rows and the before list with at most one row, then sets the
 * catch-up distance, the user's own rank and the two head counts. On error it shows the message as
 * a toast. Both paths first check that the fragment is still attached and then stop the refresh
 * indicator. On success it also stores the full before list in extraRanks and the room info in
 * nowInfos on the fragment.
 */
package com.zz.studyroom.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zz.studyroom.R;
import com.zz.studyroom.bean.RoomNowInfo;
import com.zz.studyroom.bean.RoomUserRank;
import com.zz.studyroom.bean.User;
import com.zz.studyroom.bean.api.BaseCallback;
import com.zz.studyroom.bean.api.ResponseRoomPublicUserRank;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.HourMinute;
import com.zz.studyroom.utils.ImageUtils;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TextHelper;

import java.util.ArrayList;

import retrofit2.Response;

public final class RoomRankResponseCallback extends BaseCallback<ResponseRoomPublicUserRank> {
    public final RoomFragment fragment;

    public RoomRankResponseCallback(RoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<ResponseRoomPublicUserRank> response) {
        RoomFragment frag = fragment;
        // The reply can arrive after the fragment has left its activity, when its views and
        // Context are no longer usable, so the callback drops it.
        if (frag.getActivity() == null || !frag.isAdded()) {
            return;
        }
        frag.hideRefreshing();
        // A null body or an unsuccessful reply leaves every panel as it was, with only the refresh
        // indicator hidden.
        if (response.body() != null && response.body().isSuccess()) {
            ResponseRoomPublicUserRank.Data rst = response.body().getData();
            // Recent entries pass through RoomFragment.distinctByUser before display, so the
            // three-row limit applies to the filtered list.
            ArrayList<RoomUserRank> recentList = RoomFragment.distinctByUser(frag, rst.getRecentList());
            //近期
            frag.binding.recentContainer.removeAllViews();
            if (StudyRoomHelper.isNotEmptyList(recentList)) {
                //最多显示3条
                int recentCount = recentList.size();
                // E.g. five recent entries give three rows, and two entries give two.
                if (recentCount > 3) {
                    recentCount = 3;
                }
                for (int i = 0; i < recentCount; i++) {
                    final RoomUserRank rank = recentList.get(i);
                    LayoutInflater localInflater = LayoutInflater.from(frag.getContext());
                    // Inflated against the container to get its layout params but not attached;
                    // the row is added once it is filled, at the end of the loop.
                    View contentView = localInflater.inflate(R.layout.item_room_public_user_rank_recent_infrag, frag.binding.recentContainer, false);
                    SimpleDraweeView item_user_photo = contentView.findViewById(R.id.sv_user_photo);
                    TextView item_tv_user_name = contentView.findViewById(R.id.tv_user_name);
                    TextView item_tv_record_title = contentView.findViewById(R.id.tv_record_title);
                    TextView item_tv_recent_lock_hour = contentView.findViewById(R.id.tv_recent_lock_hour);//小时
                    TextView item_tv_recent_lock_hour_str = contentView.findViewById(R.id.tv_recent_lock_hour_label);//小时-字符
                    TextView item_tv_recent_lock_minute = contentView.findViewById(R.id.tv_recent_lock_minute);//分钟-字符
                    ImageView item_iv_vip_tag = contentView.findViewById(R.id.iv_vip_tag);//VIP标签
                    User rankUser = rank.getUser();
                    // A null user or a blank photo path falls back to the default avatar; a set
                    // path is turned into a full URL by ImageUtils.
                    if (rankUser != null) {//用户头像
                        if (StudyRoomHelper.isNonBlankString(rankUser.getUserPhoto()))
                            item_user_photo.setImageURI(ImageUtils.getFullImageUrl(rankUser.getUserPhoto()));
                        else
                            item_user_photo.setImageResource(R.drawable.ic_default_user_avatar);
                    } else {
                        item_user_photo.setImageResource(R.drawable.ic_default_user_avatar);
                    }
                    if (StudyRoomHelper.isUserVip(rankUser)) {//是否是VIP
                        item_iv_vip_tag.setVisibility(View.VISIBLE);
                    } else {
                        item_iv_vip_tag.setVisibility(View.GONE);
                    }
                    //昵称
                    if (rankUser != null && StudyRoomHelper.isNonBlankString(rankUser.getNickName())) {
                        item_tv_user_name.setText(rankUser.getNickName());
                    } else {
                        item_tv_user_name.setText("未设置昵称");
                    }
                    //记录标题
                    if (rank.getLockRecord() != null) {
                        String rank_rec_title = rank.getLockRecord().getTitle();
                        if (StudyRoomHelper.isNonBlankString(rank_rec_title))
                            item_tv_record_title.setText(rank_rec_title);
                        HourMinute hm = CommonUtils.minutesToHourMinute(rank.getLockRecord().getLockMinute());
                        // When the hour part is 0, the hour number and its label are hidden so
                        // only the minutes show; the hour number is still written below.
                        if (hm.hour > 0) {
                            item_tv_recent_lock_hour.setVisibility(View.VISIBLE);
                            item_tv_recent_lock_hour_str.setVisibility(View.VISIBLE);
                        } else {
                            item_tv_recent_lock_hour.setVisibility(View.GONE);
                            item_tv_recent_lock_hour_str.setVisibility(View.GONE);
                        }
                        item_tv_recent_lock_hour.setText(hm.hour + "");
                        TextHelper.appendAndSetText(new StringBuilder(), hm.minute, "", item_tv_recent_lock_minute);
                    }//end rank.getLockRecord()
                    frag.binding.recentContainer.addView(contentView);
                }//end item for
            }//end recentList

            //前一
            ArrayList<RoomUserRank> beforeList = rst.getBeforeList();
            // The whole before list is stored on the fragment, though only its first entry gets a
            // row here.
            frag.extraRanks = beforeList;
            frag.binding.beforeContainer.removeAllViews();
            if (StudyRoomHelper.isNotEmptyList(beforeList)) {
                //最多显示1条
                int beforeCount = beforeList.size();
                if (beforeCount > 1) {
                    beforeCount = 1;
                }
                for (int i = 0; i < beforeCount; i++) {
                    final RoomUserRank rank = beforeList.get(i);
                    LayoutInflater localInflater = LayoutInflater.from(frag.getContext());
                    View contentView = localInflater.inflate(R.layout.item_room_public_user_rank_before_infrag, frag.binding.beforeContainer, false);
                    SimpleDraweeView item_user_photo = contentView.findViewById(R.id.sv_user_photo);
                    TextView item_tv_user_name = contentView.findViewById(R.id.tv_user_name);
                    TextView item_tv_rank = contentView.findViewById(R.id.tv_rank);
                    TextView item_tv_today_lock_hour = contentView.findViewById(R.id.tv_today_lock_hour);//小时
                    TextView item_tv_today_lock_minute = contentView.findViewById(R.id.tv_today_lock_minute);//分钟-字符
                    ImageView item_iv_vip_tag = contentView.findViewById(R.id.iv_vip_tag);//VIP标签
                    User rankUser = rank.getUser();
                    if (rankUser != null) {//用户头像
                        if (StudyRoomHelper.isNonBlankString(rankUser.getUserPhoto()))
                            item_user_photo.setImageURI(ImageUtils.getFullImageUrl(rankUser.getUserPhoto()));
                        else
                            item_user_photo.setImageResource(R.drawable.ic_default_user_avatar);
                    } else {
                        item_user_photo.setImageResource(R.drawable.ic_default_user_avatar);
                    }

                    if (StudyRoomHelper.isUserVip(rankUser)) {//是否是VIP
                        item_iv_vip_tag.setVisibility(View.VISIBLE);
                    } else {
                        item_iv_vip_tag.setVisibility(View.GONE);
                    }

                    //昵称
                    if (rankUser != null && StudyRoomHelper.isNonBlankString(rankUser.getNickName())) {
                        item_tv_user_name.setText(rankUser.getNickName());
                    } else {
                        item_tv_user_name.setText("未设置昵称");
                    }
                    // The before row shows that user's total for today, not a single record like
                    // the recent rows.
                    HourMinute hmrb = CommonUtils.minutesToHourMinute(rank.getTodayLockMinuteSum());
                    item_tv_today_lock_hour.setText(hmrb.hour + "");
                    TextHelper.appendAndSetText(new StringBuilder(), hmrb.minute, "", item_tv_today_lock_minute);
                    //上一人用户排名
                    RoomNowInfo tpnn = rst.getRoomNowInfo();
                    // The person ahead is ranked one place above the user, so the shown rank is
                    // the user's rank today minus 1, e.g. 5 gives 4; with no room info or no rank,
                    // the rank view keeps its layout text.
                    if (tpnn != null && tpnn.getMyRankToday() != null) {
                        TextHelper.setNumberText(tpnn.getMyRankToday() - 1, item_tv_rank, "");
                    }
                    frag.binding.beforeContainer.addView(contentView);
                }//end item for
            }//end beforeList
            //取得前一个时间
            int before_lock_time_distance = rst.getBeforeDistanceMinute();
            // Written before the rank check below, so that rank 1 can replace it with the
            // keep-going message.
            frag.binding.tvBeforeDistance.setText("自习" + before_lock_time_distance + "分钟即可追上前一名");
            //房间当前信息
            frag.nowInfos = rst.getRoomNowInfo();
            // Missing room info or rank leaves the rank text and the before row's visibility as
            // the previous refresh set them.
            if (frag.nowInfos != null && frag.nowInfos.getMyRankToday() != null) {
                //我的当前排名
                frag.binding.tvMyRank.setText(frag.nowInfos.getMyRankToday() + "");
                // A rank of -1 is shown as 999+ and hides the before row, which also hides the -2
                // written into that row above.
                if (frag.nowInfos.getMyRankToday() == -1) {
                    frag.binding.beforeContainer.setVisibility(View.GONE);
                    frag.binding.tvMyRank.setText("999+");
                } else {
                    frag.binding.beforeContainer.setVisibility(View.VISIBLE);
                    if (frag.nowInfos.getMyRankToday() == 1)
                        frag.binding.tvBeforeDistance.setText("继续保持 无限进步！");
                }
            }

            int three_num = rst.getThreeNum();
            frag.binding.tvThreeNum.setText(three_num + "人");
            int six_num = rst.getSixNum();
            // The three-count is written with plain concatenation, while the six-count goes
            // through TextHelper.setNumberText with the same suffix.
            TextHelper.setNumberText(six_num, frag.binding.tvSixNum, "人");
        }//end r
    }

    @Override
    public void onError(String msg) {
        // Same attached check as onSuccess; an error leaves the panels untouched and only hides
        // the refresh indicator before the toast.
        RoomFragment frag = fragment;
        if (frag.getActivity() == null || !frag.isAdded()) {
            return;
        }
        frag.hideRefreshing();
        StudyRoomHelper.showLongToast(frag.getContext(), msg);
    }
}
