/*
 * Handles MineFragment's user requests: type 0 fetches the current user and any other type creates
 * an account. Both success paths stop if the fragment is no longer attached, copy fields from the
 * returned User into preferences and refresh the fragment's user views. The fetch path also
 * refreshes VIP state, checks orders and posts a LoginSuccessEvent.
 */
package com.zz.studyroom.fragment;

import android.text.TextUtils;

import com.zz.studyroom.bean.User;
import com.zz.studyroom.bean.api.BaseCallback;
import com.zz.studyroom.bean.api.RespUser;
import com.fenvevex.event.LoginSuccessEvent;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.TextHelper;
import com.zz.studyroom.utils.StudyRoomHelper;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public final class UserCallback extends BaseCallback {
    public final int type;
    public final MineFragment fragment;

    public UserCallback(MineFragment rootVar, int type) {
        this.type = type;
        this.fragment = rootVar;
    }

    @Override
    public final void onError(String paramString) {
        // Both types log the failure; only account creation also shows the user a toast.
        switch (type){
            case 0:
                TextHelper.logConcat("GetUser--failure:", paramString);
                break;
            default:
                TextHelper.logConcat("GetUser--failure:", paramString);
                StudyRoomHelper.showToast(fragment.getActivity(), "新建账号失败：" + paramString);
        }
    }

    @Override
    public final void onSuccess(Response paramResponse) {
        switch (type){
            case 0:    // fetched user info
                // Returns early once detached, since the steps below use the fragment's views and
                // activity.
                if (fragment.getActivity() == null || !fragment.isAdded()) return;
                CommonUtils.logDebug("GetUser--=" + paramResponse.raw().toString());
                if (paramResponse.body() != null && ((RespUser) paramResponse.body()).isSuccess()) {
                    User user = ((RespUser) paramResponse.body()).getData();
                    if (user != null) {
                        // Nickname and photo are written only when non-empty, so a blank server
                        // value keeps the stored one. A null VIP time is stored as 0L.
                        if (!TextUtils.isEmpty(user.getNickName())) StudyRoomHelper.putPref("USER_NICKNAME", user.getNickName());
                        if (!TextUtils.isEmpty(user.getUserPhoto())) StudyRoomHelper.putPref("USER_PHOTO", user.getUserPhoto());
                        if (user.getVipTime() != null) StudyRoomHelper.putPref("VIP_TIME", user.getVipTime());
                        else StudyRoomHelper.putPref("VIP_TIME", 0L);
                        StudyRoomHelper.putPref("VIP_LEVEL", user.getVipLevel());
                        // These steps run after the VIP preferences are written but before the
                        // account, phone, privacy and create-time preferences below.
                        fragment.refreshUserInfoView();
                        fragment.refreshVipView();
                        fragment.checkLoginAndPayOrders();
                        EventBus.getDefault().post(new LoginSuccessEvent());
                        if (!TextUtils.isEmpty(user.getAccount())) StudyRoomHelper.putPref("USER_ACCOUNT", user.getAccount());
                        else StudyRoomHelper.putPref("USER_ACCOUNT", "");
                        // A phone that fails isValidPhone is stored as an empty string, and so is
                        // an empty account, which replaces any older value.
                        if (StudyRoomHelper.isValidPhone(user.getPhone())) StudyRoomHelper.putPref("USER_PHONE", user.getPhone());
                        else StudyRoomHelper.putPref("USER_PHONE", "");
                        StudyRoomHelper.putPref("USER_IS_PRIVACY", user.getIsPrivacy());
                        StudyRoomHelper.putPref("USER_CREATE_TIME", user.getCreateTime());
                    }
                }
                break;
            default:    // newly created account
                MineFragment fragment1 = this.fragment;
                if (fragment1.getActivity() == null || !fragment1.isAdded()) return;
                CommonUtils.logDebug("AddUser--=" + paramResponse.raw().toString());
                if (paramResponse.body() != null && ((RespUser) paramResponse.body()).isSuccess()) {
                    User user = ((RespUser) paramResponse.body()).getData();
                    // A successful reply without a User does nothing further and shows no toast.
                    if (user == null) break;
                    if (!TextUtils.isEmpty(user.getNickName())){
                        fragment1.binding.tvNickName.setText(user.getNickName());
                        StudyRoomHelper.putPref("USER_NICKNAME", user.getNickName());
                    }
                    if (!TextUtils.isEmpty(user.getUserPhoto())){
                        fragment1.binding.svUserPhoto.setImageURI(user.getUserPhoto());
                        StudyRoomHelper.putPref("USER_PHOTO", user.getUserPhoto());
                    }
                    // Unlike the nickname and photo, the ID, token and create time are stored
                    // without checks.
                    StudyRoomHelper.putPref("USER_ID", user.getUserID());
                    StudyRoomHelper.putPref("TOKEN", user.getToken());
                    StudyRoomHelper.putPref("USER_CREATE_TIME", user.getCreateTime());
                    fragment1.refreshUserInfoView();
                } else
                    StudyRoomHelper.showToast(fragment1.getActivity(), "新建账号失败：" + (paramResponse.body() != null ? ((RespUser) paramResponse.body()).getMsg() : paramResponse.message()));
            break;
        }
    }
}
