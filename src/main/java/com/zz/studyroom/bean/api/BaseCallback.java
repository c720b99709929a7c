/*
 * Reduces Retrofit's callback to two subclass hooks: onSuccess for HTTP 200 replies and onError
 * for everything else.
 */
package com.zz.studyroom.bean.api;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseCallback<T extends RespBaseBean> implements Callback<T> {
    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.raw().code() == 200) {
            onSuccess(response);
        }
        else {
            // Any other status, even another 2xx, is sent through onFailure, so onError receives
            // the raw response's text as its message.
            onFailure(call, new RuntimeException(response.raw().toString()));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onError(t.getMessage());
    }

    public abstract void onSuccess(Response<T> response);

    public abstract void onError(String msg);
}
