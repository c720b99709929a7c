/*
 * Serializable bean for one timed lock session, with a title, content, start and end times as
 * longs, minutes locked and Integer flags; Lombok's @Data generates its accessors, equals and
 * hashCode.
 */
package com.zz.studyroom.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class LockRecord implements Serializable {
    private Long localID;
    private Integer needUpdate;
    private Integer isCounting;
    private Integer id;
    private String userID;
    private String title;
    private String content;
    private String imgList;
    private String startDate;
    private Long startTime;
    private Long endTime;
    private Integer lockMinute;
    private Integer todoID;
    private Long createTime;
    private Long updateTime;
    private Integer isDeleted;
    private Integer isPrimary;
    private Integer isBlock;
    private Integer isHideByUs;
    private Integer reportNum;
    private Integer auditStatus;
    private Integer countType;
    private Integer isAddByUser;
    private String pauseArray;
    private String startArray;
    private Integer taskID;

    /**
     * Accepts any LockRecord, subclasses included, so the generated equals goes on to compare the
     * fields.
     */
    public boolean canEqual(Object other) {
        return other instanceof LockRecord;
    }
}
