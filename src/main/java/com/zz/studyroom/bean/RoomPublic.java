/*
 * Serializable Lombok bean repeating some Room fields (id, roomID, title, content, imgList, times,
 * isBlock) and adding an Integer sortSelf.
 */
package com.zz.studyroom.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class RoomPublic implements Serializable {

    private Integer id;
    private String roomID;

    private String title;
    private String content;
    private String imgList;

    private Integer sortSelf;
    private Long createTime;
    private Long updateTime;
    private Integer isBlock;

}
