package com.zz.studyroom.bean.api;

import com.zz.studyroom.bean.Task;
import lombok.Data;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 发布自定义排序任务列表时需要发送的实体
 */
@Data
public class RequTaskSortSelf implements Serializable {
    // user ID
    private String userID;
    // 任务列表
    private ArrayList<Task> taskList;
}
