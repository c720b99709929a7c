package com.zz.studyroom.bean.api;

import java.io.Serializable;

import lombok.Data;

/**
 * A page of the reminds sent to remindUserID.
 */
@Data
public class RequRemindPage implements Serializable {
    private int pageSize;
    private int pageNum;
    private String remindUserID;
}
