package app.messaging;

import android.os.Handler;
import android.os.Message;

import app.handlers.SmsEventHandler;

import cn.smssdk.SMSSDK;

import com.fenvevex.event.SmsVerifySuccessEvent;
import com.zz.studyroom.activity.LoginActivity;
import com.zz.studyroom.utils.StudyRoomHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * Kind 1: an SMS verification event (arg1 event, arg2 result, obj data) handled on the main
 * thread for the login screen. A verified code logs in with the phone number entered.
 */
public final class MainThreadCallback implements Handler.Callback {
    public final int kind;
    public final Object target;

    public MainThreadCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean handleMessage(Message msg) {
        LoginActivity act = ((SmsEventHandler) target).activity;
        if (msg.arg2 != SMSSDK.RESULT_COMPLETE) {
            Object data = msg.obj;
            String reason = data instanceof Throwable ? ((Throwable) data).getMessage() : String.valueOf(data);
            StudyRoomHelper.showLongToast(act, "验证失败\n" + reason);
            return true;
        }
        if (msg.arg1 == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
            StudyRoomHelper.showShortToast(act, "验证成功");
            EventBus.getDefault().post(new SmsVerifySuccessEvent(act.phoneNumber));
            act.finish();
        } else if (msg.arg1 == SMSSDK.EVENT_GET_VERIFICATION_CODE || msg.arg1 == SMSSDK.EVENT_GET_VOICE_VERIFICATION_CODE) {
            StudyRoomHelper.showShortToast(act, "验证码已发送");
        }
        return true;
    }
}
