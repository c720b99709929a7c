package com.zz.studyroom.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 论坛话题ID tagID
 * 论坛话题名称 tagName
 * 论坛话题配图 tagImg
 * 论坛话题介绍 tagDesc
 * 创建时间 createTime
 * 是否禁用 isHide
 * 是否新增 isNew
 * 正在热门 isHot
 * 热门排序 hotOrder
 * 是否推荐 isRecommend
 * 推荐排序 recommendOrder
 */
@Data
public class BBSTag implements Serializable {
    /**
     * Boxed Integer fields stay null when a value is absent instead of defaulting to 0.
     */
    private Integer tagID;
    private String tagName;
    private String tagImg;
    private String tagDesc;
    private Long createTime;
    private Integer isHide;
    private Integer isNew;
    private Integer isHot;
    private Integer hotOrder;
    private Integer isRecommend;
    private Integer recommendOrder;
}
