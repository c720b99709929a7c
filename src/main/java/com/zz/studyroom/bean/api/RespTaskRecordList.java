/*
 * Wraps a list of task records in a nested Data object beside the inherited code and msg.
 */
package com.zz.studyroom.bean.api;

import com.zz.studyroom.bean.TaskRecord;

import java.io.Serializable;
import java.util.ArrayList;

@lombok.Data
public class RespTaskRecordList extends RespBaseBean implements Serializable {
    private Data data;

    public RespTaskRecordList(int code, String msg, Data data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    /**
     * Static, so callers can build it without an enclosing response instance.
     */
    @lombok.Data
    public static class Data implements Serializable {
        private ArrayList<TaskRecord> taskRecordList;
    }
}
