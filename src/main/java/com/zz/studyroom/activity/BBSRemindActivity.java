/*
 * Shows the message-notification screen. It inflates a container layout, sets the title, and
 * places a RemindFragment in it on first creation. Each time the activity is created, it then
 * broadcasts a ClearRemindEvent and removes the app's notifications.
 */
package com.zz.studyroom.activity;

import org.greenrobot.eventbus.EventBus;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.fenvevex.event.ClearRemindEvent;
import com.zz.studyroom.fragment.RemindFragment;

import app.callback.ActivityCallbackDispatcher;

public class BBSRemindActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout act_container = (LinearLayout) ActivityCallbackDispatcher.inflate(getLayoutInflater()).target;
        setContentView(act_container);
        initTitleBar("消息通知");
        // On recreation the fragment manager restores the fragment added earlier, so adding
        // another here would stack a second copy.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            RemindFragment f = new RemindFragment();
            ft.add(R.id.fl_root_container, f);
            ft.show(f);
            ft.commit();
        }
        EventBus.getDefault().post(new ClearRemindEvent());
        //清除通知
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // cancelAll removes every notification this app has posted, not only reminder ones.
        notificationManager.cancelAll();
    }
}
