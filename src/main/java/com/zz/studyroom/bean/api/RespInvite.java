/*
 * Response bean pairing the inherited code and msg with a single Invite payload, which the
 * constructor sets.
 */
package com.zz.studyroom.bean.api;

import com.zz.studyroom.bean.Invite;

import java.io.Serializable;

import lombok.Data;

@Data
public class RespInvite extends RespBaseBean implements Serializable {

    public RespInvite(int code,String msg,Invite data){
        this.code=code;
        this.msg=msg;
        this.data=data;
    }

    private Invite data;

}
