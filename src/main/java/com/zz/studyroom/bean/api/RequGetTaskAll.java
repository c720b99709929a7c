/*
 * Serializable request bean: a user ID plus latest update times for tasks and for groups.
 */
package com.zz.studyroom.bean.api;

import java.io.Serializable;

import lombok.Data;

@Data
public class RequGetTaskAll implements Serializable {
    String userID;          //用户ID
    Long updateTimeTask;    //任务的最新更新时间
    Long updateTimeGroup;   //分组的最新更新时间
}
