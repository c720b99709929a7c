/*
 * Handles, on the main looper, the JSON answer of the token request, which arrives as message what
 * 1 with its body under the "result" key of the message data. It reads openid, access_token,
 * refresh_token and scope, saves the open id in the settings as WX_LOGIN_OPEN_ID, and starts
 * WXUserInfoActivity with all four values as extras. Messages with other what values are ignored.
 * A missing key or bad JSON is logged, and nothing is started.
 */
package com.zz.studyroom.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * First step of the WeChat login (what 1): the answer of sns/oauth2/access_token that WXEntryActivity
 * asked for. The open id is stored, and WXUserInfoActivity goes on with the tokens.
 */
public final class WXTokenHandler extends Handler {
    public final Activity activity;

    public WXTokenHandler(Activity activity) {
        // Bound to the main looper, so startActivity runs on the UI thread whichever thread sends
        // the message.
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 1) {
            return;
        }
        try {
            JSONObject json = new JSONObject(msg.getData().getString("result"));
            String openId = json.getString("openid");
            // The open id is saved before the other keys are read. If refresh_token or scope is
            // missing, the id stays stored even though no activity starts.
            StudyRoomHelper.putSettingValue("WX_LOGIN_OPEN_ID", openId);
            Intent intent = new Intent(activity, WXUserInfoActivity.class);
            intent.putExtra("openId", openId);
            intent.putExtra("accessToken", json.getString("access_token"));
            intent.putExtra("refreshToken", json.getString("refresh_token"));
            intent.putExtra("scope", json.getString("scope"));
            activity.startActivity(intent);
        } catch (JSONException e) {
            CommonUtils.logError(e.getMessage());
        }
    }
}
