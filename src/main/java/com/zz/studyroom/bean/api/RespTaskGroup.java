/*
 * Carries one TaskGroup as data alongside the inherited code and msg, with Lombok's @Data
 * supplying the accessors.
 */
package com.zz.studyroom.bean.api;

import com.zz.studyroom.bean.TaskGroup;

import java.io.Serializable;

import lombok.Data;

@Data
public class RespTaskGroup extends RespBaseBean implements Serializable {

    private TaskGroup data;

    public RespTaskGroup(int code, String msg, TaskGroup data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

}
