/*
 * Holds one reminder: the reminded user, the post and replies involved, its type, read flag,
 * sending user and creation time.
 */
package com.zz.studyroom.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class Remind implements Serializable {

    private Integer id;
    private String replyID;
    private String postID;
    private String newAddReplyID;
    //被提醒用户id
    private String remindUserID;
    //提醒类型
    private Integer remindType;
    //是否已读
    private Integer hasRead;
    private String userID;
    private Long createTime;

}
