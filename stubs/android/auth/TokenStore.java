package auth;

import android.content.Context;
import android.content.SharedPreferences;

import common.AuthUtils;

/**
 * Stand-in for the QQ Open SDK's session store (com.tencent.tauth:qqopensdk, not served): the open id
 * and access token of a QQ session, kept in memory; the saved session lives in one preferences file.
 */
public class TokenStore {
    public long expireTime;
    public String accessToken;
    public String openId;

    /** expiresIn is in seconds from now, as QQ gives it. */
    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        try {
            expireTime = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000;
        } catch (NumberFormatException e) {
            expireTime = 0;
        }
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public static SharedPreferences getPreferences() {
        return AuthUtils.context.getSharedPreferences("token_info_file", Context.MODE_PRIVATE);
    }

    public static String getExpiresKey() {
        return "expires_in";
    }

    public static String getOpenIdKey() {
        return "openid";
    }
}
