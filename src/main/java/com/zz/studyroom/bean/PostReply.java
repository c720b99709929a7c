/*
 * Serializable reply record whose accessors, equals, hashCode and toString come from Lombok @Data.
 * It carries local sync fields alongside the server's reply fields.
 */
package com.zz.studyroom.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class PostReply implements Serializable {

    private Long localID;
    private Integer needUpdate;//是否需要更新上传至服务器

    private Integer id;
    private String replyID;//评论ID
    private String postID;//被评论的帖子ID
    /**
     * A null or blank value here makes PostSearchResult classify the reply as TYPE_REPLY; any
     * other value gives TYPE_SECOND_REPLY.
     */
    private String firstReplyID;//相当于楼层，二级评论为一级评论的ID
    private String parentID;//父ID
    private String parentUserID;//此评论的回复对象
    private String userID;//评论者的ID
    private String content;//内容
    private String imgList;
    private Long createTime;
    private Long updateTime;
    private Integer isTop;//是否置顶
    private Integer replyNum;//总评论数
    private Integer firstReplyNum;//楼层评论数
    private Integer isDeleted; //是否已删除
    private Integer isBlock;
}
