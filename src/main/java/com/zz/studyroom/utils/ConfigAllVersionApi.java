/*
 * Declares one Retrofit JSON POST that sends the key header and a RequestMsg to
 * configAllVersion/getJson and returns a RespConfigAllVersion.
 */
package com.zz.studyroom.utils;

import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.bean.api.RespConfigAllVersion;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ConfigAllVersionApi {

    @Headers("Content-Type:application/json")
    @POST("common/api/configAllVersion/getJson")
    Call<RespConfigAllVersion> fetchConfigAllVersion(@Header("key") String key, @Body RequestMsg body);
}
