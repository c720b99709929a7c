/*
 * Response bean wrapping one LockBgCollect payload; the constructor fills code, msg and data in
 * one call.
 */
package com.zz.studyroom.bean.api;

import com.zz.studyroom.bean.LockBgCollect;

import java.io.Serializable;

import lombok.Data;

@Data
public class RespLockBgCollect extends RespBaseBean implements Serializable {

    public RespLockBgCollect(int code, String msg, LockBgCollect data){
        this.code=code;
        this.msg=msg;
        this.data=data;
    }

    private LockBgCollect data;

}
