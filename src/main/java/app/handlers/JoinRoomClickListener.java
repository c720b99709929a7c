/*
 * Handles a click on the room detail screen by building a leave request for the shown room and
 * sending it asynchronously through a Retrofit RoomApi, with the reply going to a
 * RoomLeaveCallback bound to the same activity. Both branches build the same RequRoomJoin body,
 * wrapped in a RequestMsg and also passed through CommonUtils.encodeRequest as the first call
 * argument.
 */
package app.handlers;

import android.view.View;

import com.zz.studyroom.activity.RoomDetailAct;
import com.zz.studyroom.bean.RoomJoin;
import com.zz.studyroom.bean.api.RequRoomJoin;
import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.utils.ApiHolder;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.RoomApi;
import com.zz.studyroom.utils.StudyRoomHelper;

/**
 * kind 0 (the owner's "dissolve") calls dissolveRoom and passes 1 to RoomLeaveCallback ("已解散"). Any
 * other kind (a member's "exit") calls exitRoom and passes 0 ("已退出"). Nothing is sent when logged out.
 */
public final class JoinRoomClickListener implements View.OnClickListener {
    public final int kind;
    public final RoomDetailAct activity;

    public JoinRoomClickListener(RoomDetailAct activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                int i = RoomDetailAct.defaultValue;
                if (StudyRoomHelper.isUserLoggedIn()) {
                    // A fresh RoomApi proxy is created from the shared retrofit instance on every
                    // click.
                    RoomApi roomApi = ApiHolder.apiFactory.retrofit.create(RoomApi.class);
                    RequRoomJoin requRoomJoin = new RequRoomJoin();
                    // The logged-in user appears twice: as the invoking user and as the member in
                    // the RoomJoin.
                    requRoomJoin.setInvokeUserID(StudyRoomHelper.getUserId());
                    RoomJoin roomJoin = new RoomJoin();
                    roomJoin.setUserID(StudyRoomHelper.getUserId());
                    // activity.room must be set before a click, or getRoomID throws
                    // NullPointerException.
                    roomJoin.setRoomID(activity.room.getRoomID());
                    requRoomJoin.setRoomJoin(roomJoin);
                    RequestMsg requestMsg = new RequestMsg();
                    requestMsg.setData(requRoomJoin);
                    // enqueue does not wait, so onClick returns before the server answers, and
                    // each click sends its own request.
                    roomApi.dissolveRoom(CommonUtils.encodeRequest(requRoomJoin), requestMsg).enqueue(new RoomLeaveCallback(activity, 1));
                }
                return;
            }
            default: {
                // Same request as the dissolve branch; only the RoomApi method and the callback's
                // flag differ.
                int i = RoomDetailAct.defaultValue;
                if (StudyRoomHelper.isUserLoggedIn()) {
                    RoomApi roomApi = ApiHolder.apiFactory.retrofit.create(RoomApi.class);
                    RequRoomJoin requRoomJoin = new RequRoomJoin();
                    requRoomJoin.setInvokeUserID(StudyRoomHelper.getUserId());
                    RoomJoin roomJoin = new RoomJoin();
                    roomJoin.setUserID(StudyRoomHelper.getUserId());
                    roomJoin.setRoomID(activity.room.getRoomID());
                    requRoomJoin.setRoomJoin(roomJoin);
                    RequestMsg requestMsg = new RequestMsg();
                    requestMsg.setData(requRoomJoin);
                    roomApi.exitRoom(CommonUtils.encodeRequest(requRoomJoin), requestMsg).enqueue(new RoomLeaveCallback(activity, 0));
                }
                return;
            }
        }
    }
}
