/*
 * Declares one Retrofit POST endpoint that sends the caller's key header and a JSON RequestMsg and
 * returns an unexecuted Call for paid-order info.
 */
package com.zz.studyroom.utils;

import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.bean.api.RespOrderInfo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface OrderApi {
    @Headers("Content-Type:application/json")
    @POST("common/api/order/getHasPayOrder")
    Call<RespOrderInfo> getHasPayOrder(@Header("key") String key, @Body RequestMsg msg);
}
