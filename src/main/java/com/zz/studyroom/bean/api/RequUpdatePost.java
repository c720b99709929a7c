package com.zz.studyroom.bean.api;

import lombok.Data;

import java.io.Serializable;

/**
 * 更新帖子状态
 */
@Data
public class RequUpdatePost implements Serializable {
    // 是否删除
    int isDeleted;
    // user ID
    String userID;
    // 帖子ID
    String postID;
}
