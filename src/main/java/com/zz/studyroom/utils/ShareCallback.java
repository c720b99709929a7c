/*
 * Receives results from Tencent's IUiListener share calls and reacts according to the platform
 * number given at construction. Only an error for platform 1 produces a toast, with the error's
 * text; platform 0 ignores every event, and any other number logs a fixed message for every event.
 */
package com.zz.studyroom.utils;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public final class ShareCallback implements IUiListener {

    /**
     * Selects the behaviour in each callback: 0, 1 or anything else.
     */
    public final int platform;

    public ShareCallback(int i) {
        this.platform = i;
    }

    private final void onStart() {
    }

    private final void onFinish() {
    }

    private final void onProgress(Object obj) {
    }

    private final void onResult(Object obj) {
    }

    private final void onFailure(UiError error) {
    }

    @Override
    public final void onError(UiError error) {
        switch (this.platform) {
            case 0:
                break;
            case 1:
                CommonUtils.showToast(error.toString());
                break;
            default:
                CommonUtils.log("kk");
        }
    }

    @Override
    public final void onCancel() {
        switch (this.platform) {
            case 0:
            case 1:
                break;
            default:
                CommonUtils.log("kk");
        }
    }

    @Override
    public final void onComplete(Object obj) {
        switch (this.platform) {
            case 0:
            case 1:
                break;
            default:
                CommonUtils.log("kk");
        }
    }

}
