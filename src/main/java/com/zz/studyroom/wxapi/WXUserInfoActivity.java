package com.zz.studyroom.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.zz.studyroom.utils.CommonUtils;

import app.handler.TaskHandler;

/**
 * Second part of the WeChat login, started by WXTokenHandler with the tokens: checks the access token
 * (sns/auth, what 2), and TaskHandler kind 2 refreshes it if needed and reads the WeChat profile.
 * The screen shows nothing and closes at once; the answers arrive on the static handler.
 */
public class WXUserInfoActivity extends Activity {
    public static final Handler handler = new TaskHandler(Looper.getMainLooper(), 2);
    public static String openId;
    public static String accessToken;
    public static String refreshToken;
    public static String scope;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            openId = extras.getString("openId");
            accessToken = extras.getString("accessToken");
            refreshToken = extras.getString("refreshToken");
            scope = extras.getString("scope");
            CommonUtils.requestUrl(handler, "https://api.weixin.qq.com/sns/auth?access_token=" + accessToken + "&openid=" + openId, 2);
        }
        finish();
    }

    /** The charset among GB2312, ISO-8859-1, UTF-8 and GBK in which text round-trips unchanged, or "" for none. */
    public static String detectCharset(String text) {
        for (String charset : new String[]{"GB2312", "ISO-8859-1", "UTF-8", "GBK"}) {
            try {
                if (text.equals(new String(text.getBytes(charset), charset))) {
                    return charset;
                }
            } catch (Exception e) {
                // try the next one
            }
        }
        return "";
    }
}
