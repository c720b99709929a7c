/*
 * Serializable request bean: a user ID plus separate latest update times for posts, tags and
 * replies.
 */
package com.zz.studyroom.bean.api;

import java.io.Serializable;

import lombok.Data;

@Data
public class RequPostGetAll implements Serializable {
    String userID;          //用户ID
    Long updateTimePost;   //帖子最新更新时间
    Long updateTimeTag; //标签最新更新时间
    Long updateTimeReply; //回复最新更新时间
}
