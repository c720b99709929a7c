/*
 * Serializable request bean with an int like flag, a user ID, a post ID and a reply ID.
 */
package com.zz.studyroom.bean.api;

import java.io.Serializable;

import lombok.Data;

@Data
public class RequPostLike implements Serializable {
    int isAdd;   //是否为点赞
    String userID; //用户ID
    String postID; //帖子ID
    String replyID;//回复ID
}
