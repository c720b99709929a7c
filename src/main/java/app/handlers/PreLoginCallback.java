/*
 * Logs the outcome of the verification SDK's pre-login step. It shows nothing to the user and
 * starts no further request. Both mode values log the same text on success and on failure.
 */
package app.handlers;

import cn.peldevo.verify.PreVerifyCallback;
import cn.peldevo.verify.common.exception.VerifyException;

import com.zz.studyroom.utils.CommonUtils;

/**
 * 自定义预登录请求回调
 * 需要继承预登录回调
 */
public final class PreLoginCallback extends PreVerifyCallback {

    public final int mode;

    public PreLoginCallback(int i) {
        this.mode = i;
    }

    //预登录成功
    @Override
    public void onComplete(Void data) {
        switch (mode) {
            case 0:
                // data is declared Void, so it can only be null and the line always ends in null.
                CommonUtils.log("秒验预登陆 成功 --" + data);
                return;
            default:
                CommonUtils.log("秒验预登陆 成功 --" + data);
                return;
        }
    }

    @Override
    public void onFailure(VerifyException e) {
        switch (mode) {
            case 0:
                // Only the exception message reaches the log, not the error code.
                CommonUtils.log("秒验预登陆 失败 --" + e.getMessage());
                int code = e.getCode();//错误码
                String desc = e.getMessage();//错误描述
                Throwable cause = e.getCause();
                if (cause != null) {
                    String originDesc = cause.getMessage();
                }
                return;
            default:
                CommonUtils.log("秒验预登陆 失败 --" + e.getMessage());
                e.getCode();
                e.getMessage();
                Throwable cause2 = e.getCause();
                if (cause2 != null) {
                    cause2.getMessage();
                    return;
                }
                return;
        }
    }
}
