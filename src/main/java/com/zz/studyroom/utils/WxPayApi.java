/*
 * Retrofit interface with a single JSON POST to the wxpay unifyOrder endpoint; it takes a key
 * header and a RequestMsg body and returns RespWXPayUnify.
 */
package com.zz.studyroom.utils;

import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.bean.api.RespWXPayUnify;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface WxPayApi {
    @Headers("Content-Type:application/json")
    @POST("common/api/wxpay/unifyOrder")
    Call<RespWXPayUnify> unifyOrder(@Header("key") String key, @Body RequestMsg msg);
}
