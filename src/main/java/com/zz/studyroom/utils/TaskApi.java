/*
 * Declares the Retrofit calls for task data: tasks, task records and task groups. Every method
 * posts a RequestMsg as a JSON body with a key header and returns a Call, which the caller runs
 * itself with execute or enqueue. List calls return a list wrapper, while add and edit calls
 * return a single item.
 */
package com.zz.studyroom.utils;

import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.bean.api.RespTask;
import com.zz.studyroom.bean.api.RespTaskGroup;
import com.zz.studyroom.bean.api.RespTaskList;
import com.zz.studyroom.bean.api.RespTaskRecord;
import com.zz.studyroom.bean.api.RespTaskRecordList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface TaskApi {
    /**
     * Returns RespTaskList, and any request filter travels inside the RequestMsg data.
     */
    @Headers("Content-Type:application/json")
    @POST("common/api/task/getAllWithUpdateTime")
    Call<RespTaskList> getAllTasks(@Header("key") String key, @Body RequestMsg msg);

    /**
     * Adds and edits a single task; both use RespTask as the response.
     */
    @Headers("Content-Type:application/json")
    @POST("common/api/task/addTask")
    Call<RespTask> addTask(@Header("key") String key, @Body RequestMsg msg);

    @Headers("Content-Type:application/json")
    @POST("common/api/task/updateByEdit")
    Call<RespTask> updateTask(@Header("key") String key, @Body RequestMsg msg);

    /**
     * Task records mirror the task calls: a list fetch, an add and an edit on their own paths.
     */
    @Headers("Content-Type:application/json")
    @POST("common/api/task/record/getAllWithUpdateTime")
    Call<RespTaskRecordList> getAllTaskRecords(@Header("key") String key, @Body RequestMsg msg);

    @Headers("Content-Type:application/json")
    @POST("common/api/task/record/addRecord")
    Call<RespTaskRecord> addTaskRecord(@Header("key") String key, @Body RequestMsg msg);

    @Headers("Content-Type:application/json")
    @POST("common/api/task/record/updateByEdit")
    Call<RespTaskRecord> updateTaskRecord(@Header("key") String key, @Body RequestMsg msg);

    /**
     * Task groups only have add and edit calls in this interface, and both return RespTaskGroup.
     */
    @Headers("Content-Type:application/json")
    @POST("common/api/task/group/addGroup")
    Call<RespTaskGroup> addTaskGroup(@Header("key") String key, @Body RequestMsg msg);

    @Headers("Content-Type:application/json")
    @POST("common/api/task/group/updateByEdit")
    Call<RespTaskGroup> updateTaskGroup(@Header("key") String key, @Body RequestMsg msg);
}
