/*
 * Serializable Lombok data bean for a plan: owner, text, images, start date and times, lock
 * minutes, ordering and done/deleted flags.
 */
package com.zz.studyroom.bean.api;

import java.io.Serializable;

import lombok.Data;

@Data
public class RequAddPlan implements Serializable {
    /**
     * Boxed types let each field stay null when unset.
     */
    private Integer id;
    private String userID;
    private String title;
    private String content;
    private String imgList;
    private String startDate;
    private Long startTime;
    private Long endTime;
    private Integer lockMinute;
    private Integer sortInDate;
    private Integer isDone;
    private Integer isDeleted;

}
