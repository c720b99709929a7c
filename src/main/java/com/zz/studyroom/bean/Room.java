/*
 * Serializable bean for one study room; Lombok @Data generates its accessors, equals, hashCode and
 * toString.
 */
package com.zz.studyroom.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class Room implements Serializable {

    /**
     * Integer id sits apart from the String roomID, the key that the join, rank and public-room
     * beans also carry.
     */
    private Integer id;
    private String roomID;

    private String title;
    private String content;
    private String imgList;

    private String password;
    private Integer isPublic;

    private Integer joinNumLimit;
    private Integer joinedNumNow;
    private Long lastLockTime;

    private Long createTime;
    private Long updateTime;
    private Integer isDeleted;
    private Integer isBlock;
    private Integer isHideByUs;
    private Integer reportNum;
    private Integer auditStatus;

    // whether the user is the owner of this room
    private Integer isOwner;


}
