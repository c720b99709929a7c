/*
 * Shows a pay-result layout and hands its intent to the WeChat SDK, which reports the payment
 * outcome through onResp. For a pay response, the raw error code is posted on the default EventBus
 * as an OrderPayResultEvent, an analytics event is logged and the activity finishes. Destroying
 * the activity posts a HasPayCourseOrderEvent.
 */
package com.zz.studyroom.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.zz.studyroom.R;
import com.fenvevex.event.HasPayCourseOrderEvent;
import com.fenvevex.event.OrderPayResultEvent;
import com.zz.studyroom.utils.CommonUtils;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler, View.OnClickListener {

    public IWXAPI wxApi;

    @Override
    public void onClick(View view) {
        view.getId();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.act_pay_result, null, false);
        // If the layout inflates to null, the method fails at once with an exception naming
        // rootView instead of casting null.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        setContentView((FrameLayout) view);

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public final void onDestroy() {
        // This is posted on every destroy, whatever the pay result, so subscribers get a signal
        // even after a failed or cancelled payment.
        EventBus.getDefault().post(new HasPayCourseOrderEvent());
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public final void onReq(BaseReq req) {

    }

    @Override // com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
    public final void onResp(BaseResp resp) {
        CommonUtils.logInfo("onPayFinish, errCode = " + resp.errCode);

        // Responses of other types leave the activity open, since finish() is reached only inside
        // this branch.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(new OrderPayResultEvent(resp.errCode));
            // The codes 0, -1 and -2 each log an event, with both -1 and -2 recorded as PAY_FAIL.
            // Any other code posts the result event but logs nothing.
            switch (resp.errCode) {
                case 0: // 支付成功
                    MobclickAgent.onEvent(this, "PAY_SUCCESS");
                    break;
                case -1: // 支付错误
                    MobclickAgent.onEvent(this, "PAY_FAIL");
                    break;
                case -2: // 支付取消
                    MobclickAgent.onEvent(this, "PAY_FAIL");
                    break;
            }

            finish();
        }
    }
}
