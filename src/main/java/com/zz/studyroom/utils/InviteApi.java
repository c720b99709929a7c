/*
 * Declares the two invite endpoints for Retrofit. Both POST a RequestMsg as JSON with a "key"
 * header, resolved against the Retrofit instance's base URL, and return a Call of RespInvite that
 * is then executed or enqueued.
 */
package com.zz.studyroom.utils;

import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.bean.api.RespInvite;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface InviteApi {
    @Headers({"Content-Type:application/json"})
    @POST("common/api/invite/addInvite")
    Call<RespInvite> addInvite(@Header("key") String str, @Body RequestMsg requestMsg);

    @Headers({"Content-Type:application/json"})
    @POST("common/api/invite/countInvite")
    Call<RespInvite> countInvite(@Header("key") String str, @Body RequestMsg requestMsg);
}
