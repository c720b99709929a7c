/*
 * Declares the Retrofit endpoints of the forum backend, covering posts, replies, likes,
 * collections, tags, reminds, search and recommendations. Every method is a JSON POST to a path
 * resolved against the Retrofit base URL. Each sends the caller's key in a "key" header and a
 * RequestMsg as the body. It returns an unexecuted Call whose type names the response bean the
 * converter fills. All inputs travel inside RequestMsg, so the signatures alone don't show which
 * fields each path needs.
 */
package com.zz.studyroom.utils;

import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.bean.api.RespAddPost;
import com.zz.studyroom.bean.api.RespAddReply;
import com.zz.studyroom.bean.api.RespBaseBean;
import com.zz.studyroom.bean.api.RespPostAll;
import com.zz.studyroom.bean.api.RespPostAndUserList;
import com.zz.studyroom.bean.api.RespRemindList;
import com.zz.studyroom.bean.api.RespReplyAndUserList;
import com.zz.studyroom.bean.api.RespTagList;
import com.zz.studyroom.bean.api.RespUnReadRemind;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Obtain an implementation from a Retrofit instance; each returned Call runs once through
 * execute() or enqueue(), and a retry needs clone().
 */
public interface BbsApi {

    /**
     * The liked-post and liked-reply lists share the getPageLastByUserID suffix but differ in
     * response type: posts come in RespPostAndUserList, replies in RespReplyAndUserList.
     */
    @Headers("Content-Type:application/json")
    @POST("common/api/bbs/like/post/getPageLastByUserID")
    Call<RespPostAndUserList> listLikedPosts(@Header("key") String key, @Body RequestMsg body);

    @Headers("Content-Type:application/json")
    @POST("common/api/bbs/like/reply/getPageLastByUserID")
    Call<RespReplyAndUserList> listLikedReplies(@Header("key") String key, @Body RequestMsg body);

    /**
     * The collect update answers with the plain RespBaseBean rather than a post bean.
     */
    @Headers("Content-Type:application/json")
    @POST("common/api/bbs/post/collect/updatePostCollect")
    Call<RespBaseBean> updatePostCollect(@Header("key") String key, @Body RequestMsg body);

    /**
     * updatePost shares RespAddPost with addPost, and updateReply shares RespAddReply with
     * addReply, so one handler can read the result of either call.
     */
    @Headers("Content-Type:application/json")
    @POST("common/api/bbs/post/updatePost")
    Call<RespAddPost> updatePost(@Header("key") String key, @Body RequestMsg body);

    @Headers("Content-Type:application/json")
    @POST("common/api/bbs/post/getPageLastByUserID")
    Call<RespPostAndUserList> listPostsByUser(@Header("key") String key, @Body RequestMsg body);

    /**
     * Same response type as listPostsByUser; only the server path differs.
     */
    @Headers("Content-Type:application/json")
    @POST("common/api/bbs/post/getPageLastNoSelfByUserID")
    Call<RespPostAndUserList> listNoSelfPostsByUser(@Header("key") String key, @Body RequestMsg body);

    @Headers("Content-Type:application/json")
    @POST("common/api/bbs/reply/updateReply")
    Call<RespAddReply> updateReply(@Header("key") String key, @Body RequestMsg body);

    @Headers("Content-Type:application/json")
    @POST("common/api/bbs/reply/addReply")
    Call<RespAddReply> addReply(@Header("key") String key, @Body RequestMsg body);

    @Headers("Content-Type:application/json")
    @POST("common/api/bbs/reply/getPageLastByUserID")
    Call<RespReplyAndUserList> listRepliesByUser(@Header("key") String key, @Body RequestMsg body);

    @Headers("Content-Type:application/json")
    @POST("common/api/bbs/post/getPageLastWithTagID")
    Call<RespPostAndUserList> listPostsByTagId(@Header("key") String key, @Body RequestMsg body);

    /**
     * Reminds are listed here and cleared by clearUnreadRemindsByUser, which answers with
     * RespUnReadRemind instead of a list.
     */
    @Headers("Content-Type:application/json")
    @POST("common/api/bbs/remind/getPageLastByUserID")
    Call<RespRemindList> listRemindsByUser(@Header("key") String key, @Body RequestMsg body);

    @Headers("Content-Type:application/json")
    @POST("common/api/bbs/tag/getPageTag")
    Call<RespTagList> getTagPage(@Header("key") String key, @Body RequestMsg body);

    @Headers("Content-Type:application/json")
    @POST("common/api/bbs/remind/clearUnreadByUserID")
    Call<RespUnReadRemind> clearUnreadRemindsByUser(@Header("key") String key, @Body RequestMsg body);

    @Headers("Content-Type:application/json")
    @POST("common/api/bbs/post/getPageSearch")
    Call<RespPostAndUserList> searchPosts(@Header("key") String key, @Body RequestMsg body);

    @Headers("Content-Type:application/json")
    @POST("common/api/bbs/post/collect/getPageLastByUserID")
    Call<RespPostAndUserList> listCollectedPostsByUser(@Header("key") String key, @Body RequestMsg body);

    @Headers("Content-Type:application/json")
    @POST("common/api/bbs/post/getPageRecommend")
    Call<RespPostAndUserList> listRecommendedPosts(@Header("key") String key, @Body RequestMsg body);

    /**
     * Unlike the other post queries, this one returns RespPostAll rather than RespPostAndUserList.
     */
    @Headers("Content-Type:application/json")
    @POST("common/api/bbs/post/getPostAllWithUpdateTime")
    Call<RespPostAll> listAllPostsUpdatedSince(@Header("key") String key, @Body RequestMsg body);

    /**
     * Tag-filtered posts come from here or listPostsByTagId; the tags themselves come from
     * getTagPage and searchTags as RespTagList.
     */
    @Headers("Content-Type:application/json")
    @POST("common/api/bbs/post/getPageRecommendWithTagID")
    Call<RespPostAndUserList> listRecommendedPostsByTagId(@Header("key") String key, @Body RequestMsg body);

    @Headers("Content-Type:application/json")
    @POST("common/api/bbs/tag/getPageSearch")
    Call<RespTagList> searchTags(@Header("key") String key, @Body RequestMsg body);

    @Headers("Content-Type:application/json")
    @POST("common/api/bbs/post/addPost")
    Call<RespAddPost> addPost(@Header("key") String key, @Body RequestMsg body);

}
