/*
 * Holds a single TaskRecord as the data of a response whose code and msg come from RespBaseBean.
 */
package com.zz.studyroom.bean.api;

import com.zz.studyroom.bean.TaskRecord;

import java.io.Serializable;

import lombok.Data;

@Data
public class RespTaskRecord extends RespBaseBean implements Serializable {

    private TaskRecord data;

    public RespTaskRecord(int code, String msg, TaskRecord data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

}
