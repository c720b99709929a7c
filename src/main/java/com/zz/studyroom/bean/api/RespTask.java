/*
 * Wraps a single Task as the data payload beside the inherited code and msg of an API response.
 */
package com.zz.studyroom.bean.api;

import com.zz.studyroom.bean.Task;

import java.io.Serializable;

import lombok.Data;

@Data
public class RespTask extends RespBaseBean implements Serializable {

    private Task data;

    public RespTask(int code, String msg, Task data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }
}
