package com.zz.studyroom.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * Lombok generates accessors, equals, hashCode and toString over every field, so adding a field
 * changes equality and the printed form.
 */
@Data
public class Plan implements Serializable {
    private Long localID;
    private Integer needUpdate;
    private Long calEventID;//日历事件ID
    private String calEventIDList;//日历事件IDList
    private Long localID_Collection;
    private Integer id;
    private String uuid;
    private String userID;
    private String title;
    private String content;//内容
    private String imgList;
    private String startDate;//开始日期
    private Long startTime;//开始时间
    private Long endTime;//结束时间
    private Integer lockMinute;//专注分钟数
    private Integer isDone;
    private Long doneTime;//完成时间
    private String doneDate;//完成日期
    /**
     * Only flag with a default: a new Plan starts not abandoned, while the other Integer flags
     * stay null until set.
     */
    private Integer isAbandon=0;//是否放弃
    private Long abandonTime;//放弃时间
    private Integer sortInDate;//当天内排序
    private Long createTime;//创建时间
    private Long updateTime;//更新时间
    private Integer isDeleted;//是否删除
    private Integer isPrimary;//是否主要
    private Integer isBlock;//是否屏蔽
    private Integer isHideByUs;//是否被管理员隐藏
    private Integer reportNum;
    private Integer auditStatus;//审核状态
    private Integer collectionID;
    private Integer parentID;//父项目ID
    private Integer childCount;//子项目数
    private String remindList;//提醒列表
    private String repeatFlag;//重复标志
    private Integer repeatPlanID;//重复项目ID
    private Integer isFromRepeat;//是否来自重复项目
    private String stareDateFromRepeat;//重复项目开始日期
    private Integer taskID;//任务ID
    private Integer priority;//优先级紧急程度
}
