/*
 * Retrofit interface that POSTs a RequestMsg as JSON, with a "key" header, to the unify-order
 * path.
 */
package com.zz.studyroom.utils;

import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.bean.api.RespAliPayUnify;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface AlipayService {

    @Headers({
            "Content-Type:application/json"
    })
    @POST("common/api/alipay/unifyOrder")
    Call<RespAliPayUnify> createUnifyOrder(
            @Header("key") String key,
            @Body RequestMsg request
    );
}
