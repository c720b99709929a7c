/*
 * Shows toasts for three user-edit requests, chosen by kind: 0 is a profile update, 1 an
 * account-info change, and any other value a password change. A successful reply shows a success
 * toast, and for kind 0 it also posts a NetUpdateUserInfoSuccessEvent. An unsuccessful body shows
 * the server's message, a null body shows nothing, and a network error shows the error text.
 */
package app.handlers;

import org.greenrobot.eventbus.EventBus;

import com.zz.studyroom.activity.UserEditActivity;
import com.zz.studyroom.bean.api.BaseCallback;
import com.zz.studyroom.bean.api.RespUser;
import com.fenvevex.event.NetUpdateUserInfoSuccessEvent;
import com.zz.studyroom.utils.StudyRoomHelper;

import retrofit2.Response;

public final class UserEditCallback extends BaseCallback {
    public final UserEditActivity activity;
    public final int kind;
    
    public UserEditCallback(final UserEditActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }
    
    @Override
    public void onError(final String s) {
        switch (this.kind) {
            // Every kind other than 0 and 1 is treated as the password change.
            default: {
                StudyRoomHelper.showLongToast(this.activity, "修改密码失败：" + s);
                break;
            }
            case 0: {
                StudyRoomHelper.showLongToast(this.activity, "更新失败：" + s);
                break;
            }
            case 1: {
                StudyRoomHelper.showLongToast(this.activity, "修改账号信息失败：" + s);
                break;
            }
        }
    }
    
    @Override
    public void onSuccess(final Response response) {
        switch (this.kind) {
            default: {
                final Object body = response.body();
                // A success toast is shown only when the body exists and its flag is set.
                if (body != null && ((RespUser)response.body()).isSuccess()) {
                    StudyRoomHelper.showLongToast(activity, "修改密码成功");
                    break;
                }
                // A null body ends with no toast, so the user sees nothing for that reply.
                if (response.body() != null) {
                    StudyRoomHelper.showLongToast(activity, "修改密码失败:" + ((RespUser)response.body()).getMsg());
                    break;
                }
                break;
            }
            case 0: {
                final Object body2 = response.body();
                final UserEditActivity activity2 = this.activity;
                if (body2 != null && ((RespUser)response.body()).isSuccess()) {
                    StudyRoomHelper.showLongToast(activity2, "更新成功");
                    // Only the profile update posts this event, and it does so after the success
                    // toast.
                    EventBus.getDefault().post(new NetUpdateUserInfoSuccessEvent());
                    break;
                }
                if (response.body() != null) {
                    StudyRoomHelper.showLongToast(activity2, "更新失败:" + ((RespUser)response.body()).getMsg());
                    break;
                }
                break;
            }
            case 1: {
                final Object body3 = response.body();
                final UserEditActivity activity3 = this.activity;
                if (body3 != null && ((RespUser)response.body()).isSuccess()) {
                    StudyRoomHelper.showLongToast(activity3, "修改账号信息成功");
                    break;
                }
                if (response.body() != null) {
                    // The server's message is appended after a colon to the account-info failure
                    // text.
                    StudyRoomHelper.showLongToast(activity3, "修改账号信息失败:" + ((RespUser)response.body()).getMsg());
                    break;
                }
                break;
            }
        }
    }
}
