/*
 * Serializable Lombok data bean for a new post's author, text, images, location, type, topic and
 * up to three tag IDs.
 */
package com.zz.studyroom.bean.api;

import java.io.Serializable;

import lombok.Data;

@Data
public class RequAddPost implements Serializable {
    private String userID;
    //标题
    private String title;
    //内容
    private String content;
    //图片列表
    private String imgList;
    //发帖的位置
    private String location;
    //发帖类型
    private int postType;
    //话题ID
    private int topicID;
    //标签1
    private int tagID1;
    //标签2
    private int tagID2;
    //标签3
    private int tagID3;
    /**
     * Starts at 0, like the unset int fields above.
     */
    private int isPrimary = 0;
}
