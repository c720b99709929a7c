/*
 * Declares one Retrofit call that POSTs a RequestMsg as JSON with a key header and yields an
 * unexecuted Call for a RespQiniuToken response.
 */
package com.zz.studyroom.utils;

import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.bean.api.RespQiniuToken;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface QiniuApi {
    @Headers("Content-Type:application/json")
    @POST("common/api/qiniu/getToken")
    Call<RespQiniuToken> getQiniuToken(@Header("key") String authorization, @Body RequestMsg requestMsg);
}
