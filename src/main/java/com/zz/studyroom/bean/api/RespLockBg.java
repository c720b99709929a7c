/*
 * Response bean carrying a single LockBg payload together with the inherited code and msg.
 */
package com.zz.studyroom.bean.api;

import com.zz.studyroom.bean.LockBg;

import java.io.Serializable;

import lombok.Data;

@Data
public class RespLockBg extends RespBaseBean implements Serializable {


    public RespLockBg(int code, String msg, LockBg data){
        this.code=code;
        this.msg=msg;
        this.data=data;
    }

    private LockBg data;

}
