/*
 * Response bean for a list of collected lock backgrounds. The data field wraps the ArrayList of
 * LockBgCollect entries, next to the inherited code and msg.
 */
package com.zz.studyroom.bean.api;

import com.zz.studyroom.bean.LockBgCollect;

import java.io.Serializable;
import java.util.ArrayList;

import lombok.NoArgsConstructor;

@lombok.Data
public class RespLockBgCollectList extends RespBaseBean implements Serializable {

    public RespLockBgCollectList(int code,String msg, Data data){
        this.code=code;
        this.msg=msg;
        this.data=data;
    }

    @NoArgsConstructor
    @lombok.Data
    public class Data implements Serializable{
        private ArrayList<LockBgCollect> collectList;
    }

    private Data data;

}
