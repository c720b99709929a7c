package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the QQ Open SDK's Tencent entry class (com.tencent.tauth, not on Maven Central). It
 * keeps the session (open id, access token, expiry) in memory. There is no QQ client and no QQ web
 * login here, so login and share calls answer their listener with an error.
 */
public class Tencent {
    private static Tencent instance;
    private static boolean permissionGranted;
    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    public static synchronized Tencent createInstance(String appId, Context context) {
        if (instance == null || !instance.token.getAppId().equals(appId)) {
            instance = new Tencent(appId);
        }
        return instance;
    }

    /** The user agreed to the privacy policy, so the SDK may read device details. */
    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public boolean isSessionValid() {
        return token.isSessionValid();
    }

    public QQToken getQQToken() {
        return token;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        listener.onError(new UiError(-6, permissionGranted ? "QQ is not installed" : "permission not granted", scope));
        return -1;
    }

    public JSONObject loadSession(String appId) {
        JSONObject session = new JSONObject();
        try {
            session.put("access_token", token.getAccessToken());
            session.put("expires_in", String.valueOf(token.getExpireTimeInSecond()));
            session.put("openid", token.getOpenId());
        } catch (JSONException e) {
            return null;
        }
        return session;
    }

    /** Ends the QQ session. */
    public void logout(Context context) {
        token.setOpenId(null);
        token.setAccessToken(null, "0");
    }

    /** Shares to a QQ chat; without a QQ client the listener hears an error. */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(new UiError(-6, "QQ is not installed", "shareToQQ"));
    }

    /** Shares to Qzone; without a QQ client the listener hears an error. */
    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(new UiError(-6, "QQ is not installed", "shareToQzone"));
    }
}
