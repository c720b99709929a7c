/*
 * Retrofit service with one POST call that sends a RequestMsg as JSON, passes a "key" header and
 * returns a Call yielding RespFlyVerify.
 */
package com.zz.studyroom.utils;

import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.bean.api.RespFlyVerify;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface FlyVerifyApi {
    @Headers({"Content-Type:application/json"})
    @POST("common/api/flyVerify/getTokenReturnEncrypt")
    Call<RespFlyVerify> getToken(@Header("key") String header, @Body RequestMsg body);
}
