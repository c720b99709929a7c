package com.zz.studyroom.bean.api;

import lombok.Data;

import java.io.Serializable;

/**
 * 分页查询用户关注信息
 */
@Data
public class RequUserFollowPage implements Serializable {
    // 每页数量
    int pageSize;
    // 页码
    int pageNum;
    // 调用者用户ID
    String invokeUserID;
}
