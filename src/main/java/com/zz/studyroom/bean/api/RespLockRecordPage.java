/*
 * Response bean for a page of lock records. The data field wraps an ArrayList of LockRecord, and
 * the inherited code and msg report the status.
 */
package com.zz.studyroom.bean.api;

import com.zz.studyroom.bean.LockRecord;

import java.io.Serializable;
import java.util.ArrayList;

import lombok.NoArgsConstructor;

@lombok.Data
public class RespLockRecordPage extends RespBaseBean implements Serializable {

    public RespLockRecordPage(int code, String msg, Data data){
        this.code=code;
        this.msg=msg;
        this.data=data;
    }

    @NoArgsConstructor
    @lombok.Data
    public class Data implements Serializable{
        private ArrayList<LockRecord> recordList;
    }

    private Data data;

}
