/*
 * Turns a one-tap phone verification result into a sign-in request. On completion it copies the op
 * token, token and operator into a RequFlyVerify, wraps that in a RequestMsg, and posts it through
 * a Retrofit-created FlyVerifyApi. The reply goes to a LoginVerifyCallback for the same
 * LoginActivity. A failure is only logged, choosing another number shows a long toast pointing to
 * SMS login, and a user cancel does nothing.
 */
package app.handlers;

import cn.peldevo.verify.VerifyCallback;
import cn.peldevo.verify.common.exception.VerifyException;
import cn.peldevo.verify.datatype.VerifyResult;

import com.zz.studyroom.activity.LoginActivity;
import com.zz.studyroom.bean.api.RequFlyVerify;
import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.FlyVerifyApi;
import com.zz.studyroom.utils.ApiHolder;
import com.zz.studyroom.utils.StudyRoomHelper;

public final class FlyVerifyCallback extends VerifyCallback {
    public final LoginActivity activity;

    public FlyVerifyCallback(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onComplete(VerifyResult verifyResult) {
        String opToken = verifyResult.getOpToken();
        String token = verifyResult.getToken();
        String operator = verifyResult.getOperator();
        int i = LoginActivity.DEFAULT_FLAG;
        FlyVerifyApi flyVerifyApi = ApiHolder.apiFactory.retrofit.create(FlyVerifyApi.class);
        final RequFlyVerify requFlyVerify = new RequFlyVerify();
        requFlyVerify.setOpToken(opToken);
        requFlyVerify.setToken(token);
        requFlyVerify.setOperator(operator);
        RequestMsg requestMsg = new RequestMsg();
        requestMsg.setData(requFlyVerify);
        // The signature is taken over the inner RequFlyVerify while the body sends its RequestMsg
        // wrapper, so the three setters above have to run before this call for the signed values
        // to include the tokens.
        flyVerifyApi.getToken(CommonUtils.sign(requFlyVerify), requestMsg).enqueue(new LoginVerifyCallback(activity));
    }

    @Override
    public void onFailure(VerifyException verifyException) {
        CommonUtils.log(verifyException.toString());

    }

    @Override
    public void onOtherLogin() {
        StudyRoomHelper.showLongToast(this.activity, "切换其他号码，可用短信登录。\n若双卡的话，可切换所用流量卡，再试下一键登录");
    }

    @Override
    public void onUserCanceled() {
    }
}
