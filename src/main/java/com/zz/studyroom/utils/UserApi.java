/*
 * Retrofit interface for the server's user-account endpoints, all relative to the base URL in
 * ApiClient. Each method is a JSON POST that takes a key header and a RequestMsg body and returns
 * a Call that yields RespUser. A call sends nothing until execute or enqueue is called on it.
 */
package com.zz.studyroom.utils;

import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.bean.api.RespUser;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * The caller supplies the key header value. For the token request in ImageUtils, the equivalent
 * header carries CommonUtils.buildSignKey over the inner request object that is placed in
 * RequestMsg.
 */
public interface UserApi {

    @Headers("Content-Type:application/json")
    @POST("common/api/user/getUser")
    Call<RespUser> getUser(@Header("key") String key, @Body RequestMsg msg);

    @Headers("Content-Type:application/json")
    @POST("common/api/user/updateAccount")
    Call<RespUser> updateAccount(@Header("key") String key,@Body RequestMsg msg);

    @Headers("Content-Type:application/json")
    @POST("common/api/user/createUser")
    Call<RespUser> createUser(@Header("key") String key,@Body RequestMsg msg);

    @Headers("Content-Type:application/json")
    @POST("common/api/user/updatePasswordEncrypt")
    Call<RespUser> updatePasswordEncrypt(@Header("key") String key,@Body RequestMsg msg);

    @Headers("Content-Type:application/json")
    @POST("common/api/user/getUserByUserID")
    Call<RespUser> getUserByUserID(@Header("key") String key, @Body RequestMsg msg);

    @Headers("Content-Type:application/json")
    @POST("common/api/user/updateUser")
    Call<RespUser> updateUser(@Header("key") String key, @Body RequestMsg msg);

    @Headers("Content-Type:application/json")
    @POST("common/api/user/updateIsPrivacy")
    Call<RespUser> updateIsPrivacy(@Header("key") String key, @Body RequestMsg msg);

    @Headers("Content-Type:application/json")
    @POST("common/api/user/setAccountAndPasswordEncrypt")
    Call<RespUser> setAccountAndPasswordEncrypt(@Header("key") String key, @Body RequestMsg msg);

    @Headers("Content-Type:application/json")
    @POST("common/api/user/deleteUser")
    Call<RespUser> deleteUser(@Header("key") String key, @Body RequestMsg msg);
}
