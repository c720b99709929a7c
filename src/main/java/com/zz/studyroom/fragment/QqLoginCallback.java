/*
 * Receives QQ SDK results for MineFragment, with type choosing how the JSON is read. Type 0 takes
 * the login result: it hands openid, token and expiry to the fragment's tencentClient, stores them
 * in preferences and then asks the fragment for the user's profile. Any other type reads the
 * profile, stores the nickname and photo and posts a QqOrWxLoginEvent. Cancel and error only show
 * a toast chosen by type.
 */
package com.zz.studyroom.fragment;

import android.text.TextUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.fenvevex.event.QqOrWxLoginEvent;
import com.zz.studyroom.utils.StudyRoomHelper;

public final class QqLoginCallback implements IUiListener {
    public final int type;
    public final MineFragment fragment;

    public QqLoginCallback(MineFragment rootVar, int type) {
        this.type = type;
        this.fragment = rootVar;
    }

    @Override
    public final void onComplete(Object obj) {
        // A null or empty JSON object is ignored silently, here and in the other branch.
        switch (type){
            case 0:
                if (obj != null) {
                    JSONObject response = (JSONObject) obj;
                    if (response.length() != 0) {
                        try {
                            // getString throws on a missing key. If any of the three values is
                            // absent, the catch below runs before the client or the preferences
                            // are touched.
                            String openId = response.getString("openid");
                            String accessToken = response.getString("access_token");
                            String expires = response.getString("expires_in");
                            fragment.tencentClient.setOpenId(openId);
                            fragment.tencentClient.setAccessToken(accessToken, expires);
                            StudyRoomHelper.putPref("QQ_LOGIN_OPEN_ID", openId);
                            StudyRoomHelper.putPref("QQ_LOGIN_ACCESS_TOKEN", accessToken);
                            StudyRoomHelper.putPref("QQ_LOGIN_EXPIRES_IN", expires);
                            // The profile request is made only when all three values are
                            // non-empty, although empty strings are still stored above.
                            if (!TextUtils.isEmpty(openId) &&
                                    !TextUtils.isEmpty(accessToken) &&
                                    !TextUtils.isEmpty(expires)) {
                                fragment.requestSimpleUserInfo();
                            }
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                break;
            default:
                if (obj != null) {
                    JSONObject jsonSubResponse = (JSONObject) obj;
                    if (jsonSubResponse.length() != 0) {
                        try {
                            // Both values are read before anything is stored. A missing key
                            // therefore leaves the stored nickname and photo unchanged, and no
                            // event is posted.
                            String nick_name = jsonSubResponse.getString("nickname");
                            String user_photo = jsonSubResponse.getString("figureurl_qq");
                            StudyRoomHelper.putPref("USER_NICKNAME", nick_name);
                            StudyRoomHelper.putPref("USER_PHOTO", user_photo);
                            QqOrWxLoginEvent event = new QqOrWxLoginEvent();
                            event.setType(QqOrWxLoginEvent.TYPE_QQ);
                            event.setNickName(nick_name);
                            event.setUserPhoto(user_photo);
                            // The event carries the same nickname and photo just stored and is
                            // tagged as a QQ login.
                            EventBus.getDefault().post(event);
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                break;
        }
    }

    @Override
    public final void onCancel() {
        // The toast text depends only on type, and nothing is retried.
        switch (type){
            case 0:
                StudyRoomHelper.showToast(fragment.getActivity(), "QQ登录取消");
                break;
            default:
                StudyRoomHelper.showToast(fragment.getActivity(), "QQ获取用户信息");
                break;
        }
    }

    @Override
    public final void onError(UiError uiError) {
        switch (type){
            case 0:
                StudyRoomHelper.showToast(fragment.getActivity(), "QQ登录失败 uiError: " + uiError);
                break;
            default:
                StudyRoomHelper.showToast(fragment.getActivity(), "QQ获取用户信息 uiError: " + uiError);
                break;
        }
    }
}
