/*
 * Serializable request bean: a user ID plus latest update times for plans and for plan
 * collections.
 */
package com.zz.studyroom.bean.api;

import java.io.Serializable;

import lombok.Data;

@Data
public class RequPlanGetAll implements Serializable {
    String userID;        //用户ID
    Long updateTimePlan;  //计划的最新更新时间
    Long updateTimeCollection;//计划集合的最新更新时间
}
