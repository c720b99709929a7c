/*
 * Callback that receives a URL string when an operation succeeds.
 */
package com.zz.studyroom.utils;

public interface SuccessCallback {
    void onSuccess(String url);
}
