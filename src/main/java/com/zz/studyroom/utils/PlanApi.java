/*
 * Declares the plan, plan-collection and priority endpoints as a Retrofit service. Each method
 * POSTs a RequestMsg as a JSON body with a key header and returns a Call whose body is read into
 * the listed response type. Nothing is sent until the Call is executed or enqueued.
 */
package com.zz.studyroom.utils;

import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.bean.api.RespPlan;
import com.zz.studyroom.bean.api.RespPlanCollection;
import com.zz.studyroom.bean.api.RespPlanCollectionList;
import com.zz.studyroom.bean.api.RespPlanGetAll;
import com.zz.studyroom.bean.api.RespPlanPriority;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * The paths have no leading slash, so Retrofit resolves them against the base URL's path rather
 * than the host root. Every method passes its first argument as the key header.
 */
public interface PlanApi {
    @Headers("Content-Type:application/json")
    @POST("common/api/plan/updateByPublishUser")
    Call<RespPlan> updateByPublishUser(@Header("key") String authorization, @Body RequestMsg requestMsg);
    @Headers("Content-Type:application/json")
    @POST("common/api/plan/addPlan")
    Call<RespPlan> addPlan(@Header("key") String authorization, @Body RequestMsg requestMsg);
    /**
     * Any input that selects plans travels inside the RequestMsg body, because no path or query
     * parameters are declared here.
     */
    @Headers("Content-Type:application/json")
    @POST("common/api/plan/getPlanAllWithUpdateTime")
    Call<RespPlanGetAll>getPlanAllWithUpdateTime(@Header("key") String authorization, @Body RequestMsg requestMsg);
    @Headers("Content-Type:application/json")
    @POST("common/api/plan/collection/addPlanCollection")
    Call<RespPlanCollection>addPlanCollection(@Header("key") String authorization, @Body RequestMsg requestMsg);
    @Headers("Content-Type:application/json")
    @POST("common/api/plan/collection/updateByEdit")
    Call<RespPlanCollection>updatePlanCollectionByEdit(@Header("key") String authorization, @Body RequestMsg requestMsg);
    /**
     * This call answers with a list type, while the other collection calls return a single
     * RespPlanCollection, so callers read a different response shape here.
     */
    @Headers("Content-Type:application/json")
    @POST("common/api/plan/collection/updatePlanCollectionSortSelf")
    Call<RespPlanCollectionList>updatePlanCollectionSortSelf(@Header("key") String authorization, @Body RequestMsg requestMsg);
    @Headers("Content-Type:application/json")
    @POST("common/api/plan/priority/updatePriority")
    Call<RespPlanPriority>updatePlanPriority(@Header("key") String authorization, @Body RequestMsg requestMsg);
    @Headers("Content-Type:application/json")
    @POST("common/api/plan/priority/getPriority")
    Call<RespPlanPriority>getPlanPriority(@Header("key") String authorization, @Body RequestMsg requestMsg);
    @Headers("Content-Type:application/json")
    @POST("common/api/plan/collection/updateStatus")
    Call<RespPlanCollection>updatePlanCollectionStatus(@Header("key") String authorization, @Body RequestMsg requestMsg);
}
