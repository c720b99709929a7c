/*
 * Receives callbacks from the WeChat SDK. The intent it gets, on creation or as a new intent, is
 * passed to the API object, which calls back onReq or onResp on this activity. A successful
 * response of type 1 carries an authorization code, which is exchanged through the access_token
 * URL using the dialog handler. Every callback then closes the activity.
 */
package com.zz.studyroom.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zz.studyroom.utils.CommonUtils;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public static final int DEFAULT_VALUE;
    public IWXAPI wxApi;
    public WXTokenHandler dialog;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        dialog = new WXTokenHandler(this);
        // Any exception while the first intent is handled is only printed, so the activity still
        // finishes creating.
        try {
            final Intent intent = getIntent();
            wxApi.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // setIntent keeps getIntent() in step with the intent being handled when the activity is
        // reused.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public final void onReq(BaseReq req) {
        req.getType();
        finish();
    }

    @Override
    public final void onResp(BaseResp resp) {
        CommonUtils.logInfo("resp=" + resp.getType());

        // Only a type-1 response with ERR_OK is cast to SendAuth.Resp. Failed responses and other
        // types just finish.
        if (resp.getType() == 1 && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            String code = ((SendAuth.Resp)resp).code;

            // 此处发起Url请求，获取到openId等参数
            CommonUtils.fetchUrlWithDialog(this.dialog,
                    "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET&code="
                            + code + "&grant_type=authorization_code", 1);
        }

        resp.getType();

        finish();
    }
}
