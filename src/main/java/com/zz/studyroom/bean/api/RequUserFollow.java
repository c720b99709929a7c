package com.zz.studyroom.bean.api;

import lombok.Data;

import java.io.Serializable;

/**
 * 更新关注信息
 */
@Data
public class RequUserFollow implements Serializable {
    // 添加或取消关注
    int isAdd;
    // 用户ID
    String userID;
    // 要被关注的用户ID
    String beFollowedUserID;
}
