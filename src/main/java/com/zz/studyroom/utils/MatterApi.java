/*
 * Declares Retrofit POST endpoints that edit, reorder, add and list a user's matters; every method
 * sends the caller's key as a header and a RequestMsg as the JSON body, and returns an unexecuted
 * Call.
 */
package com.zz.studyroom.utils;

import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.bean.api.RespMatter;
import com.zz.studyroom.bean.api.RespMatterList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface MatterApi {
    @Headers("Content-Type:application/json")
    @POST("common/api/matter/updateByEdit")
    Call<RespMatter> updateMatter(@Header("key") String key, @Body RequestMsg msg);

    /**
     * Reordering answers with the whole list, as getAllByUserId does, rather than with a single
     * matter.
     */
    @Headers("Content-Type:application/json")
    @POST("common/api/matter/updateMatterSortSelf")
    Call<RespMatterList> updateMatterSort(@Header("key") String key, @Body RequestMsg msg);

    @Headers("Content-Type:application/json")
    @POST("common/api/matter/addMatter")
    Call<RespMatter> addMatter(@Header("key") String key, @Body RequestMsg msg);

    @Headers("Content-Type:application/json")
    @POST("common/api/matter/getAllByUserID")
    Call<RespMatterList> getAllByUserId(@Header("key") String key, @Body RequestMsg msg);

}
