/*
 * Handles the reply to leaving a study room (mode 0) or dissolving it (any other mode) from
 * RoomDetailAct. On success it shows a toast, posts RoomJoinEvent(false) and finishes the
 * activity; leaving also posts RoomRefreshEvent first. An unsuccessful body shows the server's
 * message, and a null body does nothing. Errors in either mode show the error text as a long
 * toast.
 */
package app.handlers;

import com.zz.studyroom.activity.RoomDetailAct;
import com.zz.studyroom.bean.api.BaseCallback;
import com.zz.studyroom.bean.api.RespRoomCreate;
import com.fenvevex.event.RoomJoinEvent;
import com.fenvevex.event.RoomRefreshEvent;
import com.zz.studyroom.utils.StudyRoomHelper;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public final class RoomLeaveCallback extends BaseCallback {
    public final int mode;

    public RoomLeaveCallback(RoomDetailAct activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onError(String errorMsg) {
        switch (mode) {
            case 0:
                StudyRoomHelper.showLongToast(activity, errorMsg);
                break;
            default:
                StudyRoomHelper.showLongToast(activity, errorMsg);
                break;
        }
    }

    public final RoomDetailAct activity;

    @Override
    public final void onSuccess(Response response) {
        switch (mode) {
            case 0:
                // Leave path. It is the only one that posts RoomRefreshEvent.
                if (response.body() != null && ((RespRoomCreate) response.body()).isSuccess()) {
                    StudyRoomHelper.showLongToast(activity, "已退出自习室");
                    EventBus.getDefault().post(new RoomRefreshEvent());
                    EventBus.getDefault().post(new RoomJoinEvent(false));
                    // After finish, the check below is false for this same successful body, so
                    // control reaches break.
                    activity.finish();
                }
                // This check differs from the one above only in isSuccess, so at most one of the
                // two branches runs per reply.
                if (response.body() != null && !((RespRoomCreate) response.body()).isSuccess()) {
                    StudyRoomHelper.showLongToast(activity, ((RespRoomCreate) response.body()).getMsg());
                    return;
                }
                break;
            default:
                // Dissolve path, used for every mode other than 0.
                final RoomDetailAct activity2 = this.activity;
                if (response.body() != null && ((RespRoomCreate) response.body()).isSuccess()) {
                    StudyRoomHelper.showLongToast(activity2, "已解散自习室");
                    EventBus.getDefault().post(new RoomJoinEvent(false));
                    activity2.finish();
                }
                if (response.body() != null && !((RespRoomCreate) response.body()).isSuccess()) {
                    StudyRoomHelper.showLongToast(activity2, ((RespRoomCreate) response.body()).getMsg());
                    return;
                }
                break;
        }
    }
}
