/*
 * Turns the system screen-on and screen-off broadcasts into calls on the listener given at
 * construction, passing true when the screen turns on and false when it turns off. Any other
 * action is ignored.
 */
package com.zz.studyroom.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zz.studyroom.utils.CommonUtils;

import screen.ScreenStateListener;

public class LockScreenReceiver extends BroadcastReceiver {
    public final ScreenStateListener screenListener;

    public LockScreenReceiver(ScreenStateListener listener) {
        this.screenListener = listener;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        final String ACTION_SCREEN_ON = "android.intent.action.SCREEN_ON";
        final String ACTION_SCREEN_OFF = "android.intent.action.SCREEN_OFF";
        // The constants call equals, so a null action matches neither branch and nothing is
        // reported.
        String action = intent.getAction();
        if (ACTION_SCREEN_ON.equals(action)) {
            CommonUtils.log("zzz---ACTION_SCREEN_ON 亮屏");
            screenListener.onScreenStateChanged(true);
        }
        if (ACTION_SCREEN_OFF.equals(action)) {
            CommonUtils.log("zzz---ACTION_SCREEN_OFF 熄屏");
            screenListener.onScreenStateChanged(false);
        }
    }
}
