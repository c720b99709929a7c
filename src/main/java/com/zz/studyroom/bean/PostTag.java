/*
 * Serializable tag record with Lombok-generated accessors, combining local sync fields with server
 * tag fields such as name, image, ordering and closed or deleted flags.
 */
package com.zz.studyroom.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class PostTag implements Serializable {

    private Long localID;
    private Integer needUpdate;//是否需要更新上传至服务器

    private Integer id;
    private String tagID;
    private String userID;
    private String tagName;
    private String tagImg;
    private String tagDesc;
    private Long createTime;
    private Long updateTime;
    private Integer sortSelf;
    private Integer isTop;//是否置顶
    private Integer topOrder;//置顶顺序
    private Integer isClosed;//是否已关闭
    private Integer isDeleted; //是否已删除
}
