/*
 * Renders the rooms the user can join into a container on RoomFragment, one inflated row per room.
 * The class implements Retrofit's Callback directly, so network failures are only logged and
 * unsuccessful replies change nothing. Rows are rebuilt only for a non-empty list: the container
 * is cleared and refilled, while an empty list leaves earlier rows in place. Each row's join
 * button gets an ItemClickDispatcher built from the fragment, the room and the value 8.
 */
package com.zz.studyroom.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zz.studyroom.R;
import com.zz.studyroom.bean.Room;
import com.zz.studyroom.bean.api.RespRoomList;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RoomJoinRenderCallback implements Callback {
    public final RoomFragment fragment;

    public RoomJoinRenderCallback(RoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        CommonUtils.logError("getPageLastIsCanJoin--failure");
    }

    @Override
    public final void onResponse(Call call, Response response) {
        RoomFragment roomJoinedFragment = this.fragment;
        // The attach checks keep inflation from running against a fragment that is no longer in an
        // activity, where getContext gives null.
        if (roomJoinedFragment.getActivity() != null && roomJoinedFragment.isAdded() && response.body() != null && ((RespRoomList) response.body()).isSuccess()) {
            ArrayList<Room> arrayList = ((RespRoomList) response.body()).getData().getRoomList();
            if (!StudyRoomHelper.isListEmpty(arrayList)) {
                roomJoinedFragment.binding.layoutCanJoin.removeAllViews();
                for (Room room : arrayList) {
                    // attachToRoot is false, so the row takes the container's layout params but is
                    // only added by addView at the end of the loop, after it is filled.
                    View inflate = LayoutInflater.from(roomJoinedFragment.getContext()).inflate(R.layout.item_room_is_can_join, roomJoinedFragment.binding.layoutCanJoin, false);
                    TextView tvTitle = inflate.findViewById(R.id.tv_title);
                    TextView tvContent = inflate.findViewById(R.id.tv_content);
                    TextView tvUserNum = inflate.findViewById(R.id.tv_user_num);
                    TextView tvJoin = inflate.findViewById(R.id.tv_join);
                    TextView tvNeedPassword = inflate.findViewById(R.id.tv_need_password);
                    // An empty title falls back to a fixed default; non-empty titles and contents
                    // are trimmed before display.
                    if (StudyRoomHelper.isTextNotEmpty(room.getTitle())) {
                        tvTitle.setText(room.getTitle().trim());
                    } else {
                        tvTitle.setText("自习室");
                    }
                    if (StudyRoomHelper.isTextNotEmpty(room.getContent())) {
                        tvContent.setText(room.getContent().trim());
                        tvContent.setVisibility(View.VISIBLE);
                    } else {
                        tvContent.setVisibility(View.GONE);
                    }
                    // The count shows as current/limit, for example 12/50. If either value is
                    // null, the row keeps the layout's own text.
                    if (room.getJoinedNumNow() != null && room.getJoinNumLimit() != null) {
                        tvUserNum.setText(room.getJoinedNumNow() + "/" + room.getJoinNumLimit());
                    }
                    tvJoin.setOnClickListener(new com.lxj.easyadapter.ItemClickDispatcher(roomJoinedFragment, room, 8));
                    // A non-empty password only shows a marker; this row does not check the
                    // password.
                    if (StudyRoomHelper.isTextNotEmpty(room.getPassword())) {
                        tvNeedPassword.setVisibility(View.VISIBLE);
                    } else {
                        tvNeedPassword.setVisibility(View.GONE);
                    }
                    roomJoinedFragment.binding.layoutCanJoin.addView(inflate);
                }
            }
        }
    }
}
