/*
 * Serializable Lombok data bean for a reply: text, images, author, post and parent-reply IDs.
 */
package com.zz.studyroom.bean.api;

import java.io.Serializable;

import lombok.Data;

@Data
public class RequAddReply implements Serializable {
    String content;
    String imgList;
    String userID;
    String postID;
    String firstReplyID;
    String parentID;
    String parentUserID;
}
