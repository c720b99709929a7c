package com.zz.studyroom.utils;

import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.bean.api.RespArticleGetById;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Retrofit endpoint for a page; the caller supplies the "key" header and a JSON body.
 */
public interface ArticleApi {
    @Headers("Content-Type:application/json")
    @POST("common/api/page/getPage")
    Call<RespArticleGetById> getPage(@Header("key") String key, @Body RequestMsg msg);
}
