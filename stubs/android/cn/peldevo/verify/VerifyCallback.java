package cn.peldevo.verify;

import cn.peldevo.verify.common.exception.VerifyException;
import cn.peldevo.verify.datatype.VerifyResult;

/** Stand-in for the one-tap login SDK's VerifyCallback (not served). */
public abstract class VerifyCallback {
    public abstract void onComplete(VerifyResult result);

    public abstract void onFailure(VerifyException e);

    public void onOtherLogin() {
    }

    public void onUserCanceled() {
    }
}
