/*
 * Shows the signed-in user's ID and the app version, and logs the user out when the logout row is
 * tapped. onCreate sets the layout, then initView binds the views and the click listener, and only
 * then does showUserId fill the ID text, because it needs userIdText to be bound. On logout,
 * onClick signs out of the Tencent SDK, resets the stored account and login keys through
 * StudyRoomHelper, posts three EventBus events so other screens can refresh, and closes the
 * screen.
 */
package com.zz.studyroom.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;

import com.tencent.tauth.Tencent;

import com.zz.studyroom.utils.AppUtil;
import com.zz.studyroom.utils.StudyRoomHelper;

import com.fenvevex.event.LogoutEvent;
import com.fenvevex.event.UpdateUserInfoEvent;
import com.fenvevex.event.HasPayCourseOrderEvent;

import org.greenrobot.eventbus.EventBus;

public class LogoutActivity extends BaseActivity implements View.OnClickListener {

    public RelativeLayout logoutLayout;
    public TextView userIdText, versionText;

    // 展示用户ID
    public final void showUserId() {
        // An empty string is the default when no ID is stored, so the screen treats a missing ID
        // and an empty ID the same way.
        String userId = StudyRoomHelper.getString("USER_ID", "");
        // When the ID is empty the label is hidden but keeps its space in the layout, and the text
        // is still set to the prefix with nothing after it.
        if (TextUtils.isEmpty(userId)) {
           userIdText.setVisibility(View.INVISIBLE);
       }
       userIdText.setText("用户ID: " + userId);
    }


    // 初始化View
    public final void initView() {
        // 标题
        initTitleBar(getResources().getString(R.string.setting_logout));
        userIdText = findViewById(R.id.txt_user_id);
        versionText = findViewById(R.id.txt_version_name);

        versionText.setText(AppUtil.getVersionName(this));
        logoutLayout = findViewById(R.id.lay_logout);
        // Only the logout row gets this activity as its click listener, which is why onClick
        // checks for lay_logout alone.
        logoutLayout.setOnClickListener(this);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logout);
        initView();
        showUserId();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.lay_logout) {

            // A fresh Tencent instance is created just to call logout, which ends the QQ session
            // held by the SDK before the locally stored QQ keys below are cleared.
            Tencent loginHelper = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
            loginHelper.logout(this);

            // These puts reset each stored account and login value, user profile, VIP data and QQ
            // and WeChat identifiers, to empty or zero, which is the same state showUserId reads
            // as "no user".
            StudyRoomHelper.put("USER_ID", "");
            StudyRoomHelper.put("USER_PHOTO", "");
            StudyRoomHelper.put("USER_NICKNAME", "");
            // VIP_TIME is written as a long and VIP_LEVEL as an int, so keep these types if the
            // reset changes.
            StudyRoomHelper.put("VIP_TIME", 0L);
            StudyRoomHelper.put("VIP_LEVEL", 0);
            StudyRoomHelper.put("QQ_LOGIN_OPEN_ID", "");
            StudyRoomHelper.put("QQ_LOGIN_ACCESS_TOKEN", "");
            StudyRoomHelper.put("QQ_LOGIN_EXPIRES_IN", "");
            StudyRoomHelper.put("WX_LOGIN_OPEN_ID", "");
            StudyRoomHelper.put("WX_LOGIN_UNION_ID", "");
            // The events are posted after the keys are reset, so any handler that reads them on
            // receipt sees the logged-out values.
            EventBus.getDefault().post(new UpdateUserInfoEvent());
            EventBus.getDefault().post(new LogoutEvent());
            EventBus.getDefault().post(new HasPayCourseOrderEvent());
            // Going back finishes the screen once logout is done.
            onBackPressed();
        }
    }
}
