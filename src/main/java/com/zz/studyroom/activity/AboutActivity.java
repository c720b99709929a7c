/*
 * Shows the app's version and opens either the user agreement or the privacy agreement in WebAct.
 * The page address and its title are passed in a Bundle as the extras "url" and "title".
 */
package com.zz.studyroom.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.utils.AppUtil;
import com.zz.studyroom.utils.StudyRoomHelper;

/** About the app (from the Mine tab): the version and the user and privacy agreements. */
public class AboutActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_about);
        initTitleBar("关于");
        ((TextView) findViewById(R.id.tv_version)).setText("自习室 v" + AppUtil.getVersionName(this));
        findViewById(R.id.tv_user_policy).setOnClickListener(this);
        findViewById(R.id.tv_privacy_policy).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // Only the two agreement rows get this listener, so any click that is not the
        // user-agreement row is the privacy row.
        if (v.getId() == R.id.tv_user_policy) {
            bundle.putString("url", "https://www.app.example/#/studyRoomUserAndroid");
            bundle.putString("title", "用户协议");
        } else {
            bundle.putString("url", "https://www.app.example/#/studyRoomPrivacy");
            bundle.putString("title", "隐私保护协议");
        }
        StudyRoomHelper.startActivityFromContext(this, WebAct.class, bundle);
    }
}
