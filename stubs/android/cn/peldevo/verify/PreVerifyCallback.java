package cn.peldevo.verify;

import cn.peldevo.verify.common.exception.VerifyException;

/** Stand-in for the one-tap login SDK's PreVerifyCallback (not served). */
public abstract class PreVerifyCallback {
    public abstract void onComplete(Void data);

    public abstract void onFailure(VerifyException e);
}
