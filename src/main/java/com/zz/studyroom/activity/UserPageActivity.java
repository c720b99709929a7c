/*
 * Shows the signed-in user's own page from locally stored settings (ID, nickname and avatar) and
 * offers editing, a full-size avatar view and logout. refreshUserInfo reads the stored values when
 * the page opens and again on each UpdateUserInfoEvent, while the page is registered on EventBus
 * between onCreate and onDestroy. Logout signs out of the Tencent SDK, clears the stored login
 * values, posts LogoutEvent and HasPayCourseOrderEvent, and closes the page.
 */
package com.zz.studyroom.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.fenvevex.event.HasPayCourseOrderEvent;
import com.fenvevex.event.LogoutEvent;
import com.fenvevex.event.UpdateUserInfoEvent;
import com.zz.studyroom.utils.ImageUtils;
import com.zz.studyroom.utils.StudyRoomHelper;

import java.util.ArrayList;

import me.grantland.widget.AutofitTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.tencent.tauth.Tencent;

/**
 * 用户个人主页
 */
public class UserPageActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These views are found in onCreate before refreshUserInfo first reads them.
     */
    public AutofitTextView idText;
    public AutofitTextView nicknameText;
    public SimpleDraweeView photoView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_userpage);

        // Registered before the first refresh, and unregistered in onDestroy.
        EventBus.getDefault().register(this);

        initTitleBar("个人主页");

        ((Button) findViewById(R.id.btn_edit)).setOnClickListener(this);
        photoView = (SimpleDraweeView) findViewById(R.id.sv_user_photo);
        photoView.setOnClickListener(this);

        idText = (AutofitTextView) findViewById(R.id.atv_id);
        nicknameText = (AutofitTextView) findViewById(R.id.atv_nickname);
        ((RelativeLayout) findViewById(R.id.rl_logout)).setOnClickListener(this);

        // Fills the views from the settings as soon as they are found.
        refreshUserInfo();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode= ThreadMode.MAIN)
    public void onUpdateUserInfo(UpdateUserInfoEvent event) {
        refreshUserInfo();
    }

    public final void refreshUserInfo() {
        String userId = StudyRoomHelper.getStringSetting("USER_ID", "");
        // An empty ID hides the label with INVISIBLE, which keeps its space in the layout.
        if (TextUtils.isEmpty(userId)) {
            idText.setVisibility(View.INVISIBLE);
        }
        // The text is set even when the ID is empty, giving "用户ID: " with nothing after it.
        idText.setText("用户ID: " + userId);

        String nick = StudyRoomHelper.getStringSetting("USER_NICKNAME", "");

        if (TextUtils.isEmpty(nick)) {
            nicknameText.setText("用户名未设置");
        } else {
            nicknameText.setText(nick);
        }

        String userPhoto = StudyRoomHelper.getStringSetting("USER_PHOTO", "");

        // An empty stored photo path shows the bundled default avatar. Any other path is first
        // turned into a full URL.
        if (TextUtils.isEmpty(userPhoto)) {
            photoView.setImageResource(R.drawable.ic_default_user_avatar);
        } else {
            photoView.setImageURI(ImageUtils.getFullImageUrl(userPhoto));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_edit) {
            StudyRoomHelper.startActivityWithBundle(this, UserEditActivity.class, null);
        } else if (v.getId() == R.id.rl_logout) {
            // Signs out of the Tencent SDK before the stored login values are cleared.
            Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext()).logout(this);
            StudyRoomHelper.resetPullCursors();
            // Login values are cleared by writing empty strings or zeros rather than removing the
            // keys. Reads that default to "" therefore see the same result either way.
            StudyRoomHelper.putSettingValue("USER_ID", "");
            StudyRoomHelper.putSettingValue("USER_PHOTO", "");
            StudyRoomHelper.putSettingValue("USER_NICKNAME", "");
            StudyRoomHelper.putSettingValue("USER_ACCOUNT", "");
            // 0l is a long literal, so VIP_TIME is written as a long while VIP_LEVEL is written as
            // an int.
            StudyRoomHelper.putSettingValue("VIP_TIME", 0l);
            StudyRoomHelper.putSettingValue("VIP_LEVEL", 0);
            StudyRoomHelper.putSettingValue("QQ_LOGIN_OPEN_ID", "");
            StudyRoomHelper.putSettingValue("QQ_LOGIN_ACCESS_TOKEN", "");
            StudyRoomHelper.putSettingValue("QQ_LOGIN_EXPIRES_IN", "");
            StudyRoomHelper.putSettingValue("WX_LOGIN_OPEN_ID", "");
            StudyRoomHelper.putSettingValue("WX_LOGIN_UNION_ID", "");
            StudyRoomHelper.putSettingValue("USER_PHONE", "");
            // Posted only after the settings are cleared, so subscribers that read them see the
            // logged-out values.
            EventBus.getDefault().post(new LogoutEvent());
            EventBus.getDefault().post(new HasPayCourseOrderEvent());
            onBackPressed();
        } else if (v.getId() == R.id.sv_user_photo) {
            Bundle bundle = new Bundle();
            bundle.putInt("position", 0);
            ArrayList<String> list = new ArrayList<>();
            // The viewer gets the stored photo path as it is, in a one-item list starting at
            // position 0.
            list.add(StudyRoomHelper.getStringSetting("USER_PHOTO", ""));
            bundle.putStringArrayList("imgList", list);
            StudyRoomHelper.startActivityWithBundle(this, PhotoViewActivity.class, bundle);
        }
    }
}
