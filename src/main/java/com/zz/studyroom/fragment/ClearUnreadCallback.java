/*
 * Handles the reply to the clear-unread request: a success logs the raw HTTP response, and a
 * failure logs the error message under the same request label.
 */
package com.zz.studyroom.fragment;

import com.zz.studyroom.bean.api.BaseCallback;
import com.zz.studyroom.bean.api.RespUnReadRemind;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.TextHelper;

import retrofit2.Response;

public final class ClearUnreadCallback extends BaseCallback<RespUnReadRemind> {
    @Override
    public void onSuccess(Response<RespUnReadRemind> response) {
        // The raw response is logged before the body is checked, so even a reply with an empty
        // body leaves a log line.
        CommonUtils.log("clearUnreadByUserID--=" + response.raw().toString());
        if (response.body() != null) {
            RespUnReadRemind rst = response.body();
            rst.isSuccess();
        }
    }

    @Override
    public void onError(String msg) {
        TextHelper.logWithPrefix("clearUnreadByUserID--failure:", msg);
    }
}
