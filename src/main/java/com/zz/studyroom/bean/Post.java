/*
 * Serializable record of one post: title, content, images, location, tag IDs, pinning, collect,
 * reply and deletion state, with Lombok @Data supplying accessors.
 */
package com.zz.studyroom.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * A plain old Java object.
 */
@Data
public class Post implements Serializable {
    private Long localID;
    private Integer needUpdate;

    private Integer id;
    private String postID;
    private String userID;
    private String title;
    private String content;
    private String imgList;
    private String location;
    private Long createTime;
    private Long updateTime;
    /**
     * There are three fixed tag slots rather than a list, so a post holds at most three tags.
     */
    private Integer tagID1;
    private Integer tagID2;
    private Integer tagID3;
    private Integer isTop;
    private Integer topOrder;
    private Integer isCollect;
    private Integer replyNum;
    private Long lastReplyTime;
    private Integer countReplyFirst;
    private Integer isDeleted;
    private Integer isBlock;           // 是否被屏蔽
}
