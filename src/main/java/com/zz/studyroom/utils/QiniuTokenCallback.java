/*
 * Handles the reply to a request for a Qiniu upload token. A successful body holding a non-blank
 * token is passed to the listener, and any other outcome shows a long error toast instead.
 */
package com.zz.studyroom.utils;

import android.content.Context;

import com.zz.studyroom.bean.api.BaseCallback;
import com.zz.studyroom.bean.api.RespQiniuToken;

import retrofit2.Response;

public final class QiniuTokenCallback extends BaseCallback {
    public final Context context;
    public final SuccessCallback listener;

    public QiniuTokenCallback(Context context, SuccessCallback listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final void onSuccess(Response response) {
        // The listener is called only with a successful body holding a non-blank token. A null
        // body, a failed flag, null data or a blank token all show the same toast.
        if (response.body() != null && ((RespQiniuToken)response.body()).isSuccess()) {
            RespQiniuToken.Data data = ((RespQiniuToken)response.body()).getData();
            if (data != null && AppUtils.isNonBlankString(data.getToken())) {
                this.listener.onSuccess(data.getToken());
            } else {
                String strErr = "获取七牛云token失败";
                AppUtils.showLongToast(this.context, strErr);
            }
        } else {
            String strErr = "获取七牛云token失败";
            AppUtils.showLongToast(this.context, strErr);
        }

    }

    @Override
    public final void onError(String message) {
        // Appends the error message from BaseCallback to the toast text.
        String strErr = "获取七牛云token失败：" + message;
        AppUtils.showLongToast(this.context, strErr);
    }
}
