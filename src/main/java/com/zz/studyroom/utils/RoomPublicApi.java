/*
 * Declares the public-room endpoints as a Retrofit service: joining and leaving rooms, listing
 * pages, and reading room detail and a user's rank. Each method POSTs its RequestMsg as JSON,
 * sends the first argument in the key header, and returns a Call that sends nothing until it is
 * executed or enqueued.
 */
package com.zz.studyroom.utils;

import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.bean.api.RespRoomCreate;
import com.zz.studyroom.bean.api.RespRoomPublicAndRoomJoin;
import com.zz.studyroom.bean.api.RespRoomPublicList;
import com.zz.studyroom.bean.api.ResponseRoomPublicDetail;
import com.zz.studyroom.bean.api.ResponseRoomPublicUserRank;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface RoomPublicApi {
    /**
     * 根据用户ID获取房间
     */
    @Headers("Content-Type:application/json")
    @POST("common/api/roomPublic/findRoomByUserID")
    Call<RespRoomPublicAndRoomJoin> findRoomByUserId(@Header("key") String rt, @Body RequestMsg roomPublicID);

    /**
     * 根据用户ID获取在此房间的排名
     */
    @Headers("Content-Type:application/json")
    @POST("common/api/roomPublic/getRankByUserID")
    Call<ResponseRoomPublicUserRank> getRankByUserId(@Header("key") String key, @Body RequestMsg roomPublicID);
    /**
     * Leaving and joining both answer with RespRoomCreate, so callers parse the same response type
     * for either action.
     */
    @Headers("Content-Type:application/json")
    @POST("common/api/roomPublic/exitRoom")
    Call<RespRoomCreate> exitRoom(@Header("key") String rt, @Body RequestMsg roomPublicID);
    @Headers("Content-Type:application/json")
    @POST("common/api/roomPublic/joinRoom")
    Call<RespRoomCreate> joinRoom(@Header("key") String rt, @Body RequestMsg roomPublicID);
    /**
     * The getRoomDetail variants differ only by path and share ResponseRoomPublicDetail as their
     * response type, so any difference in content is decided by the server.
     */
    @Headers("Content-Type:application/json")
    @POST("common/api/roomPublic/getRoomDetailRecent")
    Call<ResponseRoomPublicDetail> getRoomDetailRecent(@Header("key") String rt, @Body RequestMsg roomPublicID);
    /**
     * Any paging input must be carried inside the RequestMsg body, because no query or path
     * parameters are declared.
     */
    @Headers("Content-Type:application/json")
    @POST("common/api/roomPublic/getRoomPage")
    Call<RespRoomPublicList> getRoomPage(@Header("key") String rt, @Body RequestMsg roomPublicID);
    @Headers("Content-Type:application/json")
    @POST("common/api/roomPublic/getRoomDetailThree")
    Call<ResponseRoomPublicDetail> getRoomDetailThree(@Header("key") String rt, @Body RequestMsg roomPublicID);
    @Headers("Content-Type:application/json")
    @POST("common/api/roomPublic/getRoomDetailSix")
    Call<ResponseRoomPublicDetail> getRoomDetailSix(@Header("key") String rt, @Body RequestMsg roomPublicID);
}
