/*
 * Moves SMS SDK events onto the main thread. afterEvent packs the event, result and data into a
 * Message's arg1, arg2 and obj, and a Handler on the main looper delivers it to a
 * MainThreadCallback built with code 1 and this handler.
 */
package app.handlers;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.messaging.MainThreadCallback;

import cn.smssdk.EventHandler;

import com.zz.studyroom.activity.LoginActivity;

public final class SmsEventHandler extends EventHandler {
    public final LoginActivity activity;

    public SmsEventHandler(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    /**
     * 将事件结果转发到主线程处理
     *
     * @param event  事件标识
     * @param result 事件结果码
     * @param data   事件操作的结果
     */
    @Override
    public void afterEvent(int event, int result, Object data) {
        Message msg = new Message();
        msg.arg1 = event;
        msg.arg2 = result;
        msg.obj = data;
        new Handler(Looper.getMainLooper(), new MainThreadCallback(1, this)).sendMessage(msg);
    }
}
