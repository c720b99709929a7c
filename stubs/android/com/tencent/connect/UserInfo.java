package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * Stand-in for the QQ Open SDK's UserInfo (not on Maven Central). The QQ Open API (graph.qq.com
 * user/get_simple_userinfo) cannot be reached from here, so a request answers with a network error.
 */
public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        listener.onError(new UiError(-2, "QQ Open API unreachable", "user/get_simple_userinfo for " + token.getOpenId()));
    }
}
