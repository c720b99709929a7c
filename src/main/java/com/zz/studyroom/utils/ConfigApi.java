/*
 * Declares two Retrofit JSON POSTs under common/api/config, each sending the key header and a
 * RequestMsg. fetchConfig and statActive share RespConfigure, so one parser handles both replies.
 */
package com.zz.studyroom.utils;

import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.bean.api.RespConfigure;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ConfigApi {

    @Headers("Content-Type:application/json")
    @POST("common/api/config/getJson")
    Call<RespConfigure> fetchConfig(@Header("key") String key, @Body RequestMsg body);

    @Headers("Content-Type:application/json")
    @POST("common/api/config/statActive")
    Call<RespConfigure> statActive(@Header("key") String key, @Body RequestMsg body);
}
