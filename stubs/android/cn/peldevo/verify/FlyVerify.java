package cn.peldevo.verify;

import android.os.Handler;
import android.os.Looper;

import cn.peldevo.verify.common.exception.VerifyException;

/**
 * Stand-in for the one-tap (operator) login SDK, MobTech SecVerify renamed under cn.peldevo (not
 * served). There is no operator gateway here: pre-verification and verification both report that
 * one-tap login is unavailable, so the app falls back to SMS login.
 */
public final class FlyVerify {
    public static final int CODE_UNAVAILABLE = 6119999;

    private FlyVerify() {
    }

    public static void preVerify(PreVerifyCallback callback) {
        post(() -> callback.onFailure(unavailable()));
    }

    public static void verify(VerifyCallback callback) {
        post(() -> callback.onFailure(unavailable()));
    }

    private static VerifyException unavailable() {
        return new VerifyException(CODE_UNAVAILABLE, "一键登录不可用");
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
