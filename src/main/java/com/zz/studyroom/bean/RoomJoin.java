/*
 * Serializable Lombok bean linking one roomID to one userID, with an owner flag and timestamps.
 */
package com.zz.studyroom.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class RoomJoin implements Serializable {

    private Integer id;
    private String roomID;
    private String userID;
    private Integer isOwner;

    private Long createTime;
    private Long updateTime;

}
