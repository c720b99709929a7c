package com.zz.studyroom.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;

/**
 * Tips screen "锁定应用" from the lock settings and the white-list screen: how to lock this app in the
 * system's recent-apps view so that the system does not end the focus session, with a picture.
 */
public class TipsLockAppAct extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_tips_lock_app);
        initTitleBar("锁定应用");
        ((TextView) findViewById(R.id.tv_tips)).setText("打开手机的多任务（最近应用）界面，下拉本App的卡片或点它右上角的锁形图标，"
                + "把本App锁定在后台。这样专注计时中系统清理后台时不会结束计时。");
        ((SimpleDraweeView) findViewById(R.id.sv_tips)).setImageURI("http://images.example/tips_lock_app.jpg");
    }
}
