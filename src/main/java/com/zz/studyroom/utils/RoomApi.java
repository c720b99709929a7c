package com.zz.studyroom.utils;

import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.bean.api.RespMultiRoomUserRank;
import com.zz.studyroom.bean.api.RespRoomAndRoomJoin;
import com.zz.studyroom.bean.api.RespRoomCreate;
import com.zz.studyroom.bean.api.RespRoomList;
import com.zz.studyroom.bean.api.RespRoomUserRank;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 描述 房间关联 Api
 */
public interface RoomApi {

    /**
     * 按用户ID查找房间
     */
    @Headers("Content-Type:application/json")
    @POST("common/api/room/findRoomByUserID")
    Call<RespRoomAndRoomJoin> findRoomByUserId(@Header("key") String key, @Body RequestMsg body);

    /**
     * 获取房间排行
     */
    @Headers("Content-Type:application/json")
    @POST("common/api/room/getRankByUserID")
    Call<RespRoomUserRank> getRankByUserId(@Header("key") String key, @Body RequestMsg body);

    /**
     * 退出房间
     */
    @Headers("Content-Type:application/json")
    @POST("common/api/room/exitRoom")
    Call<RespRoomCreate> exitRoom(@Header("key") String key, @Body RequestMsg body);

    /**
     * 加入房间
     */
    @Headers("Content-Type:application/json")
    @POST("common/api/room/joinRoom")
    Call<RespRoomCreate> joinRoom(@Header("key") String key, @Body RequestMsg body);

    /**
     * 获取多个房间的排行
     */
    @Headers("Content-Type:application/json")
    @POST("common/api/room/getMultiRoomRankByUserID")
    Call<RespMultiRoomUserRank> getMultiRoomRankByUserId(@Header("key") String key, @Body RequestMsg body);

    /**
     * 移交房间
     */
    @Headers("Content-Type:application/json")
    @POST("common/api/room/transferRoom")
    Call<RespRoomCreate> transferRoom(@Header("key") String key, @Body RequestMsg body);

    /**
     * 更新房间
     */
    @Headers("Content-Type:application/json")
    @POST("common/api/room/updateRoom")
    Call<RespRoomCreate> updateRoom(@Header("key") String key, @Body RequestMsg body);

    /**
     * 分页获取最近记录
     */
    @Headers("Content-Type:application/json")
    @POST("common/api/room/getPageRecentRecord")
    Call<RespRoomUserRank> getPageRecentRecord(@Header("key") String key, @Body RequestMsg body);

    /**
     * 按房间ID或标题搜索房间
     */
    @Headers("Content-Type:application/json")
    @POST("common/api/room/getPageSearchRoomIDOrTitle")
    Call<RespRoomList> getPageSearchRoomIdOrTitle(@Header("key") String key, @Body RequestMsg body);

    /**
     * 踢出房间
     */
    @Headers("Content-Type:application/json")
    @POST("common/api/room/kickRoom")
    Call<RespRoomCreate> kickRoom(@Header("key") String key, @Body RequestMsg body);

    /**
     * 解散房间
     */
    @Headers("Content-Type:application/json")
    @POST("common/api/room/dissolveRoom")
    Call<RespRoomCreate> dissolveRoom(@Header("key") String key, @Body RequestMsg body);

    /**
     * 创建房间
     */
    @Headers("Content-Type:application/json")
    @POST("common/api/room/createRoom")
    Call<RespRoomCreate> createRoom(@Header("key") String key, @Body RequestMsg body);

    /**
     * 分页获取可加入的房间
     */
    @Headers("Content-Type:application/json")
    @POST("common/api/room/getPageLastIsCanJoin")
    Call<RespRoomList> getPageLastIsCanJoin(@Header("key") String key, @Body RequestMsg body);
}
