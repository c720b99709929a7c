/*
 * Declares the Retrofit calls for following users. Two page calls send only a RequestMsg body, and
 * two calls also send a key header. Each call posts JSON and returns a Call that the caller runs.
 */
package com.zz.studyroom.utils;

import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.bean.api.RespBaseBean;
import com.zz.studyroom.bean.api.RespUserFollowPage;
import com.zz.studyroom.bean.api.RespUserIsFollowing;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface UserFollowApi {

    /**
     * The following and followed pages take no key header, unlike the two calls below.
     */
    @Headers("Content-Type:application/json")
    @POST("common/api/userFollow/getPageFollowingByUserID")
    Call<RespUserFollowPage> getFollowingPage(@Body RequestMsg msg);

    @Headers("Content-Type:application/json")
    @POST("common/api/userFollow/getPageBeFollowedByUserID")
    Call<RespUserFollowPage> getBeFollowedPage(@Body RequestMsg msg);

    /**
     * Returns RespUserIsFollowing for the users given in the request data.
     */
    @Headers("Content-Type:application/json")
    @POST("common/api/userFollow/getIsFollowingsByUserID")
    Call<RespUserIsFollowing> getIsFollowing(
            @Header("key") String key,
            @Body RequestMsg msg);

    /**
     * Changes a follow; only a base response comes back.
     */
    @Headers("Content-Type:application/json")
    @POST("common/api/userFollow/updateFollow")
    Call<RespBaseBean> updateFollow(
            @Header("key") String key,
            @Body RequestMsg msg);
}
