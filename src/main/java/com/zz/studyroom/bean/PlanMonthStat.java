/*
 * Serializable monthly tally of done and undone plan counts for a startDate string.
 */
package com.zz.studyroom.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class PlanMonthStat implements Serializable {
    private String startDate;
    private Integer isDoneNum;
    private Integer unDoneNum;
}
