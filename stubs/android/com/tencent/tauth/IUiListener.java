package com.tencent.tauth;

/** Stand-in for the QQ Open SDK's IUiListener (com.tencent.tauth, not on Maven Central): told how a QQ request ended. */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
