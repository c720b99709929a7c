/*
 * Returns tasks and task groups together in one nested Data payload beside the inherited code and
 * msg.
 */
package com.zz.studyroom.bean.api;

import com.zz.studyroom.bean.Task;
import com.zz.studyroom.bean.TaskGroup;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Written in full because the nested class named Data would shadow an imported lombok.Data.
 */
@lombok.Data
public class RespTaskList extends RespBaseBean implements Serializable {

    private Data data;

    public RespTaskList(int code, String msg, Data data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    @lombok.Data
    public static class Data implements Serializable {
        private ArrayList<Task> taskList;
        private ArrayList<TaskGroup> groupList;
    }

}
