/*
 * Declares seven Retrofit endpoints for lock records, each a JSON POST of a RequestMsg with a
 * "key" header, resolved against the Retrofit base URL. addRecord and updateByPublishUser share
 * RespAddRecord. getRecordsSomeDay, getRecordsByMonth and getRecordAllWithUpdateTime share
 * RespLockRecordPage. updateReport returns RespBaseBean and getRandomLockBg returns RespLockBg.
 */
package com.zz.studyroom.utils;

import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.bean.api.RespAddRecord;
import com.zz.studyroom.bean.api.RespBaseBean;
import com.zz.studyroom.bean.api.RespLockBg;
import com.zz.studyroom.bean.api.RespLockRecordPage;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface LockRecordApi {
    /**
     * The static Headers entry fixes Content-Type on every call here, so callers pass only the key
     * value and the RequestMsg; the body converter registered on the Retrofit instance turns
     * RequestMsg into the JSON body.
     */
    @Headers({"Content-Type:application/json"})
    @POST("common/api/lock/updateByPublishUser")
    Call<RespAddRecord> updateByPublishUser(@Header("key") String str, @Body RequestMsg requestMsg);

    @Headers({"Content-Type:application/json"})
    @POST("common/api/lock/addRecord")
    Call<RespAddRecord> addRecord(@Header("key") String str, @Body RequestMsg requestMsg);

    @Headers({"Content-Type:application/json"})
    @POST("common/api/lock/getRecordsSomeDay")
    Call<RespLockRecordPage> getRecordsSomeDay(@Header("key") String str, @Body RequestMsg requestMsg);

    @Headers({"Content-Type:application/json"})
    @POST("common/api/lock/getRecordsByMonth")
    Call<RespLockRecordPage> getRecordsByMonth(@Header("key") String str, @Body RequestMsg requestMsg);

    @Headers({"Content-Type:application/json"})
    @POST("common/api/lock/updateReport")
    Call<RespBaseBean> updateReport(@Header("key") String str, @Body RequestMsg requestMsg);

    @Headers({"Content-Type:application/json"})
    @POST("common/api/lock/getRandomLockBg")
    Call<RespLockBg> getRandomLockBg(@Header("key") String str, @Body RequestMsg requestMsg);

    @Headers({"Content-Type:application/json"})
    @POST("common/api/lock/getRecordAllWithUpdateTime")
    Call<RespLockRecordPage> getRecordAllWithUpdateTime(@Header("key") String str, @Body RequestMsg requestMsg);
}
