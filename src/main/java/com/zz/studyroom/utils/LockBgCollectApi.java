/*
 * Declares three Retrofit endpoints for collected lock backgrounds, each a JSON POST of a
 * RequestMsg with a "key" header. updateCollect and addCollect answer with RespLockBgCollect, and
 * getCollectList answers with RespLockBgCollectList. Each returned Call sends nothing until it is
 * executed or enqueued.
 */
package com.zz.studyroom.utils;

import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.bean.api.RespLockBgCollect;
import com.zz.studyroom.bean.api.RespLockBgCollectList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface LockBgCollectApi {
    @Headers({"Content-Type:application/json"})
    @POST("common/api/lock/bg/updateCollect")
    Call<RespLockBgCollect> updateCollect(@Header("key") String str, @Body RequestMsg requestMsg);

    @Headers({"Content-Type:application/json"})
    @POST("common/api/lock/bg/getCollectList")
    Call<RespLockBgCollectList> getCollectList(@Header("key") String str, @Body RequestMsg requestMsg);

    @Headers({"Content-Type:application/json"})
    @POST("common/api/lock/bg/addCollect")
    Call<RespLockBgCollect> addCollect(@Header("key") String str, @Body RequestMsg requestMsg);
}
