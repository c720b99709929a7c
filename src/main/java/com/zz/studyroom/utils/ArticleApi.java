/*
 * Declares Retrofit endpoints for fetching pages and articles by id, checking, adding and removing
 * an article from the user's collection, listing collected articles, and fetching course info.
 * Each method returns an unexecuted Call whose RequestMsg is sent as the JSON body of a POST
 * relative to the Retrofit base URL, and the caller must execute or enqueue it. Only getPage
 * carries the key header.
 */
package com.zz.studyroom.utils;

import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.bean.api.RespArticleCollectList;
import com.zz.studyroom.bean.api.RespArticleGetById;
import com.zz.studyroom.bean.api.RespArticleIsCollect;
import com.zz.studyroom.bean.api.RespBaseBean;
import com.zz.studyroom.bean.api.RespCourseInfoGetById;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ArticleApi {
    /**
     * getPage decodes into the same response type as getArticleById, so a page and an article
     * share one response shape.
     */
    @Headers("Content-Type:application/json")
    @POST("common/api/page/getPage")
    Call<RespArticleGetById> getPage(@Header("key") String key, @Body RequestMsg msg);

    // Article and course calls (InfoActivity, CourseInfoActivity) send no key header.
    @Headers("Content-Type:application/json")
    @POST("common/api/article/getArticleById")
    Call<RespArticleGetById> getArticleById(@Body RequestMsg msg);
    @Headers("Content-Type:application/json")
    @POST("common/api/article/getCollectList")
    Call<RespArticleCollectList> getCollectList(@Body RequestMsg msg);
    @Headers("Content-Type:application/json")
    @POST("common/api/article/checkCollect")
    Call<RespArticleIsCollect> checkCollect(@Body RequestMsg msg);
    @Headers("Content-Type:application/json")
    @POST("common/api/article/addCollect")
    Call<RespBaseBean> addCollect(@Body RequestMsg msg);
    @Headers("Content-Type:application/json")
    @POST("common/api/article/removeCollect")
    Call<RespBaseBean> removeCollect(@Body RequestMsg msg);
    @Headers("Content-Type:application/json")
    @POST("common/api/course/getCourseInfoById")
    Call<RespCourseInfoGetById> getCourseInfoById(@Body RequestMsg msg);
}
